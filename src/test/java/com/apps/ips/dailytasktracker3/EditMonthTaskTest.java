/*
 * Tests the monthly task editor, opened with newTask, taskId and selectedTaskInt extras. Leaving
 * through action_cancel_new writes the title, category code and day under monthlyTasks/<key>, with
 * a comma in the title stored as "*!". An existing task is read from GlobalVar.monthlyTasks,
 * action_save on it removes the task, and a rotation must keep the title and category shown.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupMenu;

import com.google.firebase.database.DataSnapshot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class EditMonthTaskTest {

    @Before
    public void signIn() {
        TestData.signIn("ann@example.com");
        TestData.defaultCategories();
    }

    private static ActivityController<EditMonthTask> start(boolean newTask, String taskId) {
        // orientation is passed as a null String, so the extra is present with no value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMonthTask.class).putExtra("newTask", newTask)
                .putExtra("taskId", taskId).putExtra("orientation", (String) null).putExtra("selectedTaskInt", 0);
        // Returns the controller, not the activity, so the rotation test can recreate it.
        return Robolectric.buildActivity(EditMonthTask.class, intent).setup();
    }

    private static EditMonthTask open(boolean newTask, String taskId) {
        EditMonthTask editor = start(newTask, taskId).get();
        ShadowLooper.idleMainLooper();
        return editor;
    }

    /** Picks a day from the day button's menu, which offers 1 to 31. */
    private static void pickDay(EditMonthTask editor, int day) {
        editor.dayButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu holds 31 items, the first titled "1", and findItem(day) expects each item's id
        // to equal its day.
        assertEquals(31, menu.getMenu().size());
        assertEquals("1", menu.getMenu().getItem(0).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(day));
    }

    @Test
    public void addAndEditWriteTitleCategoryAndDayThenDeleteRemovesTheTask() {
        EditMonthTask editor = open(true, null);
        editor.nameEditText.setText("Rent, water");
        editor.categoryText.performClick();
        // Item 2 of the category dialog is code C, named Health in the default categories.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        pickDay(editor, 31);
        // Leaving through this item is what writes the task.
        shadowOf(editor).clickMenuItem(R.id.action_cancel_new);
        ShadowLooper.idleMainLooper();

        // The new task's key is generated on write, so it is read back as the only child.
        DataSnapshot task = TestData.get("monthlyTasks").getChildren().iterator().next();
        assertEquals("Rent*! water", task.child("title").getValue());
        assertEquals("C", task.child("category").getValue());
        // Whole numbers come back from the database as Long, hence 31L.
        assertEquals(31L, task.child("day").getValue());

        // The editor finds an existing task in GlobalVar.monthlyTasks, so the test adds it there
        // as loaded, with the comma in its title.
        Category2 loaded = new Category2(task.getKey(), "Rent, water");
        loaded.category = "C";
        loaded.day = 31;
        GlobalVar.monthlyTasks.add(loaded);
        editor = open(false, task.getKey());
        assertEquals("Rent, water", editor.nameEditText.getText().toString());
        assertEquals("Health", editor.categoryText.getText().toString());
        pickDay(editor, 15);
        shadowOf(editor).clickMenuItem(R.id.action_cancel_new);
        ShadowLooper.idleMainLooper();
        assertEquals(15L, TestData.value("monthlyTasks/" + task.getKey() + "/day"));

        // On an existing task action_save deletes it; with its only child gone, monthlyTasks no
        // longer exists.
        shadowOf(open(false, task.getKey())).clickMenuItem(R.id.action_save);
        ShadowLooper.idleMainLooper();
        assertFalse(TestData.get("monthlyTasks").exists());
    }

    @Test
    public void aRotatedEditorKeepsTheTitlesCommasAndTheCategory() {
        Category2 stored = new Category2("-m1", "Rent, water");
        stored.category = "C";
        GlobalVar.monthlyTasks.add(stored);
        // recreate() destroys and rebuilds the activity as a rotation does; the title must keep
        // its comma and the category its name.
        EditMonthTask editor = start(false, "-m1").recreate().get();
        assertEquals("Rent, water", editor.nameEditText.getText().toString());
        assertEquals("Health", editor.categoryText.getText().toString());
    }
}
