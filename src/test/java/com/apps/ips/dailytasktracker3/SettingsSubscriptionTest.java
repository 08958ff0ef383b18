/*
 * Checks the subscription screen against the shared Purchases instance: the offered prices, a
 * purchase that is never paid, and a restore with and without an active Premium entitlement. Each
 * outcome is seen through the badge, the cards and the result dialog.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.revenuecat.purchases.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsSubscriptionTest {

    private SettingsSubscription screen;

    /**
     * Each test starts from a screen opened without a subscription, with the looper idled so the
     * screen's posted work has run.
     */
    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsSubscription.class)
                .putExtra("scale", 2f).putExtra("hasSubscription", false).putExtra("market", "Google");
        screen = Robolectric.buildActivity(SettingsSubscription.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheOffersAndBuyingUnpaidLeavesNoSubscription() {
        assertEquals("$0.99", screen.monthlyPrice.getText().toString());
        assertEquals("$0.83", screen.annualPrice.getText().toString());

        // Starting the monthly purchase without completing payment leaves the badge hidden and
        // hasSubscription false.
        screen.monthlyCard.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, screen.activeBadge.getVisibility());
        assertFalse(screen.hasSubscription);

        screen.restoreButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.getString(R.string.restoreFail), TestData.alertMessage());
        assertEquals(View.GONE, screen.activeBadge.getVisibility());
    }

    @Test
    public void anActiveEntitlementShowsTheSubscription() {
        // A test hook on the shared Purchases instance grants the Premium entitlement, so the next
        // restore succeeds.
        Purchases.getSharedInstance().setActiveEntitlementForTests("Premium");
        screen.restoreButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(screen.getString(R.string.restoreSuc), TestData.alertMessage());
        assertEquals(View.VISIBLE, screen.activeBadge.getVisibility());
        // With the subscription active, the monthly offer card is hidden.
        assertEquals(View.GONE, screen.monthlyCard.getVisibility());
    }
}
