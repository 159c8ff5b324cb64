/*
 * Holds a title and two ints fixed by the constructor; with no setters the values never change
 * after construction, and the ints are stored without any check.
 */
package com.velmevik.bean;

/** One entry of the navigation drawer. */
public class NavDrawerItemModel {
    private String title;
    private int icon;
    private int tint;

    public NavDrawerItemModel(String title, int icon, int tint) {
        this.title = title;
        this.icon = icon;
        this.tint = tint;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTint() {
        return tint;
    }
}
