/*
 * Feeds a second tab pager, also sized and titled from MainConfig.categoryNames, making a new
 * fragment per position. Position 0 and any position above 6 get MainFragment, 6 gets
 * HyFuliFragment, and 1 to 5 get GoodsFragment preset with a fixed category label and the current
 * Main2Activity.shopId. Built fragments go into a static map that getCachedFragment reads.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velmevik.config.MainConfig;
import com.velmevik.ui.activity2.Main2Activity;
import com.velmevik.ui.activity2.fragment.GoodsFragment;
import com.velmevik.ui.activity2.fragment.HyFuliFragment;
import com.velmevik.ui.activity2.fragment.MainFragment;

import java.util.HashMap;

public class MyTabFragmentAdapter2 extends FragmentStatePagerAdapter {

    /**
     * The same array drives the other tab adapter too. Here, positions from 7 up fall to the
     * default MainFragment.
     */
    public static String[] titles= MainConfig.categoryNames;

    /**
     * Keyed by position as a string, such as "2". The map is static and replaced by every
     * constructor, so fragments from an earlier adapter are dropped.
     */
    private static HashMap<String, Fragment> fragmentCache;

    public MyTabFragmentAdapter2(Context context, FragmentManager fm) {
        super(fm);
        titles=titles;
        fragmentCache=new HashMap<>();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged rebuilds all pages through
        // getItem.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // The default branch leaves the Bundle empty, so only positions 0 to 6 carry a "type"
        // argument.
        Bundle bundle=new Bundle();
        Fragment fragment;
        switch (position) {
            case 0:
                fragment=new MainFragment();
                bundle.putInt("type", 0);
                break;
            case 1:
                // shopId is copied when the page is built. A later change to Main2Activity.shopId
                // reaches only pages built afterwards, such as after notifyDataSetChanged.
                fragment=new GoodsFragment();
                ((GoodsFragment)fragment).categoryId ="超值返利";
                ((GoodsFragment)fragment).shopId = Main2Activity.shopId;
                bundle.putInt("type", 1);
                break;
            case 2:
                fragment=new GoodsFragment();
                ((GoodsFragment)fragment).categoryId ="天天特价";
                ((GoodsFragment)fragment).shopId = Main2Activity.shopId;
                bundle.putInt("type", 2);
                break;
            case 3:
                fragment=new GoodsFragment();
                ((GoodsFragment)fragment).categoryId ="幸运大抽奖";
                ((GoodsFragment)fragment).shopId = Main2Activity.shopId;
                bundle.putInt("type", 3);
                break;
            case 4:
                fragment=new GoodsFragment();
                ((GoodsFragment)fragment).categoryId ="红包专区";
                ((GoodsFragment)fragment).shopId = Main2Activity.shopId;
                bundle.putInt("type", 4);
                break;
            case 5:
                fragment=new GoodsFragment();
                ((GoodsFragment)fragment).categoryId ="自由贸易";
                ((GoodsFragment)fragment).shopId = Main2Activity.shopId;
                bundle.putInt("type", 5);
                break;
            case 6:
                fragment=new HyFuliFragment();
                bundle.putInt("type", 6);
                break;
            default:
                fragment=new MainFragment();
                break;
        }
        fragment.setArguments(bundle);
        // Building a position again overwrites its entry, leaving the newest fragment for that
        // position.
        fragmentCache.put(String.valueOf(position), fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public static Fragment getCachedFragment(int position) {
        // Returns null for a position not yet built. It throws NullPointerException if no adapter
        // has been constructed, since the map starts null.
        return fragmentCache.get(String.valueOf(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
