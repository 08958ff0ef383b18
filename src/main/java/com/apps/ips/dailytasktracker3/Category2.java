package com.apps.ips.dailytasktracker3;

public class Category2 {

    public String key;
    public String category;
    public String title;
    public int day;

    /**
     * Sets only key and title; category stays null and day stays zero.
     */
    public Category2(String key, String title) {
        this.key = key;
        this.title = title;
    }

}
