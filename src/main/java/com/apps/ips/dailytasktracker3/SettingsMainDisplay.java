/*
 * Display-preferences screen with a rounded card holding two rows: a size choice that opens a
 * small/medium/large popup, and a switch for "showNotes". Both values live in the private "UserDB"
 * SharedPreferences under "fSize" (codes "s", "m", "l") and "showNotes". onCreate reads those
 * values to set the initial state, and each change is committed at once through one shared editor.
 * The launching intent must carry a positive "scale" float extra, which is used for spacing and
 * for the dp width that sizes the label column.
 */
package com.apps.ips.dailytasktracker3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SettingsMainDisplay extends AppCompatActivity
{
    public SharedPreferences         userDBsp;
    public int userDBsp_MODE = Context.MODE_PRIVATE;
    /**
     * One editor, created in onCreate, is shared by the switch listener and the popup listener;
     * both commit through it.
     */
    public SharedPreferences.Editor userDBsp_Editor;

    public int    dp_width;
    public int    scr_width;
    public float  scale;
    public int    spacing;

    /**
     * These defaults are replaced in onCreate by the stored values.
     */
    public boolean showNotes  = true;
    public String fontSizeCode = "m";

    /**
     * Kept as a field so showFontSizeMenu can anchor the popup to it and update its text.
     */
    public TextView fontsizeValueLabel;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        userDBsp = getSharedPreferences("UserDB", userDBsp_MODE);
        userDBsp_Editor = userDBsp.edit();

        Bundle displayparams = getIntent().getExtras();
        scale      = displayparams.getFloat("scale");
        // With scale 2.0, spacing is 10 px.
        spacing = (int)(5*scale);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        scr_width = size.x;
        dp_width = (int)(scr_width/scale);

        showNotes = userDBsp.getBoolean("showNotes",true);
        // A stored value is used when present; otherwise "m" is the default.
        fontSizeCode = userDBsp.getString("fSize","m");

        LinearLayout OverallLO = new LinearLayout(this);
        OverallLO.setOrientation(LinearLayout.VERTICAL);
        OverallLO.setBackgroundColor(ContextCompat.getColor(this,R.color.backgroundColor));

        Toolbar myToolbar = new Toolbar(this);
        myToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.backgroundColor));
        this.setSupportActionBar(myToolbar);
        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);

        OverallLO.addView(myToolbar);

        // Offset the toolbar by the top system inset
        ViewCompat.setOnApplyWindowInsetsListener(myToolbar, (v, insets)->{
            Insets innerInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars());
            Insets navbar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            Log.e("TAP4",innerInsets.top+"");
            Log.e("TAP4",navbar.bottom+"");

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = innerInsets.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });

        LinearLayout containerLO = new LinearLayout(this);
        containerLO.setOrientation(LinearLayout.VERTICAL);
        containerLO.setGravity(Gravity.CENTER_HORIZONTAL);
        containerLO.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        containerLO.setBackgroundResource(R.drawable.rounded);
        // Tints the rounded background by multiplying it with TextLight.
        containerLO.getBackground().setColorFilter(ContextCompat.getColor(this,R.color.TextLight), PorterDuff.Mode.MULTIPLY);

        // The elevation is in pixels and gives the card a shadow.
        containerLO.setElevation((float) 10);

        int containerWidth;
        // The label width is a share of the screen: 30% above 800 dp, 50% above 450 dp, and
        // otherwise 55%. For example, 1080 px at scale 2.625 is 411 dp, which gives 594 px.
        if (dp_width>800)
        {
            containerWidth = (int)(scr_width*0.3);
        }
        else if (dp_width>450)
        {
            containerWidth = (int)(scr_width*0.5);
        }
        else
        {
            containerWidth = (int)(scr_width*0.55);
        }

        LinearLayout row_LO1 = new LinearLayout(this);
        row_LO1.setOrientation(LinearLayout.HORIZONTAL);
        row_LO1.setPadding(spacing*2,spacing*2,spacing,spacing*2);

        TextView label1 = new TextView(this);
        label1.setText(getString(R.string.settings_main_display_fitleSize));
        // Giving both labels the same width lines up the value label and the switch in one column.
        label1.setWidth(containerWidth);
        label1.setTextSize(16);
        label1.setTextColor(ContextCompat.getColor(this,R.color.Text));

        fontsizeValueLabel = new TextView(this);
        fontsizeValueLabel.setTextSize(16);
        // The value label is 80 dp wide.
        fontsizeValueLabel.setWidth((int)(scale*80));
        fontsizeValueLabel.setTextColor(ContextCompat.getColor(this,R.color.Accent));

        // Any code other than "l" or "m", including "s", shows the small label.
        if (fontSizeCode.equals("l"))
        {
            fontsizeValueLabel.setText(getString(R.string.settings_main_display_fitleSize_large));
        }
        else
        {
            if (fontSizeCode.equals("m"))
            {
                fontsizeValueLabel.setText(getString(R.string.settings_main_display_fitleSize_medium));
            }
            else
            {
                fontsizeValueLabel.setText(getString(R.string.settings_main_display_fitleSize_small));
            }
        }

        fontsizeValueLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSizeMenu();
            }
        });

        row_LO1.addView(label1);
        row_LO1.addView(fontsizeValueLabel);

        LinearLayout row_LO2 = new LinearLayout(this);
        row_LO2.setOrientation(LinearLayout.HORIZONTAL);
        row_LO2.setPadding(spacing*2,spacing,spacing*2,spacing);

        TextView label2 = new TextView(this);
        label2.setText(getString(R.string.settings_ui_notes));
        label2.setWidth(containerWidth);
        label2.setTextSize(16);
        label2.setTextColor(ContextCompat.getColor(this,R.color.Text));

        SwitchCompat notesToggle = new SwitchCompat(this);
        // The state is set before the listener is attached, so restoring it does not trigger a
        // write.
        notesToggle.setChecked(showNotes);
        notesToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch's current state, which matches isChecked, and commit writes it
                // to storage before returning.
                userDBsp_Editor.putBoolean("showNotes",notesToggle.isChecked());
                userDBsp_Editor.commit();
            }
        });

        row_LO2.addView(label2);
        row_LO2.addView(notesToggle);

        containerLO.addView(row_LO1);
        containerLO.addView(row_LO2);

        LinearLayout spacingLO = new LinearLayout(this);
        spacingLO.setOrientation(LinearLayout.VERTICAL);
        spacingLO.setGravity(Gravity.CENTER_HORIZONTAL);
        spacingLO.setClipToPadding(false);
        // The bottom padding of 3*spacing leaves room for the card's shadow, which clipToPadding
        // false lets draw into the padding.
        spacingLO.setPadding(spacing,spacing,spacing,spacing*3);

        spacingLO.addView(containerLO);
        OverallLO.addView(spacingLO);

        setContentView(OverallLO);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow closes this screen; the settings are already saved, so nothing needs to
            // be done on exit.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the three size choices under the value label; a pick updates the field, the label and
     * the "fSize" preference.
     */
    public void showFontSizeMenu()
    {
        PopupMenu popupMenu = new PopupMenu(this, fontsizeValueLabel);

        // Item ids 0, 1 and 2 map to "s", "m" and "l" in the listener; all use order 0, so they
        // appear in the order they were added.
        popupMenu.getMenu().add(android.view.Menu.NONE, 0, 0, getString(R.string.settings_main_display_fitleSize_small));
        popupMenu.getMenu().add(android.view.Menu.NONE, 1, 0, getString(R.string.settings_main_display_fitleSize_medium));
        popupMenu.getMenu().add(android.view.Menu.NONE, 2, 0, getString(R.string.settings_main_display_fitleSize_large));

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Id 0 means small, id 1 means medium, and any other id falls through to large.
                if (menuItem.getItemId()==0)
                {
                    //small

                    fontSizeCode = "s";
                    fontsizeValueLabel.setText(getString(R.string.settings_main_display_fitleSize_small));
                }
                else
                {
                    if (menuItem.getItemId()==1)
                    {
                        //medium

                        fontSizeCode = "m";
                        fontsizeValueLabel.setText(getString(R.string.settings_main_display_fitleSize_medium));
                    }
                    else
                    {
                        //large
                        fontSizeCode = "l";
                        fontsizeValueLabel.setText(getString(R.string.settings_main_display_fitleSize_large));
                    }
                }

                // The choice is saved after the label is updated, and it is committed on every
                // pick, even when it matches the current value.
                userDBsp_Editor.putString("fSize",fontSizeCode);
                userDBsp_Editor.commit();
                // Returning true marks the click as handled.
                return true;
            }
        });
        popupMenu.show();
    }
}
