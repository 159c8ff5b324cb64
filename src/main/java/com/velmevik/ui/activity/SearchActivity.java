/*
 * Shows the goods that match a keyword passed in the launching intent. onCreate reads the keyword
 * from the "search" bundle extra and, if the bundle is present, runs searchGoods for page "1" with
 * an empty sort; it then creates the adapter and an item-click handler that opens the goods
 * detail. searchGoods shows a progress dialog and calls ShopApi.searchGoods; on code "1" it
 * replaces the goods list with the results, attaches and fills the adapter, and shows the no-data
 * view when nothing came back. The item-click handler shares the goods list and indexes into it by
 * adapter position.
 */
package com.velmevik.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.velmevik.R;
import com.velmevik.adapter.GoodsAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.SearchBean;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseThemeSettingActivity{
    @BindView(R.id.search_all_data)
    EasyRecyclerView recyclerView;
    @BindView(R.id.search_all_toolbar)
    Toolbar toolbar;

    /**
     * Replaced by each successful search with the same list given to the adapter, so its positions
     * match the adapter's; onDestroy clears it.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> goods = new ArrayList<>();
    private GoodsAdapter goodsAdapter;

    private String keyword;                 //商品关键字
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        AppManager.getInstance().addActivity(this);

        toolbar.setTitle("搜索商品");
        setupToolbar(toolbar);

        // The bundle and its "search" string both come from the caller; without the bundle no
        // search runs and the list stays empty.
        if (getIntent().getBundleExtra("search") != null){
            keyword = getIntent().getBundleExtra("search").getString("search");
            searchGoods("1","");
        }

        goodsAdapter = new GoodsAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes goods, which is the list passed to goodsAdapter.addAll; the
                // detail screen gets the id and type under "goods" and "type".
                ShouyeBean.ShouyeInfo.Goods good = goods.get(position);
                Intent intent = new Intent();
                intent.putExtra("goods", good.getId());
                intent.putExtra("type", good.getType());
                intent.setClass(SearchActivity.this, GoodsDetialActivity.class);
                startActivity(intent);
            }
        });
    }

    //展示toolbar
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item finishes the activity and returns true; other items are left to super.
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    /**
     * page_index and sort are passed to ShopApi unchanged, as strings.
     */
    private void searchGoods(String page_index,String sort){
        // Each call creates its own dialog, which its callbacks capture and dismiss.
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        ShopApi.searchGoods(keyword,page_index,sort,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleSearchResult((SearchBean) response);
            }
            public void handleSearchResult(SearchBean result){
                if (result.getCode().equals("1")) {
                    goods = result.getData();
                    // The adapter is attached only on success; setErrorView registers the
                    // empty-state layout that showError displays.
                    recyclerView.setAdapterWithProgress(goodsAdapter);
                    recyclerView.setErrorView(R.layout.search_no_data);
                    goodsAdapter.addAll(goods);
                    // A count of 0 after addAll means the search returned no goods.
                    if (goodsAdapter.getCount() == 0) {
                        recyclerView.showError();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showToast(SearchActivity.this, "登录失败");
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                ToastUtils.showToast(SearchActivity.this,"网络异常,请稍后重试！");
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list the click handler reads and drops the reference when the screen is
        // destroyed.
        if (goods != null) {
            goods.clear();
            goods = null;
        }
    }
}
