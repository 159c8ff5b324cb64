/*
 * Shows a list of goods fetched from the server with the token saved in preferences, and opens
 * GoodsDetialActivity for a tapped row. onCreateView reads the saved values and sets up the
 * EasyRecyclerView with an error view and a divider. It then calls loadGoods. On a response whose
 * code is "1", the response list replaces goodsList, fills a fresh adapter and is attached with a
 * progress state. Any other code or a failure only shows a toast. goodsList is shared with the
 * click listener, which reads rows by position.
 */
package com.velmevik.ui.activity1.fragment;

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
import com.velmevik.api.ShopApi;
import com.velmevik.bean.ChuangyeBean;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity.GoodsDetialActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DividerDecoration;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MakeMoneyFragment extends Fragment{

    public EasyRecyclerView recyclerView;
    /**
     * Replaced by the server list on success. Its positions match the adapter rows because the
     * adapter is filled from this same list.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> goodsList=new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    private String token,userName;

    public MakeMoneyFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_make_money, container,false);

        userName=StringPrefs.getString("velmevik","user_name");
        // The token must be read before loadGoods below, which sends it with the request.
        token=StringPrefs.getString("velmevik","token");
        AppManager.getInstance().addActivity(getActivity());

        recyclerView= rootView.findViewById(R.id.easy_recyclerview);
        recyclerView.setErrorView(R.layout.view_net_error);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // dip2px converts the divider's 0.5dp thickness into pixels for this screen's density.
        DividerDecoration itemDecoration = new DividerDecoration(Color.GRAY, Util.dip2px(getActivity(), 0.5f), Util.dip2px(getActivity(), 0),0);
        recyclerView.addItemDecoration(itemDecoration);

        //设置适配器
        goodsAdapter=new GoodsAdapter(getActivity());

        loadGoods();

        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes goodsList, and the goods' id and type are passed to the
                // detail page as extras.
                ShouyeBean.ShouyeInfo.Goods goods=goodsList.get(position);
                Intent intent=new Intent();
                intent.putExtra("goods",goods.getId());
                intent.putExtra("type",goods.getType());
                intent.setClass(getActivity(),GoodsDetialActivity.class);
                startActivity(intent);
            }
        });


        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadGoods(){

        ShopApi.getEntrepreneurship(token, new ResultCallback<ChuangyeBean>() {

            @Override
            public void onSuccess(ChuangyeBean chuangyeBean) {
                // Only the code "1" is treated as success; every other code shows the server's
                // message instead.
                if(  chuangyeBean.getCode().equals("1")) {

                    goodsList=chuangyeBean.getData();


                    goodsAdapter.addAll(goodsList);
                    // The adapter is attached only after data arrives, so the list has no adapter
                    // until the response comes back.
                    recyclerView.setAdapterWithProgress(goodsAdapter);

                }else{
                    ToastUtils.showToast(getActivity(),chuangyeBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String errorMessage) {

                // The failure code and message are ignored; a fixed network-error text is shown.
                ToastUtils.showToast(getActivity(),"网络异常,请稍后重试！");
            }
        });
    }

}
