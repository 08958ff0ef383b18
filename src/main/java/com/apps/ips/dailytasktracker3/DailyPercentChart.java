/*
 * Shows an activity with a bar chart of the share of tasks marked done, either per day of one
 * month or per month of one year, chosen by the "mode" extra. onCreate builds the toolbar, the
 * month/year label and arrow navigation, and an empty chart container. onStart then calls the
 * loader for the mode, which reads the signed-in user's records from Firebase into dailyStatus or
 * monthlyStatus and calls the matching draw method. goNext and goPrevious move the shared calendar
 * by one month or year and reload. The calendar's time is saved in the instance state so a
 * recreated activity shows the same period.
 */
package com.apps.ips.dailytasktracker3;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.jetbrains.annotations.NotNull;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The loaders and draw methods share the calendar and the status tables, so a draw method reads
 * whatever the last completed load left there.
 */
public class DailyPercentChart extends AppCompatActivity {

    /**
     * Holds the month or year being shown; its day within the month is not itself displayed, but
     * navigation and the daily path both derive from it.
     */
    public Calendar calendar;
    public FirebaseDatabase database;
    /**
     * Kept together with attendanceListener so the next loadDailyData can detach the listener
     * before attaching one for another month.
     */
    public DatabaseReference attendanceRef;
    public ValueEventListener attendanceListener;
    public FirebaseAuth auth;

    /**
     * Row i is the status of GlobalVar.dailyTasks[i] and column j is day j+1 of the shown month; a
     * cell is "" when no data was loaded for it.
     */
    public String[][] dailyStatus = new String[100][31];
    /**
     * Row i matches GlobalVar.monthlyTasks[i] and column j is the zero-based month; cells without
     * loaded data stay "".
     */
    public String[][] monthlyStatus = new String[100][12];

    public int screenWidth;
    public int screenHeight;
    public int screenWidthDp;
    /**
     * Read from the intent extras and used throughout as the dp-to-pixel multiplier for sizes and
     * padding.
     */
    public float scale;
    /**
     * Compared with "daily" by every mode-dependent method; any other value takes the monthly
     * path.
     */
    public String mode;
    public int padding;
    public TypedValue selectableBackground;

    public ScrollView scrollView;
    public LinearLayout chartContainer;
    public LinearLayout navigationContainer;
    public TextView monthLabel;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        Bundle bd = intent.getExtras();

        selectableBackground = new TypedValue();
        this.getTheme()
                .resolveAttribute(android.R.attr.selectableItemBackground, selectableBackground, true);

        scale = bd.getFloat("scale");

        mode = bd.getString("mode");

        padding = (int) (5 * scale);

        calendar = Calendar.getInstance();
        // A saved instance state takes priority over the intent extra, so after recreation the
        // period the user navigated to is shown, not the one the activity was started with.
        if (savedInstanceState != null) {
            calendar.setTimeInMillis(savedInstanceState.getLong("date"));
        }
        else {
            calendar.setTimeInMillis(bd.getLong("date"));
        }

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // Converts the pixel width back to dp; the 600, 650 and 800 checks below and in the draw
        // methods compare against this value.
        screenWidthDp = (int) (screenWidth / scale);

        setContentView(R.layout.overall_chart);
        LinearLayout mainLayout = findViewById(R.id.layout_overall_chart);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setBackgroundColor(
                ContextCompat.getColor(this, R.color.backgroundColor)
        );


        BottomNavigationView mainNavigation = findViewById(R.id.bottom_nav);
        mainNavigation.setBackgroundColor(
                ContextCompat.getColor(this, R.color.supportColor1)
        );
        mainNavigation.setElevation(20.0f);

        mainNavigation.inflateMenu(R.menu.bottom_nav_menu);
        // Making the group non-checkable keeps the previous/next items from staying highlighted
        // after a tap.
        mainNavigation.getMenu().setGroupCheckable(0, false, true);
        mainNavigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Previous and next return false so the tapped item is not shown as selected; any
                // other item returns true without acting.
                switch (item.getItemId()) {
                    case R.id.nav_previous:
                        goPrevious();
                        break;

                    case R.id.nav_next:
                        goNext();
                        break;

                    default:
                        return true;
                }
                return false;
            }
        });

        toolbar = new Toolbar(this);
        toolbar.setTitleTextColor(
                ContextCompat.getColor(this, R.color.textPrimary)
        );
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mainLayout.addView(toolbar);
        // Keep the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            Log.e("TAP4", insets.top + "");
            Log.e("TAP4", windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom + "");
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.topMargin = insets.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });

        @SuppressLint("RestrictedApi") MaterialButton leftArrow = new MaterialButton(this, null,androidx.appcompat.R.attr.borderlessButtonStyle);
        leftArrow.setIcon(this.getDrawable(R.drawable.ic_left_arrow));
        leftArrow.setIconGravity(32);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goPrevious();
            }
        });
        @SuppressLint("RestrictedApi") MaterialButton rightArrow = new MaterialButton(this, null, androidx.appcompat.R.attr.borderlessButtonStyle);
        rightArrow.setIcon(this.getDrawable(R.drawable.ic_right_arrow));
        rightArrow.setIconGravity(32);
        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goNext();
            }
        });

        monthLabel = new TextView(this);
        monthLabel.setTextSize(20);
        monthLabel.setGravity(Gravity.CENTER);
        monthLabel.setWidth((int) (200 * scale));
        monthLabel.setTextColor(
                ContextCompat.getColor(this, R.color.textPrimary)
        );
        monthLabel.setPadding(padding * 3, padding, padding * 3, padding);

        LinearLayout navigationLayout = new LinearLayout(this);
        navigationLayout.setOrientation(LinearLayout.HORIZONTAL);
        navigationLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The arrow buttons are only added on screens at least 600dp wide; narrower screens
        // navigate through the bottom bar alone.
        if (screenWidthDp >= 600) {
            navigationLayout.addView(leftArrow);
        }
        navigationLayout.addView(monthLabel);
        if (screenWidthDp >= 600) {
            navigationLayout.addView(rightArrow);
        }

        navigationContainer = new LinearLayout(this);
        navigationContainer.setOrientation(LinearLayout.VERTICAL);

        // navigationContainer is added empty here and nothing in this class puts views into it.
        navigationLayout.addView(navigationContainer);

        mainLayout.addView(navigationLayout);


        chartContainer = new LinearLayout(this);
        chartContainer.setOrientation(LinearLayout.VERTICAL);
        chartContainer.setClipToPadding(false);
        chartContainer.setGravity(Gravity.CENTER_HORIZONTAL);


        // On screens wider than 650dp the chart container fills its parent, which lets its
        // horizontal centre gravity place the fixed-width chart in the middle.
        if (screenWidthDp > 650) {
            chartContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ));
        }

        scrollView = new ScrollView(this);
        scrollView.addView(chartContainer);
        mainLayout.addView(scrollView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.monthly_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Up navigation closes this activity; the call still falls through to the superclass
        // handler.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the shown period so onCreate can restore it if the activity is recreated.
        outState.putLong("date", calendar.getTimeInMillis());
    }

    @Override
    public void onStart() {

        super.onStart();
        // Database and auth are fetched here rather than in onCreate, so both are set before
        // either loader builds a user path from them.
        database = FirebaseDatabase.getInstance();
        auth = FirebaseAuth.getInstance();
        if (mode.equals("daily")) {
            loadDailyData();

        }
        else {
            loadMonthlyData();
        }
    }

    /**
     * Reads the whole year once, refills monthlyStatus from it and redraws; unlike the daily path
     * it does not keep listening for changes.
     */
    public void loadMonthlyData() {

        int currentYear = calendar.get(Calendar.YEAR);

        // Reads once from users/<auth.getUid()>/monthlyData/<year>. On failure the error is only logged
        // and the chart is left as it was.
        database.getReference("users/" + auth.getUid() + "/monthlyData/" + currentYear).get().addOnCompleteListener(
                new OnCompleteListener<DataSnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<DataSnapshot> task) {
                        if (!task.isSuccessful()) {
                            Log.e("firebase", "Error getting data", task.getException());
                        } else {

                            // Clearing every cell first means tasks or months absent from this
                            // year's data read as "" instead of keeping values from a previously
                            // shown year.
                            for(int i = 0; i < 100; i++)
                                for(int j = 0; j < 12; j++)
                                    monthlyStatus[i][j] = "";
                            for(int i = 0; i < GlobalVar.monthlyTasks.size(); i++){
                                if(task.getResult().hasChild(GlobalVar.monthlyTasks.get(i).key)){
                                    // Each child key is a month number used directly as the
                                    // column; for example key "2" fills column 2, which
                                    // drawMonthlyChart labels with the third short month name.
                                    for(DataSnapshot ds : task.getResult().child(GlobalVar.monthlyTasks.get(i).key).getChildren()){
                                        String ms = ds.getKey();
                                        Log.e("DTT3", "id: " + GlobalVar.monthlyTasks.get(i).key);
                                        int month = Integer.parseInt(ms);

                                        monthlyStatus[i][month] = ds.getValue().toString();
                                    }
                                }
                            }
                            drawMonthlyChart();
                        }

                    }
                }
        );

    }

    /**
     * Moves forward one month (daily) or one year (monthly), refusing with an alert when the shown
     * period is already the current month or year.
     */
    public void goNext() {
        Calendar then = Calendar.getInstance();
        if (mode.equals("daily")) {
            if (then.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                    && then.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            ) {
                showAlert(getString(R.string.message), getString(R.string.cantGoToFutureDaily));
                return;
            }
            int maxDays = calendar.getActualMaximum(Calendar.DATE);
            int dayOfMonth = calendar.get(Calendar.DATE);
            // Stepping by (days in month - day of month + 1) always lands on the 1st of the next
            // month; from March 10 that is -10 + 31 + 1 = 22 days, giving April 1.
            calendar.add(Calendar.DATE, -dayOfMonth + maxDays + 1);

            loadDailyData();
        }
        else {

            if (then.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                showAlert(getString(R.string.message), getString(R.string.cantGoToFutureMonthly));
                return;
            }
            calendar.add(Calendar.YEAR, 1);

            loadMonthlyData();
        }
    }

    /**
     * Moves back one month or year, stopping with an alert at January 2021 in daily mode and at
     * 2021 in monthly mode.
     */
    public void goPrevious() {
        if (mode.equals("daily")) {
            if (calendar.get(Calendar.YEAR) == 2021 && calendar.get(Calendar.MONTH) == 0) {
                showAlert(getString(R.string.message), getString(R.string.cantGoToPastDaily));
                return;
            }
            int dayOfMonth = calendar.get(Calendar.DATE);
            // Stepping back (day of month + 1) days always lands on the day before the last day of
            // the previous month; from March 10 in a non-leap year that is 11 days back, February
            // 27.
            calendar.add(Calendar.DATE, -dayOfMonth - 1);

            loadDailyData();
        }
        else {

            if (calendar.get(Calendar.YEAR) == 2021) {
                showAlert(getString(R.string.message), getString(R.string.cantGoToPastMonthly));
                return;
            }
            calendar.add(Calendar.YEAR, -1);

            loadMonthlyData();
        }
    }

    /**
     * Attaches a live listener to the shown month, so any later change to that month's data
     * refills dailyStatus and redraws the chart while the listener stays attached.
     */
    public void loadDailyData() {


        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);


        // The previous month's listener stops before the shown month's starts.
        if (attendanceRef != null) attendanceRef.removeEventListener(attendanceListener);
        attendanceListener = new ValueEventListener() {

            @Override
            public void onDataChange(@NotNull DataSnapshot dataSnapshot) {
                // All cells are reset before filling, so tasks without data for this month count
                // as "" rather than carrying over another month's values.
                for(int i = 0; i < 100; i++)
                    for(int j = 0; j < 31; j++)
                        dailyStatus[i][j] = "";
                // Only as many days as the shown month has are copied, so entries past the month's
                // last day are ignored.
                int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                for(int i = 0; i < GlobalVar.dailyTasks.size(); i++){
                    if(dataSnapshot.hasChild(GlobalVar.dailyTasks.get(i).key)){
                        String s = dataSnapshot.child(GlobalVar.dailyTasks.get(i).key).getValue().toString();
                        // The first entry precedes the per-day values
                        String[] dailyTaskStr = s.split(",");
                        for(int j = 0; j < lastDay; j++){
                            dailyStatus[i][j] = dailyTaskStr[j + 1];
                        }
                    }
                }
                drawDailyChart();
                Log.e("DTT3", "end of load attendance");
            }

            @Override
            public void onCancelled(@NotNull DatabaseError databaseError) {
                Log.e("firebase", "Error getting data");
            }
        };



        // The month in the path is the zero-based Calendar.MONTH, so March 2024 reads
        // "data/2024-2".
        attendanceRef = database.getReference("users/" + auth.getUid() + "/data/" + currentYear + "-" + currentMonth);
        attendanceRef.addValueEventListener(attendanceListener);


    }

    /**
     * Shows a cancelable message dialog whose single OK button only closes it.
     */
    public void showAlert(String title, String msg){
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(title)
                .setMessage(msg).setCancelable(true).setNegativeButton(
                getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }
        );
        AlertDialog alert11 = alertBuilder.create();
        alert11.show();
    }

    /**
     * Turns dailyStatus into one bar per day up to today (current month) or to the month's end
     * (past months) and replaces the chart contents with it.
     */
    public void drawDailyChart() {
        chartContainer.removeAllViews();
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        Date resultDate = new Date(calendar.getTimeInMillis());
        monthLabel.setText(sdf.format(resultDate));
        monthLabel.setTextSize(20);
        monthLabel.setPadding(padding, padding, padding, padding);

        int lastDay;
        int[] dailyPercents = new int[31];
        boolean hasTaskAssigned = false;
        Calendar current = Calendar.getInstance();
        if (current.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && current.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) {

            // In the current month bars stop at today's date, so future days of the month get no
            // bar.
            lastDay = current.get(Calendar.DATE);
        }
        else {
            lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        Calendar temp = Calendar.getInstance();
        temp.setTimeInMillis(calendar.getTimeInMillis());
        int dayOfMonth = temp.get(Calendar.DAY_OF_MONTH);

        // Moves the copy to the 1st of the month so the loop can walk the days in order without
        // changing the shared calendar.
        temp.add(Calendar.DATE, -dayOfMonth + 1);
        for(int i = 0; i < lastDay; i++){
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives an index of
            // 0..6 into weekDays.
            int day = temp.get(Calendar.DAY_OF_WEEK) - 1;
            int daily = 0;
            int daily_tot = 0;
            for(int j = 0; j < GlobalVar.dailyTasks.size(); j++){
                // Only tasks scheduled for this weekday count; among those, "E" is left out of the
                // total and only "Y" counts as done, so an empty "" cell counts as not done.
                if(GlobalVar.dailyTasks.get(j).weekDays[day]){
                    if(!dailyStatus[j][i].equals("E")) {
                        daily_tot++;
                        if (dailyStatus[j][i].equals("Y")) {
                            daily++;
                        }
                    }
                }
            }
            // A day with no counted tasks gets 0 and draws a zero-height bar; hasTaskAssigned
            // stays false only if every day is like that.
            if(daily_tot == 0){
                dailyPercents[i] = 0;
            }
            else{
                hasTaskAssigned = true;
                // Integer division truncates, so 2 done of 3 gives 66; a result of 0 is raised to
                // 1 so a day with tasks but none done still draws a visible bar.
                dailyPercents[i] = (daily * 100) / daily_tot;
                if(dailyPercents[i] == 0) {
                    dailyPercents[i] = 1;
                }
            }
            temp.add(Calendar.DATE, 1);
        }




        int width = screenWidth - 4 * padding;
        // On screens of 800dp or more the chart width is capped at 800dp instead of following the
        // screen.
        if(screenWidthDp >= 800) width = (int) (800 * scale);

        // Room is always left for 31 bars, whatever the month length, after removing padding and
        // 45dp; for example a 720px screen at scale 2 gives width 680 and (680 - 40 - 90) / 31 =
        // 17px per bar.
        int barWidth = (width - 4 * padding - (int) (45 * scale)) / 31;


        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setBackgroundResource(R.drawable.cardview_style);
        mainLayout.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.supportColor2),
                PorterDuff.Mode.MULTIPLY);
        mainLayout.setPadding(2 * padding, 2 * padding, 2 * padding, 2 * padding);
        mainLayout.setGravity(Gravity.BOTTOM);

        mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                width,
                (int) (400 * scale)
                ));
        // With no counted tasks on any day, a centred message replaces the bars.
        if(!hasTaskAssigned){
            mainLayout.setGravity(Gravity.CENTER);
            LinearLayout wrapLayout = new LinearLayout(this);
            wrapLayout.setPadding(padding, 8 * padding, padding, 0);
            wrapLayout.setOrientation(LinearLayout.VERTICAL);
            wrapLayout.setGravity(Gravity.CENTER);
            TextView noData = new TextView(this);
            noData.setTextSize(17);
            noData.setGravity(Gravity.CENTER);
            noData.setTextColor(
                    ContextCompat.getColor(this, R.color.textPrimary)
            );
            noData.setText(getString(R.string.noTaskAssigned));
            wrapLayout.addView(noData);
            mainLayout.addView(wrapLayout);
        }
        else {
            for (int i = 0; i < lastDay; i++) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(0, 0, (int) (2 * scale), 0);
                layout.setGravity(Gravity.BOTTOM);

                TextView bar = new TextView(this);

                bar.setWidth(barWidth);
                // The scale factor is truncated before multiplying, so at scale 2.75 each percent
                // is 11px and 66% is 726px tall.
                bar.setHeight(dailyPercents[i] * (int) (4 * scale));
                // Bars above 85% are green, above 70% yellow, and all others red.
                if (dailyPercents[i] > 85) {
                    bar.setBackgroundColor(Color.rgb(99, 195, 80));
                } else if (dailyPercents[i] > 70) {
                    bar.setBackgroundColor(Color.rgb(230, 230, 91));
                } else {
                    bar.setBackgroundColor(Color.rgb(255, 91, 91));
                }
                layout.addView(bar);
                mainLayout.addView(layout);
            }
        }
        chartContainer.addView(mainLayout);

    }

    /**
     * Turns monthlyStatus into one labelled bar per month up to the current month (current year)
     * or for all twelve months (past years) and replaces the chart contents.
     */
    public void drawMonthlyChart() {
        String[] months = new DateFormatSymbols().getShortMonths();
        int lastMonth;
        int[] monthlyPercents = new int[12];
        boolean hasTaskAssigned = false;
        chartContainer.removeAllViews();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.getDefault());
        Date resultDate = new Date(calendar.getTimeInMillis());
        monthLabel.setText(sdf.format(resultDate));
        Calendar current = Calendar.getInstance();

        if (current.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {

            // Calendar.MONTH is zero-based, so adding 1 gives a count that includes the current
            // month; in March this draws three bars.
            lastMonth = current.get(Calendar.MONTH) + 1;
        }
        else {
            lastMonth = 12;
        }

        for(int i = 0; i < lastMonth; i++){
            int monthly = 0;
            int monthly_tot = 0;
            for(int j = 0; j < GlobalVar.monthlyTasks.size(); j++){
                // Unlike the daily chart there is no weekday filter; every monthly task counts
                // unless its cell is "E", and only "Y" counts as done.
                if(!monthlyStatus[j][i].equals("E")) {
                    monthly_tot++;
                    if (monthlyStatus[j][i].equals("Y")) {
                        monthly++;
                    }
                }
            }
            if(monthly_tot == 0){
                monthlyPercents[i] = 0;
            }
            else{
                hasTaskAssigned = true;
                // As in the daily chart, the percent truncates and a nonzero total with nothing
                // done is raised to 1 so the bar stays visible.
                monthlyPercents[i] = (monthly * 100) / monthly_tot;
                if(monthlyPercents[i] == 0) {
                    monthlyPercents[i] = 1;
                }
            }
        }

        int width = screenWidth - 4 * padding;
        if(screenWidthDp >= 800) width = (int) (800 * scale);

        // Bar width always divides by 12 after padding, so a partial current year leaves the space
        // for the remaining months empty.
        int barWidth = (width - 4 * padding) / 12;

        LinearLayout mainLayout = new LinearLayout(this);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setBackgroundResource(R.drawable.cardview_style);
        mainLayout.getBackground().setColorFilter(ContextCompat.getColor(this, R.color.supportColor2),
                PorterDuff.Mode.MULTIPLY);
        mainLayout.setPadding(2 * padding, 2 * padding, 2 * padding, 2 * padding);
        mainLayout.setGravity(Gravity.BOTTOM);
        // Wide screens use the computed width; narrower ones stretch the card to the parent width
        // while keeping barWidth from the computed width.
        if(screenWidthDp >= 600) {
            mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    width,
                    (int) (400 * scale)
            ));
        }
        else{
            mainLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (400 * scale)
            ));
        }
        if(!hasTaskAssigned){
            mainLayout.setGravity(Gravity.CENTER);
            LinearLayout wrapLayout = new LinearLayout(this);
            wrapLayout.setPadding(padding, 8 * padding, padding, 0);
            wrapLayout.setOrientation(LinearLayout.VERTICAL);
            wrapLayout.setGravity(Gravity.CENTER);
            TextView noData = new TextView(this);
            noData.setTextSize(17);
            noData.setGravity(Gravity.CENTER);
            noData.setTextColor(
                    ContextCompat.getColor(this, R.color.textPrimary)
            );
            noData.setText(getString(R.string.noTaskAssigned));
            wrapLayout.addView(noData);
            mainLayout.addView(wrapLayout);
        }
        else {
            for (int i = 0; i < lastMonth; i++) {
                LinearLayout layout = new LinearLayout(this);
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setPadding(0, 0, (int) (2 * scale), 0);
                layout.setGravity(Gravity.BOTTOM);
                TextView bar = new TextView(this);
                bar.setWidth(barWidth);
                // The factor 3.8 * scale is truncated before multiplying, so at scale 2 each
                // percent is 7px and 100% is 700px tall.
                bar.setHeight(monthlyPercents[i] * (int) (3.8 * scale));
                if (monthlyPercents[i] > 85) {
                    bar.setBackgroundColor(Color.rgb(99, 195, 80));
                } else if (monthlyPercents[i] > 70) {
                    bar.setBackgroundColor(Color.rgb(230, 230, 91));
                } else {
                    bar.setBackgroundColor(Color.rgb(255, 91, 91));
                }

                TextView month = new TextView(this);
                // The label comes from the default locale's short month names, indexed by the same
                // zero-based month as the bar.
                month.setText(months[i]);
                month.setTextColor(
                        ContextCompat.getColor(this, R.color.textPrimary)
                );
                if(screenWidthDp >= 600) {
                    month.setTextSize(18);
                }
                else{
                    month.setTextSize(12);
                }
                month.setGravity(Gravity.CENTER);
                month.setWidth(barWidth);

                layout.addView(bar);
                layout.addView(month);
                mainLayout.addView(layout);
            }
        }
        chartContainer.addView(mainLayout);

    }
}
