/*
 * Shows a fixed list of sample photo rows in an EasyRecyclerView through a PhotoAdapter, without
 * any network call or divider. onCreateView fills photoList synchronously through loadPhotos,
 * copies it into a fresh adapter with addAll, and attaches the adapter with a progress state.
 * loadPhotos must run before addAll, because addAll takes only what the list holds at that moment.
 */
package com.velmevik.ui.activity1.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.velmevik.R;
import com.velmevik.adapter.PhotoAdapter;
import com.velmevik.bean.NewsBean;
import com.velmevik.utils.AppManager;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends Fragment{

    public EasyRecyclerView recyclerView;
    /**
     * This list lives as long as the fragment, not its view, so loadPhotos clears it before
     * refilling.
     */
    private List<NewsBean> photoList=new ArrayList<>();
    private PhotoAdapter photoAdapter;

    public PhotoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_photo, container,false);

        AppManager.getInstance().addActivity(getActivity());

        recyclerView= rootView.findViewById(R.id.easy_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        //设置适配器
        photoAdapter=new PhotoAdapter(getActivity());
        //获取数据源
        loadPhotos();
        //适配器加载数据源
        photoAdapter.addAll(photoList);
        //适配器与RecyclerView绑定
        recyclerView.setAdapterWithProgress(photoAdapter);


        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Builds four beans, each with its own image set and hot and type flags. The same objects are
     * added several times, so rows share references, and changing one bean changes every row that
     * holds it.
     */
    private void loadPhotos(){
        // The fragment outlives its view, so the list may still hold the rows of an earlier view.
        photoList.clear();

        // This bean has hot 1 and type 0 and is added right away, as the first row.
        NewsBean newsBean=new NewsBean();
        newsBean.setTitle("kkkkkk");
        newsBean.setImg("http://ww4.sinaimg.cn/large/006uZZy8jw1faic1xjab4j30ci08cjrv.jpg");
        newsBean.setImg1("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        newsBean.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean.setHot(1);
        newsBean.setType(0);
        photoList.add(newsBean);


        // This bean has hot 0 and type 1 and becomes the second row.
        NewsBean newsBean1=new NewsBean();
        newsBean1.setTitle("kkkkkk");
        newsBean1.setImg("http://pic-bucket.nosdn.127.net/photo/0096/2018-09-25/DSJ7O4H454GI0096NOS.jpg");
        newsBean1.setImg1("http://pic-bucket.nosdn.127.net/photo/0096/2018-09-25/DSJ6KA6354GI0096NOS.jpg");
        newsBean1.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean1.setHot(0);
        newsBean1.setType(1);
        photoList.add(newsBean1);

        // This bean has hot 1 and type 0 and becomes the third row.
        NewsBean newsBean2=new NewsBean();
        newsBean2.setTitle("kkkkkk");
        newsBean2.setImg("http://pic-bucket.nosdn.127.net/photo/0096/2018-09-25/DSJ6JPI354GI0096NOS.jpg");
        newsBean2.setImg1("http://pic-bucket.nosdn.127.net/photo/0096/2018-09-25/DSJ6J81Q54GI0096NOS.jpg");
        newsBean2.setImg2("http://ww4.sinaimg.cn/large/006uZZy8jw1faic259ohaj30ci08c74r.jpg");
        newsBean2.setHot(1);
        newsBean2.setType(0);
        photoList.add(newsBean2);

        // This bean has hot 1 and type 1. It is not added right after being built; it appears only
        // in the sequence below.
        NewsBean newsBean3=new NewsBean();
        newsBean3.setTitle("kkkkkk");
        newsBean3.setImg("http://pic-bucket.nosdn.127.net/photo/0096/2018-09-25/DSJ6IOQL54GI0096NOS.jpg");
        newsBean3.setImg1("http://ww4.sinaimg.cn/large/006uZZy8jw1faic21363tj30ci08ct96.jpg");
        newsBean3.setImg2("http://pic-bucket.nosdn.127.net/photo/0096/2018-09-16/DRS30JIP54GI0096NOS.jpg");
        newsBean3.setHot(1);
        newsBean3.setType(1);

        // After the three adds above, this sequence brings the list to twelve rows in the order 0,
        // 1, 2, 2, 0, 1, 2, 3, 0, 3, 1, 2.
        photoList.add(newsBean2);
        photoList.add(newsBean);
        photoList.add(newsBean1);
        photoList.add(newsBean2);
        photoList.add(newsBean3);
        photoList.add(newsBean);
        photoList.add(newsBean3);
        photoList.add(newsBean1);
        photoList.add(newsBean2);
    }

}
