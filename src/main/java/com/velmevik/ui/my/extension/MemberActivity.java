/*
 * Lists the user's direct members in a RecyclerView with pull-to-refresh and load-more paging.
 * initData reads the user name and token from StringPrefs, sets up the list and adapter, and
 * registers the refresh and load-more listeners; loadData then requests the first page. A refresh
 * resets to page 1 and replaces the list, load-more requests the next page and appends it, and a
 * failed load-more steps pageNo back. Codes "37" and "38" clear the stored preferences and log the
 * user out.
 */
package com.velmevik.ui.my.extension;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.adapter.MemberAdapter;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.MemberBean;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseThemeSettingActivity {

    /**
     * One-based page counter, shared by the refresh and load-more listeners and the response
     * callbacks.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private MemberAdapter adapter;
    private String userId, userName, token;
    /**
     * Holds only the most recent page received; the adapter keeps the full list.
     */
    private List<MemberBean.MemberInfo> members = new ArrayList<>();
    @BindView(R.id.rv_member_fra)
    RecyclerView rvMemberFra;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("直属会员");
        initToolbar(toolbar);
        // initData must run before loadData, because it fills token and userName and creates the
        // adapter that the first response writes to.
        initData();
        loadData();
    }


    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initData() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");

        layoutManager = new LinearLayoutManager(this);
        rvMemberFra.setLayoutManager(layoutManager);
        adapter = new MemberAdapter(this);
        rvMemberFra.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 means the next load-more asks for page 2, whatever page was
                // last loaded.
                pageNo = 1;
                loadMembers(false, pageNo, pageSize);
                // The indicator is closed after a 100 ms delay without waiting for the response,
                // and load-more does the same.
                refreshLayout.finishRefresh(100);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNo is advanced before the request is sent and rolled back when it fails, so
                // the next request asks for the same page again.
                pageNo++;
                loadMembers(true, pageNo, pageSize);
                refreshLayout.finishLoadmore(100);
            }
        });

    }

    public void loadData() {
        loadMembers(false, pageNo, pageSize);
    }


    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void loadMembers(boolean isLoadMore, int currPageNo, int pageSize) {


        ShopApi.getLowerMembers(token, userName, currPageNo, pageSize, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleMembersResult((MemberBean) response);
            }

            public void handleMembersResult(MemberBean memberBean) {
                if (memberBean.getCode().equals("1")) {
                    // Load-more appends to the adapter, while a first load or refresh replaces its
                    // contents.
                    if (isLoadMore) {
                        members = memberBean.getData();
                        adapter.addMembers(members);
                    } else {
                        members = memberBean.getData();
                        adapter.setMembers(members);
                    }
                } else if(memberBean.getCode().equals("37")
                        || memberBean.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), memberBean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    // Example: if load-more moved pageNo from 2 to 3 and the server returns an
                    // error code, pageNo goes back to 2, so the next load-more requests page 3
                    // again.
                    if (isLoadMore) pageNo--;
                    ToastUtils.showToast(MemberActivity.this, memberBean.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errText) {
                // A network failure rolls back the page in the same way as a server error code,
                // but a failed refresh leaves pageNo at 1.
                if (isLoadMore) pageNo--;
                ToastUtils.showToast(MemberActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


}
