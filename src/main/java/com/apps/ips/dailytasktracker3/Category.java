package com.apps.ips.dailytasktracker3;

/**
 * A task category: its shown name, its code letter "A".."J" as tasks store it, and its colour's
 * index 0..17 into the palette.
 */
public class Category {

    public String name;
    public String code;
    public int colorIndex;

    public Category(String name, String code, int colorIndex) {
        this.name = name;
        this.code = code;
        this.colorIndex = colorIndex;
    }

}
