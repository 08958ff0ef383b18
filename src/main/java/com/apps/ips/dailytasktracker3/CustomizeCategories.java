/*
 * Lets the user rename nine task categories and pick a color for each of ten, the tenth being a
 * fixed "other" category. onCreate builds the rows in code. It fills the names from
 * globalVar.categories or from the saved bundle, and paints each swatch from an 18-entry palette.
 * Tapping a swatch opens a grid dialog whose Select button writes the chosen palette index
 * straight into globalVar.categories. The back gesture and the toolbar up arrow both run
 * saveCategories, which needs settingsRef from onStart, and then close the screen, so names reach
 * memory only on save while colors reach it at once.
 */
package com.apps.ips.dailytasktracker3;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;

public class CustomizeCategories extends AppCompatActivity {
    /**
     * Shared singleton whose categories list is read here, edited by the picker and replaced by
     * saveCategories.
     */
    public GlobalVar globalVar;

    public int screenWidth;
    public int screenHeight;
    public int unitSize;
    /**
     * Read from the "scale" intent extra and used to size views; unitSize is 5*scale, so a scale
     * of 2.0 gives unitSize 10 and 60-pixel swatches.
     */
    public float scale;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public int privateMode = 0;

    public FirebaseAuth auth;
    public FirebaseDatabase database;
    public DatabaseReference settingsRef;

    /**
     * One swatch per category; swatch i gets view id 100+i so the shared click listener can
     * recover i.
     */
    public TextView colorButtons[] = new TextView[10];
    /**
     * Only nine editable names; the tenth category shows a fixed label instead.
     */
    public EditText nameFields[] = new EditText[9];
    /**
     * Palette index marked in the open color dialog, shared by its swatch listeners and its Select
     * button; reset to the category's current index each time the dialog opens.
     */
    public int selectedIndex;

    /**
     * Palette of 18 ARGB ints filled in onCreate and indexed by Category.colorIndex.
     */
    public int colors[] = new int[18];

    public CustomizeCategories()
    {
        // Runs at construction so globalVar is set before onCreate reads categories.
        globalVar = GlobalVar.getInstance();
    }

    /**
     * Writes names and colors as comma lists, then rebuilds globalVar.categories from the fields
     * so memory matches what was written. For example, names become " ,Work,Gym,...,Misc, " and
     * colors become " ,3,0,...,5, ".
     */
    public void saveCategories()
    {
        // Both lists open with " ," and get a trailing " " when written, so splitting on "," puts
        // padding at each end and real values at positions 1 to n.
        String names = " ,";
        String colors = " ,";

        // All ten color indexes are written, the fixed last category included, while only nine
        // names are.
        for (int i=0; i<10; i++)
        {
            colors += globalVar.categories.get(i).colorIndex + ",";
        }
        // Commas inside names are escaped because the list is stored comma-separated
        for (int i=0; i<9; i++)
        {
            names += nameFields[i].getText().toString().replace(",", "*!") + ",";
        }

        settingsRef.child("categoryNames").setValue(names + " ");
        settingsRef.child("categoryColors").setValue(colors + " ");

        // Color indexes are copied out first because the list holding them is replaced below.
        int colorCodes[] = new int[10];
        for (int i=0; i<10; i++)
        {
            colorCodes[i] = globalVar.categories.get(i).colorIndex;
        }

        // The new list holds only what the Category constructor receives: name, letter and color
        // index.
        globalVar.categories = new ArrayList<Category>();
        // The split yields " " at 0, "A" to "J" at 1 to 10 and " " at 11, hence letters[i+1]; i=0
        // gets "A" and i=8 gets "I".
        String letters[] = (" ,A,B,C,D,E,F,G,H,I,J, ").split(",");
        for (int i=0; i<9; i++)
        {
            // Memory keeps the names as typed; only the written copy has commas turned into "*!".
            Category c = new Category(nameFields[i].getText().toString(), letters[i+1], colorCodes[i]);
            globalVar.categories.add(c);
        }
        // The tenth category always gets the localized "other" label and letter "J" but keeps its
        // chosen color.
        Category c = new Category(getString(R.string.CategoryOther), "J", colorCodes[9]);
        globalVar.categories.add(c);
    }

    public void saveAndExit()
    {
        // Relies on settingsRef, which onStart sets, so this must not run before onStart.
        saveCategories();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android 13 and later use the platform back callback and older versions the AndroidX
        // dispatcher, so on every version back saves before closing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    saveAndExit();
                    finish();
                }
            });
        } else {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    saveAndExit();
                    finish();
                }
            });
        }

        // privateMode is 0, the value of Context.MODE_PRIVATE.
        prefs = getSharedPreferences("UserDB", privateMode);
        editor = prefs.edit();

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;

        Intent intent = getIntent();
        // getExtras() returns null when the intent has no extras, so the caller must always pass
        // "scale".
        scale = intent.getExtras().getFloat("scale");
        unitSize = (int)(5*scale);

        String colorResources = ContextCompat.getColor(this, R.color.tile_colorA) + "," + ContextCompat.getColor(this, R.color.tile_colorB) + "," + ContextCompat.getColor(this, R.color.tile_colorC) + "," + ContextCompat.getColor(this, R.color.tile_colorD) + "," + ContextCompat.getColor(this, R.color.tile_colorE) + "," + ContextCompat.getColor(this, R.color.tile_colorF) + "," + ContextCompat.getColor(this, R.color.tile_colorG) + "," + ContextCompat.getColor(this, R.color.tile_colorH) + "," + ContextCompat.getColor(this, R.color.tile_colorI) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorA) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorB) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorC) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorD) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorE) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorF) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorG) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorH) + "," + ContextCompat.getColor(this, R.color.cat_selBackColorI);
        String colorTemp[] = colorResources.split(",");
        for (int i=0; i<18; i++)
        {
            colors[i] = Integer.parseInt(colorTemp[i]);
        }

        ScrollView sv = new ScrollView(this);
        LinearLayout llRoot = new LinearLayout(this);
        llRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.layoutBackColorB));
        llRoot.setOrientation(LinearLayout.VERTICAL);
        llRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        llRoot.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout linearLayout1 = new LinearLayout(this);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout1.setBackgroundColor(ContextCompat.getColor(this, R.color.layoutBackColorB));
        linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);

        Toolbar toolbar = new Toolbar(this);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.layoutBackColorB));
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.tex));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        toolbar.setTitle(getString(R.string.CategoriesC));
        toolbar.setElevation(5);

        // Gives the toolbar a top margin equal to the system bar inset so it sits below the status
        // bar; returning CONSUMED ends further handling of these insets.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, windowInsets) -> {
            Insets insetsBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Log.e("TAP4", "" + insetsBar.top);
            Insets insetsNav = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Log.e("TAP4", "" + insetsNav.bottom);
            // The cast holds because the toolbar sits in a LinearLayout, whose LayoutParams extend
            // MarginLayoutParams.
            ViewGroup.MarginLayoutParams pm = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            pm.topMargin = insetsBar.top;
            v.setLayoutParams(pm);
            return WindowInsetsCompat.CONSUMED;
        });

        linearLayout1.addView(toolbar);

        LinearLayout linearLayout[] = new LinearLayout[10];
        TextView textViews[] = new TextView[10];

        // With scale 2.0 the name fields are 480 pixels wide and each row is 100 pixels high.
        int nameWidth = (int)(240*scale);
        int rowHeight = (int)(50*scale);
        TextView tv;

        // Each of the ten rows holds a swatch and a blank spacer; rows 0 to 8 add a name field,
        // and row 9 gets a fixed label after the loop.
        for (int i=0; i<10; i++)
        {
            linearLayout[i] = new LinearLayout(this);
            linearLayout[i].setOrientation(LinearLayout.HORIZONTAL);
            linearLayout[i].setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
            linearLayout[i].setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, rowHeight));

            colorButtons[i] = new TextView(this);
            colorButtons[i].setLayoutParams(new LinearLayout.LayoutParams(6*unitSize, 6*unitSize));
            // Id 100+i lets colorClickListener map the tapped swatch back to category i.
            colorButtons[i].setId(i+100);
            colorButtons[i].setOnClickListener(colorClickListener);
            linearLayout[i].addView(colorButtons[i]);

            textViews[i] = new TextView(this);
            textViews[i].setText("     ");
            linearLayout[i].addView(textViews[i]);

            if (i<9)
            {
                nameFields[i] = new EditText(this);
                nameFields[i].setWidth(nameWidth);
                nameFields[i].setTextColor(ContextCompat.getColor(this, R.color.tex));
                nameFields[i].setHintTextColor(Color.rgb(150, 150, 150));
                nameFields[i].setHint(getString(R.string.TapToEnter));
                nameFields[i].setSingleLine(true);
                nameFields[i].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

                linearLayout[i].addView(nameFields[i]);
            }

            llRoot.addView(linearLayout[i]);
        }

        // Row 9 is the fixed "other" category, so it gets plain text instead of an EditText.
        tv = new TextView(this);
        tv.setText("  " + getString(R.string.CategoryOther));
        tv.setTextSize(18);
        tv.setTextColor(ContextCompat.getColor(this, R.color.tex));
        tv.setWidth(nameWidth);
        linearLayout[9].addView(tv);

        // Restored state wins over globalVar, so names typed but not yet saved survive recreation.
        // Colors are not in the bundle because the picker writes them straight into
        // globalVar.categories.
        if (savedInstanceState != null)
        {
            for (int i=0; i<9; i++)
            {
                nameFields[i].setText(savedInstanceState.getString("cat" + i));
            }
        }
        else
        {
            for (int i=0; i<9; i++)
            {
                nameFields[i].setText(globalVar.categories.get(i).name);
            }
        }

        // Every colorIndex must lie in 0 to 17, or the colors[] lookup throws.
        for (int i=0; i<10; i++)
        {
            colorButtons[i].setBackgroundColor(colors[globalVar.categories.get(i).colorIndex]);
        }

        // The rows scroll inside sv, while the toolbar stays fixed above them in linearLayout1.
        sv.addView(llRoot);
        linearLayout1.addView(sv);
        setContentView(linearLayout1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_customize, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home, and it saves the same way
        // the back path does.
        if (item.getItemId() == android.R.id.home)
        {
            saveCategories();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the nine names are stored here. Colors already live in globalVar.categories.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        for (int i=0; i<9; i++)
        {
            // Keys "cat0" to "cat8" match the ones onCreate reads back.
            savedInstanceState.putString("cat" + i, nameFields[i].getText().toString());
        }
    }


    public View.OnClickListener colorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Color buttons carry ids starting at 100
            int tempid = view.getId() - 100;
            showColorPicker(tempid);
        }
    };

    @Override
    public void onStart() {
        super.onStart();

        // settingsRef points at users/<uid>/settings, the node saveCategories writes to.
        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();
        String path = "users/" + auth.getUid() + "/settings";
        settingsRef = database.getReference(path);
    }

    public void showColorPicker(int categoryID)
    {
        // The dialog opens with the category's current color marked, so pressing Select without a
        // tap keeps that color.
        selectedIndex = globalVar.categories.get(categoryID).colorIndex;

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(unitSize, unitSize * 3, unitSize, unitSize);
        LinearLayout llColors[] = new LinearLayout[3];
        TextView colorTextViews[] = new TextView[18];
        // Swatch side length; with scale 2.0 each swatch is 60 pixels square.
        int width = (int)(30*scale);

        // Three rows of six make 18 swatches at index r*6+c, so r=1, c=2 is index 8, which matches
        // both colors[] and the tag.
        for (int r=0; r<3; r++)
        {
            llColors[r] = new LinearLayout(this);
            llColors[r].setOrientation(LinearLayout.HORIZONTAL);
            llColors[r].setGravity(Gravity.CENTER);

            for (int c=0; c<6; c++)
            {
                LinearLayout linearLayout = new LinearLayout(this);
                linearLayout.setPadding(unitSize, unitSize, unitSize, unitSize);

                colorTextViews[(r*6)+c] = new TextView(this);
                colorTextViews[(r*6)+c].setWidth(width);
                colorTextViews[(r*6)+c].setHeight(width);
                // The tag stores the palette index, which the shared listener reads back on tap.
                colorTextViews[(r*6)+c].setTag((r*6)+c);
                colorTextViews[(r*6)+c].setTextSize(22);
                colorTextViews[(r*6)+c].setTextColor(Color.WHITE);
                colorTextViews[(r*6)+c].setGravity(Gravity.CENTER);
                colorTextViews[(r*6)+c].setBackgroundColor(colors[(r*6)+c]);

                if ((r*6)+c == selectedIndex)
                {
                    colorTextViews[(r*6)+c].setText("X");
                }

                colorTextViews[(r*6)+c].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears every mark and then marks the tapped swatch, so exactly one "X"
                        // shows.
                        selectedIndex = (int)view.getTag();
                        for (int i=0; i<18; i++)
                        {
                            colorTextViews[i].setText("");
                            if (i == selectedIndex)
                            {
                                colorTextViews[i].setText("X");
                            }
                        }
                    }
                });

                linearLayout.addView(colorTextViews[(r*6)+c]);
                llColors[r].addView(linearLayout);
            }
            layout.addView(llColors[r]);
        }

        // The dialog cannot be dismissed by tapping outside it, so it closes only through Select
        // or Cancel; Cancel leaves the category unchanged.
        builder.setTitle(getString(R.string.SelectColor)).setView(layout).setCancelable(false).setPositiveButton(getString(R.string.Select), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Changes memory only; the new color reaches the database on the next
                // saveCategories.
                globalVar.categories.get(categoryID).colorIndex = selectedIndex;
                colorButtons[categoryID].setBackgroundColor(colors[globalVar.categories.get(categoryID).colorIndex]);
            }
        }).setNegativeButton(getString(R.string.Cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.show();
    }
}
