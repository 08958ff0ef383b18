/*
 * Checks the application class at startup: the Robolectric application is GlobalVar and is its
 * singleton, and RevenueCat purchases use the Play Store. After sign-in, a written value is saved
 * to database.json in the files directory and can still be read after persistence is enabled.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.firebase.database.FirebaseDatabase;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GlobalVarTest {

    @Test
    public void startConfiguresGoogleBillingAndKeepsTheDatabase() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalVar);
        assertSame(RuntimeEnvironment.getApplication(), GlobalVar.getInstance());
        assertEquals(Store.PLAY_STORE, Purchases.getSharedInstance().getStore());

        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", "Run");
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "database.json").exists());
        // Enabling persistence after data exists must leave the stored value readable.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        assertEquals("Run", TestData.value("tasks/-k1"));
    }
}
