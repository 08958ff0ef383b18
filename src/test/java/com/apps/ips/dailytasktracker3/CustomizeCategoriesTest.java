/*
 * Checks, under Robolectric, that the category customising screen turns edits into stored settings
 * once the user leaves it through the home button. A new name and a colour picked from the palette
 * dialog must reach the database values settings/categoryNames and settings/categoryColors and the
 * in-memory GlobalVar.categories list, with the category codes left in their A to J order.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CustomizeCategoriesTest {

    @Test
    public void renamingAndRecolouringAreStoredOnLeaving() {
        TestData.signIn("ann@example.com");
        TestData.defaultCategories();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomizeCategories.class).putExtra("scale", 2f)
                .putExtra("tabletSpacing", 1.0).putExtra("fontSize", 12).putExtra("defaultLanguage", "en");
        CustomizeCategories screen = Robolectric.buildActivity(CustomizeCategories.class, intent).setup().get();

        // The comma matters: the stored names form one comma-separated list, so the assertion
        // below expects it written as "*!", while the in-memory name keeps the comma.
        screen.nameFields[0].setText("Job, paid");
        screen.colorButtons[1].performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        for (TextView cell : TestData.views(picker.getWindow().getDecorView(), TextView.class)) {
            // Palette cells carry their colour index as an Integer tag; clicking the one tagged 14
            // and confirming makes category 1's colour 14, while the others keep indexes 0 and 2
            // to 9.
            if (Integer.valueOf(14).equals(cell.getTag())) cell.performClick();
        }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Pressing home is what saves, and idling the looper lets the posted writes finish before
        // the checks.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        ShadowLooper.idleMainLooper();

        // Both stored lists have a blank entry at each end, so the ten categories sit at indexes 1
        // to 10 once split on commas.
        assertEquals(" ,Job*! paid,Personal,Health,Finance,Study,Home,Social,Errands,Other, ", TestData.value("settings/categoryNames"));
        assertEquals(" ,0,14,2,3,4,5,6,7,8,9, ", TestData.value("settings/categoryColors"));
        assertEquals("Job, paid", GlobalVar.categories.get(0).name);
        assertEquals(14, GlobalVar.categories.get(1).colorIndex);
        assertEquals("J", GlobalVar.categories.get(9).code);
    }
}
