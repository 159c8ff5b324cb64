/*
 * Shows the shops of one navigation category in a list and opens the shop detail screen when a row
 * is tapped. onCreateView reads the saved token, builds the list view and calls loadShops, which
 * asks ShopApi for the shops of the category held in the public category field. On a code of "1"
 * the returned list replaces shops and is appended to the adapter; otherwise the server message is
 * toasted. A tap passes the category, the shop's name and its id to Main2Activity.
 */
package com.velmevik.ui.activity1.fragment;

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
import com.velmevik.adapter.ShangdianAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.ShangdianBean;
import com.velmevik.ui.activity2.Main2Activity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DividerDecoration;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ShangdianFragment5 extends Fragment {
    private String token;
    private String userName;
    /**
     * Read when loadShops runs inside onCreateView, so it must be set before the view is created;
     * it is also forwarded to Main2Activity as the "daohang" extra, where it chooses which request
     * to make.
     */
    public String category;
    /**
     * Indexed by the click listeners with the adapter position, so it must hold the same items in
     * the same order as the adapter.
     */
    private List<ShangdianBean.ShangdianInfo> shops = new ArrayList<>();
    public EasyRecyclerView recyclerView;
    private ShangdianAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_shangdian,container,false);
        AppManager.getInstance().addActivity(getActivity());
        recyclerView=rootView.findViewById(R.id.easy_recyclerview);

        userName=StringPrefs.getString("velmevik","user_name");
        // Both values come from the "velmevik" preferences store; the token is sent with the shop
        // request.
        token=StringPrefs.getString("velmevik","token");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The divider sizes are converted from dp to pixels for the current screen before the gray
        // row divider is built.
        DividerDecoration divider=new DividerDecoration(Color.GRAY, Util.dip2px(getActivity(),0.5f),Util.dip2px(getActivity(),0),0);
        recyclerView.addItemDecoration(divider);
        adapter=new ShangdianAdapter(getActivity());
        // The request is asynchronous, so the list stays empty until the response arrives.
        loadShops();
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // These keys match what Main2Activity.onCreate reads: "daohang" as the category,
                // "name" as the toolbar title and "id" as the shop id.
                Intent intent=new Intent();
                intent.putExtra("daohang",category);
                intent.putExtra("name",shops.get(position).getMingzi());
                intent.putExtra("id",shops.get(position).getId());
                intent.setClass(getActivity(), Main2Activity.class);
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadShops(){
        ShopApi.getStoreByNavigation(token, category, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleShops((ShangdianBean)response);
            }

            public void handleShops(ShangdianBean bean) {
                // A code of "1" is the success case; any other code shows the server's message and
                // leaves the list without data.
                if(bean.getCode().equals("1")) {
                    // The response's list object replaces the field rather than being copied, so
                    // the listeners index the same data the adapter was filled from, provided the
                    // adapter held nothing before addAll.
                    shops=bean.getData();
                    adapter.addAll(shops);
                    // The adapter is attached only here, after data arrives, so the list has no
                    // adapter while the request is pending or after a failure.
                    recyclerView.setAdapterWithProgress(adapter);
                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            Intent intent=new Intent();
                            intent.putExtra("daohang",category);
                            intent.putExtra("name",shops.get(position).getMingzi());
                            intent.putExtra("id",shops.get(position).getId());
                            intent.setClass(getActivity(), Main2Activity.class);
                            startActivity(intent);
                        }
                    });
                }else{
                    ToastUtils.showToast(getActivity(), bean.getMessage());
                }
            }

            @Override
            public void onFailure(String status, String error_mag) {
                // status and error_mag are ignored; every transport failure shows the same fixed
                // retry message.
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }

}
