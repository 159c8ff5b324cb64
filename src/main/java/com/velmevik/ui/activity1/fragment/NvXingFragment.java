/*
 * Lists female products fetched from the server and opens NvXingDetialActivity with the tapped
 * item. onCreateView sets up the recycler, starts loadNvXing and registers the click listener. On
 * a response whose code is "1", the response list replaces nvXingList, then fills the adapter and
 * attaches it with a progress state. Any other code or a failure only shows a toast.
 */
package com.velmevik.ui.activity1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.R;
import com.velmevik.adapter.NvXingAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.bean.NvxingBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity1.NvXingDetialActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NvXingFragment extends Fragment{

    public EasyRecyclerView recyclerView;
    /**
     * Replaced by the server list on success. The click listener reads items from it by position.
     */
    private List<NvxingBean.NvxingInfo> nvXingList=new ArrayList<>();
    private NvXingAdapter nvXingAdapter;

    private String userName;


    public NvXingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nvxing, container,false);

        AppManager.getInstance().addActivity(getActivity());

        recyclerView= rootView.findViewById(R.id.easy_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置适配器
        nvXingAdapter=new NvXingAdapter(getActivity());
        //获取数据源
        loadNvXing();
        nvXingAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent();
                // The item is cast to Serializable for the extra, so the info class must implement
                // Serializable or the tap throws ClassCastException.
                intent.putExtra("nvxing",(Serializable) nvXingList.get(position));
                intent.setClass(getActivity(),NvXingDetialActivity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void loadNvXing(){
        ShopApi.getFemaleProducts(userName, new ResultCallback<NvxingBean>() {

            @Override
            public void onSuccess(NvxingBean nvxingBean) {
                // Only the code "1" fills the list; any other code shows the server's message.
                if(nvxingBean.getCode().equals("1")) {

                    nvXingList=nvxingBean.getData();
                    nvXingAdapter.addAll(nvXingList);
                    // The adapter is attached only once data arrives, so until then the recycler
                    // has no adapter.
                    recyclerView.setAdapterWithProgress(nvXingAdapter);

                }else{
                    ToastUtils.showToast(getActivity(),nvxingBean.getMessage());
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
