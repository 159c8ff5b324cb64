/*
 * Shows a list of goods for one listing chosen by the launching intent, and opens a goods detail
 * screen when a row is tapped. onCreate reads the stored token, takes the "type" extra as both
 * toolbar title and listing selector and the "fenlei" extra as a category, sets up the list, then
 * loadGoods sends the ShopApi request whose title matches. Each callback casts the response to
 * ChuangyeBean, keeps its data in goodsList and passes that list to the adapter, so taps are
 * resolved against the list the adapter was filled from. onDestroy empties the list and drops it.
 */
package com.velmevik.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.rollviewpager.Util;
import com.velmevik.R;
import com.velmevik.adapter.GoodsAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.ChuangyeBean;
import com.velmevik.bean.ShouyeBean;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.DividerDecoration;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class XingyunActivity extends BaseThemeSettingActivity{
    @BindView(R.id.rc_list)
    EasyRecyclerView rc_list;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Replaced wholesale by a successful response; until then it is empty and no rows are shown.
     */
    private List<ShouyeBean.ShouyeInfo.Goods> goodsList = new ArrayList<>();
    private GoodsAdapter goodsAdapter;
    private String title;
    /**
     * Only sent to the server by the category listing.
     */
    private String category = "";
    private String userName;
    /**
     * Sent only by the two listings that take a token; the others send no user data.
     */
    private String token;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xingyun);
        ButterKnife.bind(this);
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
        AppManager.getInstance().addActivity(this);
        // The title also selects the request in loadGoods, so it must equal one of the six strings
        // compared there or no request is made and the list stays empty.
        title = getIntent().getStringExtra("type");
        category = getIntent().getStringExtra("fenlei");
        toolbar.setTitle(title);
        setupToolbar(toolbar);
        rc_list = findViewById(R.id.rc_list);
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        // Gray divider whose sizes are 0.5dp and 0dp converted to pixels for the current screen,
        // with a last argument of 0.
        DividerDecoration divider = new DividerDecoration(Color.GRAY, Util.dip2px(this, 0.5f), Util.dip2px(this, 0f), 0);
        rc_list.addItemDecoration(divider);
        goodsAdapter = new GoodsAdapter(this);
        // The request runs asynchronously; the adapter is attached to the list only inside a
        // successful callback, so the click listener set below is in place before any row can
        // appear.
        loadGoods();
        goodsAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes goodsList directly, which holds because the adapter was filled
                // from this same list in the same order.
                ShouyeBean.ShouyeInfo.Goods goods = goodsList.get(position);
                Intent intent = new Intent();
                // The detail screen receives the goods id under "goods" and its type under "type".
                intent.putExtra("goods",goods.getId());//商品id
                intent.putExtra("type",goods.getType());
                intent.setClass(XingyunActivity.this,GoodsDetialActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Makes the toolbar the action bar and shows its up arrow, whose taps arrive as
     * android.R.id.home in onOptionsItemSelected.
     */
    public void setupToolbar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
       boolean handled;
       // The up arrow closes this screen; every other item is left to the superclass.
       switch (item.getItemId()) {
           case android.R.id.home:
               finish();
               handled = true;
               break;
           default:
               handled = super.onOptionsItemSelected(item);
       }
       return handled;
   }

    /**
     * Six independent checks on the title; since the strings all differ, at most one request is
     * sent. The six callbacks share the same logic and differ only in the request and its inputs:
     * two send the token, one sends the category, three send nothing.
     */
    private void loadGoods() {
       if(title.equals("创业赚钱")){
           //创业赚钱
           ShopApi.getEntrepreneurship(token, new ResultCallback() {
               @Override
               public void onSuccess(Object response) {
                    // The cast assumes this request always yields a ChuangyeBean; any other
                    // response type throws here.
                    handleResponse((ChuangyeBean)response);
               }
               public void handleResponse(ChuangyeBean response) {
                   // A code of "1" means success; any other code shows the server's message as a
                   // toast and leaves the list untouched.
                   if (response.getCode().equals("1")) {
                       goodsList = response.getData();
                       goodsAdapter.addAll(goodsList);
                       // Attaching the adapter after addAll means the list shows the loaded rows
                       // as soon as it gets an adapter.
                       rc_list.setAdapterWithProgress(goodsAdapter);
                   } else {
                       ToastUtils.showToast(XingyunActivity.this,response.getMessage());
                   }
               }
               @Override
               public void onFailure(String err_code, String err_message) {
                   // The error code and message are not shown; the user always sees the same fixed
                   // network-error toast.
                   ToastUtils.showToast(XingyunActivity.this,"网络异常,请稍后重试！");
               }
           });}
       // Sends the token, like the listing above.
       if(title.equals("幸运抽奖")){
           //幸运抽奖
           ShopApi.getLuckyMore(token, new ResultCallback() {
               @Override
               public void onSuccess(Object response) {
                    handleResponse((ChuangyeBean)response);
               }
               public void handleResponse(ChuangyeBean response) {
                   if (response.getCode().equals("1")) {
                        goodsList = response.getData();
                       goodsAdapter.addAll(goodsList);
                       rc_list.setAdapterWithProgress(goodsAdapter);
                   } else {
                       ToastUtils.showToast(XingyunActivity.this,response.getMessage());
                   }
               }
               @Override
               public void onFailure(String err_code, String err_message) {
                   ToastUtils.showToast(XingyunActivity.this,"网络异常,请稍后重试！");
               }
           });}
       // The only listing that sends the category from the intent, and it sends no token.
       if(title.equals("分类")){
           //分类
           ShopApi.getHomeCategoryByLevel(category, new ResultCallback() {
               @Override
               public void onSuccess(Object response) {

                 handleResponse((ChuangyeBean)response);
               }
               public void handleResponse(ChuangyeBean response) {
                   if (response.getCode().equals("1")) {
                        goodsList = response.getData();
                       goodsAdapter.addAll(goodsList);
                       rc_list.setAdapterWithProgress(goodsAdapter);
                   } else {
                       ToastUtils.showToast(XingyunActivity.this,response.getMessage());
                   }
               }
               @Override
               public void onFailure(String err_code, String err_message) {
                   ToastUtils.showToast(XingyunActivity.this,"网络异常,请稍后重试！");
               }
           });}
       // Takes no arguments besides the callback, so it is the same for every user.
       if(title.equals("免费领")){
           //免费商品
           ShopApi.getFreeShoppingList( new ResultCallback() {
               @Override
               public void onSuccess(Object response) {
                 handleResponse((ChuangyeBean)response);
               }
               public void handleResponse(ChuangyeBean response) {
                   if (response.getCode().equals("1")) {
                        goodsList = response.getData();
                       goodsAdapter.addAll(goodsList);
                       rc_list.setAdapterWithProgress(goodsAdapter);
                   } else {
                       ToastUtils.showToast(XingyunActivity.this,response.getMessage());
                   }
               }
               @Override
               public void onFailure(String err_code, String err_message) {
                   ToastUtils.showToast(XingyunActivity.this,"网络异常,请稍后重试！");
               }
           });}
       // Takes only the callback, like the listing above.
       if(title.equals("首购区")){
           //首购区
           ShopApi.getWholesaleList(new ResultCallback() {
               @Override
               public void onSuccess(Object response) {
                 handleResponse((ChuangyeBean)response);
               }
               public void handleResponse(ChuangyeBean response) {
                   if (response.getCode().equals("1")) {
                        goodsList = response.getData();
                       goodsAdapter.addAll(goodsList);
                       rc_list.setAdapterWithProgress(goodsAdapter);
                   } else {
                       ToastUtils.showToast(XingyunActivity.this,response.getMessage());
                   }
               }
               @Override
               public void onFailure(String err_code, String err_message) {
                   ToastUtils.showToast(XingyunActivity.this,"网络异常,请稍后重试！");
               }
           });}
       // Last of the six; it takes only the callback as well.
       if(title.equals("加购区")){
           //加购区
           ShopApi.getPriceList(new ResultCallback() {
               @Override
               public void onSuccess(Object response) {
                handleResponse((ChuangyeBean)response);
               }
               public void handleResponse(ChuangyeBean response) {
                   if (response.getCode().equals("1")) {
                        goodsList = response.getData();
                       goodsAdapter.addAll(goodsList);
                       rc_list.setAdapterWithProgress(goodsAdapter);
                   } else {
                       ToastUtils.showToast(XingyunActivity.this,response.getMessage());
                   }
               }
               @Override
               public void onFailure(String err_code, String err_message) {
                   ToastUtils.showToast(XingyunActivity.this,"网络异常,请稍后重试！");
               }
           });}
    }

    @Override
    protected void onDestroy() {
        // Checks for null before clearing, then drops the reference before the activity is torn
        // down.
        if (goodsList != null) {
            goodsList.clear();
            goodsList = null;
        }
        super.onDestroy();
    }
}
