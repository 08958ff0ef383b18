package com.apps.ips.dailytasktracker3;

public class Category2 {

    public String name;
    public String label;
    public String key;
    public int order;

    /**
     * Sets only name and key; label stays null and order stays zero.
     */
    public Category2(String name, String key) {
        this.name = name;
        this.key = key;
    }

}
