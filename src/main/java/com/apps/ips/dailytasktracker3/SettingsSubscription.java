/*
 * Builds a subscription screen in code with a monthly and an annual plan card, a manage button and
 * a restore button, and tracks whether the user holds the "Premium" entitlement. onCreate reads
 * the display scale, the current subscription flag and the store name from the launching intent,
 * builds every view, and asks the shared Purchases instance for the current offering to fill in
 * prices and the products the card clicks buy. Purchase and restore callbacks check the "Premium"
 * entitlement; when it is active they hide both cards and the restore button, show the active
 * badge, and set hasSubscription. onStart reapplies that visibility from hasSubscription, so it
 * relies on the views that onCreate built. The store string chooses the purchase path and which
 * subscription page the manage button opens.
 */
package com.apps.ips.dailytasktracker3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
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

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.PurchaseParams;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.Callback;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.BillingFeature;
import com.revenuecat.purchases.models.StoreProduct;
import com.revenuecat.purchases.models.StoreTransaction;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.Locale;
import java.util.Objects;

public class SettingsSubscription extends AppCompatActivity {

    /**
     * Passed as the mode to getSharedPreferences; 0 equals Context.MODE_PRIVATE.
     */
    public int prefsMode = 0;
    /**
     * Both are opened in onCreate on the "UserDB" preferences file.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Screen width in dp, computed as actualWidth / density; it picks the side-padding tier in
     * onCreate.
     */
    public int dpWidth;
    public int actualHeight;
    public int actualWidth;
    /**
     * Base padding unit in pixels, equal to 5 dp; for example, a density of 2.0 gives 10 px.
     */
    public int spacing;
    /**
     * Passed to setTextSize(float), which treats the value as sp.
     */
    public int baseTextSize;

    public float density;

    /**
     * Both cards are hidden together once an active entitlement is seen, and shown again by
     * onStart when hasSubscription is false.
     */
    public LinearLayout monthlyCard;
    public LinearLayout annualCard;
    /**
     * Starts GONE; it becomes visible only in the subscribed state.
     */
    public TextView activeBadge;
    /**
     * The four price views stay empty until the offerings callback fills them.
     */
    public TextView monthlyPrice;
    public TextView monthlyPeriod;
    public TextView annualPrice;
    public TextView annualPeriod;
    public TextView restoreButton;
    /**
     * Starts from the "hasSubscription" intent extra and is set true by the purchase and restore
     * callbacks; onStart reads it to choose which views show.
     */
    public boolean hasSubscription = false;
    /**
     * Comes from the "market" extra and is compared with "Google", "Amazon" and "SS"; it must be
     * non-null because equals is called on it.
     */
    public String store;

    /**
     * Set only when the current offering arrives; the card click handlers build their
     * PurchaseParams from whatever these hold at click time.
     */
    public StoreProduct monthlyProduct;
    public StoreProduct annualProduct;

    /**
     * Shows a modal dialog with a single OK button whose listener does nothing, so tapping it only
     * dismisses the dialog.
     */
    public void showAlert(String title, String message){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage (message);
        builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialog,int which){

            }});

        builder.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the theme's borderless selectable background once; its resourceId later becomes
        // the touch-feedback background of the manage and restore buttons.
        TypedValue outValue = new TypedValue();
        getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        prefs = getSharedPreferences("UserDB", prefsMode);
        prefsEditor = prefs.edit();
        // The launching intent must carry extras, since getFloat is called on the bundle without a
        // null check.
        Bundle b = getIntent().getExtras();
        density = b.getFloat("scale");
        hasSubscription =  b.getBoolean("hasSubscription");
        store = b.getString("market");
        spacing =(int)(5*density);
        baseTextSize = 16;
        Point size = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(size);
        actualWidth = size.x;
        actualHeight = size.y;
        // Example: a 1080 px wide screen at density 2.625 gives 411 dp, which falls in the narrow
        // tier below.
        dpWidth = (int) (actualWidth / density);
        ScrollView subsScrollView = new ScrollView(this);
        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.mainBG));

        LinearLayout tableLayout = new LinearLayout(this);
        tableLayout.setOrientation(LinearLayout.VERTICAL);
        tableLayout.setClipToPadding(false);
        // Wider than 900 dp puts a quarter of the width on each side, so the content uses half the
        // screen; for example, 1920 px at density 2 is 960 dp, giving 480 px each side. From 601
        // to 900 dp a tenth goes on each side; anything narrower gets only spacing.
        if (dpWidth >900) {
            tableLayout.setPadding(actualWidth / 4, spacing*2, actualWidth / 4, spacing);
        }else if (dpWidth >600) {
            tableLayout.setPadding(actualWidth / 10, 0, actualWidth / 10, 0);
        }else{
            tableLayout.setPadding(spacing, 0,spacing, 0);
        }
        // The toolbar is created in code and set as the action bar so the up arrow appears;
        // onOptionsItemSelected handles its tap.
        Toolbar mToolbar = new Toolbar(this);
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.bwHighlights));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.subscriptions));
        linearLayout.addView(mToolbar);
        // Pushes the toolbar below the status bar by setting its top margin to the system-bar top
        // inset, then returns CONSUMED so the insets go no further down the view tree.
        ViewCompat.setOnApplyWindowInsetsListener(mToolbar, (view, windowInsets) ->{
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Log.e("TAP4",""+insets.top);
            Log.e("TAP4",""+windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom);
            // The cast holds because the toolbar was added to a LinearLayout, whose
            // LinearLayout.LayoutParams extends MarginLayoutParams.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            mlp.topMargin = insets.top;
            view.setLayoutParams(mlp);

            return WindowInsetsCompat.CONSUMED;
        });

        TextView infoText = new TextView(this);
        infoText.setTextSize(baseTextSize+1);
        infoText.setTextColor(ContextCompat.getColor(this, R.color.bwHighlights));
        infoText.setText(getString(R.string.subsInfo));
        infoText.setPadding(spacing*3,spacing*2,spacing*3,spacing*2);

        // Built for every store so that onStart can always reference it, but it is attached to the
        // layout only for "Amazon" or "SS" (see below).
        badgeRow = new LinearLayout(this);
        badgeRow.setOrientation(LinearLayout.HORIZONTAL);
        badgeRow.setGravity(Gravity.CENTER);
        TextView tv1 = new TextView(this);
        tv1.setTextColor(Color.WHITE);
        tv1.setTextSize(baseTextSize-1);
        tv1.setBackgroundResource(R.drawable.tag);
        // Masking with 0xFFFFFF drops the alpha byte, and the hex format rebuilds an opaque color;
        // for example, 0xFF3366CC becomes "#3366CC". The tag drawable is then tinted with that
        // color using MULTIPLY.
        String colorWithout = String.format("#%06X", 0xFFFFFF& ContextCompat.getColor(this, R.color.app_color2));
        tv1.getBackground().setColorFilter(Color.parseColor(colorWithout), PorterDuff.Mode.MULTIPLY);
        int tagColor = ContextCompat.getColor(this, R.color.app_color2);
        badgeRow.addView(tv1);

        // Horizontal row that centers the two plan cards side by side with a spacer between them.
        LinearLayout subsButtons = new LinearLayout(this);
        subsButtons.setOrientation(LinearLayout.HORIZONTAL);
        subsButtons.setGravity(Gravity.CENTER);
        subsButtons.setPadding(0, spacing,0,spacing*2);
        subsButtons.setClipToPadding(false);

        // Holds the active badge below the cards row.
        LinearLayout badgeLayout = new LinearLayout(this);
        badgeLayout.setOrientation(LinearLayout.VERTICAL);
        badgeLayout.setGravity(Gravity.CENTER_VERTICAL);
        badgeLayout.setPadding(spacing*3, spacing*2, spacing*1,spacing);
        activeBadge = new TextView(this);
        activeBadge.setText(getString(R.string.active));
        activeBadge.setTextColor(ContextCompat.getColor(this, R.color.lwHighlights));
        activeBadge.setTextSize(baseTextSize+2);
        activeBadge.setGravity(Gravity.CENTER);
        activeBadge.setVisibility(View.GONE);
        badgeLayout.addView(activeBadge);


        monthlyCard = new LinearLayout(this);
        monthlyCard.setOrientation(LinearLayout.VERTICAL);
        monthlyCard.setBackgroundResource(R.drawable.rounded_button);
        monthlyCard.setGravity(Gravity.CENTER);
        monthlyCard.setPadding(spacing*5, spacing, spacing*5, spacing);
        monthlyCard.setElevation(5);
        // Flow on tap: check network first; for "Google", confirm that subscriptions are supported
        // before purchasing; for "Amazon", purchase directly; any other store value does nothing.
        monthlyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (store.equals("Google")) {
                        // canMakePayments answers asynchronously; the purchase starts only inside
                        // its callback.
                        Purchases.canMakePayments(SettingsSubscription.this, Collections.singletonList(BillingFeature.SUBSCRIPTIONS), new Callback<Boolean>() {
                            @Override
                            public void onReceived(Boolean value) {
                                if(value){
                                    // In-app subscriptions are supported.
                                    PurchaseParams params = new PurchaseParams.Builder(SettingsSubscription.this, monthlyProduct).build();
                                    Purchases.getSharedInstance().purchase(params, new PurchaseCallback() {
                                        @Override
                                        public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                                            // get returns null when the user has no "Premium"
                                            // entitlement, so the null check comes before
                                            // isActive. An inactive entitlement leaves the cards
                                            // visible.
                                            if(customerInfo.getEntitlements().get("Premium") != null){
                                                if(customerInfo.getEntitlements().get("Premium").isActive()){
                                                    activeBadge.setVisibility(View.VISIBLE);
                                                    monthlyCard.setVisibility(View.GONE);
                                                    annualCard.setVisibility(View.GONE);
                                                    // INVISIBLE rather than GONE keeps the restore
                                                    // button's space in its row, so the manage button
                                                    // next to it does not shift.
                                                    restoreButton.setVisibility(View.INVISIBLE);
                                                    hasSubscription = true;

                                                }
                                            }
                                        }

                                        // A failed or cancelled purchase leaves the screen
                                        // unchanged.
                                        @Override
                                        public void onError(PurchasesError purchasesError, boolean b) {

                                        }
                                    });
                                }
                                else{
                                    //In-app purchases not supported
                                    showAlert(getString(R.string.error), getString(R.string.nosubs));
                                }
                            }
                        });
                    }
                    else if (store.equals("Amazon")){
                        // Unlike the "Google" branch, this path does not check canMakePayments
                        // before purchasing.
                        PurchaseParams params = new PurchaseParams.Builder(SettingsSubscription.this, monthlyProduct).build();
                        Purchases.getSharedInstance().purchase(params, new PurchaseCallback() {
                            @Override
                            public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                                if(customerInfo.getEntitlements().get("Premium") != null) {
                                    if (customerInfo.getEntitlements().get("Premium").isActive()) {
                                        activeBadge.setVisibility(View.VISIBLE);
                                        monthlyCard.setVisibility(View.GONE);
                                        annualCard.setVisibility(View.GONE);
                                        restoreButton.setVisibility(View.INVISIBLE);
                                        hasSubscription = true;

                                    }
                                }
                            }

                            @Override
                            public void onError(PurchasesError purchasesError, boolean b) {

                            }
                        });
                    }
                }else{
                    // Shown when isNetworkAvailable finds no connected active network; no purchase
                    // is attempted.
                    showAlert(getString(R.string.error),getString(R.string.no_network));
                }

            }
        });

        TextView textView1 = new TextView(this);
        textView1.setTextSize(20);
        textView1.setTextColor(ContextCompat.getColor(this, R.color.bwLowlights));
        textView1.setText(getString(R.string.monthlySub));
        textView1.setGravity(Gravity.CENTER);

        monthlyPrice = new TextView(this);
        monthlyPrice.setTextSize(24);
        monthlyPrice.setTextColor(Color.BLACK);
        monthlyPrice.setGravity(Gravity.CENTER);
        monthlyPeriod = new TextView(this);
        monthlyPeriod.setTextSize(16);
        monthlyPeriod.setTextColor(Color.BLACK);
        monthlyPeriod.setGravity(Gravity.CENTER);
        TextView textView11 = new TextView(this);
        textView11.setTextSize(12);
        textView11.setTextColor(Color.BLACK);
        textView11.setText(getString(R.string.trial).toUpperCase());
        textView11.setGravity(Gravity.CENTER);
        TextView textView12 = new TextView(this);
        textView12.setTextSize(14);
        textView12.setTextColor(Color.BLACK);
        // A text underline that acts as a divider between the trial label and the plan comment.
        textView12.setText("__________");
        textView12.setGravity(Gravity.CENTER);
        TextView textView13 = new TextView(this);
        textView13.setTextSize(12);
        textView13.setTextColor(Color.BLACK);
        textView13.setText(getString(R.string.mComment));
        textView13.setGravity(Gravity.CENTER);
        // Card content order, top to bottom: title, price, trial label, divider, comment, period.
        monthlyCard.addView(textView1);
        monthlyCard.addView(monthlyPrice);
        monthlyCard.addView(textView11);
        monthlyCard.addView(textView12);
        monthlyCard.addView(textView13);
        monthlyCard.addView(monthlyPeriod);

        subsButtons.addView(monthlyCard);

        // Mirrors the monthly card and its purchase flow exactly, but buys annualProduct.
        annualCard = new LinearLayout(this);
        annualCard.setOrientation(LinearLayout.VERTICAL);
        annualCard.setBackgroundResource(R.drawable.rounded_button);
        annualCard.setGravity(Gravity.CENTER);
        annualCard.setPadding(spacing*5, spacing, spacing*5, spacing);
        annualCard.setElevation(5);
        annualCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    if (store.equals("Google")) {
                        Purchases.canMakePayments(SettingsSubscription.this, Collections.singletonList(BillingFeature.SUBSCRIPTIONS), new Callback<Boolean>() {
                            @Override
                            public void onReceived(Boolean value) {
                                if(value){
                                    // In-app subscriptions are supported.
                                    PurchaseParams params = new PurchaseParams.Builder(SettingsSubscription.this, annualProduct).build();
                                    Purchases.getSharedInstance().purchase(params, new PurchaseCallback() {
                                        @Override
                                        public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                                            if(customerInfo.getEntitlements().get("Premium") != null){
                                                if(customerInfo.getEntitlements().get("Premium").isActive()){
                                                    activeBadge.setVisibility(View.VISIBLE);
                                                    monthlyCard.setVisibility(View.GONE);
                                                    annualCard.setVisibility(View.GONE);
                                                    restoreButton.setVisibility(View.INVISIBLE);
                                                    hasSubscription = true;

                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(PurchasesError purchasesError, boolean b) {

                                        }
                                    });
                                }
                                else{
                                    //In-app purchases not supported
                                    showAlert(getString(R.string.error), getString(R.string.nosubs));
                                }
                            }
                        });
                    }
                    else if (store.equals("Amazon")){
                        PurchaseParams params = new PurchaseParams.Builder(SettingsSubscription.this, annualProduct).build();
                        Purchases.getSharedInstance().purchase(params, new PurchaseCallback() {
                            @Override
                            public void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo) {
                                if(customerInfo.getEntitlements().get("Premium") != null) {
                                    if (customerInfo.getEntitlements().get("Premium").isActive()) {
                                        activeBadge.setVisibility(View.VISIBLE);
                                        monthlyCard.setVisibility(View.GONE);
                                        annualCard.setVisibility(View.GONE);
                                        restoreButton.setVisibility(View.INVISIBLE);
                                        hasSubscription = true;

                                    }
                                }
                            }

                            @Override
                            public void onError(PurchasesError purchasesError, boolean b) {

                            }
                        });
                    }
                }else{
                    showAlert(getString(R.string.error),getString(R.string.no_network));
                }

            }
        });
        TextView textView2 = new TextView(this);
        textView2.setTextSize(20);
        textView2.setTextColor(ContextCompat.getColor(this, R.color.bwLowlights));
        textView2.setText(getString(R.string.annnualSub));
        textView2.setGravity(Gravity.CENTER);

        annualPrice = new TextView(this);
        annualPrice.setTextSize(24);
        annualPrice.setTextColor(Color.BLACK);
        annualPrice.setGravity(Gravity.CENTER);
        annualPeriod = new TextView(this);
        annualPeriod.setTextSize(16);
        annualPeriod.setTextColor(Color.BLACK);
        annualPeriod.setGravity(Gravity.CENTER);
        TextView textView21 = new TextView(this);
        textView21.setTextSize(12);
        textView21.setTextColor(Color.BLACK);
        textView21.setText(getString(R.string.trial).toUpperCase());
        textView21.setGravity(Gravity.CENTER);
        TextView textView22 = new TextView(this);
        textView22.setTextSize(14);
        textView22.setTextColor(Color.BLACK);
        textView22.setText("__________");
        textView22.setGravity(Gravity.CENTER);
        TextView textView23 = new TextView(this);
        textView23.setTextSize(12);
        textView23.setTextColor(Color.BLACK);
        textView23.setText(getString(R.string.aComment));
        textView23.setGravity(Gravity.CENTER);
        annualCard.addView(textView2);
        annualCard.addView(annualPrice);
        annualCard.addView(textView21);
        annualCard.addView(textView22);
        annualCard.addView(textView23);
        annualCard.addView(annualPeriod);
        // A text view of spaces gives a fixed horizontal gap between the two cards.
        TextView sep = new TextView(this);
        sep.setText("      ");

        subsButtons.addView(sep);
        subsButtons.addView(annualCard);
        // Asynchronous; until it succeeds, both products stay null and the price views stay empty.
        Purchases.getSharedInstance().getOfferings(new ReceiveOfferingsCallback() {
            @Override
            public void onReceived(@NonNull Offerings offerings) {
                // With no current offering, nothing is set and the cards keep empty prices.
                if (offerings.getCurrent() != null) {
                    // Display current offering with offerings.current

                    monthlyProduct = offerings.getCurrent().getMonthly().getProduct();
                    annualProduct = offerings.getCurrent().getAnnual().getProduct();
                    // monthlyPrice and monthlyPeriod both show the store-formatted monthly price,
                    // and annualPeriod shows the full annual price; annualPrice is filled below
                    // with a per-month figure instead.
                    monthlyPrice.setText(offerings.getCurrent().getMonthly().getProduct().getPrice().getFormatted());
                    monthlyPeriod.setText( offerings.getCurrent().getMonthly().getProduct().getPrice().getFormatted());
                    annualPeriod.setText(offerings.getCurrent().getAnnual().getProduct().getPrice().getFormatted());
                    try{
                        // The pattern always shows two decimals, and the minimum of one integer
                        // digit keeps a leading zero: 0.5 gives "0.50", and 1234.5 gives
                        // "1,234.50".
                        DecimalFormat myFormatter = new DecimalFormat("#,###.00");
                        myFormatter.setMinimumIntegerDigits(1);
                        myFormatter.setMaximumFractionDigits(2);
                        // Currency.getInstance throws on an unknown ISO code; the catch then
                        // leaves annualPrice empty while the other prices stay set. getSymbol
                        // returns the symbol for the default locale.
                        Currency currency = Currency.getInstance(offerings.getCurrent().getAnnual().getProduct().getPrice().getCurrencyCode());
                        String symbol = currency.getSymbol();
                        long price = offerings.getCurrent().getAnnual().getProduct().getPrice().getAmountMicros();
                        // The amount is in micros. Example: 59,990,000 micros gives 59.99, and
                        // dividing by 12 gives 4.99916…, which DecimalFormat's default half-even
                        // rounding shows as "5.00".
                        double priceDub = (double)price/1000000;
                        double monthPrice = priceDub/12;
                        annualPrice.setText(symbol+myFormatter.format(monthPrice));
                    }
                    catch (Exception e){

                    }

                }
            }
            @Override
            public void onError(@NonNull PurchasesError error) {
            }
        });

        TextView manageButton = new TextView(this);
        manageButton.setText(getString(R.string.manage).toUpperCase(Locale.getDefault()));
        manageButton.setTextSize(17);
        manageButton.setTypeface(null, Typeface.BOLD);
        manageButton.setTextColor(ContextCompat.getColor(this, R.color.bwLowlights));

        manageButton.setPadding(spacing*3,spacing*2,spacing*3,spacing*2);
        manageButton.setBackgroundResource(outValue.resourceId);
        // Opens the store's own subscription management page with ACTION_VIEW. Only one of the two
        // ifs can match; any other store value does nothing.
        manageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(store.equals("Google")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions?package=com.apps.ips.dailytasktracker3"));
                    startActivity(intent);
                }
                if(store.equals("Amazon")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/library/subscriptions"));
                    startActivity(intent);
                }

            }
        });



        // Row holding the manage and restore buttons.
        LinearLayout rb = new LinearLayout(this);
        rb.setOrientation(LinearLayout.HORIZONTAL);
        rb.setGravity(Gravity.CENTER);
        rb.setPadding(spacing*4, spacing, spacing, spacing);

        restoreButton = new TextView(this);
        restoreButton.setText(getString(R.string.restore));
        restoreButton.setTextSize(17);
        restoreButton.setTypeface(null, Typeface.BOLD);
        restoreButton.setTextColor(ContextCompat.getColor(this, R.color.bwLowlights));

        restoreButton.setPadding(spacing*3,spacing*2,spacing*3,spacing*2);
        restoreButton.setBackgroundResource(outValue.resourceId);
        // Flow on tap: network check, then canMakePayments for any store, then restorePurchases,
        // then the "Premium" entitlement check. Every outcome except a restore error shows an
        // alert.
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNetworkAvailable()) {
                    Purchases.canMakePayments(SettingsSubscription.this, Collections.singletonList(BillingFeature.SUBSCRIPTIONS), new Callback<Boolean>() {
                        @Override
                        public void onReceived(Boolean value) {
                            if(value){
                                Purchases.getSharedInstance().restorePurchases(new ReceiveCustomerInfoCallback() {
                                    @Override
                                    public void onError(PurchasesError purchasesError) {


                                    }

                                    @Override
                                    public void onReceived(CustomerInfo customerInfo) {
                                        // An active entitlement updates the views and shows the
                                        // restoreSuc message; an inactive or missing entitlement
                                        // shows restoreFail instead.
                                        if(customerInfo.getEntitlements().get("Premium") != null){
                                            if(customerInfo.getEntitlements().get("Premium").isActive()){
                                                activeBadge.setVisibility(View.VISIBLE);
                                                monthlyCard.setVisibility(View.GONE);
                                                annualCard.setVisibility(View.GONE);
                                                restoreButton.setVisibility(View.INVISIBLE);
                                                hasSubscription = true;
                                                showAlert(getString(R.string.error),getString(R.string.restoreSuc));
                                            }else{
                                                showAlert(getString(R.string.error), getString(R.string.restoreFail));
                                            }
                                        }
                                        else{
                                            showAlert(getString(R.string.error), getString(R.string.restoreFail));
                                        }
                                    }
                                });
                            }
                            else{
                                //In-app purchases not supported
                                showAlert(getString(R.string.error), getString(R.string.nosubs));
                            }
                        }
                    });
                }else{
                    showAlert(getString(R.string.error),getString(R.string.no_network));
                }

            }
        });
        TextView textView3 = new TextView(this);
        textView3.setText(getString(R.string.subsDetails));
        // The unit is given explicitly as dip here, unlike the sp default used elsewhere.
        textView3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView3.setTextColor(ContextCompat.getColor(this, R.color.lwLowlights));
        textView3.setPadding(spacing*3,spacing*2,spacing*3,spacing*4);
        rb.addView(manageButton);
        rb.addView(restoreButton);


        // Stacks the cards row, the active badge and the button row vertically.
        LinearLayout tl = new LinearLayout(this);
        tl.setOrientation(LinearLayout.VERTICAL);
        tl.setPadding(0, spacing*4, 0, 0);
        tl.addView(subsButtons);
        tl.addView(badgeLayout);
        tl.addView(rb);
        TextView marginView = new TextView(this);
        marginView.setText(" ");
        marginView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,8);
        tableLayout.addView(infoText);
        // The badge row joins the layout only for these two store values; for other stores it
        // stays detached.
        if(store.equals("Amazon") || store.equals("SS")){
            tableLayout.addView(badgeRow);
        }
        tableLayout.addView(marginView);

        tableLayout.addView(tl);
        tableLayout.addView(textView3);

        // Only the content scrolls; the toolbar sits outside the scroll view, so it stays fixed at
        // the top.
        subsScrollView.addView(tableLayout);
        linearLayout.addView(subsScrollView);

        setContentView(linearLayout);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_billing, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow closes this screen; the call still falls through to super.
        if (id == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Runs on each return to the foreground, after onCreate has built the views. It syncs the
        // visibility of the badge, cards and restore button with hasSubscription.
        super.onStart();

        // Always hidden here; INVISIBLE keeps its space when it is attached.
        badgeRow.setVisibility(View.INVISIBLE);

        if(hasSubscription){
            activeBadge.setVisibility(View.VISIBLE);
            monthlyCard.setVisibility(View.GONE);
            annualCard.setVisibility(View.GONE);
            restoreButton.setVisibility(View.INVISIBLE);

        }else{
            activeBadge.setVisibility(View.GONE);
            monthlyCard.setVisibility(View.VISIBLE);
            annualCard.setVisibility(View.VISIBLE);
            restoreButton.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Reports true only when an active network exists and is connected. This checks local
     * connectivity, not whether the store can actually be reached.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Declared after the methods, which Java allows; it is assigned in onCreate before onStart
     * reads it.
     */
    public LinearLayout badgeRow;
}
