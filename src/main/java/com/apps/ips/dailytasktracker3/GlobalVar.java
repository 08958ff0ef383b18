/*
 * Application subclass that holds app-wide task and category lists in static fields. On start it
 * turns on Firebase Realtime Database disk persistence and configures the Purchases SDK for the
 * store named in storeName.
 */
package com.apps.ips.dailytasktracker3;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesConfiguration;
import com.revenuecat.purchases.amazon.AmazonConfiguration;

import java.util.ArrayList;
import java.util.List;

public class GlobalVar extends Application {

    public String storeName = "Google";

    /**
     * In-memory lists shared by the activities; EditMonthTask indexes monthlyTasks and categories
     * directly.
     */
    public static List<TaskItem> dailyTasks = new ArrayList<>();
    public static List<Category2> monthlyTasks = new ArrayList<>();
    public static List<Category> categories = new ArrayList<>();

    public static GlobalVar instance;

    public static GlobalVar getInstance() {
        if (instance == null) {
            instance = new GlobalVar();
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Called first in the Application's onCreate because setPersistenceEnabled must come
        // before any other use of the database instance.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        Purchases.setLogLevel(LogLevel.DEBUG);
        // Any other storeName leaves Purchases unconfigured.
        if (storeName.equals("Google")) {
            Purchases.configure(new PurchasesConfiguration.Builder(this, "REVENUECAT_GOOGLE_API_KEY").build());
        } else if (storeName.equals("Amazon")) {
            Purchases.configure(new AmazonConfiguration.Builder(this, "REVENUECAT_AMAZON_API_KEY").build());
        }
    }
}
