/*
 * Opens the settings hub with the scale, fontSize, market and subscription extras and taps four
 * rows by their titles. After each tap it takes the next started activity and checks its target
 * class and the extras passed on from the hub's own intent.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainTest {

    @Test
    public void eachRowOpensItsScreenWithTheExtrasItReads() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsMain.class).putExtra("scale", 2f)
                .putExtra("fontSize", 12).putExtra("market", "Google").putExtra("hasSubscription", true);
        SettingsMain settings = Robolectric.buildActivity(SettingsMain.class, intent).setup().get();

        // Taps the row found under OverallLO by its title text.
        TestData.click(settings.OverallLO, settings.getString(R.string.settings_main_subcription_title));
        // getNextStartedActivity removes the intent it returns, so each tap is checked before the
        // next one.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsSubscription.class.getName(), started.getComponent().getClassName());
        assertEquals(2f, started.getFloatExtra("scale", 0), 0);
        assertEquals(true, started.getBooleanExtra("hasSubscription", false));
        assertEquals("Google", started.getStringExtra("market"));

        TestData.click(settings.OverallLO, settings.getString(R.string.settings_main_backup_joinTitle));
        started = shadowOf(settings).getNextStartedActivity();
        // The backup row opens the sign-in screen, which gets the market.
        assertEquals(SignIn.class.getName(), started.getComponent().getClassName());
        assertEquals("Google", started.getStringExtra("market"));

        TestData.click(settings.OverallLO, settings.getString(R.string.settings_main_categs_title));
        started = shadowOf(settings).getNextStartedActivity();
        // The categories and display screens are checked for the scale alone.
        assertEquals(CustomizeCategories.class.getName(), started.getComponent().getClassName());
        assertEquals(2f, started.getFloatExtra("scale", 0), 0);

        TestData.click(settings.OverallLO, settings.getString(R.string.settings_main_display_title));
        started = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsMainDisplay.class.getName(), started.getComponent().getClassName());
        assertEquals(2f, started.getFloatExtra("scale", 0), 0);
    }
}
