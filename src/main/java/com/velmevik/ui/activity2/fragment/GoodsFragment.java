/*
 * Shows the goods of one category and shop in an EasyRecyclerView. On view creation it reads the
 * stored user name and token, sets a list layout with a grey divider, and requests goods from
 * ShopApi using categoryId and shopId. A response with code "1" replaces goodsList, fills the
 * adapter and only then attaches it to the list. Any other code shows the server's message, and a
 * failure shows a fixed network-error toast. Tapping a row opens GoodsDetialActivity with that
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
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.ChuangyeBean;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.ui.activity.GoodsDetialActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DividerDecoration;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists goods for one category page. categoryId and shopId are read when the view is created, so
 * set them before the fragment is shown.
 */
public class GoodsFragment extends Fragment {
    public EasyRecyclerView recyclerView;
    public String categoryId;
    public String shopId;

    //用户标识
    private String userName;
    private String token;

    // Adapter, 数据源
    private GoodsAdapter goodsAdapter;
    /**
     * Holds the list from the last successful response; item clicks index into it, so its order
     * must match the adapter's rows.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> goodsList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods, container, false);

        //获取用户状态
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        AppManager.getInstance().addActivity(getActivity());

        recyclerView = view.findViewById(R.id.easy_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //加入分隔线
        DividerDecoration itemDecoration = new DividerDecoration(Color.GRAY, Util.dip2px(getActivity(), 0.5f), Util.dip2px(getActivity(), 0), 0);
        recyclerView.addItemDecoration(itemDecoration);

        //初始化
        goodsAdapter = new GoodsAdapter(getActivity());
        // The adapter is attached to recyclerView only in the success path, so the list has no
        // adapter until a code "1" response arrives.
        loadGoods();

        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes goodsList, the same list the adapter was filled from, and
                // no header row shifts the indices.
                ShouyeBean.ShouyeInfo.Goods goods = goodsList.get(position);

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

    //读取商品数据
    private void loadGoods() {
        ShopApi.getRegionGoods(categoryId, shopId, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The response is cast to ChuangyeBean, so any other type throws
                // ClassCastException here.
                handleGoods((ChuangyeBean)response);
            }

            public void handleGoods(ChuangyeBean result) {
                if(result.getCode().equals("1")) {
                    // clear empties the previous list object before the field is pointed at the
                    // new data.
                    if(goodsList.size() > 0) {
                        goodsList.clear();
                    }

                    // goodsList now refers to the response's own list object.
                    goodsList = result.getData();
                    goodsAdapter.addAll(goodsList);

                    // 把Adapter放入RecyclerView中
                    recyclerView.setAdapterWithProgress(goodsAdapter);

                    recyclerView.setPressed(false);
                }
                else {
                    // Codes other than "1" show whatever message the server sent.
                    ToastUtils.showToast(getActivity(), result.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // The code and message from the failure are ignored, and a fixed text is shown
                // instead.
                ToastUtils.showToast(getActivity(), "网络异常,请稍后重试！");
            }
        });
    }
}
