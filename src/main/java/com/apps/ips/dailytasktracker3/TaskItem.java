package com.apps.ips.dailytasktracker3;

public class TaskItem {

    public String id;
    public String title;
    public String notes;
    public int priority;
    public boolean completed;
    /**
     * Seven flags, all false after construction.
     */
    public boolean[] weekDays = new boolean[7];

    public TaskItem(String title, String id) {
        this.title = title;
        this.id = id;
    }

}
