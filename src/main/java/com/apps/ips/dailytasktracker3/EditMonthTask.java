/*
 * Builds, in code, a one-screen editor for a single monthly task: a title field, a category label
 * that opens a category picker, and a day button that opens a 1..31 menu. onCreate reads the
 * newTask flag and, for an existing task, its database key and its index in
 * GlobalVar.monthlyTasks, then fills the views from that list or from defaults. The fields
 * category and taskDay hold the current choices and are shared by the pickers, saveTask and the
 * saved instance state. Leaving through Back or the Cancel/Discard item writes title, category and
 * day under the signed-in user's monthlyTasks node, or asks before discarding when the title is
 * empty.
 */
package com.apps.ips.dailytasktracker3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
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

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Edits one monthly task, either a new one or an existing one picked from GlobalVar.monthlyTasks.
 * Leaving by Back, or through the menu items that call saveTask, writes the task unless its title
 * is empty.
 */
public class EditMonthTask extends AppCompatActivity {

    /**
     * Database key of the task being edited: read from the extras for an existing task, and set by
     * saveTask after a new task is pushed.
     */
    public String taskId;
    /**
     * Position of the task in GlobalVar.monthlyTasks, read from the extras only when newTask is
     * false.
     */
    public int selectedTaskInt;
    public boolean newTask;

    public int screenWidth;
    public int screenHeight;
    public float density;
    public Toolbar toolbar;
    public EditText nameEditText;
    public TextView categoryText;
    public MaterialButton dayButton;

    /**
     * Eighteen resolved color ints filled in onCreate and indexed by a category's colorIndex to
     * tint the category label.
     */
    public int[] colors = new int[18];

    /**
     * Code of the chosen category; "J" is the code stored when the none entry is picked or the
     * fields are reset.
     */
    public String category;
    /**
     * Chosen day of the month, kept in 1..31 by the day menu and written as the task's day.
     */
    public int taskDay;

    public int paddingUnit;
    public FirebaseAuth auth;
    public FirebaseDatabase database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting values; populateFromTask, resetFields or the restored state replace them before
        // the user sees them.
        category = "";
        taskDay = 1;

        // From API 33 Back is delivered through OnBackInvokedDispatcher. Older versions reach
        // handleBack through the OnBackPressedCallback callback, so both paths share one rule for saving or
        // discarding.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new OnBackInvokedCallback() {
                @Override
                public void onBackInvoked() {
                    handleBack();
                }
            });
        } else {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    handleBack();
                }
            });
        }


        auth = FirebaseAuth.getInstance();
        database = FirebaseDatabase.getInstance();

        // read parameters
        Bundle extras = getIntent().getExtras();
        // For a new task only this flag is read, so taskId stays null and selectedTaskInt stays 0
        // until saveTask assigns taskId.
        newTask = extras.getBoolean("newTask");

        if (!newTask) {
            taskId = extras.getString("taskId");
            selectedTaskInt = extras.getInt("selectedTaskInt");
        }

        density = getResources().getDisplayMetrics().density;

        Point size = new Point();
        getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        // Screen width in dp in the current orientation, not the device's smallest width; for
        // example, 1080 px at density 3 gives 360.
        int smallestWidth = (int)(screenWidth / density);

        // 5 dp in pixels, the base unit for all padding below.
        paddingUnit = (int)(5*density);

        // The 18 colors are joined into one comma-separated string and then split back into ints,
        // so this order fixes which color each colorIndex selects. Opaque ARGB values are negative
        // ints and parse back unchanged, because Integer.parseInt accepts a leading minus.
        String colorString =  ContextCompat.getColor(EditMonthTask.this, R.color.button_1) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_2) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_3) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_4) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_5) + "," +
                ContextCompat.getColor(EditMonthTask.this, R.color.button_6) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_7) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_8) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_9) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.colorPrimary) + "," +
                ContextCompat.getColor(EditMonthTask.this, R.color.colorAccent) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.cardview_dark_background) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.cardview_light_background) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.cardview_shadow_start_color) + "," +
                ContextCompat.getColor(EditMonthTask.this, R.color.cardview_shadow_end_color) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.foreground_material_dark) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.foreground_material_light) + "," + ContextCompat.getColor(EditMonthTask.this, R.color.button_10);

        String[] colorStringArray = colorString.split(",");

        // Relies on the string holding at least colors.length values; fewer would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < colors.length; i++) {
            colors[i] = Integer.parseInt(colorStringArray[i]);
        }

        LinearLayout layout_vertical_main = new LinearLayout(this);
        layout_vertical_main.setOrientation(LinearLayout.VERTICAL);
        layout_vertical_main.setBackgroundColor(ContextCompat.getColor(EditMonthTask.this, R.color.pageBackground));
        LinearLayout.LayoutParams lp_vertical_main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout_vertical_main.setLayoutParams(lp_vertical_main);

        LinearLayout layout_horizontal_main = new LinearLayout(this);
        layout_horizontal_main.setOrientation(LinearLayout.HORIZONTAL);
        layout_horizontal_main.setBackgroundColor(ContextCompat.getColor(EditMonthTask.this, R.color.pageBackground));
        LinearLayout.LayoutParams lp_horizontal_main = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout_horizontal_main.setLayoutParams(lp_horizontal_main);

        toolbar = new Toolbar(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        toolbar.setTitleTextColor(ContextCompat.getColor(EditMonthTask.this, R.color.text_1));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        if (newTask) {
            getSupportActionBar().setTitle(getString(R.string.title_activity_edit_month_task_new));
        } else {
            getSupportActionBar().setTitle(getString(R.string.title_activity_edit_month_task_edit));
        }
        toolbar.setElevation(5f);

        // Moves the toolbar below the status bar by using the top system-bar inset as its top
        // margin; returning CONSUMED keeps the insets from being passed on to other views.
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, windowInsets) -> {
            Insets systemBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets systemBar3 = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
            Log.e("TAP4", "" + systemBar.top);
            Log.e("TAP4", "" + systemBar3.bottom);
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = systemBar.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });

        View spacer = new LinearLayout(this);
        spacer.setBackgroundColor(ContextCompat.getColor(EditMonthTask.this, R.color.pageBackground));
        LinearLayout.LayoutParams llp_spacer = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        spacer.setLayoutParams(llp_spacer);

        int elementWidth = 0;

        // Field width: a narrow portrait screen uses its full width less 20 dp, so 360 dp at
        // density 3 gives (360-20)*3 = 1020 px. Wider portrait screens use 240 dp and landscape
        // uses 300 dp, both rounded to the nearest pixel.
        if (screenWidth < screenHeight) {

            if (smallestWidth < 400) {
                elementWidth = (int)((smallestWidth - 20)*density);
            } else {
                elementWidth = (int) ((240 * density) + 0.5f);
            }
        } else {
            elementWidth = (int) ((300 * density) + 0.5f);
        }

        // Side padding that centers a 500 dp column. For example, 1000 dp at density 2 gives
        // (2000-1000)/2 = 500 px per side. It is applied only above 600 dp, where the result stays
        // positive.
        int horizontal_width = (int)(500*density);
        int horizontal_width2 = (screenWidth - horizontal_width) / 2;

        ScrollView scrollView = new ScrollView(this);
        scrollView.setFillViewport(true);
        scrollView.setBackgroundColor(ContextCompat.getColor(EditMonthTask.this, R.color.pageBackground));
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(lp);

        if (smallestWidth > 600) {
            scrollView.setPadding(horizontal_width2,0, horizontal_width2,0);
        } else {
            scrollView.setPadding(2*paddingUnit,0, 2*paddingUnit,0);
        }
        scrollView.setElevation(8f);

        LinearLayout layout_vertical = new LinearLayout(this);
        layout_vertical.setOrientation(LinearLayout.VERTICAL);
        // The setBackgroundColor call on the next line replaces this drawable with a plain color
        // background.
        layout_vertical.setBackgroundResource(R.drawable.two_rounded_corners_bg);
        layout_vertical.setBackgroundColor(ContextCompat.getColor(EditMonthTask.this, R.color.rvBackground));

        scrollView.addView(layout_vertical);

        layout_vertical_main.addView(toolbar);
        layout_horizontal_main.addView(scrollView);
        layout_vertical_main.addView(layout_horizontal_main);

        //----- EDITTEXT -----
        LinearLayout layout_en = new LinearLayout(this);
        layout_en.setOrientation(LinearLayout.VERTICAL);
        layout_en.setPadding(6*paddingUnit, 0, 6*paddingUnit, 0);

        // ----- task elements -----
        nameEditText = new EditText(this);
        nameEditText.setMinWidth(elementWidth);
        nameEditText.setTextSize(20);
        nameEditText.setTextColor(ContextCompat.getColor(EditMonthTask.this, R.color.text_1));
        nameEditText.setHintTextColor(ContextCompat.getColor(EditMonthTask.this, R.color.text_2));
        nameEditText.setHint(getString(R.string.task_name_hint));
        nameEditText.setSingleLine(true);
        nameEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        categoryText = new TextView(this);
        categoryText.setWidth(elementWidth);
        categoryText.setTextSize(20);
        categoryText.setTextColor(ContextCompat.getColor(EditMonthTask.this, R.color.text_1));
        categoryText.setPadding(paddingUnit,4*paddingUnit,paddingUnit,2*paddingUnit);
        categoryText.setGravity(Gravity.START);
        categoryText.setTypeface(null, Typeface.BOLD);
        categoryText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCategoryDialog();
            }
        });

        layout_en.addView(nameEditText);
        layout_en.addView(categoryText);


        LinearLayout layout_h3 = new LinearLayout(this);
        layout_h3.setOrientation(LinearLayout.HORIZONTAL);

        TextView dayLabel = new TextView(this);
        dayLabel.setText(getString(R.string.day_hint));
        dayLabel.setTextSize(16);
        dayLabel.setPadding(paddingUnit,0,3*paddingUnit,0);
        dayLabel.setTextColor(ContextCompat.getColor(EditMonthTask.this, R.color.text_1));

        dayButton = new MaterialButton(this, null,
                com.google.android.material.R.attr.materialButtonStyle);
        dayButton.setWidth((int) (60 * density));
        dayButton.setTextColor(Color.WHITE);
        dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDayMenu();
            }
        });

        layout_h3.addView(dayLabel);
        layout_h3.addView(dayButton);
        layout_en.addView(layout_h3);


        // On recreation, name, category and day are set later in onRestoreInstanceState, which
        // runs after onCreate. Here only the saved category is read, for its label.
        if (savedInstanceState != null) {
            category = savedInstanceState.getString("category");
            for (int i = 0; i < 10; i++) {
                if (category.equals(GlobalVar.categories.get(i).code)) {
                    categoryText.setText(GlobalVar.categories.get(i).name);
                    categoryText.setTextColor(colors[GlobalVar.categories.get(i).colorIndex]);
                }
            }
        } else {
            // On a fresh start an existing task is copied from the shared list, and a new one gets
            // defaults.
            if (!newTask) {
                populateFromTask();
            } else {
                resetFields();
            }
        }

        layout_vertical.addView(layout_en);
        // The content view is set only after every child has been added and filled.
        setContentView(layout_vertical_main);
    }

    /**
     * selectedTaskInt must be a valid index into GlobalVar.monthlyTasks.
     */
    public void populateFromTask() {
        // Category, day and title come from the shared list entry; the title is shown exactly as
        // stored.
        category = GlobalVar.monthlyTasks.get(selectedTaskInt).category;
        taskDay = GlobalVar.monthlyTasks.get(selectedTaskInt).day;

        nameEditText.setText(GlobalVar.monthlyTasks.get(selectedTaskInt).title);
        // Places the cursor after the last character, so typing appends to the title.
        nameEditText.setSelection(nameEditText.getText().length());
        nameEditText.requestFocus();

        dayButton.setText(taskDay + "");

        // Looks for the stored code among the first 10 categories and shows that category's name
        // in its color; if no code matches, the label stays blank.
        for (int i = 0; i < 10; i++) {
            if (category.equals(GlobalVar.categories.get(i).code)) {
                categoryText.setText(GlobalVar.categories.get(i).name);
                categoryText.setTextColor(colors[GlobalVar.categories.get(i).colorIndex]);
            }
        }
    }

    /**
     * Writes title, category and day as three separate child values under
     * users/<uid>/monthlyTasks. A new task gets its key from push() and keeps it in taskId; an
     * existing task is written under the taskId passed in the extras.
     */
    public void saveTask() {
        // Commas in the title are stored as "*!", so "Rent, gas" becomes "Rent*! gas".
        String taskTitle = nameEditText.getText().toString().replace(",", "*!");
        String label = category;

        DatabaseReference monthlyTasksRef = database.getReference("users/" + auth.getUid() + "/monthlyTasks");

        if (newTask) {
            String mTaskId = monthlyTasksRef.push().getKey();
            monthlyTasksRef.child(mTaskId + "/title").setValue(taskTitle);
            monthlyTasksRef.child(mTaskId + "/category").setValue(label);
            monthlyTasksRef.child(mTaskId + "/day").setValue(taskDay);

            this.taskId = mTaskId;
        } else {
            // update the existing task
            monthlyTasksRef.child(this.taskId + "/title").setValue(taskTitle);
            monthlyTasksRef.child(this.taskId + "/category").setValue(label);
            monthlyTasksRef.child(this.taskId + "/day").setValue(taskDay);
        }
    }

    /**
     * Shared by both Back paths. An empty title opens the discard dialog and keeps the screen
     * open; any other title, including one made only of spaces, is saved and the activity
     * finishes. The comma replacement cannot turn a non-empty title into an empty one.
     */
    public void handleBack() {
        String taskTitle = nameEditText.getText().toString().replace(",", "*!");
        if (taskTitle.equals("")) {
            showDiscardDialog();
        } else {
            saveTask();
            finish();
        }
    }

    /**
     * Lists the named categories among the first 9, then adds a final none entry. For example, if
     * only categories 0, 2 and 5 have names, catCount is 3, the items are name0, name2, name5,
     * none, and the keys are code0, code2, code5, "J"; picking item 3 stores "J".
     */
    public void showCategoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.title_categories);

        int catCount = 0;
        for (int i = 0; i < 9; i++) {
            if (!GlobalVar.categories.get(i).name.equals("")) {
                catCount++;
            }
        }

        String categoryString[] = new String[catCount + 1];
        categoryString[catCount] = getString(R.string.category_none);

        final String categoryKeys[] = new String[catCount + 1];
        categoryKeys[catCount] = "J";

        int count = 0;
        for (int i = 0; i < 9; i++) {
            if (!GlobalVar.categories.get(i).name.equals("")) {
                categoryString[count] = GlobalVar.categories.get(i).name;
                categoryKeys[count] = GlobalVar.categories.get(i).code;
                count++;
            }
        }

        builder.setItems(categoryString, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which indexes both arrays, so the stored key always matches the name that was
                // shown; the label is then redrawn from the first 10 categories.
                category = categoryKeys[which];
                for (int i = 0; i < 10; i++) {
                    if (category.equals(GlobalVar.categories.get(i).code)) {
                        categoryText.setText(GlobalVar.categories.get(i).name);
                        categoryText.setTextColor(colors[GlobalVar.categories.get(i).colorIndex]);
                    }
                }
            }
        });
        builder.show();
    }

    public void showDayMenu() {
        PopupMenu popup = new PopupMenu(this, dayButton);
        // Items 1..31 are added, and each item's id equals the number shown, so the chosen day is
        // in the range 1..31.
        for (int i = 1; i <= 31; i++) {
            popup.getMenu().add(Menu.NONE,i,0,i+"");
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // The button text and taskDay change together; returning true marks the click as
                // handled.
                dayButton.setText(item.getItemId()+"");
                taskDay = item.getItemId();
                return true;
            }
        });
        popup.show();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_edit, menu);
        return true;
    }

    /**
     * action_cancel is shown only for new tasks and leaves without writing anything.
     * action_cancel_new, titled Cancel or Discard, follows the same rule as handleBack.
     * action_save, shown only for existing tasks, passes taskId to TaskDataWriter.saveMonthlyData
     * and finishes without calling saveTask.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_cancel: {
                finish();
                break;
            }
            case R.id.action_cancel_new: {
                String taskTitle = nameEditText.getText().toString().replace(",", "*!");
                if (taskTitle.equals("")) {
                    showDiscardDialog();
                } else {
                    saveTask();
                    finish();
                }
                break;
            }
            case R.id.action_save: {
                if (!newTask) {
                    TaskDataWriter taskDataWriter = new TaskDataWriter();
                    taskDataWriter.saveMonthlyData(taskId);
                }
                finish();
                break;
            }
        }
        // Each handled case still reaches the superclass call, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs before the menu is shown. It tints the save icon with text_1 using MULTIPLY, then hides
     * save for new tasks and action_cancel for existing ones; action_cancel_new stays visible in
     * both modes, titled Cancel or Discard.
     */
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem mi = menu.findItem(R.id.action_save);
        mi.getIcon().setColorFilter(ContextCompat.getColor(EditMonthTask.this,R.color.text_1), PorterDuff.Mode.MULTIPLY);

        MenuItem mi2 = menu.findItem(R.id.action_cancel_new);
        MenuItem mi3 = menu.findItem(R.id.action_cancel);
        if (newTask) {
            mi2.setTitle(getString(R.string.cancel));
            mi.setVisible(false);
        } else {
            mi2.setTitle(getString(R.string.discard));
            mi3.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stores the day, the raw title (commas not replaced) and the category under the keys that
     * onCreate and onRestoreInstanceState read back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("taskDayInt", taskDay);
        outState.putString("taskName", nameEditText.getText().toString());
        outState.putString("category", category);
    }

    /**
     * Runs after onCreate on recreation, so these values replace whatever onCreate set. The
     * category label is not redrawn here because onCreate already drew it from the same key.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            nameEditText.setText(savedInstanceState.getString("taskName"));
            category = savedInstanceState.getString("category");
            taskDay = savedInstanceState.getInt("taskDayInt");
            dayButton.setText(taskDay + "");
        }
    }

    /**
     * Defaults for a new task: an empty, focused title, category "J" and day 1. The label shows
     * whichever of the first 10 categories has code "J", if any.
     */
    public void resetFields() {
        nameEditText.setText("");
        nameEditText.requestFocus();

        category = "J";
        taskDay = 1;

        dayButton.setText("1");

        for (int i = 0; i < 10; i++) {
            if (category.equals(GlobalVar.categories.get(i).code)) {
                categoryText.setText(GlobalVar.categories.get(i).name);
                categoryText.setTextColor(colors[GlobalVar.categories.get(i).colorIndex]);
            }
        }
    }

    /**
     * OK leaves the editor without calling saveTask; for an existing task it first passes taskId
     * to TaskDataWriter.saveMonthlyData. Cancel, Back or a tap outside only closes the dialog and
     * leaves the edits on screen.
     */
    public void showDiscardDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.discard_message))
                .setCancelable(true)
                .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        if (!newTask) {
                            TaskDataWriter taskDataWriter = new TaskDataWriter();
                            taskDataWriter.saveMonthlyData(taskId);
                        }
                        finish();
                    }
                })
                .setNegativeButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }
}
