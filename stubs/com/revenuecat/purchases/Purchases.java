// Stand-in for RevenueCat's Purchases. Billing is not rebuilt here: there is no store, so the stand-in answers
// unpaid. Offerings list the store's monthly and annual subscription, a purchase never completes, a restore finds
// nothing, and no entitlement is active, unless a test itself calls setActiveEntitlementForTests. Callbacks are
// called on the main thread.
package com.revenuecat.purchases;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.interfaces.LogInCallback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.BillingFeature;
import com.revenuecat.purchases.models.Price;
import com.revenuecat.purchases.models.StoreProduct;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Purchases {

    private static Purchases sharedInstance;
    private static LogLevel logLevel = LogLevel.INFO;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesConfiguration configuration;
    private final Set<String> activeEntitlements = new HashSet<>();
    private final Map<String, String> attributes = new HashMap<>();
    private String appUserId = anonymousId();

    private Purchases(PurchasesConfiguration configuration) {
        this.configuration = configuration;
    }

    private static String anonymousId() {
        return "$RCAnonymousID:" + UUID.randomUUID().toString().replace("-", "");
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases(configuration);
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) throw new IllegalStateException("Purchases is not configured");
        return sharedInstance;
    }

    public static void canMakePayments(Context context, List<BillingFeature> features, Callback<Boolean> callback) {
        // Always answers true without asking the store, unlike the library, which queries the
        // billing service.
        getSharedInstance().main.post(() -> callback.onReceived(true));
    }

    public Store getStore() {
        return configuration.store;
    }

    public String getAppUserID() {
        return appUserId;
    }

    public void logIn(String newAppUserId, LogInCallback callback) {
        // created is true whenever the id differs from the current one, where the library reports
        // whether its backend made a new customer.
        boolean created = !newAppUserId.equals(appUserId);
        appUserId = newAppUserId;
        CustomerInfo info = customerInfo();
        main.post(() -> callback.onReceived(info, created));
    }

    public void logOut() {
        appUserId = anonymousId();
    }

    public void setAttributes(Map<String, String> attributes) {
        // Kept only in memory here, where the library sends attributes to its backend.
        this.attributes.putAll(attributes);
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        CustomerInfo info = customerInfo();
        main.post(() -> callback.onReceived(info));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        // Fixed products, built anew on each call, where the library fetches offerings from its
        // backend.
        Offering current = new Offering(new Package(new StoreProduct("monthly", new Price(990000L, "USD"))),
                new Package(new StoreProduct("annual", new Price(9990000L, "USD"))));
        main.post(() -> callback.onReceived(new Offerings(current)));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        main.post(() -> callback.onError(new PurchasesError("The store is not available, so nothing was bought."), false));
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        getCustomerInfo(callback);
    }

    /** For tests only: makes an entitlement active for the current app user. */
    public void setActiveEntitlementForTests(String entitlementId) {
        activeEntitlements.add(entitlementId);
    }

    private CustomerInfo customerInfo() {
        return new CustomerInfo(new HashSet<>(activeEntitlements));
    }
}
