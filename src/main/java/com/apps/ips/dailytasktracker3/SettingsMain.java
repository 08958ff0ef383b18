/*
 * Builds a settings hub screen in code: a toolbar above a scrolling column of four tappable rows,
 * grouped into two rounded cards, where each row starts another activity. onCreate reads the
 * density scale, tabletSpacing, market, subscription flag and a "defaultLanguage" string from the
 * launching intent's extras. It then forwards different subsets of them to the activities its rows
 * start, so the caller must supply these extras. The screen width in dp decides how wide the card
 * column is. The toolbar's up button is handled by onOptionsItemSelected, which just finishes the
 * activity.
 */
package com.apps.ips.dailytasktracker3;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public class SettingsMain extends AppCompatActivity
{
    public SharedPreferences userDBsp;
    /**
     * MODE_PRIVATE keeps the preferences file readable only by this app.
     */
    public int userDBsp_MODE = Context.MODE_PRIVATE;

    public int    scr_width;
    public int    scr_height;
    /**
     * Read from the extras and used only to pass on to CustomizeCategories.
     */
    public double tabletSpacing;
    /**
     * Density factor that turns dp into pixels; it must be positive because screen pixels are
     * divided by it to get dp.
     */
    public float  scale;
    public int    spacing;
    /**
     * Passed unchanged to SettingsSubscription and SignIn.
     */
    public String market;
    /**
     * Base text size in sp: titles use font_size+8 (20) and subtitles font_size+2 (14).
     */
    public int    font_size;
    public int    dp_width;
    public int    dp_height;
    public boolean subscribed;
    /**
     * Holds the "defaultLanguage" extra and is sent back out under the same key to
     * CustomizeCategories.
     */
    public String  defaultBackup;
    public Display display;

    /**
     * Root vertical layout: the toolbar first, then the scroll view; it becomes the content view
     * only after the whole tree is built.
     */
    public LinearLayout OverallLO;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Opens the private "UserDB" preferences file, the same file SettingsMainDisplay reads and
        // writes.
        userDBsp = getSharedPreferences("UserDB", userDBsp_MODE);

        TypedValue outValue = new TypedValue();
        // Resolves the theme's selectableItemBackground so every row can use its resourceId as a
        // background and show the standard touch feedback.
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        // getExtras() is null when the intent carries no extras, so this screen must be started
        // with them; absent keys fall back to 0, false or null.
        Bundle endshopparams = getIntent().getExtras();
        tabletSpacing    = endshopparams.getDouble("tabletSpacing");
        scale            = endshopparams.getFloat("scale");
        // Fixed here rather than read from the extras; this value is what CustomizeCategories
        // receives as "fontSize".
        font_size        = 12;
        market           = endshopparams.getString("market");
        subscribed   = endshopparams.getBoolean("hasSubscription");
        defaultBackup    = endshopparams.getString("defaultLanguage");

        // Base gap in pixels; with scale 2.0 it is 10 px, so the 6*spacing icon inset below is 60
        // px.
        spacing = (int)(5*scale);

        Point size = new Point();
        display = getWindowManager().getDefaultDisplay();
        // getSize fills size with the display's width and height in pixels.
        display.getSize(size);
        scr_width = size.x;
        scr_height = size.y;

        // Pixel width divided by scale gives dp; for example 1440 px at scale 3.5 gives 411 dp,
        // which picks the full-width branch below.
        dp_width = (int)(scr_width/scale);
        dp_height = (int)(scr_height/scale);

        OverallLO = new LinearLayout(this);
        OverallLO.setOrientation(LinearLayout.VERTICAL);

        OverallLO.setGravity(Gravity.CENTER_HORIZONTAL);
        OverallLO.setBackgroundColor(ContextCompat.getColor(this,R.color.backgroundColor));

        Toolbar myToolbar = new Toolbar(this);
        myToolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.Text));
        myToolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.backgroundColor));
        // getSupportActionBar() only returns this toolbar after setSupportActionBar, so the calls
        // that follow depend on this order.
        this.setSupportActionBar(myToolbar);
        // The empty title leaves the toolbar showing only the up arrow, even though title display
        // is enabled.
        myToolbar.setTitle("");

        this.getSupportActionBar().setDisplayShowTitleEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Added before the scroll view so the toolbar stays fixed at the top while the rows
        // scroll.
        OverallLO.addView(myToolbar);

        // Offset the toolbar by the top system inset
        ViewCompat.setOnApplyWindowInsetsListener(myToolbar, (v, insets)->{
            // The top of the system-bar insets is the status bar height; the navigation bar inset
            // is only logged.
            Insets innerInsets = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars());
            Insets navbar = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            Log.e("TAP4",innerInsets.top+"");
            Log.e("TAP4",navbar.bottom+"");

            // The toolbar was already added to a LinearLayout, so its params are
            // LinearLayout.LayoutParams, which extend MarginLayoutParams and make this cast valid.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = innerInsets.top;
            v.setLayoutParams(mlp);

            // Returning CONSUMED stops the toolbar's own children from applying the same insets
            // again.
            return WindowInsetsCompat.CONSUMED;
        });

        // Each row is 70 dp tall; at scale 2.0 that is 140 px.
        int row_height = (int)(70*scale);

        // Each card half is an outer layout with a top_round or bottom_round background: table0
        // and table1 form the first card, and table2 and table3 form the second.
        LinearLayout table0 = new LinearLayout(this);
        table0.setOrientation(LinearLayout.VERTICAL);
        table0.setBackgroundResource(R.drawable.top_round);
        table0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));
        // Clips the row and its touch highlight to the rounded background outline, so the feedback
        // does not spill past the corners.
        table0.setClipToOutline(true);

        LinearLayout row0 = new LinearLayout(this);
        row0.setOrientation(LinearLayout.HORIZONTAL);
        row0.setGravity(Gravity.CENTER_VERTICAL);
        row0.setClickable(true);
        row0.setBackgroundResource(outValue.resourceId);
        row0.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));

        ImageView image0 = new ImageView(this);
        image0.setImageDrawable(getDrawable(R.drawable.ic_supported24px));
        // MULTIPLY tints the icon with the TextDark color.
        image0.setColorFilter(ContextCompat.getColor(this,R.color.TextDark), PorterDuff.Mode.MULTIPLY);
        image0.setPadding(6*spacing,spacing,2*spacing,spacing);

        LinearLayout table00 = new LinearLayout(this);
        table00.setGravity(Gravity.CENTER_VERTICAL);
        table00.setOrientation(LinearLayout.VERTICAL);
        // MATCH_PARENT lets the text column take the rest of the row after the icon.
        table00.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView word0 = new TextView(this);
        word0.setPadding(2*spacing,0,spacing,0);
        word0.setTextSize(font_size+8);
        word0.setTextColor(ContextCompat.getColor(this,R.color.Text));
        word0.setText(getString(R.string.settings_main_subcription_title));

        TextView word00 = new TextView(this);
        word00.setPadding(2*spacing,0,spacing,0);
        word00.setTextColor(ContextCompat.getColor(this,R.color.TextSubtle));
        word00.setTextSize(font_size+2);
        word00.setText(getString(R.string.settings_main_subcription_sub));

        // Opens SettingsSubscription with the scale, subscription flag and market.
        row0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent endshopintent = new Intent(SettingsMain.this, SettingsSubscription.class);
                endshopintent.putExtra("scale",scale);
                endshopintent.putExtra("hasSubscription",subscribed);
                endshopintent.putExtra("market",market);
                startActivity(endshopintent);
            }
        });

        // Add order sets the layout: the title sits above the subtitle, and the icon sits to the
        // left of the text column.
        table00.addView(word0);
        table00.addView(word00);
        table0.addView(row0);
        row0.addView(image0);
        row0.addView(table00);


        LinearLayout table1 = new LinearLayout(this);
        table1.setOrientation(LinearLayout.VERTICAL);
        table1.setBackgroundResource(R.drawable.bottom_round);
        table1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));
        table1.setClipToOutline(true);

        LinearLayout row1 = new LinearLayout(this);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        row1.setGravity(Gravity.CENTER_VERTICAL);
        row1.setClickable(true);
        row1.setBackgroundResource(outValue.resourceId);
        row1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));

        ImageView image01 = new ImageView(this);
        image01.setImageDrawable(getDrawable(R.drawable.ic_supportprofile_24px));
        image01.setColorFilter(ContextCompat.getColor(this,R.color.TextDark), PorterDuff.Mode.MULTIPLY);
        image01.setPadding(6*spacing,spacing,2*spacing,spacing);

        LinearLayout table11 = new LinearLayout(this);
        table11.setGravity(Gravity.CENTER_VERTICAL);
        table11.setOrientation(LinearLayout.VERTICAL);
        table11.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView word11 = new TextView(this);
        word11.setPadding(2*spacing,0,spacing,0);
        word11.setTextSize(font_size+8);
        word11.setTextColor(ContextCompat.getColor(this,R.color.Text));
        word11.setText(getString(R.string.settings_main_backup_joinTitle));

        TextView word01 = new TextView(this);
        word01.setPadding(2*spacing,0,spacing,0);
        word01.setTextColor(ContextCompat.getColor(this,R.color.TextSubtle));
        word01.setTextSize(font_size+2);
        word01.setText(getString(R.string.settings_main_backup_joinSubtitle));

        row1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SignIn receives only the market.
                Intent joinbackupsintent = new Intent(SettingsMain.this, SignIn.class);
                joinbackupsintent.putExtra("market", market);
                startActivity(joinbackupsintent);
            }
        });

        table11.addView(word11);
        table11.addView(word01);
        table1.addView(row1);
        row1.addView(image01);
        row1.addView(table11);

        LinearLayout table2 = new LinearLayout(this);
        table2.setOrientation(LinearLayout.VERTICAL);
        table2.setBackgroundResource(R.drawable.top_round);
        table2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));
        table2.setClipToOutline(true);

        LinearLayout row2 = new LinearLayout(this);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        row2.setGravity(Gravity.CENTER_VERTICAL);
        row2.setClickable(true);
        row2.setBackgroundResource(outValue.resourceId);
        row2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));

        row2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The categories screen gets the scale, tabletSpacing, the fixed font_size and the
                // language string.
                Intent customizeintent = new Intent(SettingsMain.this, CustomizeCategories.class);
                customizeintent.putExtra("scale", scale);
                customizeintent.putExtra("tabletSpacing",tabletSpacing);
                customizeintent.putExtra("fontSize", font_size);
                customizeintent.putExtra("defaultLanguage", defaultBackup);
                startActivity(customizeintent);

            }
        });

        ImageView image2 = new ImageView(this);
        image2.setImageDrawable(getDrawable(R.drawable.ic_categ_list_24px));
        image2.setColorFilter(ContextCompat.getColor(this,R.color.TextDark), PorterDuff.Mode.MULTIPLY);
        image2.setPadding(6*spacing,spacing,2*spacing,spacing);

        LinearLayout table21 = new LinearLayout(this);
        table21.setGravity(Gravity.CENTER_VERTICAL);
        table21.setOrientation(LinearLayout.VERTICAL);
        table21.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        TextView word21 = new TextView(this);
        word21.setPadding(2*spacing,0,spacing,0);
        word21.setTextSize(font_size+8);
        word21.setTextColor(ContextCompat.getColor(this,R.color.Text));
        word21.setText(getString(R.string.settings_main_categs_title));

        TextView word02 = new TextView(this);
        word02.setPadding(2*spacing,0,spacing,0);
        word02.setTextColor(ContextCompat.getColor(this,R.color.TextSubtle));
        word02.setTextSize(font_size+2);
        word02.setText(getString(R.string.settings_main_categs_sub));

        table21.addView(word21);
        table21.addView(word02);
        table2.addView(row2);
        row2.addView(image2);
        row2.addView(table21);

        LinearLayout table3 = new LinearLayout(this);
        table3.setOrientation(LinearLayout.VERTICAL);
        table3.setBackgroundResource(R.drawable.bottom_round);
        table3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));
        table3.setClipToOutline(true);

        LinearLayout row3 = new LinearLayout(this);
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER_VERTICAL);
        row3.setClickable(true);
        row3.setBackgroundResource(outValue.resourceId);
        row3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, row_height));

        row3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the scale is passed; SettingsMainDisplay divides the screen width by it, so
                // this value must be positive.
                Intent displayintent = new Intent(SettingsMain.this, SettingsMainDisplay.class);
                displayintent.putExtra("scale", scale);
                startActivity(displayintent);

            }
        });

        // This is built before image3, but the addView order further down still puts the icon
        // first.
        LinearLayout table31 = new LinearLayout(this);
        table31.setGravity(Gravity.CENTER_VERTICAL);
        table31.setOrientation(LinearLayout.VERTICAL);
        table31.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        ImageView image3 = new ImageView(this);
        image3.setImageDrawable(getDrawable(R.drawable.ic_settingsdisplay_24px));
        image3.setColorFilter(ContextCompat.getColor(this,R.color.TextDark), PorterDuff.Mode.MULTIPLY);
        image3.setPadding(6*spacing,spacing,2*spacing,spacing);

        TextView word3 = new TextView(this);
        word3.setPadding(2*spacing,0,spacing,0);
        word3.setTextSize(font_size+8);
        word3.setTextColor(ContextCompat.getColor(this,R.color.Text));
        word3.setText(getString(R.string.settings_main_display_title));

        TextView word03 = new TextView(this);
        word03.setPadding(2*spacing,0,spacing,0);
        word03.setTextColor(ContextCompat.getColor(this,R.color.TextSubtle));
        word03.setTextSize(font_size+2);
        word03.setText(getString(R.string.settings_main_display_sub));

        table31.addView(word3);
        table31.addView(word03);
        table3.addView(row3);
        row3.addView(image3);
        row3.addView(table31);

        LinearLayout BodyContentLO = new LinearLayout(this);
        BodyContentLO.setOrientation(LinearLayout.VERTICAL);
        // Side padding of 3*spacing keeps the cards off the screen edges.
        BodyContentLO.setPadding(spacing*3,0,spacing*3,0);
        BodyContentLO.setBackgroundColor(ContextCompat.getColor(this,R.color.backgroundColor));
        BodyContentLO.setGravity(Gravity.CENTER_HORIZONTAL);
        // Lets children draw into the padding instead of being clipped at it.
        BodyContentLO.setClipToPadding(false);

        TextView lblSpacing = new TextView(this);
        // This empty label acts as a vertical gap between the two cards; its height is one line of
        // default-sized text.
        lblSpacing.setText("");

        // Width breakpoints: above 1000 dp the column is half the screen, above 720 dp it is two
        // thirds, and otherwise it is the full width; at 2560 px the half-width case gives
        // 2560*1/2 = 1280 px.
        if (dp_width>1000)
        {
            BodyContentLO.setLayoutParams(new LinearLayout.LayoutParams(scr_width*1/2,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        else if (dp_width>720)
        {
            BodyContentLO.setLayoutParams(new LinearLayout.LayoutParams(scr_width*2/3,LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        else
        {
            BodyContentLO.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        BodyContentLO.addView(table0);
        BodyContentLO.addView(table1);

        BodyContentLO.addView(lblSpacing);

        BodyContentLO.addView(table2);
        BodyContentLO.addView(table3);

        // This wrapper centers the fixed-width column inside the scroll view, with extra padding
        // above and below.
        LinearLayout BodyContentAlignLO = new LinearLayout(this);
        BodyContentAlignLO.setGravity(Gravity.CENTER);
        BodyContentAlignLO.setPadding(spacing,spacing*2,spacing,spacing*3);
        BodyContentAlignLO.setClipToPadding(false);

        BodyContentAlignLO.addView(BodyContentLO);

        ScrollView ScVwBody = new ScrollView(this);
        ScVwBody.setClipToPadding(false);
        ScVwBody.addView(BodyContentAlignLO);
        // fillViewport stretches the wrapper to at least the visible height, so the CENTER gravity
        // also centers short content vertically.
        ScVwBody.setFillViewport(true);

        OverallLO.addView(ScVwBody);

        setContentView(OverallLO);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        // Returning true makes the inflated menu show.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // android.R.id.home is the up arrow enabled above; finishing returns to the screen that
        // started this one.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
