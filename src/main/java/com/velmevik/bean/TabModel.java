/*
 * Exposes the tab titles, icons and fragment classes from MainConfig, returning the same array
 * objects, or null when an array is empty.
 */
package com.velmevik.bean;

import com.velmevik.config.MainConfig;

public class TabModel {

    public static String[] getTabTexts() {
        return MainConfig.tabTitles.length > 0 ? MainConfig.tabTitles : null;
    }

    public static int[] getTabImgs() {
        return MainConfig.tabIcons.length > 0 ? MainConfig.tabIcons : null;
    }

    public static Class[] getFragments() {
        return MainConfig.tabFragments.length > 0 ? MainConfig.tabFragments : null;
    }
}
