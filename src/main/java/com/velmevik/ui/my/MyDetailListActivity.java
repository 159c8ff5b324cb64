/*
 * Shows one paged list of account detail records, chosen by the "type" extra of the launching
 * Intent. onCreate binds the views and registers the screen with AppManager. initData then reads
 * the stored user id and token and wires the pull-down and pull-up listeners, after which the
 * first page is requested. For most keys, loadPage maps type to a toolbar title and one ShopApi
 * request. The request's ResultCallback builds a new DetailAdapter over detailList, appends to the
 * current adapter on a pull-up, logs out on codes "37" and "38", or shows a toast. The callbacks
 * share pageIndex, adapter and detailList, and a failed pull-up rolls pageIndex back.
 */
package com.velmevik.ui.my;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.adapter.DetailAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.MyDetailBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyDetailListActivity extends BaseThemeSettingActivity {
    /**
     * In this class, its two listeners, set in initData, and loadFirstPage are the three callers
     * of loadPage.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * A new adapter is attached with setAdapter after a successful first page or refresh, and
     * after a pull-up whose reply arrives while adapter is still null. Other pull-up pages go
     * through addDetails on the adapter already attached.
     */
    @BindView(R.id.dlist)
    ListView dlist;

    /**
     * loadPage sets its title on every call, refresh and pull-up included. The title from onCreate
     * therefore stays only until the first loadPage, or for a type that matches none of the keys.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * initData overwrites this empty default with the "type" extra. getStringExtra gives null for
     * a missing extra and loadPage calls type.equals, so the starting Intent must carry this
     * extra.
     */
    private  String type="";
    /**
     * 1-based page counter shared by both gestures. Refresh resets it to 1 and load-more
     * increments it before requesting; a failed load-more takes it back. Example with pageSize 10:
     * opening requests page 1, then two load-more gestures request page 2 and then page 3.
     */
    private int pageIndex = 1;
    /**
     * Not reassigned anywhere, so all requests ask for 10 rows and only pageIndex moves through
     * the data.
     */
    private int pageSize = 10;
    /**
     * Read once in initData and sent as the first argument of each ShopApi call. Refresh and
     * pull-up reuse it without reading the preferences again.
     */
    private String token;
    /**
     * Sent as the second argument of each request, next to token.
     */
    private String userId;
    /**
     * The single list instance handed to every DetailAdapter this screen creates. Adapters are
     * rebuilt on each successful first page or refresh, but always over this same list object.
     */
    private List<MyDetailBean.DetialInfo> detailList=new ArrayList<>();
    /**
     * Replaced by a new instance on every successful first page or refresh; only the latest one
     * is attached to dlist, and a load-more appends to it.
     */
    private DetailAdapter adapter;

    /**
     * Keep these steps in order. setContentView must come before ButterKnife.bind so the ids
     * resolve, and bind must come before toolbar and refreshLayout are touched. initData must run
     * before loadFirstPage so type, token and userId are set when the first request goes out.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_detail_list);
        ButterKnife.bind(this);
        // Registers this activity with the AppManager singleton; the "37"/"38" branches call
        // logout on the same instance.
        AppManager.getInstance().addActivity(this);
        // A generic title, replaced by loadPage with the matched key's title as soon as the first
        // request is started.
        toolbar.setTitle("明细");
        setupToolbar(toolbar);
        initData();
        loadFirstPage();
    }
    /**
     * Makes the toolbar the support action bar and enables the up arrow, whose taps reach
     * onOptionsItemSelected as android.R.id.home. The parameter shadows the toolbar field;
     * onCreate passes that same view.
     */
    public void setupToolbar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Handles only the up arrow, by finishing the screen. Other ids go to the superclass, and its
     * answer is returned unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled =false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled =true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
     }
    /**
     * Registers listeners on refreshLayout, so the views must already be bound. It must run before
     * loadPage because it sets type, which loadPage reads, and token and userId, which the loaders
     * send.
     */
    public void initData() {
        // Credentials come from the "velmevik" preference store, the same store the "37"/"38"
        // branches clear.
        userId = StringPrefs.getString("velmevik", "user_id");
        token = StringPrefs.getString("velmevik", "token");
        // This one key decides both the ShopApi endpoint and the title. type is not reassigned in
        // this class after initData, so a screen shows one list for its whole life.
        type=getIntent().getStringExtra("type");
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 discards whatever page the pull-ups reached, and loadMore false
                // makes the success branch build a new adapter instead of appending. Example:
                // after pages 1 to 3 are loaded, a pull-down asks for page 1 again and the next
                // pull-up asks for page 2.
                pageIndex = 1;
                loadPage(false, pageIndex, pageSize);
                // Called right after loadPage returns rather than from the response callback, so
                // when the indicator closes does not depend on the reply.
                refreshLayout.finishRefresh(100);
            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request and decremented by the loaders when the request
                // fails. A page that returns no rows still counts.
                pageIndex++;
                // The loader receives this value as an argument, so the request carries the page
                // number as it is now, even if the field changes before the answer arrives.
                loadPage(true, pageIndex, pageSize);
                // As with finishRefresh, the indicator is closed from here with a 100 ms delay,
                // not from the callback.
                refreshLayout.finishLoadmore(100);
            }
        });
    }

    /**
     * 加载第一页
     */
    public void loadFirstPage() {
        // When called from onCreate, pageIndex still holds its initial 1, and loadMore false makes
        // the success branch build and attach the first adapter.
        loadPage(false, pageIndex, pageSize);
    }


    @OnClick({ })
    public void onClick(View view) {

        switch (view.getId()) {
        }
    }
    /**
     * Uses separate if tests rather than else-if, but the keys are distinct and equals compares
     * whole strings, so at most one branch runs. An unknown key sends nothing and leaves the title
     * unchanged. The parameters shadow the fields of the same name and are passed on unchanged.
     * Example: type "leiji" fails each earlier test, sets its title and calls
     * loadAccumulated(loadMore, pageIndex, pageSize).
     */
    public void loadPage(boolean loadMore,int pageIndex,int pageSize){
        //自贸货款明细
        if(type.equals("IncomeDetial_trade")){
            // Each branch sets its title before starting its request, so the new title is shown
            // even if the request then fails.
            toolbar.setTitle("自贸货款明细");
            loadTradeDetail(loadMore,pageIndex,pageSize);
        }
        //消费返利明细
        if(type.equals("IncomeDetial_rebate")){
             toolbar.setTitle("消费返利明细");
            loadRebateDetail(loadMore,pageIndex,pageSize);
        }
        //推荐厂家明细
        if(type.equals("ExtractDetial_factory")){
            toolbar.setTitle("推荐厂家明细");
            loadFactoryDetail(loadMore,pageIndex,pageSize);
        }
        //推荐商家明细
        if(type.equals("ExtractDetial_business")){
            toolbar.setTitle("推荐商家明细");
            loadBusinessDetail(loadMore,pageIndex,pageSize);
        }
        //推荐会员明细
        if (type.equals("ExtractDetial_member")){
            toolbar.setTitle("推荐会员明细");
            loadMemberDetail(loadMore,pageIndex,pageSize);
        }
        //销售设定明细
        if(type.equals("Expenditure_sale")){
            toolbar.setTitle("销售设定明细");
            // This branch and the next call ShopApi directly with detailCallback(loadMore) instead
            // of a private loader; the response handling is the same either way.
            ShopApi.getSaleSettingRecords(token, userId, pageIndex, pageSize, detailCallback(loadMore));
        }
        //系统服务明细
        if(type.equals("Expenditure_system")){
            toolbar.setTitle("系统服务明细");
            // detailCallback returns a fresh callback here, so this request's loadMore flag is
            // separate from any earlier request's.
            ShopApi.getSystemServiceRecords(token, userId, pageIndex, pageSize, detailCallback(loadMore));
        }
        //消费明细
        if (type.equals("consumption")){
            toolbar.setTitle("消费明细");
            loadConsumptionDetail(loadMore,pageIndex,pageSize);
        }
        //提现明细
        if (type.equals("put_forward")){
            toolbar.setTitle("提现明细");

        }
        //转入补贴账户明细
        if (type.equals("transfer")){
            toolbar.setTitle("转入补贴账户明细");
            loadTransferDetail(loadMore,pageIndex,pageSize);
        }
        //现金转出明细
        if (type.equals("external")){
            // equals compares the whole key, so "lq_external", "zq_external" and
            // "hongbao_external" fail this test and reach their own branches further down.
            toolbar.setTitle("现金转出明细");
            loadExternalTransfer(loadMore,pageIndex,pageSize);
        }
        //现金转入明细
        if(type.equals("inside")){
             toolbar.setTitle("现金转入明细");
             loadInsideTransfer(loadMore,pageIndex,pageSize);
        }
        //现金充值明细
        if (type.equals("recharge")){
            toolbar.setTitle("现金充值明细");
            loadRechargeDetail(loadMore,pageIndex,pageSize);
        }
        //提现已确认明细
        if(type.equals("confirm")){
             // Exact matching keeps "confirm", "no_confirm" and "alipay_confirm" apart, and each
             // reaches a different ShopApi call.
             toolbar.setTitle("提现已确认明细");
            loadConfirmedWithdraw(loadMore,pageIndex,pageSize);
        }
        //提现未确认明细
        if(type.equals("no_confirm")){
             toolbar.setTitle("提现未确认明细");
            loadUnconfirmedWithdraw(loadMore,pageIndex,pageSize);
        }
        //零钱消费明细
        if(type.equals("Change_consumption")){
             // Reuses the title of the "consumption" branch but requests getRewardConsumeRecords
             // through loadChangeConsumption, so two different lists carry the same title.
             toolbar.setTitle("消费明细");
            loadChangeConsumption(loadMore,pageIndex,pageSize);
        }
        //零钱消费返利明细
        if(type.equals("Change_rebate")){
             toolbar.setTitle("返利明细");
             loadChangeRebate(loadMore,pageIndex,pageSize);
        }
        //零钱奖励明细
        if(type.equals("Change_reward")){
             toolbar.setTitle("零钱奖励明细");
            loadChangeReward(loadMore,pageIndex,pageSize);
        }
        //零钱转出明细
        if(type.equals("lq_external")){
             toolbar.setTitle("零钱转出明细");
             loadLingqianExternal(loadMore,pageIndex,pageSize);
        }
        //零钱转入明细
        if(type.equals("lq_inside")){
             toolbar.setTitle("零钱转入明细");
             loadLingqianInside(loadMore,pageIndex,pageSize);
        }
        //整钱消费返利明细
        if(type.equals("zq_rebate")){
             // Has the same title as "IncomeDetial_rebate", but the request goes through
             // loadZhengqianRebate to getVoucherRebates, not to getConsumeRebates.
             toolbar.setTitle("消费返利明细");
            loadZhengqianRebate(loadMore,pageIndex,pageSize);
        }
        //整钱转出明细
        if(type.equals("zq_external")){
             toolbar.setTitle("整钱转出明细");
             loadZhengqianExternal(loadMore,pageIndex,pageSize);
        }
        //整钱转入明细
        if(type.equals("zq_inside")){
             toolbar.setTitle("整钱转入明细");
             loadZhengqianInside(loadMore,pageIndex,pageSize);
        }
        //红包惠民补贴明细
        if (type.equals("Envelopes_platform")){
            toolbar.setTitle("红包惠民补贴明细");
            loadEnvelopePlatform(loadMore,pageIndex,pageSize);
        }
        //红包购买返利明细
        if (type.equals("Envelopes_rebate")){
            toolbar.setTitle("红包购买返利明细");
            loadEnvelopeRebate(loadMore,pageIndex,pageSize);
        }
        //红包回收明细
        if (type.equals("Envelopes_hongbao")){
            toolbar.setTitle("红包回收明细");
            loadEnvelopeRecycle(loadMore,pageIndex,pageSize);
        }
        //红包奖励明细
        if (type.equals("Envelopes_hongbao_jianli")){
            toolbar.setTitle("红包奖励明细");
            loadEnvelopeReward(loadMore,pageIndex,pageSize);
        }
        //红包转出明细
        if (type.equals("hongbao_external")){
            toolbar.setTitle("红包转出明细");
           loadEnvelopeExternal(loadMore,pageIndex,pageSize);

        }
        //红包转入明细
        if (type.equals("hongbao_inside")){
            toolbar.setTitle("红包转入明细");
            loadEnvelopeInside(loadMore,pageIndex,pageSize);
        }
        //申领金账户消费明细
        if (type.equals("shengling")){
            toolbar.setTitle("申领金账户消费明细");
            loadShenglingDetail(loadMore,pageIndex,pageSize);
        }
        //整钱报销记录
        if (type.equals("zqbaoxiao")){
            // "zqbaoxiao" here and "zq_baoxiao" further down differ only by the underscore and
            // reach different loaders: getCashRecycleRecords here, getVoucherReimbursements there.
            toolbar.setTitle("整钱报销现金回收明细");
            loadZhengqianReimburse(loadMore,pageIndex,pageSize);
        }
        //支付宝提现明细
        if(type.equals("alipay_confirm")){
            toolbar.setTitle("支付宝提现明细");
            loadAlipayWithdraw(loadMore,pageIndex,pageSize);
        }
        //整钱报销明细
        if (type.equals("zq_baoxiao")){
            toolbar.setTitle("整钱报销明细");
            loadReimburseDetail(loadMore,pageIndex,pageSize);
        }
        //已经提现金额
        if (type.equals("yitixian")){
            toolbar.setTitle("已提现金额明细");
            loadWithdrawn(loadMore,pageIndex,pageSize);
        }
        //累计金额
        if (type.equals("leiji")){
            toolbar.setTitle("累计金额明细");
            loadAccumulated(loadMore,pageIndex,pageSize);
        }
    }
    /**
     * The response handling of loadTradeDetail, for the lists whose branch calls ShopApi directly.
     */
    private ResultCallback detailCallback(final boolean loadMore) {
        // A new callback is made for each request, so each one keeps the loadMore value of its own
        // call even when two requests overlap.
        return new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The cast expects ShopApi to deliver a MyDetailBean; any other type throws
                // ClassCastException before a branch runs.
                MyDetailBean detail = (MyDetailBean) response;
                // getCode() must not be null, because equals is called on it. Codes are compared
                // as strings, so "1" is success while "01" would fall to the error branch.
                if (detail.getCode().equals("1")) {
                    // The null check sends a successful pull-up that arrives before any adapter
                    // exists to the else branch. Example: the first page failed, a pull-up moves
                    // pageIndex to 2, and page 2's rows go into the first adapter built.
                    if (loadMore && adapter != null) {
                        adapter.addDetails(detail.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(detail.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (detail.getCode().equals("37") || detail.getCode().equals("38")) {
                    // This toast uses the application context, while the other two toasts in this
                    // callback use the activity.
                    ToastUtils.showToast(getApplicationContext(), detail.getMessage());
                    // The preferences are cleared before logout, and this branch leaves pageIndex
                    // unchanged.
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    // Example: a pull-up moved pageIndex from 2 to 3, and this code brings it back
                    // to 2, so the next pull-up asks for page 3 again. A failing first page or
                    // refresh has loadMore false and is not rolled back.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, detail.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                // This is the same rollback as the error-code branch, so a network failure and a
                // refusal by the server leave pageIndex in the same place.
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this, "网络异常,请稍后重试！");
            }
        };
    }

    //自贸货款明细
    private void loadTradeDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached from key "IncomeDetial_trade". This loader sets the pattern every loader below
        // repeats: request page pageIndex of pageSize rows. On code "1", feed the attached adapter
        // with addDetails when loadMore is true, or else build a new DetailAdapter over detailList,
        // feed it with replaceDetails and attach it to dlist. Codes "37" and "38" show the server
        // message, clear the "velmevik" preferences and log out through AppManager. Any other code
        // shows the server message. A transport failure shows a fixed network-error toast and
        // ignores errCode and errMessage. Both failures take back a load-more's pageIndex. The
        // handling is copied into each loader, so a change here must be repeated in all of them.
        ShopApi.getLoanDetails(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // handleResponse is a public method of this anonymous class, but that class has no
                // nameable type, so onSuccess is its only caller.
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        // Appends to the adapter already on dlist, so the list keeps its scroll
                        // position.
                        adapter.addDetails(response.getData());
                    } else {
                           // The steps match those in detailCallback: construct the adapter, fill
                           // it with replaceDetails, then attach it, so replaceDetails has run
                           // before dlist sees the adapter.
                           adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                           adapter.replaceDetails(response.getData());
                           dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                 // On failure, the list and the adapter are left as they were.
                 if (loadMore) MyDetailListActivity.this.pageIndex--;
                 ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //消费返利明细
    private void loadRebateDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "IncomeDetial_rebate". It sends the page to getConsumeRebates and
        // handles the reply the same way loadTradeDetail does.
        ShopApi.getConsumeRebates(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    // The field is named through MyDetailListActivity.this because the parameter
                    // pageIndex shadows it; a bare pageIndex-- would change only the local copy.
                    // Example: a pull-up set the field to 3, this error brings it to 2, and the
                    // next pull-up asks for 3 again.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //推荐厂家明细
    private void loadFactoryDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "ExtractDetial_factory". It requests getReferralMarket, with the
        // same callback logic as the loaders above.
        ShopApi.getReferralMarket(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        // Code "1" with no rows is still a success. Example: page 4 comes back
                        // empty, addDetails gets an empty page, pageIndex stays at 4, and the next
                        // pull-up asks for page 5.
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //推荐商家明细
    private void loadBusinessDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "ExtractDetial_business". It requests getUpperReferrals.
        ShopApi.getUpperReferrals(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    // loadMore is read inside this anonymous class after the outer method has
                    // returned, which is why the parameter is declared final.
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //推荐会员明细
    private void loadMemberDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "ExtractDetial_member". It requests getReferredMembers.
        ShopApi.getReferredMembers(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    // A failed first page or refresh has loadMore false, so pageIndex stays at 1;
                    // only pull-up requests are rolled back.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //转入补贴账户明细
    private void loadTransferDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "transfer". It requests getTransferInSubsidies.
        ShopApi.getTransferInSubsidies(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        // The adapter field is read when the reply arrives, not when the request
                        // was sent, so the rows go to whichever adapter is attached at that
                        // moment.
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //消费明细
    private void loadConsumptionDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "consumption". It requests getConsumeRecords, while
        // "Change_consumption", which shows the same title, goes to getRewardConsumeRecords.
        ShopApi.getConsumeRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    // In this and the other error-code branches, the toast text comes from the
                    // server's reply; onFailure shows fixed text instead.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //现金转入明细
    private void loadInsideTransfer(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "inside". It requests getCashTransferInRecords.
        ShopApi.getCashTransferInRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        // Example: a pull-down on this list sets pageIndex to 1 and loadMore to
                        // false, so a successful reply lands here and dlist gets a new adapter for
                        // page 1.
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    //现金转出明细
    private void loadExternalTransfer(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "external". It requests getCashTransferOutRecords. Example with
        // pageSize 10: after the first page and two pull-ups, three calls here have asked for up
        // to 30 rows.
        ShopApi.getCashTransferOutRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //充值明细
    private void loadRechargeDetail(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "recharge". It requests getRechargeDetails.
        ShopApi.getRechargeDetails(token, userId, pageIndex, pageSize,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                // Repeated failures stay balanced. Example: with page 2 shown, a pull-up asks for
                // 3 and fails, and pageIndex returns to 2; a second failed pull-up does exactly
                // the same.
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
     //提现已确认明细
    private void loadConfirmedWithdraw(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "confirm". It requests getApprovedWithdrawals.
        ShopApi.getApprovedWithdrawals(token, userId, pageIndex, pageSize,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                // The reply is cast without a null check, so this handler needs a non-null
                // MyDetailBean from ShopApi.
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //提现未确认明细
    private void loadUnconfirmedWithdraw(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "no_confirm". It requests getPendingWithdrawals.
        ShopApi.getPendingWithdrawals(token, userId,pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                // The code is tested for "1" first, then for "37" or "38"; every other value,
                // including an empty string, goes to the last branch.
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //零钱消费明细
    private void loadChangeConsumption(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Change_consumption". It requests getRewardConsumeRecords.
        ShopApi.getRewardConsumeRecords(token,userId,pageIndex,pageSize,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        // The adapter built here replaces the one the field held, and setAdapter
                        // puts it on dlist, so later pull-ups append to this new adapter.
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //零钱消费返利明细
    private void loadChangeRebate(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Change_rebate". It requests getRewardConsumeRebates.
        ShopApi.getRewardConsumeRebates(token, userId, pageIndex, pageSize,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        // response.getData() goes straight to the adapter. Apart from the
                        // detailList instance handed to DetailAdapter, this class keeps no copy of
                        // the rows.
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //零钱奖励明细
    private void loadChangeReward(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Change_reward". It requests getRewardBonuses.
        ShopApi.getRewardBonuses(token,userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    // This callback calls setAdapter on dlist and shows toasts, so ShopApi has to
                    // deliver it on the main thread, as Android requires for view access.
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //零钱转入明细
    private void loadLingqianInside(final boolean loadMore,int pageIndex,int pageSize)
    {
        // Reached only from key "lq_inside". It requests getRewardTransferInRecords.
        ShopApi.getRewardTransferInRecords(token,userId, pageIndex,pageSize,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    // Rollbacks like this one, in the callbacks, are the only places that lower
                    // pageIndex. Otherwise only the refresh listener, which sets it to 1, and the
                    // load-more listener, which adds one, change it.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //零钱转出明细
    private void loadLingqianExternal(final boolean loadMore,int pageIndex,int pageSize) {
        // Reached only from key "lq_external". It requests getRewardTransferOutRecords.
        ShopApi.getRewardTransferOutRecords(token,userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });

    }
    //整钱返利明细
    private void loadZhengqianRebate(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "zq_rebate". It requests getVoucherRebates.
        ShopApi.getVoucherRebates(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        // Example: page 1 of this list returned 10 rows, and a pull-up brings 10
                        // more through addDetails. pageIndex is then 2, and the adapter on dlist
                        // is still the one the first page built.
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //整钱转入明细
    private void loadZhengqianInside(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "zq_inside". It requests getVoucherTransferInRecords.
        ShopApi.getVoucherTransferInRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                // Example: pages 1 and 2 are shown, a pull-down resets pageIndex to 1, and the
                // request fails. The two pages stay on screen and pageIndex stays at 1.
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //整钱转出明细
    private void loadZhengqianExternal(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "zq_external". It requests getVoucherTransferOutRecords.
        ShopApi.getVoucherTransferOutRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    // Example: the server answers a pull-up for page 5 with a code other than "1",
                    // "37" or "38". Its message is shown and pageIndex returns to 4.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //红包惠民补贴明细
    private void loadEnvelopePlatform(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Envelopes_platform". It requests getRedPacketSubsidies.
        ShopApi.getRedPacketSubsidies(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //红包购买返利明细
    private void loadEnvelopeRebate(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Envelopes_rebate". It requests getRedPacketRebates.
        ShopApi.getRedPacketRebates(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //红包奖励明细
    private void loadEnvelopeReward(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Envelopes_hongbao_jianli". It requests getRedPacketBonuses. That
        // key begins with "Envelopes_hongbao", but equals compares whole strings, so the two keys
        // reach different loaders.
        ShopApi.getRedPacketBonuses(token, userId,pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //红包回收明细
    private void loadEnvelopeRecycle(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "Envelopes_hongbao". It requests getRedPacketRecycleRecords; the
        // longer key "Envelopes_hongbao_jianli" does not match here.
        ShopApi.getRedPacketRecycleRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //红包转出明细
    private void loadEnvelopeExternal(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "hongbao_external". It requests getRedPacketTransferOutRecords.
        ShopApi.getRedPacketTransferOutRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                // Example: a pull-up asks for page 2 of this list and the network fails. pageIndex
                // goes from 2 back to 1, and the page 1 rows stay on screen.
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //红包转入明细
    private void loadEnvelopeInside(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "hongbao_inside". It requests getRedPacketTransferInRecords.
        ShopApi.getRedPacketTransferInRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }
            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //申领金账户消费明细列表
    private void loadShenglingDetail(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "shengling". It requests getApplyGoldRecords.
        ShopApi.getApplyGoldRecords(token,userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    // An error code on a pull-up of this list rolls pageIndex back, just as a
                    // network failure does in onFailure below.
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //整钱报销现金记录
    private void loadZhengqianReimburse(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "zqbaoxiao". It requests getCashRecycleRecords.
        ShopApi.getCashRecycleRecords(token, userId, pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //支付宝提现明细
    private void loadAlipayWithdraw(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "alipay_confirm". It requests getPaidWithdrawals.
        ShopApi.getPaidWithdrawals(token, userId, pageIndex,pageSize,  new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);
            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //整钱报销明细
    private void loadReimburseDetail(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "zq_baoxiao". It requests getVoucherReimbursements.
        ShopApi.getVoucherReimbursements(token, userId, pageIndex, pageSize,new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
    //已经提现明细
    private void loadWithdrawn(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "yitixian". It requests getAgentWithdrawRecords.
        ShopApi.getAgentWithdrawRecords(token, userId,pageIndex,pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }

    //累计金额明细
    private void loadAccumulated(final boolean loadMore,int pageIndex,int pageSize){
        // Reached only from key "leiji", the last key loadPage tests. It requests
        // getAgentAccumulatedEarnings.
        ShopApi.getAgentAccumulatedEarnings(token, userId, pageIndex,pageSize,  new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleResponse((MyDetailBean) response);

            }

            public void handleResponse(MyDetailBean response) {
                if (response.getCode().equals("1")) {
                    if (loadMore && adapter != null) {
                        adapter.addDetails(response.getData());
                    } else {
                        adapter = new DetailAdapter(MyDetailListActivity.this, detailList);
                        adapter.replaceDetails(response.getData());
                        dlist.setAdapter(adapter);
                    }
                } else if (response.getCode().equals("37") || response.getCode().equals("38")) {
                    ToastUtils.showToast(getApplicationContext(), response.getMessage());
                    //清空已保存用户登录信息
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());

                } else {
                    if (loadMore) MyDetailListActivity.this.pageIndex--;
                    // Example: a pull-up on this list asks for page 3 and the server refuses it
                    // with its own code. The message is shown and pageIndex returns to 2.
                    ToastUtils.showToast(MyDetailListActivity.this, response.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errMessage) {
                if (loadMore) MyDetailListActivity.this.pageIndex--;
                ToastUtils.showToast(MyDetailListActivity.this,"网络异常,请稍后重试！");
            }
        });
    }
}
