/*
 * Holds one task's key, name, category, time, alarm flag and seven weekday flags.
 */
package com.apps.ips.dailytasktracker3;

public class TaskItem {

    public String name;
    public String key;
    public String category;
    public int time;
    public boolean alarm;
    public boolean[] weekDays = new boolean[7];

    public TaskItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

}
