/*
 * Drives the account screen. A tap on the Google sign-in button starts a sign-in request, and the
 * result handed back decides whether Firebase and RevenueCat get a user. Further tests sign out,
 * delete only the current user's data after a confirmation dialog, and import a JSON backup chosen
 * through the open-file result. Data is written and read through TestData as the signed-in user,
 * so switching accounts with TestData.signIn changes which user's tree is seen.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.SignInButton;
import com.google.firebase.auth.FirebaseAuth;
import com.revenuecat.purchases.Purchases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Opens the screen for the Google market and idles the looper so its setup work has run.
     */
    private static SignIn open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignIn.class).putExtra("market", "Google");
        SignIn screen = Robolectric.buildActivity(SignIn.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return screen;
    }

    /**
     * Builds the result the account picker would return: email, display name, an id made from the
     * email's hash and an id token from TestData.
     */
    private static Intent picked(String email) {
        return new Intent().putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann Lee")
                .putExtra(GoogleSignIn.EXTRA_ID, "g-" + email.hashCode()).putExtra(GoogleSignIn.EXTRA_ID_TOKEN, TestData.idToken(email));
    }

    /**
     * Finds a button by its exact text anywhere in the window and fails the test if none matches.
     */
    private static Button button(Activity screen, String text) {
        for (Button button : TestData.views(screen.getWindow().getDecorView(), Button.class)) {
            if (button.getText().toString().equals(text)) return button;
        }
        throw new AssertionError("no button " + text);
    }

    /** Taps the sign-in button and returns the sign-in request it starts. */
    private static Intent requestSignIn(SignIn screen) {
        // Clicks the first SignInButton in the window; the click must start an activity for
        // result, whose intent is returned.
        TestData.views(screen.getWindow().getDecorView(), SignInButton.class).get(0).performClick();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    @Test
    public void thePickedAccountSignsInAndClosesTheScreen() {
        SignIn screen = open();
        Intent request = requestSignIn(screen);
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.getAction());

        // A successful result that carries no account leaves no Firebase user and keeps the screen
        // open.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, new Intent());
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(screen.isFinishing());

        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, picked("ann@example.com"));
        ShadowLooper.idleMainLooper();
        String uid = FirebaseAuth.getInstance().getUid();
        assertEquals("ann@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());
        // RevenueCat is logged in with the Firebase uid as its app user id.
        assertEquals(uid, Purchases.getSharedInstance().getAppUserID());
        assertTrue(screen.isFinishing());
        FirebaseAuth.getInstance().signOut();
        // Signing in again with the same email gives back the same uid.
        assertEquals(uid, TestData.signIn("ann@example.com"));
    }

    @Test
    public void signedInShowsTheAccountAndSignOutEndsAllThree() {
        SignIn first = open();
        // Signs in through a first screen so that the second one opens already signed in.
        shadowOf(first).receiveResult(requestSignIn(first), Activity.RESULT_OK, picked("ann@example.com"));
        ShadowLooper.idleMainLooper();
        SignIn screen = open();
        assertTrue(TestData.texts(screen.getWindow().getDecorView()).contains("ann@example.com"));

        button(screen, screen.getString(R.string.fragment_account_sign_out)).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(GoogleSignIn.getLastSignedInAccount(screen));
        // Sign-out clears Firebase, the Google account and the RevenueCat user, which falls back
        // to an anonymous id.
        assertTrue(Purchases.getSharedInstance().getAppUserID().startsWith("$RCAnonymousID:"));
    }

    @Test
    public void deleteDataRemovesOnlyTheUserAfterConfirming() {
        // Two accounts each own a task; the second one stays signed in for the deletion.
        TestData.signIn("bob@example.com");
        TestData.put("tasks/-b1", "Bob's task");
        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", "Run");
        SignIn screen = open();

        button(screen, screen.getString(R.string.action_delete_data)).performClick();
        // The negative button cancels and leaves the data as it was.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Run", TestData.value("tasks/-k1"));

        button(screen, screen.getString(R.string.action_delete_data)).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The signed-in user's whole tree is gone, while the other account's task survives.
        assertFalse(TestData.get("").exists());
        TestData.signIn("bob@example.com");
        assertEquals("Bob's task", TestData.value("tasks/-b1"));
    }

    @Test
    public void importReplacesTheUserWithTheFileAndIgnoresAnythingElse() {
        TestData.signIn("ann@example.com");
        TestData.put("tasks/-k1", "Run");
        SignIn screen = open();
        Uri notJson = Uri.parse("content://files/notes.txt");
        Uri backup = Uri.parse("content://files/backup.json");
        // The content resolver serves each URI from the given bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(notJson, new ByteArrayInputStream("plain text".getBytes(StandardCharsets.UTF_8)));
        shadowOf(screen.getContentResolver()).registerInputStream(backup, new ByteArrayInputStream(
                "{\"tasks\":{\"-k2\":\"Read\"},\"monthlyTasks\":{\"-m1\":{\"title\":\"Rent\",\"day\":1}}}".getBytes(StandardCharsets.UTF_8)));

        // Calls the open-file result directly; a file that is not JSON is ignored and the existing
        // task stays.
        screen.onActivityResult(screen.requestCodeOpenFile, Activity.RESULT_OK, new Intent().setData(notJson));
        ShadowLooper.idleMainLooper();
        assertEquals("Run", TestData.value("tasks/-k1"));

        screen.onActivityResult(screen.requestCodeOpenFile, Activity.RESULT_OK, new Intent().setData(backup));
        ShadowLooper.idleMainLooper();
        // A valid backup replaces the user's data, so -k1 is gone, and whole numbers come back
        // from Firebase as Long.
        assertFalse(TestData.get("tasks").hasChild("-k1"));
        assertEquals("Read", TestData.value("tasks/-k2"));
        assertEquals(1L, TestData.value("monthlyTasks/-m1/day"));
    }
}
