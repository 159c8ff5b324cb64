/*
 * Works like TabModel for titles and icons, but takes fragment classes from
 * MainConfig.tabFragmentsV2. Each getter returns the config array itself, or null when it is
 * empty.
 */
package com.velmevik.bean;

import com.velmevik.config.MainConfig;

public class TabModel1 {
    public static String[] getTabTexts() {
        return MainConfig.tabTitles.length > 0 ? MainConfig.tabTitles : null;
    }

    public static int[] getTabImgs() {
        return MainConfig.tabIcons.length > 0 ? MainConfig.tabIcons : null;
    }

    public static Class[] getFragments() {
        return MainConfig.tabFragmentsV2.length > 0 ? MainConfig.tabFragmentsV2 : null;
    }
}
