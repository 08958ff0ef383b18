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
import android.os.Bundle;
import android.util.Log;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * App widget listing this month's monthly tasks that have no state yet. Each row has one button
 * that stores "N" and one that stores "Y".
 */
public class IncompleteMonthlyTasksWidgetProvider extends AppWidgetProvider {
    public int month;
    public int year;
    public int widgetId;
    public int fontSize;
    public boolean isPremium = false;
    public boolean showAllTasks = false;
    public int prefMode = Context.MODE_PRIVATE;
    /**
     * These lists are static, so every provider instance in the process shares them. The loaders
     * assign new lists rather than clearing them.
     */
    public static List<Category2> allTasks = new ArrayList<>();
    public static List<Category2> incompleteTasks = new ArrayList<>();
    /**
     * categoryColors[c] is an index into colors for category categoryKeys[c].
     */
    public int [] categoryColors= new int [10];
    public int [] colors = new int [18];
    /**
     * taskStates[i] holds the stored state of allTasks.get(i), and empty means incomplete.
     */
    public String[] taskStates = new String[100];
    /**
     * Category labels. Position c selects categoryColors[c].
     */
    public String[] categoryKeys = {"A","B","C","D","E","F","G","H","I","J"};

    /**
     * Draws up to 12 rows from incompleteTasks into a fresh RemoteViews and adds it to every widget
     * of this provider, over the frame that onUpdate pushed.
     * Row n shows incompleteTasks.get(n-1), and tasks past the twelfth are not shown.
     */
    public void updateWidgetViews(Context context) {

        final Calendar calendar = Calendar.getInstance();
        String titleMonth = new SimpleDateFormat("MMM", Locale.getDefault()).format(calendar.getTimeInMillis());
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_month_incomplete_tasks);

        // Every row starts hidden so that only rows 1 to size are shown. With 3 incomplete tasks,
        // rows 4 to 12 stay gone.
        views.setViewVisibility(R.id.incomplete1,View.GONE);
        views.setViewVisibility(R.id.incomplete2,View.GONE);
        views.setViewVisibility(R.id.incomplete3,View.GONE);
        views.setViewVisibility(R.id.incomplete4,View.GONE);
        views.setViewVisibility(R.id.incomplete5,View.GONE);
        views.setViewVisibility(R.id.incomplete6,View.GONE);
        views.setViewVisibility(R.id.incomplete7,View.GONE);
        views.setViewVisibility(R.id.incomplete8,View.GONE);
        views.setViewVisibility(R.id.incomplete9,View.GONE);
        views.setViewVisibility(R.id.incomplete10,View.GONE);
        views.setViewVisibility(R.id.incomplete11,View.GONE);
        views.setViewVisibility(R.id.incomplete12,View.GONE);



        Intent goToAppIntent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        goToAppIntent.setAction("goToApp");
        // Every PendingIntent here uses request code 0 and the same component, so only the action
        // keeps them apart. Two rows given the same action would share one PendingIntent and send
        // the same broadcast. Apps targeting Android 12 and later must state mutability, hence
        // FLAG_IMMUTABLE.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, goToAppIntent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.widget_all, pendingIntent);

        Intent incomplete1Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete1Intent.setAction("incomplete1OnClick");
        PendingIntent pendingIntent5 = PendingIntent.getBroadcast(context, 0, incomplete1Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day1_ic, pendingIntent5);

        Intent incomplete2Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete2Intent.setAction("incomplete2OnClick");
        PendingIntent pendingIntent6 = PendingIntent.getBroadcast(context, 0, incomplete2Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day2_ic, pendingIntent6);

        Intent incomplete3Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete3Intent.setAction("incomplete3OnClick");
        PendingIntent pendingIntent7 = PendingIntent.getBroadcast(context, 0, incomplete3Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day3_ic, pendingIntent7);

        Intent incomplete4Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete4Intent.setAction("incomplete4OnClick");
        PendingIntent pendingIntent8 = PendingIntent.getBroadcast(context, 0, incomplete4Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day4_ic, pendingIntent8);

        Intent incomplete5Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete5Intent.setAction("incomplete5OnClick");
        PendingIntent pendingIntent9 = PendingIntent.getBroadcast(context, 0, incomplete5Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day5_ic, pendingIntent9);

        Intent incomplete6Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete6Intent.setAction("incomplete6OnClick");
        PendingIntent pendingIntent10 = PendingIntent.getBroadcast(context, 0, incomplete6Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day6_ic, pendingIntent10);

        Intent incomplete7Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete7Intent.setAction("incomplete7OnClick");
        PendingIntent pendingIntent11 = PendingIntent.getBroadcast(context, 0, incomplete7Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day7_ic, pendingIntent11);

        Intent incomplete8Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete8Intent.setAction("incomplete8OnClick");
        PendingIntent pendingIntent12 = PendingIntent.getBroadcast(context, 0, incomplete8Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day8_ic, pendingIntent12);

        Intent incomplete9Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete9Intent.setAction("incomplete9OnClick");
        PendingIntent pendingIntent13 = PendingIntent.getBroadcast(context, 0, incomplete9Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day9_ic, pendingIntent13);

        Intent incomplete10Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete10Intent.setAction("incomplete10OnClick");
        PendingIntent pendingIntent14 = PendingIntent.getBroadcast(context, 0, incomplete10Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day10_ic, pendingIntent14);

        Intent incomplete11Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete11Intent.setAction("incomplete11OnClick");
        PendingIntent pendingIntent15 = PendingIntent.getBroadcast(context, 0, incomplete11Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day11_ic, pendingIntent15);

        Intent incomplete12Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        incomplete12Intent.setAction("incomplete12OnClick");
        PendingIntent pendingIntent16 = PendingIntent.getBroadcast(context, 0, incomplete12Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day12_ic, pendingIntent16);



        Intent complete1Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete1Intent.setAction("complete1OnClick");
        PendingIntent pendingIntent17 = PendingIntent.getBroadcast(context, 0, complete1Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day1_complete_ic, pendingIntent17);

        Intent complete2Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete2Intent.setAction("complete2OnClick");
        PendingIntent pendingIntent18 = PendingIntent.getBroadcast(context, 0, complete2Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day2_complete_ic, pendingIntent18);

        Intent complete3Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete3Intent.setAction("complete3OnClick");
        PendingIntent pendingIntent19 = PendingIntent.getBroadcast(context, 0, complete3Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day3_complete_ic, pendingIntent19);

        Intent complete4Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        // This action string must equal the one compared in onReceive character for character,
        // since the two are matched only by text.
        complete4Intent.setAction("complete4nClick");
        PendingIntent pendingIntent20 = PendingIntent.getBroadcast(context, 0, complete4Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day4_complete_ic, pendingIntent20);

        Intent complete5Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete5Intent.setAction("complete5OnClick");
        PendingIntent pendingIntent21 = PendingIntent.getBroadcast(context, 0, complete5Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day5_complete_ic, pendingIntent21);

        Intent complete6Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete6Intent.setAction("complete6OnClick");
        PendingIntent pendingIntent22 = PendingIntent.getBroadcast(context, 0, complete6Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day6_complete_ic, pendingIntent22);

        Intent complete7Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete7Intent.setAction("complete7OnClick");
        PendingIntent pendingIntent23 = PendingIntent.getBroadcast(context, 0, complete7Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day7_complete_ic, pendingIntent23);

        Intent complete8Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete8Intent.setAction("complete8OnClick");
        PendingIntent pendingIntent24 = PendingIntent.getBroadcast(context, 0, complete8Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day8_complete_ic, pendingIntent24);

        Intent complete9Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete9Intent.setAction("complete9OnClick");
        PendingIntent pendingIntent25 = PendingIntent.getBroadcast(context, 0, complete9Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day9_complete_ic, pendingIntent25);

        Intent complete10Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete10Intent.setAction("complete10OnClick");
        PendingIntent pendingIntent26 = PendingIntent.getBroadcast(context, 0, complete10Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day10_complete_ic, pendingIntent26);

        Intent complete11Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete11Intent.setAction("complete11OnClick");
        PendingIntent pendingIntent27 = PendingIntent.getBroadcast(context, 0, complete11Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day11_complete_ic, pendingIntent27);

        Intent complete12Intent = new Intent(context, IncompleteMonthlyTasksWidgetProvider.class);
        complete12Intent.setAction("complete12OnClick");
        PendingIntent pendingIntent28 = PendingIntent.getBroadcast(context, 0, complete12Intent, PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.btn_day12_complete_ic,pendingIntent28);



        // An empty list reuses row 1 as a message, with buttons hidden, a dark grey marker, the
        // complete_all text and no day.
        if (incompleteTasks.isEmpty()) {
            //Set text
            views.setViewVisibility(R.id.incomplete1,View.VISIBLE);
            views.setViewVisibility(R.id.btn_day1_ic, View.GONE);
            views.setViewVisibility(R.id.btn_day1_complete_ic,View.GONE);
            views.setInt(R.id.category_color_day1_ic, "setColorFilter", Color.DKGRAY);
            views.setTextViewText(R.id.non_repeating_task_name_1_ic, context.getString(R.string.complete_all));
            views.setTextViewText(R.id.date1_ic, "");
        }

        if (!incompleteTasks.isEmpty()) {
            // A label outside A to J leaves category at 0, which as a colour int is fully
            // transparent.
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(0).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete1,View.VISIBLE);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so fontSize is in dp.
            views.setTextViewTextSize(R.id.non_repeating_task_name_1_ic,1, fontSize);
            views.setViewVisibility(R.id.btn_day1_ic, View.VISIBLE);
            views.setViewVisibility(R.id.btn_day1_complete_ic,View.VISIBLE);
            views.setInt(R.id.category_color_day1_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_1_ic, incompleteTasks.get(0).title);
            // Shows the task's day number after a leading space.
            views.setTextViewText(R.id.date1_ic, " "+incompleteTasks.get(0).day);
        }
        if (incompleteTasks.size() > 1) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(1).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete2,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_2_ic,1, fontSize);
            views.setViewVisibility(R.id.btn_day2_ic, View.VISIBLE);
            views.setViewVisibility(R.id.btn_day2_complete_ic,View.VISIBLE);
            views.setInt(R.id.category_color_day2_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_2_ic, incompleteTasks.get(1).title);
            views.setTextViewText(R.id.date2_ic, " "+incompleteTasks.get(1).day);
        }
        if (incompleteTasks.size() > 2) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(2).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete3,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_3_ic,1, fontSize);
            views.setInt(R.id.category_color_day3_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_3_ic, incompleteTasks.get(2).title);
            views.setTextViewText(R.id.date3_ic, " "+incompleteTasks.get(2).day);
        }
        if (incompleteTasks.size() > 3) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(3).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete4,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_4_ic,1, fontSize);
            views.setInt(R.id.category_color_day4_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_4_ic, incompleteTasks.get(3).title);
            views.setTextViewText(R.id.date4_ic, " "+incompleteTasks.get(3).day);
        }
        if (incompleteTasks.size() > 4) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(4).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete5,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_5_ic,1, fontSize);
            views.setInt(R.id.category_color_day5_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_5_ic, incompleteTasks.get(4).title);
            views.setTextViewText(R.id.date5_ic, " "+incompleteTasks.get(4).day);
        }
        if (incompleteTasks.size() > 5) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(5).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete6,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_6_ic,1, fontSize);
            views.setInt(R.id.category_color_day6_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_6_ic, incompleteTasks.get(5).title);
            views.setTextViewText(R.id.date6_ic, " "+incompleteTasks.get(5).day);
        }
        if (incompleteTasks.size() > 6) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(6).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete7,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_7_ic,1, fontSize);
            views.setInt(R.id.category_color_day7_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_7_ic, incompleteTasks.get(6).title);
            views.setTextViewText(R.id.date7_ic, " "+incompleteTasks.get(6).day);
        }
        if (incompleteTasks.size() > 7) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(7).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete8,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_8_ic,1, fontSize);
            views.setInt(R.id.category_color_day8_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_8_ic, incompleteTasks.get(7).title);
            views.setTextViewText(R.id.date8_ic, " "+incompleteTasks.get(7).day);
        }
        if (incompleteTasks.size() > 8) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(8).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete9,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_9_ic,1, fontSize);
            views.setInt(R.id.category_color_day9_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_9_ic, incompleteTasks.get(8).title);
            views.setTextViewText(R.id.date9_ic, " "+incompleteTasks.get(8).day);
        }
        if (incompleteTasks.size() > 9) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(9).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete10,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_10_ic,1, fontSize);
            views.setInt(R.id.category_color_day10_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_10_ic, incompleteTasks.get(9).title);
            views.setTextViewText(R.id.date10_ic, " "+incompleteTasks.get(9).day);
        }
        if (incompleteTasks.size() > 10) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(10).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete11,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_11_ic,1, fontSize);
            views.setInt(R.id.category_color_day11_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_11_ic, incompleteTasks.get(10).title);
            views.setTextViewText(R.id.date11_ic, " "+incompleteTasks.get(10).day);
        }
        if (incompleteTasks.size() > 11) {
            int category=0;
            for(int c=0;c<10;c++){
                if(incompleteTasks.get(11).category.equals(categoryKeys[c])) {
                    category=colors[categoryColors[c]];
                }
            }
            views.setViewVisibility(R.id.incomplete12,View.VISIBLE);
            views.setTextViewTextSize(R.id.non_repeating_task_name_12_ic,1, fontSize);
            views.setInt(R.id.category_color_day12_ic, "setColorFilter", category);
            views.setTextViewText(R.id.non_repeating_task_name_12_ic, incompleteTasks.get(11).title);
            views.setTextViewText(R.id.date12_ic, " "+incompleteTasks.get(11).day);
        }


        // The rows are merged into each widget's frame, and every row is set in this one
        // RemoteViews.
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(new ComponentName(context, getClass())), views);

    }


    /**
     * Last load step before drawing. It reads users/<auth.getUid()>/monthlyData/<year>, fills
     * taskStates by allTasks position, rebuilds incompleteTasks in allTasks order (so sorted by
     * day), stores their names and redraws. It must run after loadTasks because taskStates is
     * indexed by position in allTasks.
     */
    public void loadCompletionStates(Context context) {
        ValueEventListener vlDaySnapshot = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // When exists() is false every task gets an empty state and so shows as incomplete.
                if (!snapshot.exists()) {
                    for (int i2 = 0; i2 < allTasks.size(); i2++) {
                        taskStates[i2] = "";
                    }
                } else {
                    if (snapshot.hasChildren()) {
                        for (int i2 = 0; i2 < allTasks.size(); i2++) {
                            // Each task's state sits under <name>/<month>, where month comes from
                            // Calendar.MONTH and so runs from 0 for January to 11 for December.
                            // setTaskStatus writes to the same child, so both must use name and
                            // the same month numbering.
                            if (snapshot.hasChild(allTasks.get(i2).key+"/"+month)) {
                                String state = snapshot.child(allTasks.get(i2).key+"/"+month).getValue().toString();
                                taskStates[i2] = state;
                            } else
                                taskStates[i2] = "";
                        }
                    }
                }
                incompleteTasks = new ArrayList<>();
                for (int i2 = 0; i2 < allTasks.size(); i2++) {
                    // Only tasks with no stored value for this month count as incomplete. Any
                    // stored value drops the task from the widget, "Y" and "N" alike.
                    if (taskStates[i2].isEmpty()) {
                       incompleteTasks.add(allTasks.get(i2));
                    }
                }
                // The list starts with " ," so task names land at token 1 onward, and tokens[n] in
                // onReceive is the task shown in row n. With tasks t1 and t2 the stored value is "
                // ,t1,t2, ", which splits into [" ", "t1", "t2", " "]. Task names must not contain
                // a comma, or every later row would map to the wrong task.
                String listIds=" ,";

                for (int i2 = 0; i2 < incompleteTasks.size(); i2++) {
                    listIds = listIds + incompleteTasks.get(i2).key + ",";
                }
                // The names are persisted because a tap arrives as a later broadcast in another
                // provider instance, possibly in a new process. This stored list is what maps a
                // row number back to a task name.
                SharedPreferences userDB =context.getSharedPreferences("UserDB", prefMode);
                SharedPreferences.Editor editor = userDB.edit();
                editor.putString("fMonthIds", listIds+" ");
                // commit writes synchronously, so the row-to-task mapping is stored before the
                // rows drawn below can be tapped.
                editor.commit();
                updateWidgetViews(context);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference("users/" + auth.getUid() + "/monthlyData/" + year).addListenerForSingleValueEvent(vlDaySnapshot);
    }

    /**
     * First step of the chain onUpdate, loadCategoryColors, loadTasks, loadCompletionStates,
     * updateWidgetViews. Each step starts from the previous one's callback, so categoryColors is
     * filled before any row is coloured and allTasks is built before states are matched to it.
     */
    public void loadCategoryColors(Context context){
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference("users/" + auth.getUid() + "/settings").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                if (snapshot.hasChild("categoryColors")) {
                    // The stored value has a placeholder at token 0. Tokens 1 to 10 are the colour
                    // indexes for categories A to J, and each must lie in 0 to 17 to index colors.
                    String[] tokens = snapshot.child("categoryColors").getValue().toString().split(",");
                    for(int c=0;c<10;c++){
                        categoryColors[c]=Integer.parseInt(tokens[c+1]);
                    }

                }
                else{
                    // The default maps category c to colors[c], so A gets index 0 and J gets index
                    // 9.
                    String tempS=" ,0,1,2,3,4,5,6,7,8,9, ";
                    String[] tokens = tempS.split(",");
                    for(int c=0;c<10;c++){
                        categoryColors[c]=Integer.parseInt(tokens[c+1]);
                    }
                }
                loadTasks(context);

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        });
    }


    /**
     * Rebuilds allTasks from users/<auth.getUid()>/monthlyTasks, keeping only entries that have title,
     * category and day. It then sorts by day and passes on to loadCompletionStates.
     */
    public void loadTasks(Context context) {
        ValueEventListener vlTaskSnapshot = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                allTasks = new ArrayList<>();
                if (snapshot.hasChildren()) {

                    for (DataSnapshot dsTask : snapshot.getChildren()) {
                        String taskIDTemp = dsTask.getKey();
                        if (dsTask.hasChild("title") && dsTask.hasChild("category") && dsTask.hasChild("day")) {
                            String taskTemp = dsTask.child("title").getValue().toString().replace("*!", ",");

                            Category2 t = new Category2(taskIDTemp,taskTemp);
                            if(dsTask.hasChild("category"))t.category=dsTask.child("category").getValue().toString();
                            // day must parse as an integer. The value becomes order, which is both
                            // the sort key and the number shown beside each row.
                            if(dsTask.hasChild("day"))t.day=Integer.parseInt(dsTask.child("day").getValue().toString());

                            // Without premium, the task kept is the first in snapshot order,
                            // before the sort below, and not the one with the lowest day.
                            Log.e("DTT3", "day " + t.day);

                            // without premium only the first task is kept
                            if(isPremium||showAllTasks||allTasks.isEmpty()) allTasks.add(t);
                        }
                    }
                }
                Log.e("DTT3", "taskInt:" + allTasks.size());
                allTasks.sort(new Comparator<Category2>() {
                    @Override
                    public int compare(Category2 q1, Category2 q2) {
                        // Sorts ascending by day. The subtraction cannot overflow for day-sized
                        // values.
                        return q1.day - q2.day;
                    }
                });
                loadCompletionStates(context);

            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        };
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference("users/" + auth.getUid() + "/monthlyTasks").addListenerForSingleValueEvent(vlTaskSnapshot);
    }


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds  ) {
        // The entitlement result arrives asynchronously and is not awaited. loadTasks reads
        // whatever isPremium holds when its own callback runs, and in a fresh instance the field
        // starts false.
        Purchases.getSharedInstance().getCustomerInfo(new ReceiveCustomerInfoCallback() {
            @Override
            public void onError(@NonNull PurchasesError purchasesError) {

            }

            @Override
            public void onReceived(@NonNull CustomerInfo customerInfo) {
                // A missing "Premium" entitlement counts as not premium.
                if(customerInfo.getEntitlements().get("Premium")!=null) {
                    if (customerInfo.getEntitlements().get("Premium").isActive()) {
                        isPremium = true;

                    } else {
                        isPremium = false;
                    }
                }
                else{
                    isPremium = false;
                }
            }
        });


        SharedPreferences userDB =context.getSharedPreferences("UserDB", prefMode);

        // This order fixes the meaning of each index in colors: 0 to 8 are the category_ colours
        // and 9 to 17 the color_ colours. categoryColors values index into this order, so adding
        // or reordering entries changes every saved category colour. Negative colour ints survive
        // the join and parse, since only commas separate them.
        String colorList= (context.getResources().getColor(R.color.category_blue)+","+
                        context.getResources().getColor(R.color.category_indigo)+","+
                        context.getResources().getColor(R.color.category_orange)+","+
                        context.getResources().getColor(R.color.category_green)+","+
                        context.getResources().getColor(R.color.category_purple)+","+
                        context.getResources().getColor(R.color.category_yellow)+","+
                        context.getResources().getColor(R.color.category_turquoise)+","+
                        context.getResources().getColor(R.color.category_brown)+","+
                        context.getResources().getColor(R.color.category_red)+","+

                        context.getResources().getColor(R.color.color_red)+","+
                        context.getResources().getColor(R.color.color_orange)+","+
                        context.getResources().getColor(R.color.color_yellow)+","+
                        context.getResources().getColor(R.color.color_lime_green)+","+
                        context.getResources().getColor(R.color.color_green)+","+
                        context.getResources().getColor(R.color.color_turquoise)+","+
                        context.getResources().getColor(R.color.color_blue)+","+
                        context.getResources().getColor(R.color.color_indigo)+","+
                        context.getResources().getColor(R.color.color_purple));

        // Exactly 18 tokens are expected, matching the size of colors.
        String[] tokens = colorList.split(",");
        for (int i1 = 0; i1 < 18; i1++) {
            colors[i1] = Integer.parseInt(tokens[i1]);
        }




        // Pushes each widget's frame and runs the whole load chain once per widget id. fontSize is
        // a field that updateWidgetViews reads when the chain ends.
        for (int i = 0, N = appWidgetIds.length; i < N; i++) {
            // The font size defaults to 12 when none is saved.
            fontSize = userDB.getInt("widgetFontSize",12);
            String color = userDB.getString("widgetBackground","white");
            this.widgetId = appWidgetIds[i];
            Intent intent = new Intent(context, DailyTaskTracker.class);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

         // START main task view setup
            RemoteViews mainView = new RemoteViews(context.getPackageName(), R.layout.widget_month);
            mainView.setOnClickPendingIntent(R.id.widget_all, pendingIntent);
            final Calendar calendar = Calendar.getInstance();
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);

            // Any value other than "transparent" gives opaque white.
            if (color.equals("transparent")) {
                mainView.setInt(R.id.widget_container, "setBackgroundColor", Color.TRANSPARENT);
            }
            else {
                mainView.setInt(R.id.widget_container, "setBackgroundColor", 0xFFFFFFFF);
            }
            appWidgetManager.updateAppWidget(widgetId, mainView);

          loadCategoryColors(context);
        }


    }




    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        // Opens the app's launch activity with "mode" set to "monthly", and does nothing if the
        // package has no launch intent.
        if (intent.getAction().equals("goToApp")) {
            Intent intent1;
            final PackageManager pm = context.getPackageManager();
            intent1= pm.getLaunchIntentForPackage("com.apps.ips.dailytasktracker3");
            if (intent1 != null) {
                // We create the bundle to change the Mode
                Bundle bundle = new Bundle();
                bundle.putString("mode", "monthly");
                intent1.putExtras(bundle);
                intent1.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                context.startActivity(intent1 );
            }
        }
        SharedPreferences userDB = context.getSharedPreferences("UserDB", prefMode);

        // Index 0 is the leading placeholder, so tokens[1] to tokens[12] line up with rows 1 to 12
        // as written in loadCompletionStates. The default " , " splits into two tokens only.
        String[] tokens = userDB.getString("fMonthIds", " , ").split(",");
        final Calendar calendar = Calendar.getInstance();
        // Android builds a new provider instance for each broadcast, so month and year from an
        // earlier onUpdate are not present here. They must be set before setTaskStatus builds its
        // path.
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        if (intent.getAction().equals("incomplete1OnClick")) {
            setTaskStatus(context,tokens[1],"N");
        }
        if (intent.getAction().equals("incomplete2OnClick")) {
            setTaskStatus(context,tokens[2],"N");
        }
        if (intent.getAction().equals("incomplete3OnClick")) {
            setTaskStatus(context,tokens[3],"N");
        }
        if (intent.getAction().equals("incomplete4OnClick")) {
            setTaskStatus(context,tokens[4],"N");
        }
        if (intent.getAction().equals("incomplete5OnClick")) {
            setTaskStatus(context,tokens[5],"N");
        }
        if (intent.getAction().equals("incomplete6OnClick")) {
            setTaskStatus(context,tokens[6],"N");
        }
        if (intent.getAction().equals("incomplete7OnClick")) {
            setTaskStatus(context,tokens[7],"N");
        }
        if (intent.getAction().equals("incomplete8OnClick")) {
            setTaskStatus(context,tokens[8],"N");
        }
        if (intent.getAction().equals("incomplete9OnClick")) {
            setTaskStatus(context,tokens[9],"N");
        }
        if (intent.getAction().equals("incomplete10OnClick")) {
            setTaskStatus(context,tokens[10],"N");
        }
        if (intent.getAction().equals("incomplete11OnClick")) {
            setTaskStatus(context,tokens[11],"N");
        }
        if (intent.getAction().equals("incomplete12OnClick")) {
            setTaskStatus(context,tokens[12],"N");
        }



        if (intent.getAction().equals("complete1OnClick")) {
            setTaskStatus(context,tokens[1],"Y");
        }
        if (intent.getAction().equals("complete2OnClick")) {
            setTaskStatus(context,tokens[2],"Y");
        }
        if (intent.getAction().equals("complete3OnClick")) {
            setTaskStatus(context,tokens[3],"Y");
        }
        if (intent.getAction().equals("complete4nClick")) {
            setTaskStatus(context,tokens[4],"Y");
        }
        if (intent.getAction().equals("complete5OnClick")) {
            setTaskStatus(context,tokens[5],"Y");
        }

        if (intent.getAction().equals("complete6OnClick")) {
            setTaskStatus(context,tokens[6],"Y");
        }
        if (intent.getAction().equals("complete7OnClick")) {
            setTaskStatus(context,tokens[7],"Y");
        }
        if (intent.getAction().equals("complete8OnClick")) {
            setTaskStatus(context,tokens[8],"Y");
        }
        if (intent.getAction().equals("complete9OnClick")) {
            setTaskStatus(context,tokens[9],"Y");
        }
        if (intent.getAction().equals("complete10OnClick")) {
            setTaskStatus(context,tokens[10],"Y");
        }

        if (intent.getAction().equals("complete11OnClick")) {
            setTaskStatus(context,tokens[11],"Y");
        }
        if (intent.getAction().equals("complete12OnClick")) {
            setTaskStatus(context,tokens[12],"Y");
        }

        if (intent.getAction().equals("ACTION_APPWIDGET_UPDATE")) {
            refreshWidgets(context);
        }
    }



    /**
     * Redraws every widget of this provider class by running onUpdate over all its ids.
     */
    public final void refreshWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, getClass());
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        onUpdate(context, appWidgetManager, allWidgetIds  );
    }
    /**
     * Writes status for this task and month: "Y" from the complete buttons, "N" from the
     * incomplete ones. It then reloads every widget of this class. The path uses the year and
     * month fields, so they must be set first, as onReceive does.
     */
    public void setTaskStatus(Context c,String taskID,String status){
        final FirebaseAuth auth = FirebaseAuth.getInstance();
        FirebaseDatabase.getInstance().getReference("users/" + auth.getUid() + "/monthlyData/" + year+"/"+taskID+"/"+month).setValue((status));
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(c);
        ComponentName thisWidget = new ComponentName(c, getClass());
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        onUpdate(c, appWidgetManager, allWidgetIds  );
    }


}
