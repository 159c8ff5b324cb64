/*
 * Feeds a tab pager whose titles and page count come from MainConfig.categoryNames, building a new
 * fragment for each requested position. Position 0 gets MakeMoneyFragment, 1 to 6 get shop
 * fragments preset with a fixed category label, 7 gets NvXingFragment, and any higher position
 * falls back to MakeMoneyFragment. Each built fragment is also stored in a static map so other
 * code can fetch it with getCachedFragment.
 */
package com.velmevik.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.velmevik.config.MainConfig;
import com.velmevik.ui.activity1.fragment.MakeMoneyFragment;
import com.velmevik.ui.activity1.fragment.NvXingFragment;
import com.velmevik.ui.activity1.fragment.ShangdianFragment;
import com.velmevik.ui.activity1.fragment.ShangdianFragment1;
import com.velmevik.ui.activity1.fragment.ShangdianFragment2;
import com.velmevik.ui.activity1.fragment.ShangdianFragment3;
import com.velmevik.ui.activity1.fragment.ShangdianFragment4;
import com.velmevik.ui.activity1.fragment.ShangdianFragment5;

import java.util.HashMap;

public class MyTabFragmentAdapter extends FragmentStatePagerAdapter {

    /**
     * This one array supplies both the titles and getCount. Any length past 8 sends the extra
     * positions to the default branch.
     */
    public static String[] titles= MainConfig.categoryNames;

    /**
     * Keys are positions written as strings, such as "3". The map is static and recreated by every
     * constructor, so a new adapter drops fragments recorded by an earlier one.
     */
    private static HashMap<String, Fragment> fragmentCache;

    public MyTabFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        titles=titles;
        int size=titles.length;
        fragmentCache=new HashMap<>();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as changed, so notifyDataSetChanged makes the
        // pager call getItem again for each page.
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int position) {
        // Each case stores its position under "type". The default branch puts nothing in, so those
        // fragments get an empty argument Bundle.
        Bundle bundle=new Bundle();
        Fragment fragment;
        switch (position) {
            case 0:
                fragment=new MakeMoneyFragment();
                bundle.putInt("type", 0);
                break;
            case 1:
                fragment=new ShangdianFragment();
                ((ShangdianFragment)fragment).navigation ="美妆日护";
                bundle.putInt("type", 1);
                break;
            case 2:
                fragment=new ShangdianFragment1();
                ((ShangdianFragment1)fragment).navigation ="轻奢女装";
                bundle.putInt("type", 2);
                break;
            case 3:
                fragment=new ShangdianFragment2();
                ((ShangdianFragment2)fragment).navigation ="箱包美饰";
                bundle.putInt("type", 3);
                break;
            case 4:
                fragment=new ShangdianFragment3();
                ((ShangdianFragment3)fragment).navigation ="医美微雕";
                bundle.putInt("type", 4);
                break;
            case 5:
                fragment=new ShangdianFragment4();
                ((ShangdianFragment4)fragment).navigation ="私护养生";
                bundle.putInt("type", 5);
                break;
            case 6:
                fragment=new ShangdianFragment5();
                ((ShangdianFragment5)fragment).category ="塑型美体";
                bundle.putInt("type", 6);
                break;
            case 7:
                fragment=new NvXingFragment();
                bundle.putInt("type", 7);
                break;
            default:
                fragment=new MakeMoneyFragment();
                break;
        }
        fragment.setArguments(bundle);
        // Building a position again replaces its entry, so the map holds only the newest fragment
        // for each position.
        fragmentCache.put(String.valueOf(position), fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    public static Fragment getCachedFragment(int position) {
        // Returns null for a position not built since the last constructor call. If no adapter was
        // ever constructed, fragmentCache is still null and this throws NullPointerException.
        return fragmentCache.get(String.valueOf(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or beyond titles.length throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

}
