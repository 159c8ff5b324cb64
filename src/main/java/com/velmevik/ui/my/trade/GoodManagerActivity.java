/*
 * Manages the user's goods from one list. Each resume loads the goods from the server and hands
 * them to the adapter. Row button taps come back through onItemClick, which uses the same list to
 * find the item. A status change or delete goes through actionCallback, which reloads on success.
 * Any server error code goes to handleCode, and codes 37 and 38 end the session.
 */
package com.velmevik.ui.my.trade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.velmevik.R;
import com.velmevik.adapter.GoodManagerAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.bean.BaseBean;
import com.velmevik.bean.TradeBean;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.List;

/**
 * Lists the user's goods. Each row lists or unlists its goods (btn_lower), opens it in
 * GooduploadActivity's edit mode (btn_edit) or deletes it (btn_del). The list is reloaded on every
 * resume.
 */
public class GoodManagerActivity extends BaseThemeSettingActivity implements GoodManagerAdapter.OnItemClickListener {
    private GoodManagerAdapter adapter;
    /**
     * Null until the first successful load. It is the same list given to the adapter, so row
     * positions index it directly.
     */
    private List<TradeBean.Goodsinfo> goods;
    private String token;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_manager);
        AppManager.getInstance().addActivity(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("商品管理");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        // Built once; each load only swaps its data through setGoods.
        adapter = new GoodManagerAdapter(this);
        adapter.setOnItemClickListener(this);
        RecyclerView good_manager_list = findViewById(R.id.good_manager_list);
        good_manager_list.setLayoutManager(new LinearLayoutManager(this));
        good_manager_list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including from the edit screen, fetches the list again.
        loadGoods();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position comes from the adapter, which shows this same list.
        TradeBean.Goodsinfo good = goods.get(position);
        switch (view.getId()) {
            case R.id.btn_lower:
                // sjziying "1" means listed, so the button unlists it; otherwise it lists it.
                ShopApi.updateGoodsStatus(token, good.getId(), good.getSjziying().equals("1") ? "0" : "1", actionCallback);
                // The new status is sent; the list changes only when actionCallback reloads it.
                break;
            case R.id.btn_edit:
                Intent intent = new Intent(this, GooduploadActivity.class);
                // 1 opens GooduploadActivity in edit mode with this item.
                intent.putExtra("edittype", 1);
                intent.putExtra("goods", good);
                // No result is awaited; onResume reloads the list after editing.
                startActivity(intent);
                break;
            case R.id.btn_del:
                // The row stays until actionCallback's reload succeeds.
                ShopApi.deleteGoods(token, good.getId(), actionCallback);
                break;
        }
    }

    private void loadGoods() {
        ShopApi.getMyGoods(token, userName, new ResultCallback<TradeBean>() {
            @Override
            public void onSuccess(TradeBean tradeBean) {
                if (tradeBean.getCode().equals("1")) {
                    // Stored before setGoods so onItemClick and the adapter agree on positions.
                    goods = tradeBean.getData();
                    adapter.setGoods(goods);
                } else {
                    handleCode(tradeBean.getCode(), tradeBean.getMessage());
                }
            }

            @Override
            public void onFailure(String code, String message) {
                ToastUtils.showToast(GoodManagerActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * After a status change or a delete the list is loaded again.
     */
    private ResultCallback<BaseBean> actionCallback = new ResultCallback<BaseBean>() {
        @Override
        public void onSuccess(BaseBean result) {
            if (result.getCode().equals("1")) {
                // A second request is made rather than changing the list locally, so the list
                // shows the server's state.
                loadGoods();
            } else {
                handleCode(result.getCode(), result.getMessage());
            }
        }

        @Override
        public void onFailure(String code, String message) {
            ToastUtils.showToast(GoodManagerActivity.this, "网络异常,请稍后重试！");
        }
    };

    /**
     * Always shows the message. The application context is used because codes 37 and 38 finish
     * every screen. For those codes, the prefs are cleared before logout.
     */
    private void handleCode(String code, String message) {
        ToastUtils.showToast(getApplicationContext(), message);
        if (code.equals("37") || code.equals("38")) {
            StringPrefs.clearAll("velmevik");
            AppManager.getInstance().logout(getApplicationContext());
        }
    }
}
