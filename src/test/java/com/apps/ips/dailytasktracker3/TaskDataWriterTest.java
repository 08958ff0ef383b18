/*
 * Checks, under a signed-in user, that setDayValue creates a month record on first use and
 * afterwards edits only one day, and that saveYearlyData and saveMonthlyData delete only the named
 * task's nodes. Looper idles let database work finish before each read.
 */
package com.apps.ips.dailytasktracker3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskDataWriterTest {

    @Before
    public void signIn() {
        TestData.signIn("ann@example.com");
    }

    @Test
    public void firstValueMakesTheMonthThenLaterValuesChangeOnlyTheirDay() {
        TaskDataWriter writer = new TaskDataWriter();
        writer.setDayValue("-k1", 2025, 1, 2, "Y");
        ShadowLooper.idleMainLooper();
        // Month 1 of 2025 is February under zero-based months, so the new record has 28 blank
        // slots with day 2 set.
        assertEquals(TestData.month(28, "", "Y"), TestData.value("data/2025-1/-k1"));

        writer.setDayValue("-k1", 2025, 1, 5, "N");
        ShadowLooper.idleMainLooper();
        // Day 2 keeps its Y; only day 5 changes.
        assertEquals(TestData.month(28, "", "Y", "", "", "N"), TestData.value("data/2025-1/-k1"));
    }

    @Test
    public void deletingATaskHistoryRemovesOnlyItsNodes() {
        TestData.put("tasks/-k1", TestData.task("Run", "A", 450, false, true, true, true, true, true, true, true));
        TestData.put("tasks/-k2", TestData.task("Read", "B", -1, false, true, true, true, true, true, true, true));
        TestData.put("data/2021-3/-k1", TestData.month(30, "Y"));
        TestData.put("data/2021-3/-k2", TestData.month(30, "N"));
        TestData.put("monthlyTasks/-m1/title", "Rent");
        TestData.put("monthlyTasks/-m2/title", "Water");
        TestData.put("monthlyData/2022/-m1/0", "Y");

        new TaskDataWriter().saveYearlyData("-k1");
        new TaskDataWriter().saveMonthlyData("-m1");
        ShadowLooper.idleMainLooper();

        assertFalse(TestData.get("tasks").hasChild("-k1"));
        assertFalse(TestData.get("data/2021-3").hasChild("-k1"));
        assertFalse(TestData.get("monthlyTasks").hasChild("-m1"));
        // -m1 held the only monthlyData entry, and the database keeps no empty parents, so the
        // whole node goes.
        assertFalse(TestData.get("monthlyData").exists());
        assertTrue(TestData.get("tasks").hasChild("-k2"));
        // The other task's records must survive unchanged.
        assertEquals(TestData.month(30, "N"), TestData.value("data/2021-3/-k2"));
        assertEquals("Water", TestData.value("monthlyTasks/-m2/title"));
    }
}
