// Stand-in for RollViewPager's DynamicPagerAdapter (com.jude:rollviewpager), written from the app's calls: pages made by getView, as in StaticPagerAdapter.
package com.jude.rollviewpager.adapter;

/**
 * Adds nothing here, so pages are not rebuilt when the data changes, unlike the library's version.
 */
public abstract class DynamicPagerAdapter extends StaticPagerAdapter {
}
