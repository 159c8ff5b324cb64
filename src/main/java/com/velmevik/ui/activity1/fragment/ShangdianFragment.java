/*
 * Shows a vertical list of stores for one navigation value. onCreateView builds the list, reads
 * the saved token and calls loadData, which requests the stores asynchronously. On success the
 * stores fill the adapter and a tapped row opens Main2Activity; otherwise a toast appears.
 * navigation must be set before the view is created.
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

/**
 * 门店列表
 */

public class ShangdianFragment extends Fragment {

    /**
     * Sent with the store request and passed on as the "daohang" extra; loadData reads it, so it
     * must be assigned before onCreateView runs.
     */
    public String navigation;
    public EasyRecyclerView recyclerView;

    private String userName, token;
    /**
     * Replaced by the response data on success; click positions index into it and match the
     * adapter rows because both get the same list.
     */
    private List<ShangdianBean.ShangdianInfo> shangdianList = new ArrayList<>();
    private ShangdianAdapter adapter;

    public ShangdianFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shangdian,container,false);
        AppManager.getInstance().addActivity(getActivity());
        recyclerView = view.findViewById(R.id.easy_recyclerview);
        userName = StringPrefs.getString("velmevik","user_name");
        token = StringPrefs.getString("velmevik","token");

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Gray divider between rows, with sizes of 0.5 dp and 0 dp converted to pixels for the
        // screen density.
        DividerDecoration itemDecoration = new DividerDecoration(Color.GRAY, Util.dip2px(getActivity(), 0.5f),Util.dip2px(getActivity(), 0f),0);
        recyclerView.addItemDecoration(itemDecoration);
        // A new adapter for each view, so the loaded stores never stack on rows from an earlier
        // view.
        adapter = new ShangdianAdapter(getActivity());

        loadData();

        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadData() {
        ShopApi.getStoreByNavigation(token, navigation, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast expects a ShangdianBean; any other response type throws
                // ClassCastException.
                onShopsLoaded((ShangdianBean) response);
            }

            public void onShopsLoaded(ShangdianBean shangdianBean) {
                // Only the string code "1" counts as success, and only this path attaches the
                // adapter, so an error leaves the list without rows.
                if (shangdianBean.getCode().equals("1")) {
                    shangdianList = shangdianBean.getData();
                    adapter.addAll(shangdianList);
                    recyclerView.setAdapterWithProgress(adapter);

                    adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(int i) {
                            Intent intent = new Intent();
                            intent.putExtra("daohang", navigation);
                            intent.putExtra("name",shangdianList.get(i).getMingzi());
                            intent.putExtra("id",shangdianList.get(i).getId());
                            intent.setClass(getActivity(), Main2Activity.class);
                            startActivity(intent);
                        }
                    });

                }else {
                    ToastUtils.showToast(getActivity(),shangdianBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                // Shows a fixed network-error text; the code and msg passed in are not displayed.
                ToastUtils.showToast(getActivity(),"网络异常,请稍后重试！");
            }
        });
    }
}
