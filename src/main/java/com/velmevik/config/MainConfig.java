/*
 * Holds shared static arrays. tabTitles, tabIcons, tabFragments and tabFragmentsV2 are parallel,
 * so index i in each describes the same tab, and adding or moving a tab means editing all four at
 * that index.
 */
package com.velmevik.config;

import com.velmevik.R;
import com.velmevik.ui.activity2.fragment.CategorizeFragment1;
import com.velmevik.ui.fragment.CategorizeFragment;
import com.velmevik.ui.fragment.IndexFragment;
import com.velmevik.ui.fragment.ShoppingFragment;
import com.velmevik.ui.fragment.UserFragment;

/**
 * The bottom tabs of the tab hosts, index for index, and the first category titles of the
 * category pagers (the hosts replace those with the server's).
 */
public class MainConfig {

    public static String[] tabTitles = {"首页", "分类", "购物车", "我的"};

    public static int[] tabIcons = {R.mipmap.tab_home, R.mipmap.tab_category, R.mipmap.tab_cart, R.mipmap.tab_me};

    public static Class[] tabFragments = {IndexFragment.class, CategorizeFragment.class, ShoppingFragment.class, UserFragment.class};

    /**
     * Matches tabFragments except at index 1, where CategorizeFragment1 takes the place of
     * CategorizeFragment.
     */
    public static Class[] tabFragmentsV2 = {IndexFragment.class, CategorizeFragment1.class, ShoppingFragment.class, UserFragment.class};

    /**
     * Its eight entries are independent of the four tab arrays; since the field is not final, code
     * anywhere can replace an entry, and every later reader sees the change.
     */
    public static String[] categoryNames = {"创业赚钱", "美妆日护", "轻奢女装", "箱包美饰", "医美微雕", "私护养生", "塑型美体", "女性专区"};
}
