package com.apps.ips.dailytasktracker3;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**This class handles all operations of the month view for a given daily task*/
public class MonthView extends AppCompatActivity {

    public String taskId,taskName,calendarData[];
    public boolean taskDays[];
    public Calendar date;
    public int padding,width,height,widthInDp;
    public float scale;
    public TypedValue outValue;

    public LinearLayout daysView,headingsView;
    public ScrollView scrollView;
    public TextView monthYearTxt,taskTxt,completionTxt;
    public Toolbar toolbar;

    public FirebaseDatabase mFirebaseDatabase;
    public FirebaseAuth mFireAuth;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //task properties being sent by the calling activity
        Bundle extras = getIntent().getExtras();

        //selectable background effect for buttons
        outValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);

        // The scale comes from the caller and converts dp to pixels here, so padding at scale 2.75
        // is (int)(13.75) = 13 px.
        scale=extras.getFloat("scale");
        taskId = extras.getString("taskId");
        taskName = extras.getString("taskName");
        taskDays = extras.getBooleanArray("taskDays");

        padding=(int)(5*scale);

        //date of the calendar view is set to that of the current date
        date=Calendar.getInstance();

        if(savedInstanceState!=null){
            // Restores the month shown before recreation. The restored time is only the starting
            // point, because drawCalendar moves this field to day 1.
            date.setTimeInMillis(savedInstanceState.getLong("date"));
        }

        //getting screen width and height to properly position the views in any device
        DisplayMetrics metrics=getResources().getDisplayMetrics();
        width=metrics.widthPixels;
        height=metrics.heightPixels;
        // A width of 600 dp or more switches to the tablet layout. For example, 1080 px at scale
        // 2.75 gives 392 dp, which gets the phone layout.
        widthInDp=(int)(width/scale);

        //starting content view for the calendar view activity
        setContentView(2131427398);

        LinearLayout root=(LinearLayout) findViewById(R.id.calendarLayout);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(this,2131034189));

        BottomNavigationView bottomNavView = (BottomNavigationView) findViewById(R.id.bottomNavigation);
        bottomNavView.setBackgroundColor(ContextCompat.getColor(this,2131034193));
        bottomNavView.setElevation(20);
        bottomNavView.inflateMenu(2131558402);
        bottomNavView.getMenu().setGroupCheckable(0, false, true);

        bottomNavView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.menu_forward:
                        showNextMonth();
                        break;

                    case R.id.menu_backward:
                        showPreviousMonth();
                        break;

                    default:
                        return true;
                }
                return false;
            }
        });

        //this toolbar sets the offset of the overlaying viewgroups
        toolbar=new Toolbar(this);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,2131034203));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        root.addView(toolbar);

        // This part allows to position the parent view to make sure all the views in the view groups are visible
        // even with cutouts and other special characteristics of the device
        ViewCompat.setOnApplyWindowInsetsListener(toolbar, (v, insets) ->  {

            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets cutout = insets.getInsets(WindowInsetsCompat.Type.navigationBars());

            Log.e("TAP4", "" + systemBars.top);
            Log.e("TAP4", "" + cutout.bottom);

            // This cast holds because the toolbar was added to a LinearLayout, whose layout params
            // extend MarginLayoutParams.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();

            mlp.topMargin = systemBars.top;
            v.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });

        taskTxt=new TextView(this);
        taskTxt.setTextSize(20);
        taskTxt.setGravity(Gravity.CENTER);
        taskTxt.setPadding(padding,padding,padding,padding*2);
        taskTxt.setText(taskName);
        taskTxt.setTextColor(ContextCompat.getColor(this,2131034203));


        monthYearTxt=new TextView(this);
        monthYearTxt.setTextSize(18);
        monthYearTxt.setGravity(Gravity.CENTER);
        monthYearTxt.setWidth((int)(200*scale));
        monthYearTxt.setTextColor(ContextCompat.getColor(this,2131034203));

        MaterialButton bButton = new MaterialButton(this, null, 2130903813);
        bButton.setIcon(getDrawable(2131165458));
        bButton.setIconGravity(32);
        bButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPreviousMonth();
            }
        });

        MaterialButton fButton = new MaterialButton(this, null, 2130903813);
        fButton.setIcon(getDrawable(2131165456));
        fButton.setIconGravity(32);
        fButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNextMonth();
            }
        });


        completionTxt=new TextView(this);
        completionTxt.setTextSize(16);
        completionTxt.setGravity(Gravity.CENTER);
        completionTxt.setTextColor(ContextCompat.getColor(this,2131034204));

        LinearLayout headerMainLayout = new LinearLayout(this);
        headerMainLayout.setOrientation(LinearLayout.VERTICAL);
        headerMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout headerLayout = new LinearLayout(this);
        headerLayout.setOrientation(LinearLayout.HORIZONTAL);
        headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        headerMainLayout.addView(taskTxt);
        // The arrow buttons appear only on wide screens. Narrower screens navigate through the
        // bottom navigation items only.
        if(widthInDp>=600)headerLayout.addView(bButton);
        headerLayout.addView(monthYearTxt);
        if(widthInDp>=600)headerLayout.addView(fButton);
        headerMainLayout.addView(headerLayout);
        headerMainLayout.addView(completionTxt);

        headingsView=new LinearLayout(this);
        headingsView.setOrientation(LinearLayout.VERTICAL);
        headerMainLayout.addView(headingsView);

        root.addView(headerMainLayout);

        daysView=new LinearLayout(this);
        daysView.setOrientation(LinearLayout.VERTICAL);
        daysView.setPadding(padding*2,padding*2,padding*2,padding*2);
        daysView.setClipToPadding(false);
        daysView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only wide screens stretch the days view to fill the scroll view. Phones wrap it to the
        // grid's size.
        if(widthInDp>=600)
            daysView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        scrollView=new ScrollView(this);
        scrollView.addView(daysView);
        root.addView(scrollView);
    }



    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(2131558403, menu);
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(menuItem);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //saving date time of the calendar view so it can be restored
        outState.putLong("date", date.getTimeInMillis());
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onStart() {
        super.onStart();

        mFirebaseDatabase  = FirebaseDatabase.getInstance();
        mFireAuth=FirebaseAuth.getInstance();

        // This runs on every onStart, so returning to the activity reloads and redraws the current
        // month.
        loadCalendarData();
    }

    /**
     * Method that fetches the saved calendarData data of the task for the
     * month and year from the date variable created or restored.
     * Then it initiates drawCalendar()
     */
    public void loadCalendarData() {

        // The month is captured when the request is made. A response that arrives after date has
        // moved to another month is dropped; that month's own request draws it.
        final int year=date.get(Calendar.YEAR);
        final int month=date.get(Calendar.MONTH);
        // This is the number of days in the requested month, for example 29 for February 2024. It
        // bounds the completion count.
        final int daysInMonth = date.getActualMaximum(Calendar.DAY_OF_MONTH);

        ValueEventListener valueListener = new ValueEventListener() {

            //called when data has been retrieved from the database
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (year != date.get(Calendar.YEAR) || month != date.get(Calendar.MONTH)) return;

                // data contains a comma separated string of calendarData entries for the month of the year
                // the days are indexed 1-31, so the calendarData of a day starts at position 1 of the array
                if (dataSnapshot.exists()) {
                    String data=dataSnapshot.getValue().toString();
                    Log.e("DTT","calendarData :"+data);
                    // Entry 0 is unused and day d is at index d. The stored string must therefore
                    // hold at least daysInMonth + 1 fields.
                    calendarData = data.split(",");
                }
                //if there is no calendarData then we must make an array of empty data
                else{
                    // Index 0 plus days 1 to 31 need 32 slots, enough for any month.
                    calendarData =new String[32];
                    for(int i=0;i<32;i++) calendarData[i]="";
                }

                int daysTotal=0,daysDone=0;

                Log.e("DTT3",daysInMonth+"");

                // Only "Y" and "N" count toward the total, so "E" and empty days do not affect the
                // percentage. For example, 6 Y, 2 N and 1 E give 6*100/8 = 75%.
                for(int i=0;i<daysInMonth;i++) {
                    if (calendarData[i + 1].equals("Y")) daysDone++;
                    if (calendarData[i + 1].equals("Y")||(calendarData[i + 1].equals("N"))) daysTotal++;
                }

                // This guards the division when no day is marked. Integer division truncates, so 2
                // of 3 shows 66%.
                if(daysTotal==0)
                    completionTxt.setText("");
                else completionTxt.setText((daysDone*100/daysTotal)+"%");

                drawCalendar();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }

        };

        // The month in the key is Calendar's zero-based value, so March 2024 is stored under
        // "2024-2".
        mFirebaseDatabase.getReference("users/"+mFireAuth.getUid()+"/data/"+year+"-"+month+"/"+taskId).addListenerForSingleValueEvent(valueListener);

    }

    /**
     * Method that displays an Alert Dialog with a single dismiss button and custom messages
     * Used for showing that navigation to the next/previous month is not possible
     * @param title dialog title
     * @param message dialog message
     */
    public void showAlert(String title,String message){

        AlertDialog.Builder prompt = new AlertDialog.Builder(MonthView.this);

        // The single button has an empty handler because the dialog dismisses itself when it is
        // pressed.
        prompt.setTitle(title).
                setMessage(message).
                setCancelable(true).
                setNegativeButton(getString(2131820579),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });

        AlertDialog alert =prompt.create();
        alert.show();
    }

    /**
     * Method that draws what month is in focus and the marks of each day
     * Navigating one week at a time to draw the proper weekdays
     */
    public void drawCalendar() {

        // Every load redraws from scratch, so old rows and headings must be removed first.
        daysView.removeAllViews();
        headingsView.removeAllViews();

        DateFormat format=new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

        Date firstDayOfMonth=new Date(date.getTimeInMillis());
        monthYearTxt.setText(format.format(firstDayOfMonth));

        Calendar today=Calendar.getInstance();
        int todayNumber=today.get(Calendar.DAY_OF_MONTH);
        boolean isToday=false;
        if(today.get(Calendar.YEAR)==date.get(Calendar.YEAR)&&
                today.get(Calendar.MONTH)==date.get(Calendar.MONTH))
                isToday=true;


        //currentDay is the date variable itself, moved to the first day of the month
        Calendar currentDay = date;

        int currentMonthDay = currentDay.get(Calendar.DAY_OF_MONTH);

        // For example, day 17 moves back 16 days to the 1st.
        currentDay.add(Calendar.DAY_OF_MONTH,-(currentMonthDay-1));

        int maxDays = currentDay.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Columns run Sunday to Saturday, so this is the number of blank leading cells, 0 to 6. A
        // month starting on a Wednesday has 3.
        int firstDayOfMonth2=currentDay.get(Calendar.DAY_OF_WEEK)-1;

        //cellwidth is longer for tablets
        //it divides the content top width in equal size cells
        int cellWidth;
        // Phone cells split the screen width minus 40 dp into seven. For example, (1080 - 110) / 7
        // = 138 px, and the cell height is 138 + 2*13 = 164.
        if(widthInDp<600) cellWidth=(width-(int)(40*scale))/7;
        else cellWidth=(int)(80*scale);

        int cellHeight=padding*2+cellWidth;

        //week headings day names
        DateFormatSymbols symbols = new DateFormatSymbols();
        // The returned array has an unused index 0, followed by Sunday to Saturday at 1 to 7,
        // matching the Calendar constants. This is why the loop reads i+1.
        String[] days=symbols.getShortWeekdays();


        LinearLayout weekHeadings=new LinearLayout(this);
        weekHeadings.setOrientation(LinearLayout.HORIZONTAL);
        weekHeadings.setGravity(Gravity.CENTER_HORIZONTAL);

        weekHeadings.setPadding(padding*4,padding,padding*4,padding);

        for (int i=0; i<7;i++) {
            TextView cell=new TextView(this);
            if(widthInDp>=600) cell.setTextSize(18);
            else cell.setTextSize(14);
            cell.setWidth(cellWidth);
            cell.setGravity(Gravity.CENTER);
            cell.setText(days[i+1].toUpperCase());
            cell.setTextColor(ContextCompat.getColor(this,2131034203));
            weekHeadings.addView(cell);
        }

        headingsView.addView(weekHeadings);


        //each week arranges the 7 days in a horizontal linear layout and adds them to the month view
        LinearLayout week;

        LinearLayout mainWeekViewLayout=new LinearLayout(this);
        mainWeekViewLayout.setOrientation(LinearLayout.VERTICAL);
        mainWeekViewLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                                        LinearLayout.LayoutParams.WRAP_CONTENT));

        //rows(weeks) of the month view
        for(int i=0;i<6;i++){

            Calendar firstDayOfWeek = Calendar.getInstance();
            firstDayOfWeek.setTimeInMillis(currentDay.getTimeInMillis());
            firstDayOfWeek.add(Calendar.DAY_OF_MONTH,i*7);

            week = new LinearLayout(this);
            week.setOrientation(LinearLayout.HORIZONTAL);
            // Blank cells add no views. Right-aligning the first row therefore pushes its days
            // under the correct weekday columns, while later rows start at the left.
            if(i==0) week.setGravity(Gravity.END);

            //columns (days)
            for (int j=0; j<7;j++) {

                //empty cells in blank spaces before the month start (white space)
                if(i*7+j<firstDayOfMonth2||i*7+j>=maxDays+firstDayOfMonth2){
                   //empty spaces before starting month date and after ending month date

                } else {

                    Calendar dayOfWeek = Calendar.getInstance();
                    dayOfWeek.setTimeInMillis(currentDay.getTimeInMillis());
                    dayOfWeek.add(Calendar.DAY_OF_MONTH,i*7+j-firstDayOfMonth2);

                    LinearLayout cell = new LinearLayout(this);
                    cell.setOrientation(LinearLayout.VERTICAL);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(padding/2,padding/2,padding/2,padding/2);
                    cell.setClipToPadding(false);
                    cell.setLayoutParams(new LinearLayout.LayoutParams(cellWidth, cellHeight));

                    LinearLayout cellColor = new LinearLayout(this);
                    cellColor.setOrientation(LinearLayout.VERTICAL);
                    cellColor.setGravity(Gravity.CENTER);
                    cellColor.setBackgroundResource(2131165461);
                    LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    cellColor.setLayoutParams(l);

                    // The weekday runs from 0 for Sunday to 6 for Saturday and indexes taskDays.
                    // That array needs 7 Sunday-first entries.
                    int sub=dayOfWeek.get(Calendar.DAY_OF_WEEK)-1;

                    // Today's highlight takes precedence over the scheduled or unscheduled day
                    // colour.
                    if(isToday&&i*7+j+1-firstDayOfMonth2==todayNumber) {
                        cellColor.getBackground().setColorFilter(ContextCompat.getColor(this, 2131034195), PorterDuff.Mode.MULTIPLY);
                    }
                    else if(taskDays[sub]) {
                        cellColor.getBackground().setColorFilter(ContextCompat.getColor(this, 2131034197), PorterDuff.Mode.MULTIPLY);
                    }
                    else {
                        cellColor.getBackground().setColorFilter(ContextCompat.getColor(this, 2131034196), PorterDuff.Mode.MULTIPLY);
                    }

                    LinearLayout cellText = new LinearLayout(this);
                    cellText.setOrientation(LinearLayout.HORIZONTAL);
                    cellText.setGravity(Gravity.CENTER);

                    TextView cellDay = new TextView(this);
                    if(widthInDp>=600) cellDay.setTextSize(18);
                    else cellDay.setTextSize(15);
                    cellDay.setText((i*7 + j + 1) - (firstDayOfMonth2)+"");
                    cellDay.setPadding(padding,padding,padding,padding);
                    cellDay.setTextColor(Color.WHITE);
                    cellDay.setGravity(Gravity.CENTER);

                    //bitmap setup;
                    Bitmap bitmap = Bitmap.createBitmap(cellWidth-3*padding, cellWidth-3*padding, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);

                    // "Y", "N" and "E" fill the square with a colour. Any other value leaves the
                    // new bitmap transparent, so the text colour changes away from white.
                    if(calendarData[(i*7 + j + 1) - (firstDayOfMonth2)].equals("Y")){
                        canvas.drawColor(ContextCompat.getColor(this, 2131034113));
                    }
                    else if(calendarData[(i*7 + j + 1) - (firstDayOfMonth2)].equals("N")){
                        canvas.drawColor(ContextCompat.getColor(this, 2131034116));
                    }
                    else if(calendarData[(i*7 + j + 1) - (firstDayOfMonth2)].equals("E")){
                        canvas.drawColor(ContextCompat.getColor(this, 2131034114));
                    }else{
                        cellDay.setTextColor(ContextCompat.getColor(this,2131034203));
                    }

                    canvas.drawBitmap(bitmap, 0, 0, null);
                    RoundedBitmapDrawable bitmapRounded = RoundedBitmapDrawableFactory.create(getResources(),bitmap);
                    bitmapRounded.setCircular(true);
                    cellDay.setBackground(bitmapRounded);

                    // Today is always bold white and larger, overriding the colour chosen for an
                    // unmarked day.
                    if(isToday&&((i*7+j+1-firstDayOfMonth2))==todayNumber){
                            cellDay.setTypeface(null, Typeface.BOLD);
                            cellDay.setTextColor(Color.WHITE);
                            if(widthInDp>=600) cellDay.setTextSize(22);
                            else cellDay.setTextSize(18);
                    }

                    cellText.addView(cellDay);
                    cellColor.addView(cellText);
                    cell.addView(cellColor);

                    week.addView(cell);

                }

            }
            mainWeekViewLayout.addView(week);

        }

        daysView.addView(mainWeekViewLayout);

    }

    /**
     * Method that gets called when clicking the left navigation images
     * on the header. It reduces the month by one or changes the year,
     * with some verifications, and updates the screen.
     */
    public void showPreviousMonth() {

        //month displayed is already january of 2021 so do nothing
        if(date.get(Calendar.YEAR)==2021&&date.get(Calendar.MONTH)==Calendar.JANUARY){
            showAlert(this.getString(2131820549),this.getString(2131820593));
        }
        else {
            // Subtracting day + 1 days always lands in the previous month, because every month has
            // at least 28 days. From the 1st this goes back two days, for example 1 March to 27
            // February. drawCalendar then resets it to the 1st.
            int numDays = date.get(Calendar.DAY_OF_MONTH);
            date.add(Calendar.DAY_OF_MONTH, -numDays-1);
            loadCalendarData();
        }

    }

    /**
     * method that gets called when clicking on the right navigation images
     * on the header. It adds one month to date variable or switches the year,
     * with some verifications, and updates the screen.
     */
    public void showNextMonth() {

        Calendar today=Calendar.getInstance();
        int todayMonth=today.get(Calendar.MONTH),todayYear=today.get(Calendar.YEAR);

        //month displayed is already the current month of the current year
        if(todayMonth==date.get(Calendar.MONTH)&&todayYear==date.get(Calendar.YEAR)) {
            showAlert(this.getString(2131820549),this.getString(2131820606));
        }
        else {

            int numDays = date.getActualMaximum(Calendar.DAY_OF_MONTH);
            int numDays2 = date.get(Calendar.DAY_OF_MONTH);
            // Adding max - day + 1 days lands on the 1st of the next month. For example, 1 January
            // plus 31 gives 1 February.
            date.add(Calendar.DAY_OF_MONTH, -numDays2+numDays+1);

            loadCalendarData();

        }

    }

}
