/*
 * Shows a fixed list of sample news rows in an EasyRecyclerView through a MultiListAdapter,
 * without any network call. onCreateView sets up the list with an error view and a gray divider,
 * and fills newsList synchronously through loadNews. It then copies the rows into a fresh adapter
 * and attaches it with a progress state. loadNews must finish before addAll, because addAll takes
 * whatever newsList holds at that moment.
 */
package com.velmevik.ui.activity1.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.Util;
import com.velmevik.R;
import com.velmevik.adapter.MultiListAdapter;
import com.velmevik.bean.NewsBean;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends Fragment{

    public EasyRecyclerView recyclerView;
    /**
     * This list lives as long as the fragment, not its view, so loadNews clears it before
     * refilling.
     */
    private List<NewsBean> newsList=new ArrayList<>();
    private MultiListAdapter newsAdapter;

    public NewsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_news, container,false);

        AppManager.getInstance().addActivity(getActivity());

        recyclerView= rootView.findViewById(R.id.easy_recyclerview);
        recyclerView.setErrorView(R.layout.view_net_error);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration itemDecoration = new DividerDecoration(Color.GRAY, Util.dip2px(getActivity(), 0.5f), Util.dip2px(getActivity(), 0),0);
        recyclerView.addItemDecoration(itemDecoration);

        //设置适配器
        newsAdapter=new MultiListAdapter(getActivity());
        //获取数据源
        loadNews();
        //适配器加载数据源
        newsAdapter.addAll(newsList);
        //适配器与RecyclerView绑定
        recyclerView.setAdapterWithProgress(newsAdapter);

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds four beans that differ only in their hot and type flags. The same objects are added
     * several times, so rows share references, and changing one bean changes every row that holds
     * it.
     */
    private void loadNews(){
        // The fragment outlives its view, so the list may still hold the rows of an earlier view.
        newsList.clear();

        // This bean has hot 1 and type 0.
        NewsBean newsBean=new NewsBean();
        newsBean.setTitle("kkkkkk");
        newsBean.setImg("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
        newsBean.setImg1("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        newsBean.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean.setHot(1);
        newsBean.setType(0);

        newsList.add(newsBean);

        // This bean has hot 0 and type 1, the reverse of the first bean.
        NewsBean newsBean1=new NewsBean();
        newsBean1.setTitle("kkkkkk");
        newsBean1.setImg("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
        newsBean1.setImg1("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        newsBean1.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean1.setHot(0);
        newsBean1.setType(1);

        newsList.add(newsBean1);

        NewsBean newsBean2=new NewsBean();
        newsBean2.setTitle("kkkkkk");
        newsBean2.setImg("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
        newsBean2.setImg1("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        newsBean2.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean2.setHot(1);
        newsBean2.setType(0);

        newsList.add(newsBean2);

        // This bean has hot 1 and type 1. It is not added right after being built; it appears only
        // in the sequence below.
        NewsBean newsBean3=new NewsBean();
        newsBean3.setTitle("kkkkkk");
        newsBean3.setImg("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
        newsBean3.setImg1("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        newsBean3.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean3.setHot(1);
        newsBean3.setType(1);

        // After the three adds above, this sequence brings the list to twelve rows in the order 0,
        // 1, 2, 2, 0, 1, 2, 3, 0, 3, 1, 2.
        newsList.add(newsBean2);
        newsList.add(newsBean);
        newsList.add(newsBean1);
        newsList.add(newsBean2);
        newsList.add(newsBean3);
        newsList.add(newsBean);
        newsList.add(newsBean3);
        newsList.add(newsBean1);
        newsList.add(newsBean2);
    }

}
