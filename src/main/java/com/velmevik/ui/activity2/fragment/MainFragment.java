/*
 * Builds the home list from data held statically in Main2Activity. Banner URLs from
 * Main2Activity.banners fill bannerUrls, and a header row shows them in a Banner slideshow.
 * Main2Activity.goods supplies the goods rows. loadBanners runs before the header is created, so
 * the slideshow sees the filled list. Tapping a goods row opens GoodsDetialActivity with that
 * good's id and type.
 */
package com.velmevik.ui.activity2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.Util;
import com.velmevik.R;
import com.velmevik.adapter.GoodsAdapter;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.ui.activity.GoodsDetialActivity;
import com.velmevik.ui.activity2.Main2Activity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.BannerImageLoader;
import com.velmevik.utils.DividerDecoration;
import com.velmevik.utils.StringPrefs;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends Fragment {
    public EasyRecyclerView recyclerView;

    //用户标识
    private String userName;
    private String token;

    // Adapter, 设置数据源
    private GoodsAdapter goodsAdapter;
    /**
     * Holds up to five image URLs in lunbo1 to lunbo5 order; slots that are null are left out.
     */
    public List<String> bannerUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_list, container, false);

        //获取用户状态
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        AppManager.getInstance().addActivity(getActivity());

        recyclerView = view.findViewById(R.id.easy_recyclerview);
        // This layout is shown when the list enters its error state.
        recyclerView.setErrorView(R.layout.view_net_error);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //加入分隔线
        DividerDecoration itemDecoration = new DividerDecoration(Color.GRAY, Util.dip2px(getActivity(), 0.5f), Util.dip2px(getActivity(), 0), 0);
        recyclerView.addItemDecoration(itemDecoration);

        //初始化
        loadBanners();
        goodsAdapter = new GoodsAdapter(getActivity());
        goodsAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View headView = LayoutInflater.from(getActivity()).inflate(R.layout.main2_nav_item,parent,false);
                Banner banner = headView.findViewById(R.id.banner);
                // With no banner data the slideshow starts on the empty list.
                banner.setImages(bannerUrls)
                        .setImageLoader(new BannerImageLoader())
                        .start();
                return headView;
            }

            @Override
            public void onBindView(View headView) {
                ((ViewGroup) headView).requestDisallowInterceptTouchEvent(true);
            }
        });

        recyclerView.setAdapterWithProgress(goodsAdapter);
        // The goods are added after the adapter is attached, and the click handler below reads
        // this same static list.
        goodsAdapter.addAll(Main2Activity.goods);

        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is used to index Main2Activity.goods directly, the same list given
                // to addAll above.
                ShouyeBean.ShouyeInfo.Goods goods = Main2Activity.goods.get(position);
                Intent intent = new Intent();
                intent.putExtra("goods", goods.getId());
                intent.putExtra("type", goods.getType());
                intent.setClass(getActivity(), GoodsDetialActivity.class);
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Rebuilds bannerUrls from Main2Activity.banners. Example: only lunbo1 and lunbo3 set gives
     * [lunbo1, lunbo3], a two-slide banner. When banners is null, the list keeps its earlier
     * contents.
     */
    private void loadBanners() {
        if (Main2Activity.banners != null) {
            // bannerUrls is public and can be set to null from outside, so it is recreated before
            // use.
            if (bannerUrls == null) {
                bannerUrls = new ArrayList<>();
            }
            if (bannerUrls.size() > 0) {
                bannerUrls.clear();
            }
            if (Main2Activity.banners.getLunbo1() != null) {
                bannerUrls.add(Main2Activity.banners.getLunbo1());
            }
            if (Main2Activity.banners.getLunbo2() != null) {
                bannerUrls.add(Main2Activity.banners.getLunbo2());
            }
            if (Main2Activity.banners.getLunbo3() != null) {
                bannerUrls.add(Main2Activity.banners.getLunbo3());
            }
            if (Main2Activity.banners.getLunbo4() != null) {
                bannerUrls.add(Main2Activity.banners.getLunbo4());
            }
            if (Main2Activity.banners.getLunbo5() != null) {
                bannerUrls.add(Main2Activity.banners.getLunbo5());
            }
        }
    }
}
