/*
 * Opens the main display settings, picks a font size from the popup and flips the first switch,
 * then checks both choices in the UserDB preferences and the label text.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.PopupMenu;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainDisplayTest {

    @Test
    public void fontSizeAndNotesAreStoredForTheMainScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsMainDisplay.class).putExtra("scale", 2f);
        SettingsMainDisplay screen = Robolectric.buildActivity(SettingsMainDisplay.class, intent).setup().get();

        screen.fontsizeValueLabel.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with the item of id 2, the large size, which is
        // stored as "l".
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        // The first SwitchCompat on screen controls showNotes; one click leaves it false.
        TestData.views(screen.getWindow().getDecorView(), SwitchCompat.class).get(0).performClick();

        SharedPreferences prefs = screen.getSharedPreferences("UserDB", 0);
        // Defaults opposite to the expected values make the checks fail if nothing was written.
        assertEquals("l", prefs.getString("fSize", "m"));
        assertFalse(prefs.getBoolean("showNotes", true));
        assertEquals(screen.getString(R.string.settings_main_display_fitleSize_large), screen.fontsizeValueLabel.getText().toString());
    }
}
