package com.apps.ips.dailytasktracker3;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A signed-in user and the database under users/<uid>, for the tests. */
final class TestData {

    private TestData() {
    }

    /** An id token as Google sign-in hands it on: a JWT whose payload names the account. */
    static String idToken(String email) {
        String payload = "{\"sub\":\"" + email.hashCode() + "\",\"email\":\"" + email + "\"}";
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), flags) + ".sig";
    }

    /** Signs in and returns the uid. */
    static String signIn(String email) {
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken(email), null));
        ShadowLooper.idleMainLooper();
        return FirebaseAuth.getInstance().getUid();
    }

    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference("users/" + FirebaseAuth.getInstance().getUid() + "/" + path).setValue(value);
        ShadowLooper.idleMainLooper();
    }

    static DataSnapshot get(String path) {
        DataSnapshot[] found = new DataSnapshot[1];
        FirebaseDatabase.getInstance().getReference("users/" + FirebaseAuth.getInstance().getUid() + "/" + path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                found[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        ShadowLooper.idleMainLooper();
        return found[0];
    }

    static Object value(String path) {
        return get(path).getValue();
    }

    /** GlobalVar's lists as the app starts them: the ten default categories, no tasks. */
    static void defaultCategories() {
        Context context = RuntimeEnvironment.getApplication();
        String[] names = context.getString(R.string.category_text).split(",");
        GlobalVar.dailyTasks.clear();
        GlobalVar.monthlyTasks.clear();
        GlobalVar.categories.clear();
        for (int i = 0; i < 9; i++) GlobalVar.categories.add(new Category(names[i + 1], "ABCDEFGHI".substring(i, i + 1), i));
        GlobalVar.categories.add(new Category(context.getString(R.string.uncategorized), "J", 9));
    }

    /** The views of a type in a tree, in drawing order. */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    /** The texts shown in a tree. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) if (view.isShown()) texts.add(view.getText().toString());
        return texts;
    }

    /** Clicks the nearest clickable view around a shown text. */
    static void click(View root, String text) {
        for (TextView view : views(root, TextView.class)) {
            if (!view.getText().toString().equals(text)) continue;
            View target = view;
            while (!target.hasOnClickListeners()) target = (View) target.getParent();
            target.performClick();
            ShadowLooper.idleMainLooper();
            return;
        }
        throw new AssertionError("no view shows " + text);
    }

    /** The message of the last alert shown. */
    static String alertMessage() {
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** Clicks the bottom bar's button for a menu item. */
    static void navigate(BottomNavigationView bar, int itemId) {
        for (int i = 0; i < bar.getMenu().size(); i++) {
            if (bar.getMenu().getItem(i).getItemId() == itemId) bar.getChildAt(i).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** A daily task record as EditTask writes it: name, category, minutes, alarm, then Sunday to Saturday. */
    static String task(String name, String category, int minutes, boolean alarm, boolean... days) {
        StringBuilder s = new StringBuilder(" ," + name.replace(",", "*!") + "," + category + "," + minutes + "," + alarm + ",");
        for (boolean day : days) s.append(day).append(",");
        return s + " ";
    }

    /** A month of daily statuses, days 1.. from the given values, blank after them. */
    static String month(int days, String... values) {
        StringBuilder s = new StringBuilder(" ,");
        for (int d = 0; d < days; d++) s.append(d < values.length ? values[d] : "").append(",");
        return s + " ";
    }
}
