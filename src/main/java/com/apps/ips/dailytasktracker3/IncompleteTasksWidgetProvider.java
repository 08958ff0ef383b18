/*
 * Draws a home-screen widget that lists the tasks scheduled for today that have no status yet, and
 * lets the user set a listed task's status from the widget: "Y" from a complete button and "N"
 * from an incomplete button. onUpdate fills the colour palette, pushes a frame to each widget id
 * and starts a chain of single-value Firebase reads: loadCategoryColors, then loadTasks, then
 * saveIncompleteTaskIds, which ends in refreshWidget drawing the rows. The steps pass data only
 * through the instance fields (the parallel task arrays, the date fields, colorPalette and the
 * visible arrays), so each step relies on the one before it having filled them.
 * saveIncompleteTaskIds also stores the listed ids in the "fIds" preference. onReceive later reads
 * that string to turn a row's button action into a task id, hands the new status to TaskDataWriter
 * and runs onUpdate again through updateAllWidgets.
 */
package com.apps.ips.dailytasktracker3;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

import java.util.Calendar;

public class IncompleteTasksWidgetProvider extends AppWidgetProvider {

    /**
     * Set only inside the Purchases callback in onUpdate. loadTasks and refreshWidget read it
     * together with isTrial to decide whether the three-task cap applies.
     */
    public boolean isPremium = false;
    public boolean isTrial = false;
    /**
     * Overwritten on each pass of onUpdate's loop, so after the loop it holds the last id in the
     * array.
     */
    public int appWidgetId;
    /**
     * Passed to every getSharedPreferences("UserDB", ...) call in this class, so all of them open
     * the same preferences file in the same mode.
     */
    public int prefsMode = Context.MODE_PRIVATE;
    /**
     * Number of filled slots in the parallel task arrays below. loadTasks resets it to 0, adds one
     * per task child, and cuts it to 3 for users who are neither premium nor on trial.
     */
    public int taskCount;
    /**
     * The task arrays are parallel: slot i of taskNames, taskIds, taskPriorities, taskDays,
     * taskColors, taskCategories and taskStatuses all describe the same task. Each sort swaps
     * every array together to keep that true, and each array is sized for 100 tasks.
     */
    public String[] taskNames = new String[100];
    public String[] taskIds = new String[100];
    public int[] taskPriorities = new int[100];
    /**
     * Column d is a weekday index from 0 to 6, where 0 is Sunday. It matches dayOfWeek, which
     * onUpdate computes as Calendar.DAY_OF_WEEK minus 1.
     */
    public boolean[][] taskDays = new boolean[100][7];
    /**
     * ARGB colour taken from colorPalette through the task's category. refreshWidget uses it to
     * tint the row's status box.
     */
    public int[] taskColors = new int[100];
    public String[] taskCategories = new String[100];
    /**
     * Slot j belongs to category key categoryKeys[j], and its value is an index into colorPalette.
     */
    public int[] categoryColorIndexes = new int[10];
    /**
     * Eighteen colour ints read from resources in onUpdate. categoryColorIndexes values select
     * entries from it.
     */
    public int[] colorPalette = new int [18];
    /**
     * Today's status string for each task, taken from the month data. An empty string means no
     * status is set yet, and only tasks with an empty status are listed.
     */
    public String[] taskStatuses = new String[100];
    public String[] categoryKeys = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J"};
    /**
     * Day of month (1 to 31), 0-based month and year. Both onUpdate and onReceive set them from
     * the clock before they are used in Firebase paths and status writes.
     */
    public int dayOfMonth;
    public int month;
    public int year;
    public int dayOfWeek;
    /**
     * Compacted list built by saveIncompleteTaskIds. Index r holds the task shown in widget row
     * r+1, and visibleCount is the number of valid entries.
     */
    public String[] visibleNames = new String[100];
    public String[] visibleIds = new String[100];
    public int[] visibleColors = new int[100];
    public int visibleCount;
    /**
     * Text size in dip for every task row, read in onUpdate from "widgetFontSize" with a default
     * of 12.
     */
    public int fontSize;


    // Refresh widget

    public void refreshWidget(Context context){
        // Builds a fresh RemoteViews from the layout each time, so no state carries over from a
        // previous draw. It adds the rows to every widget of this provider, over the frame that
        // onUpdate pushed.
        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.incompletetaskwidget);

        // Every row starts hidden, so a row becomes visible below only when visibleCount reaches
        // it, and stale rows from an earlier draw are not left showing.
        views.setViewVisibility(R.id.hidden1,View.GONE);
        views.setViewVisibility(R.id.hidden2,View.GONE);
        views.setViewVisibility(R.id.hidden3,View.GONE);
        views.setViewVisibility(R.id.hidden4,View.GONE);
        views.setViewVisibility(R.id.hidden5,View.GONE);
        views.setViewVisibility(R.id.hidden6,View.GONE);
        views.setViewVisibility(R.id.hidden7,View.GONE);
        views.setViewVisibility(R.id.hidden8,View.GONE);
        views.setViewVisibility(R.id.hidden9,View.GONE);
        views.setViewVisibility(R.id.hidden10,View.GONE);
        views.setViewVisibility(R.id.hidden11,View.GONE);
        views.setViewVisibility(R.id.hidden12,View.GONE);

        /////////////////////////////////////// INCOMPLETE BUTTONS /////////////////////////////////////

        Intent incomplete1Intent = new Intent(context, IncompleteTasksWidgetProvider.class);
        // This title action is a broadcast back to this provider, and onReceive turns it into an
        // app launch. It is applied after onUpdate's frame, so it replaces the activity
        // PendingIntent that onUpdate set on the same view.
        incomplete1Intent.setAction("goToApp");
        // All PendingIntents here share request code 0, but each has its own action. Because
        // PendingIntent identity compares the intent's action, each button gets a distinct
        // PendingIntent instead of all of them reusing one.
        final PendingIntent gotoappPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete1Intent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.gotoappbutton, gotoappPendingIntent);

        // The incomplete button in row n sends the action "incompletenOnClick". onReceive maps row
        // n to position n of the "fIds" string and writes "N" for that task.
        Intent incomplete1OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete1OnClickIntent.setAction("incomplete1OnClick");
        final PendingIntent incomplete1OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete1OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton1, incomplete1OnClickPendingIntent);

        Intent incomplete2OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete2OnClickIntent.setAction("incomplete2OnClick");
        final PendingIntent incomplete2OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete2OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton2, incomplete2OnClickPendingIntent);

        Intent incomplete3OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete3OnClickIntent.setAction("incomplete3OnClick");
        final PendingIntent incomplete3OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete3OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton3, incomplete3OnClickPendingIntent);

        Intent incomplete4OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete4OnClickIntent.setAction("incomplete4OnClick");
        final PendingIntent incomplete4OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete4OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton4, incomplete4OnClickPendingIntent);

        Intent incomplete5OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete5OnClickIntent.setAction("incomplete5OnClick");
        final PendingIntent incomplete5OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete5OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton5, incomplete5OnClickPendingIntent);

        Intent incomplete6OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete6OnClickIntent.setAction("incomplete6OnClick");
        final PendingIntent incomplete6OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete6OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton6, incomplete6OnClickPendingIntent);

        Intent incomplete7OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete7OnClickIntent.setAction("incomplete7OnClick");
        final PendingIntent incomplete7OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete7OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton7, incomplete7OnClickPendingIntent);

        Intent incomplete8OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete8OnClickIntent.setAction("incomplete8OnClick");
        final PendingIntent incomplete8OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete8OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton8, incomplete8OnClickPendingIntent);

        Intent incomplete9OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete9OnClickIntent.setAction("incomplete9OnClick");
        final PendingIntent incomplete9OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete9OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton9, incomplete9OnClickPendingIntent);

        Intent incomplete10OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete10OnClickIntent.setAction("incomplete10OnClick");
        final PendingIntent incomplete10OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete10OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton10, incomplete10OnClickPendingIntent);

        Intent incomplete11OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete11OnClickIntent.setAction("incomplete11OnClick");
        final PendingIntent incomplete11OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete11OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton11, incomplete11OnClickPendingIntent);

        Intent incomplete12OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        incomplete12OnClickIntent.setAction("incomplete12OnClick");
        final PendingIntent incomplete12OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, incomplete12OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.incompletebutton12, incomplete12OnClickPendingIntent);

        ////////////////////////////////////// COMPLETE BUTTONS ////////////////////////////////////////

        Intent complete1OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        // The complete buttons follow the same scheme. Row n's action leads onReceive to write "Y"
        // for the task at position n of "fIds".
        complete1OnClickIntent.setAction("complete1OnClick");
        final PendingIntent complete1OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete1OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton1, complete1OnClickPendingIntent);

        Intent complete2OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete2OnClickIntent.setAction("complete2OnClick");
        final PendingIntent complete2OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete2OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton2, complete2OnClickPendingIntent);

        Intent complete3OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete3OnClickIntent.setAction("complete3OnClick");
        final PendingIntent complete3OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete3OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton3, complete3OnClickPendingIntent);

        Intent complete4OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        // onReceive compares this action string literally, so any change here needs the same
        // change to its check there.
        complete4OnClickIntent.setAction("complete4nClick");
        final PendingIntent complete4OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete4OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton4, complete4OnClickPendingIntent);

        Intent complete5OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete5OnClickIntent.setAction("complete5OnClick");
        final PendingIntent complete5OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete5OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton5, complete5OnClickPendingIntent);

        Intent complete6OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete6OnClickIntent.setAction("complete6OnClick");
        final PendingIntent complete6OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete6OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton6, complete6OnClickPendingIntent);

        Intent complete7OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete7OnClickIntent.setAction("complete7OnClick");
        final PendingIntent complete7OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete7OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton7, complete7OnClickPendingIntent);

        Intent complete8OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete8OnClickIntent.setAction("complete8OnClick");
        final PendingIntent complete8OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete8OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton8, complete8OnClickPendingIntent);

        Intent complete9OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete9OnClickIntent.setAction("complete9OnClick");
        final PendingIntent complete9OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete9OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton9, complete9OnClickPendingIntent);

        Intent complete10OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete10OnClickIntent.setAction("complete10OnClick");
        final PendingIntent complete10OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete10OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton10, complete10OnClickPendingIntent);

        Intent complete11OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete11OnClickIntent.setAction("complete11OnClick");
        final PendingIntent complete11OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete11OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton11, complete11OnClickPendingIntent);

        Intent complete12OnClickIntent = new Intent(context, IncompleteTasksWidgetProvider.class);
        complete12OnClickIntent.setAction("complete12OnClick");
        final PendingIntent complete12OnClickPendingIntent = PendingIntent.getBroadcast(context, 0, complete12OnClickIntent,
                PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.completebutton12, complete12OnClickPendingIntent);


        //// Show correct number of tasks (trial tasks, premium tasks or already paid tasks)

        // Premium trial or paid premium
        if(isPremium == true || isTrial == true){
            views.setViewVisibility(R.id.hidden2, View.GONE);
        }
        // Not paid premium (or trial)
        else {
            // Without premium or a trial, at most three rows are drawn. For example, visibleCount
            // 5 becomes 3, so rows 4 to 12 keep the GONE set at the top.
            if (visibleCount > 3) {visibleCount = 3;}
        }

        ////////////////////////////////////// NO INCOMPLETE TASKS ///////////////////////////////////////////////

        if (visibleCount == 0) {
            // Show Task Row1
            views.setViewVisibility(R.id.hidden1, View.VISIBLE);

            // Hide the incomplete and complete buttons of the first row
            views.setViewVisibility(R.id.incompletebutton1, View.GONE);
            // When nothing is left to do, row 1 is reused as a message row: its buttons are
            // hidden, its box turns dark grey and its text becomes the completed-tasks string.
            views.setViewVisibility(R.id.completebutton1, View.GONE);

            //Change the first status square to grey and show the 'completed tasks' text
            views.setInt(R.id.box1, "setColorFilter", Color.DKGRAY);
            // The text size is not set on this path, so the message uses whatever size the layout
            // gives the text view.
            views.setTextViewText(R.id.taskstext1, context.getString(R.string.completedtasks));
        }


        //////////////////////////////// SHOW COMPLETED & INCOMPLETE TASK BUTTONS ////////////////////////////////


        /////// Show and Hide the correct Task Rows and Colours

        ////// Task Row 1
        if (visibleCount > 0) {

            // Show Task Row1
            views.setViewVisibility(R.id.hidden1, View.VISIBLE);

            // Show the buttons
            views.setTextViewTextSize(R.id.taskstext1, TypedValue.COMPLEX_UNIT_DIP, fontSize);
            // These calls undo the hiding done in the empty case for row 1, which each RemoteViews
            // action list could otherwise carry into the widget.
            views.setViewVisibility(R.id.incompletebutton1, View.VISIBLE);
            views.setViewVisibility(R.id.completebutton1, View.VISIBLE);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box1, "setColorFilter", visibleColors[0]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext1, visibleNames[0]);
        }

        ////// Task Row 2
        if (visibleCount > 1) {

            // Show Task Row2
            views.setViewVisibility(R.id.hidden2, View.VISIBLE);
            // Row n is drawn only when visibleCount is at least n, and it reads index n-1. For
            // example, with visibleCount 2, rows 1 and 2 show visibleNames[0] and visibleNames[1].
            views.setTextViewTextSize(R.id.taskstext2, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            // Show the buttons
            views.setViewVisibility(R.id.incompletebutton2, View.VISIBLE);
            // Only rows 1 and 2 have their button visibility set in this method. Later rows set
            // only the row, the font size, the box colour and the text.
            views.setViewVisibility(R.id.completebutton2, View.VISIBLE);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box2, "setColorFilter", visibleColors[1]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext2, visibleNames[1]);
        }

        ////// Task Row 3
        if (visibleCount > 2) {

            // Show Task Row3
            views.setViewVisibility(R.id.hidden3, View.VISIBLE);
            // Row 3 is the last row a free user can see, because of the cap to 3 above.
            views.setTextViewTextSize(R.id.taskstext3, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box3, "setColorFilter", visibleColors[2]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext3, visibleNames[2]);
        }

        ////// Task Row 4
        if (visibleCount > 3) {

            // Show Task Row4
            views.setViewVisibility(R.id.hidden4, View.VISIBLE);
            // Rows 4 to 12 follow the same pattern and appear only for premium or trial users with
            // enough listed tasks.
            views.setTextViewTextSize(R.id.taskstext4, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box4, "setColorFilter", visibleColors[3]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext4, visibleNames[3]);
        }

        ////// Task Row 5
        if (visibleCount > 4) {

            // Show Task Row5
            views.setViewVisibility(R.id.hidden5, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext5, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box5, "setColorFilter", visibleColors[4]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext5, visibleNames[4]);
        }

        ////// Task Row 6
        if (visibleCount > 5) {

            // Show Task Row6
            views.setViewVisibility(R.id.hidden6, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext6, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box6, "setColorFilter", visibleColors[5]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext6, visibleNames[5]);
        }

        ////// Task Row 7
        if (visibleCount > 6) {

            // Show Task Row7
            views.setViewVisibility(R.id.hidden7, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext7, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box7, "setColorFilter", visibleColors[6]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext7, visibleNames[6]);
        }

        ////// Task Row 8
        if (visibleCount > 7) {

            // Show Task Row8
            views.setViewVisibility(R.id.hidden8, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext8, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box8, "setColorFilter", visibleColors[7]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext8, visibleNames[7]);
        }

        ////// Task Row 9
        if (visibleCount > 8) {

            // Show Task Row9
            views.setViewVisibility(R.id.hidden9, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext9, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box9, "setColorFilter", visibleColors[8]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext9, visibleNames[8]);
        }

        ////// Task Row 10
        if (visibleCount > 9) {

            // Show Task Row10
            views.setViewVisibility(R.id.hidden10, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext10, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box10, "setColorFilter", visibleColors[9]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext10, visibleNames[9]);
        }

        ////// Task Row 11
        if (visibleCount > 10) {

            // Show Task Row11
            views.setViewVisibility(R.id.hidden11, View.VISIBLE);
            views.setTextViewTextSize(R.id.taskstext11, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box11, "setColorFilter", visibleColors[10]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext11, visibleNames[10]);
        }

        ////// Task Row 12
        if (visibleCount > 11) {

            // Show Task Row12
            views.setViewVisibility(R.id.hidden12, View.VISIBLE);
            // Row 12 is the last slot. A thirteenth or later listed task is not drawn, although
            // its id is still written into "fIds".
            views.setTextViewTextSize(R.id.taskstext12, TypedValue.COMPLEX_UNIT_DIP, fontSize);

            //Set the colour of the status square on the incomplete button
            views.setInt(R.id.box12, "setColorFilter", visibleColors[11]);

            //Set the task name on the button
            views.setTextViewText(R.id.taskstext12, visibleNames[11]);
        }

        // Instruct the App Widget Provider to update instance
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // A partial update merges these actions into each widget's current views instead of
        // replacing them, so the background and title from onUpdate's updateAppWidget remain. It
        // targets every id of this provider, not only appWidgetId.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass())), views);
    }

    // SAVE THE INCOMPLETE TASK IDs TO shared
    // prefs ('fIds'), then refresh the widget

    public void saveIncompleteTaskIds(Context context){
        // Get the task year-month data
        ValueEventListener taskStatusValueEventListener = new ValueEventListener() {
            // The snapshot is the node users/<uid>/data/<year>-<month>, whose children are keyed
            // by task id.
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                // If there are no task data set yet for this month, save all tasks that show
                // up today to the 'fIds' SharedPreferences

                if(dataSnapshot.exists() == false){
                    // With no month data at all, every loaded task is treated as having no status
                    // for today.
                    for (int i = 0; i < taskCount; i++) {
                        taskStatuses[i] = ("");
                    }

                    // Keeps a task when its status is empty and its taskDays column for today is
                    // true, in the sorted order from loadTasks. For example, if tasks A, B and C
                    // have no status and only A and C run on Monday (dayOfWeek 1), visibleNames
                    // becomes [A, C] and visibleCount becomes 2.
                    visibleCount = 0;
                    for (int l = 0; l < taskCount; l++) {
                        //If status = '', then add to listview
                        if(taskStatuses[l].equals("")){
                            //if the task shows up on the selected day of the week
                            if(taskDays[l][dayOfWeek] == true){
                                visibleNames[visibleCount] = taskNames[l];
                                visibleIds[visibleCount] = taskIds[l];
                                visibleColors[visibleCount] = taskColors[l];
                                visibleCount +=1;
                            }
                        }
                    }

                    // Write the list id string
                    String idString = " ,";
                    // The id string starts with " ," and ends with " ", so after splitting on ","
                    // position 0 is a filler and position n is row n's id. For example, ids k1 and
                    // k2 give " ,k1,k2, ", which splits to [" ", "k1", "k2", " "].
                    for(int l = 0; l < visibleCount; l++){
                        idString = idString + visibleIds[l] + ",";
                    }
                    idString = idString + " ";

                    // Written under the key "fIds" in "UserDB", the same file and key that
                    // onReceive reads when a button is tapped.
                    SharedPreferences sp = context.getSharedPreferences("UserDB", prefsMode);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("fIds", idString);
                    // commit() writes synchronously, so the stored ids match the rows that
                    // refreshWidget draws next.
                    editor.commit();
                }

                // Otherwise if some data exists already
                else if(dataSnapshot.hasChildren() == true){
                    // This branch runs when month data exists as a node with children. Each task
                    // gets either its stored status for today or an empty status.
                    for (int i = 0; i < taskCount; i++) {

                        // hasChild is checked first because a task with no stored entry this month
                        // has no child under its id.
                        if (dataSnapshot.hasChild(taskIds[i]) == true) {

                            // Get the status of this task for today
                            String taskData = dataSnapshot.child(taskIds[i]).getValue().toString();
                            // The task's stored value is one comma-separated string indexed by day
                            // of month. For example, "x,Y,,N" splits to ["x", "Y", "", "N"], so
                            // day 1 reads "Y" and day 2 reads "".
                            String[] split1 = taskData.split(",");
                            taskStatuses[i]=(split1[dayOfMonth]);
                        } else {
                            // A task with no entry this month counts as having no status, so it
                            // can still be listed.
                            taskStatuses[i]=(""); // No status data for this yet
                        }

                    }

                    // Same filter as the no-data branch, now using the statuses just read.
                    visibleCount = 0;
                    for (int l = 0; l < taskCount; l++) {
                        //If status = '', then add to list
                        if(taskStatuses[l].equals("")){
                            //if the task shows up on the selected day of the week
                            if(taskDays[l][dayOfWeek] == true){
                                visibleNames[visibleCount] = taskNames[l];
                                visibleIds[visibleCount] = taskIds[l];
                                visibleColors[visibleCount] = taskColors[l];
                                visibleCount +=1;
                            }
                        }
                    }

                    // Write the list id string
                    String idString = " ,";
                    // Same " ,id1,id2, " format as above, which onReceive's position lookup
                    // depends on.
                    for(int l = 0; l < visibleCount; l++){
                        idString = idString + visibleIds[l] + ",";
                    }
                    idString = idString + " ";

                    SharedPreferences sp = context.getSharedPreferences("UserDB", prefsMode);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putString("fIds", idString);
                    editor.commit();
                }
                // Runs after either branch. If the node exists but has no children, neither branch
                // runs, and the visible arrays and visibleCount keep whatever they held before.
                refreshWidget(context);
            }

            // A cancelled read does nothing, so refreshWidget is not called and the widget keeps
            // the frame onUpdate pushed.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        // The month in the path is 0-based from Calendar. For example, a read in March uses
        // "<year>-2".
        FirebaseAuth user = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference("users/"
                +user.getUid()+"/data/"+year+"-"+month).addListenerForSingleValueEvent(taskStatusValueEventListener);
    }


    ///// LOAD CATEGORY COLOR CHOICES ///////

    public void loadCategoryColors(Context context) {

        // First link of the load chain. It fills categoryColorIndexes, which loadTasks needs to
        // pick task colours.
        ValueEventListener settingsListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Load an array of the category colour indexes (length 10), or the default
                // indexes if none are saved
                if (dataSnapshot.hasChild("categoryColors") == true) {
                    // The stored string has a filler element first, so values start at index 1.
                    // For example, " ,3,1,2,..." gives category A palette index 3 and category B
                    // palette index 1.
                    String categoryColorsString = dataSnapshot.child("categoryColors").getValue().toString();
                    String[] categoryColorStringArray = categoryColorsString.split(",");

                    // Reads exactly ten values, one for each entry in categoryKeys.
                    for (int i = 0; i < 10; i++) {
                        categoryColorIndexes[i] = Integer.parseInt(categoryColorStringArray[i+1]);
                    }
                } else {
                    // The default maps category j to palette index j, so category A gets
                    // colorPalette[0] and category J gets colorPalette[9].
                    String categoryColorsString = " ,0,1,2,3,4,5,6,7,8,9, ";
                    String[] categoryColorStringArray = categoryColorsString.split(",");

                    for (int i = 0; i < 10; i++) {
                        categoryColorIndexes[i] = Integer.parseInt(categoryColorStringArray[i+1]);
                    }
                }
                // loadTasks is started only from here, after categoryColorIndexes has been filled.
                loadTasks(context);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };


        // Get the category colours from Firebase
        FirebaseAuth user = FirebaseAuth.getInstance();
        // Single-value read of users/<uid>/settings. The listener fires once and is not kept for
        // later changes.
        FirebaseDatabase.getInstance().getReference("users/"+user.getUid()+"/settings").addListenerForSingleValueEvent(settingsListener);
    }


    ///////////// Load User Tasks ///////////////

    public void loadTasks(Context context){

        // Second link of the chain. It fills the parallel task arrays from users/<uid>/tasks,
        // sorts them, applies the free-user cap and then calls saveIncompleteTaskIds.
        ValueEventListener taskListValueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // The count is reset on every load, so slots from an earlier load beyond the new
                // count are ignored rather than cleared.
                taskCount = 0;
                if(dataSnapshot.hasChildren() == true) {
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        String taskKey = postSnapshot.getKey();
                        // Each task child is expected to hold a single comma-separated string
                        // value.
                        String taskOverallString = (String) postSnapshot.getValue();
                        taskIds[taskCount] = taskKey;
                        // Fields used: [1] name, [2] category key, [3] priority, and [5] to [11]
                        // the weekday flags starting at Sunday. Fields 0 and 4 are not read here.
                        String[] taskStringArray = taskOverallString.split(",");
                        // Commas inside a name are stored as "*!" so that they do not split the
                        // record. They are restored only after the split, so "Milk*!eggs" becomes
                        // "Milk,eggs".
                        taskNames[taskCount] = (taskStringArray[1].replace("*!", ","));
                        taskCategories[taskCount] =taskStringArray[2];

                        // Set the task colour, based on the selected option, and the
                        // category colour assigned to that particular category
                        for (int j = 0; j < 10; j++) {
                            // Only the keys "A" to "J" match. A task with any other key gets no
                            // colour here, so its slot keeps the value it held before.
                            if (taskCategories[taskCount].equals(categoryKeys[j])) {
                                // For example, category "C" gives j = 2. If
                                // categoryColorIndexes[2] is 5, the task colour is
                                // colorPalette[5].
                                taskColors[taskCount] =(colorPalette[categoryColorIndexes[j]]);
                            }
                        }

                        // -1 marks a task without a priority. Both an empty field and one that
                        // fails to parse end up as -1.
                        if(taskStringArray[3].equals("")){
                            taskPriorities[taskCount] =(-1);
                        } else{
                            try{
                                taskPriorities[taskCount] =(Integer.parseInt(taskStringArray[3]));
                            } catch (Exception e){
                                taskPriorities[taskCount] =(-1);
                            }
                        }

                        // Add all the taskDays to the taskDays 2D array
                        for(int k=0;k<7;k++){
                            // Only the exact string "true" counts. Any other text makes that
                            // weekday false.
                            if(taskStringArray[k+5].equals("true")){
                                taskDays[taskCount][k] = true;
                            } else {
                                taskDays[taskCount][k] = false;
                            }
                        }


                        taskCount +=1; // Increase the task count
                    }
                }


                // Sort the tasks by the SharedPreferences 'sortString': 'name', 'category' or priority
                if(taskCount > 1) {

                    // Get the selected sort order
                    SharedPreferences sp = context.getSharedPreferences("UserDB", prefsMode);
                    // Any saved value other than "name" or "category" falls through to the
                    // priority sort below.
                    String sort_order = sp.getString("sortString", "name");

                    if(sort_order.equals("name")) {
                        // Sort the lists alphabetically by task name
                        boolean switched;
                        // Bubble sort: passes repeat until one makes no swap. Every parallel array
                        // is swapped at the same index so that each slot still describes a single
                        // task. Name comparison ignores case.
                        do{
                            switched = false;
                            for(int k=0;k<taskCount-1;k++) {
                                if (taskNames[k].compareToIgnoreCase(taskNames[k+1]) > 0) {
                                    String temp1 = taskNames[k+1];
                                    taskNames[k+1] = taskNames[k];
                                    taskNames[k] = temp1;

                                    String temp2 = taskIds[k+1];
                                    taskIds[k+1] = taskIds[k];
                                    taskIds[k] = temp2;

                                    String temp3 = taskCategories[k+1];
                                    taskCategories[k+1] = taskCategories[k];
                                    taskCategories[k] = temp3;

                                    int temp4 = taskColors[k+1];
                                    taskColors[k+1] = taskColors[k];
                                    taskColors[k] = temp4;

                                    int temp5 = taskPriorities[k+1];
                                    taskPriorities[k+1] = taskPriorities[k];
                                    taskPriorities[k] = temp5;

                                    for(int l=0;l<7;l++) {
                                        boolean temp6 = taskDays[k+1][l];
                                        taskDays[k + 1][l] = taskDays[k][l];
                                        taskDays[k][l] = temp6;
                                    }


                                    switched = true;
                                }
                            }
                        }while(switched);
                    } else if(sort_order.equals("category")) {
                        // Sort the lists in order of category
                        boolean switched;
                        // Orders tasks by category key, ignoring case. Tasks with the same key
                        // keep their relative order because only strictly greater pairs are
                        // swapped.
                        do{
                            switched = false;
                            for(int k=0;k<taskCount-1;k++) {
                                if (taskCategories[k].compareToIgnoreCase(taskCategories[k+1]) > 0) {
                                    String temp1 = taskNames[k+1];
                                    taskNames[k+1] = taskNames[k];
                                    taskNames[k] = temp1;

                                    String temp2 = taskIds[k+1];
                                    taskIds[k+1] = taskIds[k];
                                    taskIds[k] = temp2;

                                    String temp3 = taskCategories[k+1];
                                    taskCategories[k+1] = taskCategories[k];
                                    taskCategories[k] = temp3;

                                    int temp4 = taskColors[k+1];
                                    taskColors[k+1] = taskColors[k];
                                    taskColors[k] = temp4;

                                    int temp5 = taskPriorities[k+1];
                                    taskPriorities[k+1] = taskPriorities[k];
                                    taskPriorities[k] = temp5;

                                    for(int l=0;l<7;l++) {
                                        boolean temp6 = taskDays[k+1][l];
                                        taskDays[k + 1][l] = taskDays[k][l];
                                        taskDays[k][l] = temp6;
                                    }


                                    switched = true;
                                }
                            }
                        }while(switched);

                    } else { // Sort by priority
                        // Sort the lists in order of priority, tasks without a priority last
                        boolean switched;
                        // Orders numbered priorities in ascending order and moves -1 tasks to the
                        // end. For example, [-1, 2, 1] becomes [2, -1, 1], then [2, 1, -1] in the
                        // first pass, then [1, 2, -1] in the second pass, and the third pass makes
                        // no swap.
                        do{
                            switched = false;
                            for(int k=0;k<taskCount-1;k++) {
                                // Swaps a pair only when both tasks have a priority and the left
                                // one is larger. A pair that involves -1 is left to the next
                                // branch.
                                if(taskPriorities[k]>taskPriorities[k+1] && taskPriorities[k]!=(-1) && taskPriorities[k+1]!=(-1)) {
                                    String temp1 = taskNames[k+1];
                                    taskNames[k+1] = taskNames[k];
                                    taskNames[k] = temp1;

                                    String temp2 = taskIds[k+1];
                                    taskIds[k+1] = taskIds[k];
                                    taskIds[k] = temp2;

                                    String temp3 = taskCategories[k+1];
                                    taskCategories[k+1] = taskCategories[k];
                                    taskCategories[k] = temp3;

                                    int temp4 = taskColors[k+1];
                                    taskColors[k+1] = taskColors[k];
                                    taskColors[k] = temp4;

                                    int temp5 = taskPriorities[k+1];
                                    taskPriorities[k+1] = taskPriorities[k];
                                    taskPriorities[k] = temp5;

                                    for(int l=0;l<7;l++) {
                                        boolean temp6 = taskDays[k+1][l];
                                        taskDays[k + 1][l] = taskDays[k][l];
                                        taskDays[k][l] = temp6;
                                    }


                                    switched = true;
                                } else if(taskPriorities[k]==(-1) && taskPriorities[k+1]!=(-1)) {
                                    String temp1 = taskNames[k+1];
                                    taskNames[k+1] = taskNames[k];
                                    taskNames[k] = temp1;

                                    String temp2 = taskIds[k+1];
                                    taskIds[k+1] = taskIds[k];
                                    taskIds[k] = temp2;

                                    String temp3 = taskCategories[k+1];
                                    taskCategories[k+1] = taskCategories[k];
                                    taskCategories[k] = temp3;

                                    int temp4 = taskColors[k+1];
                                    taskColors[k+1] = taskColors[k];
                                    taskColors[k] = temp4;

                                    int temp5 = taskPriorities[k+1];
                                    taskPriorities[k+1] = taskPriorities[k];
                                    taskPriorities[k] = temp5;

                                    for(int l=0;l<7;l++) {
                                        boolean temp6 = taskDays[k+1][l];
                                        taskDays[k + 1][l] = taskDays[k][l];
                                        taskDays[k][l] = temp6;
                                    }


                                    switched = true;
                                }
                            }
                        }while(switched);
                    }
                }


                // Trial premium tasks or paid premium tasks
                if(isPremium == false && isTrial == false){
                    //If the real task count is larger than 3 (the max free tasks limit)
                    if(taskCount > 3) {
                        // The cap is applied after sorting, so a free user sees the first three
                        // tasks in the chosen order and later slots are skipped by every loop that
                        // follows.
                        taskCount = 3; //Show max of 3 free tasks
                    }
                }
                // Third link of the chain. It uses the arrays and taskCount exactly as they stand
                // after the sort and the cap.
                saveIncompleteTaskIds(context);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        };
        FirebaseAuth user = FirebaseAuth.getInstance();
        // Single-value read of users/<uid>/tasks. Each child key becomes the task's id in taskIds.
        FirebaseDatabase.getInstance().getReference("users/"+user.getUid()+"/tasks").addListenerForSingleValueEvent(taskListValueEventListener);
    }


    ///////////////// UPDATE ALL WIDGETS
    public final void updateAllWidgets(Context context) {
        // Looks up every widget id registered for this provider class and runs onUpdate on them
        // directly, which restarts the whole load chain and redraws every widget.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisAppWidgetComponentName =
                new ComponentName(context.getPackageName(), getClass().getName());
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidgetComponentName);
        onUpdate(context, appWidgetManager, appWidgetIds);
    }

    /**
     * Reads year, month and dayOfMonth from the fields, so the caller must set them first, as
     * onReceive does just before dispatching button actions.
     */
    public void setTaskStatus(Context context, String widgetTaskId, String statusCodeString){
        TaskDataWriter widgetTaskDataWriter = new TaskDataWriter();
        // Hands the task id, today's date and the status code ("Y" or "N" from onReceive) to
        // TaskDataWriter.setDayValue.
        widgetTaskDataWriter.setDayValue(widgetTaskId,year,month,dayOfMonth,statusCodeString);
        // Redraws all widget instances, so a task that now has a status can drop out of the list
        // on the next load.
        updateAllWidgets(context); // Update all widget instances when triggered
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // The base class dispatches the standard widget broadcasts, such as the framework's update
        // broadcast, to onUpdate before the custom actions are checked below.
        super.onReceive(context, intent);


        ////////// Open the App if the Widget Title was Tapped
        if(intent.getAction().equals("goToApp")){
            // getLaunchIntentForPackage returns null when the package has no launcher activity,
            // and that is why the launch is guarded.
            PackageManager manager = context.getPackageManager();
            Intent appIntent = manager.getLaunchIntentForPackage("com.apps.ips.dailytasktracker3");
            if (appIntent != null) {
                // This flag goes on the launch intent for the app's main activity before it is
                // started from the widget's context.
                appIntent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                context.startActivity(appIntent);
            }
        }

        // Load the ids of the tasks shown on the widget

        SharedPreferences sp = context.getSharedPreferences("UserDB",prefsMode);
        // Position n of the split holds the id shown in row n, because saveIncompleteTaskIds
        // writes the string with a filler element at position 0.
        String fIDString = sp.getString("fIds"," , ");
        String[] fIDStringArray = fIDString.split(",");


        // setTaskStatus reads these fields, so they are set from the clock before any button
        // action is handled. dayOfWeek is left alone because only onUpdate's chain uses it.
        Calendar now = Calendar.getInstance();
        dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
        month = now.get(Calendar.MONTH); //starts from 0 : January
        year = now.get(Calendar.YEAR);

        //////////// INCOMPLETE BUTTONS /////////////

        if (intent.getAction().equals("incomplete1OnClick")) { setTaskStatus(context,fIDStringArray[1],"N");}
        // The action checks are independent ifs, but a broadcast carries one action, so at most
        // one of them matches.
        if (intent.getAction().equals("incomplete2OnClick")) { setTaskStatus(context,fIDStringArray[2],"N");}
        if (intent.getAction().equals("incomplete3OnClick")) { setTaskStatus(context,fIDStringArray[3],"N");}
        if (intent.getAction().equals("incomplete4OnClick")) { setTaskStatus(context,fIDStringArray[4],"N");}
        if (intent.getAction().equals("incomplete5OnClick")) { setTaskStatus(context,fIDStringArray[5],"N");}
        if (intent.getAction().equals("incomplete6OnClick")) { setTaskStatus(context,fIDStringArray[6],"N");}
        if (intent.getAction().equals("incomplete7OnClick")) { setTaskStatus(context,fIDStringArray[7],"N");}
        if (intent.getAction().equals("incomplete8OnClick")) { setTaskStatus(context,fIDStringArray[8],"N");}
        if (intent.getAction().equals("incomplete9OnClick")) { setTaskStatus(context,fIDStringArray[9],"N");}
        if (intent.getAction().equals("incomplete10OnClick")) { setTaskStatus(context,fIDStringArray[10],"N");}
        if (intent.getAction().equals("incomplete11OnClick")) { setTaskStatus(context,fIDStringArray[11],"N");}
        if (intent.getAction().equals("incomplete12OnClick")) { setTaskStatus(context,fIDStringArray[12],"N");}

        ///////// COMPLETE BUTTONS ///////

        if (intent.getAction().equals("complete1OnClick")) { setTaskStatus(context,fIDStringArray[1],"Y");}
        // The complete actions use the same row-to-position mapping as the incomplete ones and
        // write "Y" instead of "N".
        if (intent.getAction().equals("complete2OnClick")) { setTaskStatus(context,fIDStringArray[2],"Y");}
        if (intent.getAction().equals("complete3OnClick")) { setTaskStatus(context,fIDStringArray[3],"Y");}
        // The string must equal the action that refreshWidget puts on completebutton4, since the
        // comparison is exact.
        if (intent.getAction().equals("complete4nClick")) { setTaskStatus(context,fIDStringArray[4],"Y");}
        if (intent.getAction().equals("complete5OnClick")) { setTaskStatus(context,fIDStringArray[5],"Y");}
        if (intent.getAction().equals("complete6OnClick")) { setTaskStatus(context,fIDStringArray[6],"Y");}
        if (intent.getAction().equals("complete7OnClick")) { setTaskStatus(context,fIDStringArray[7],"Y");}
        if (intent.getAction().equals("complete8OnClick")) { setTaskStatus(context,fIDStringArray[8],"Y");}
        if (intent.getAction().equals("complete9OnClick")) { setTaskStatus(context,fIDStringArray[9],"Y");}
        if (intent.getAction().equals("complete10OnClick")) { setTaskStatus(context,fIDStringArray[10],"Y");}
        if (intent.getAction().equals("complete11OnClick")) { setTaskStatus(context,fIDStringArray[11],"Y");}
        if (intent.getAction().equals("complete12OnClick")) { setTaskStatus(context,fIDStringArray[12],"Y");}


        /////////// Update proper widget instance(s). ///

        if (intent.getAction().equals("ACTION_APPWIDGET_UPDATE")) {
            // Matches only an intent whose action is exactly this string. The framework's own
            // update broadcast reaches onUpdate through super.onReceive above.
            updateAllWidgets(context);
        }
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Get the latest Pro member subscription info
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onError(@NonNull PurchasesError purchasesError) {

            }
            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                // A user counts as premium only when a "Premium" entitlement exists and isActive()
                // returns true. A missing or inactive entitlement sets the flag to false.
                if(customerInfo.getEntitlements().get("Premium") != null) { //if the member
                    // has a 'Premium' entitlement, and...
                    if (customerInfo.getEntitlements().get("Premium").isActive() == true) { //is active...
                        // then the member is subscribed to the Premium version
                        isPremium = true;
                    } else{ // Otherwise, the member is not currently a Premium member
                        isPremium = false;
                    }
                } else{ // Otherwise, the member is not currently a Premium member
                    isPremium = false;
                }
            }
        });



        SharedPreferences sp = context.getSharedPreferences("UserDB",prefsMode);


        // Load the resource colours into the palette
        String colorsString = context.getResources().getColor(R.color.widgetgreybutton)
                +","+ context.getResources().getColor(R.color.google_red)
                +","+ context.getResources().getColor(R.color.google_orange)
                +","+ context.getResources().getColor(R.color.google_yellow)
                +","+ context.getResources().getColor(R.color.google_green)
                +","+ context.getResources().getColor(R.color.google_turquoise)
                +","+ context.getResources().getColor(R.color.google_blue)
                +","+ context.getResources().getColor(R.color.google_purple)
                +","+ context.getResources().getColor(R.color.google_lavender)
                +","+ context.getResources().getColor(R.color.google_pink)
                +","+ context.getResources().getColor(R.color.google_dark1)
                +","+ context.getResources().getColor(R.color.google_dark2)
                +","+ context.getResources().getColor(R.color.google_dark3)
                +","+ context.getResources().getColor(R.color.google_dark4)
                +","+ context.getResources().getColor(R.color.google_dark5)
                +","+ context.getResources().getColor(R.color.google_dark6)
                +","+ context.getResources().getColor(R.color.google_dark7)
                +","+ context.getResources().getColor(R.color.google_dark8);

        // The colours are joined into one comma string and parsed back. parseInt accepts the
        // negative values that opaque ARGB ints produce, so each entry comes back as the same
        // colour int.
        String[] colorsStringArray = colorsString.split(",");

        // Exactly 18 entries, matching the size of colorPalette. The position in the resource list
        // above is the index that categoryColorIndexes values refer to.
        for (int i = 0; i < 18; i++) {
            colorPalette[i] = Integer.parseInt(colorsStringArray[i]);
        }


        // Then 'update' all widget instances.

        for (int i = 0; i < appWidgetIds.length; ++i) {

            ////////// FONT SIZE AND BACKGROUND COLOUR ////////////

            fontSize = sp.getInt("widgetFontSize",12);
            // Any value other than "transparent" gives a white background.
            String widgetBackground = sp.getString("widgetBackground","white");


            // Each loop pass overwrites this field and starts a new load chain. This id gets its
            // frame (background, title, click) below, and refreshWidget adds the rows.
            appWidgetId = appWidgetIds[i];

            // On click (of the Task list title) intent
            Intent clickIntent = new Intent(context, DailyTaskTracker.class);
            // The action and category make this intent look like a launcher start of the app's
            // main activity.
            clickIntent.setAction(Intent.ACTION_MAIN);
            clickIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // This activity PendingIntent is the title's click action until refreshWidget's
            // partial update replaces it with the "goToApp" broadcast.
            final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                    clickIntent, PendingIntent.FLAG_IMMUTABLE);

            // A fresh frame for each id. Because it is pushed with updateAppWidget below, it
            // replaces that widget's whole view state.
            RemoteViews views = new RemoteViews(context.getPackageName(),
                    R.layout.incompletetaskwidget);
            views.setOnClickPendingIntent(R.id.gotoappbutton, pendingIntent);

            Calendar now = Calendar.getInstance();
            dayOfMonth = now.get(Calendar.DAY_OF_MONTH);
            month = now.get(Calendar.MONTH); //starts from 0 : January
            year = now.get(Calendar.YEAR);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives
            // the 0 to 6 column used by taskDays. For example, Monday (2) gives column 1.
            dayOfWeek = (now.get(Calendar.DAY_OF_WEEK)-1) ;



            // The background colour is applied to the largewidgetcolor view, which covers the
            // widget body.
            if(widgetBackground.equals("transparent")) {
                views.setInt(R.id.largewidgetcolor, "setBackgroundColor", Color.TRANSPARENT);
            }
            else {
                views.setInt(R.id.largewidgetcolor, "setBackgroundColor", Color.WHITE);
            }

            // SET THE INCOMPLETE TASKS

            // Load the category colours
            loadCategoryColors(context);


            // The title text and background reach the widget now. The task rows arrive later, when
            // the asynchronous chain started above ends in refreshWidget.
            views.setTextViewText(R.id.completetaskstext, context.getString(R.string.incompletetasks));
            // Each loop pass starts its own load chain, so with several widget ids several chains
            // run, and each one ends by redrawing every widget of this provider.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
