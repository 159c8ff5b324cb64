/*
 * Presents three withdrawal-record rows, and each row opens MyDetailListActivity with a different
 * "type" extra. onCreate binds the views, registers the activity with AppManager and sets up a
 * toolbar whose up arrow finishes the screen. initData is empty, so this screen loads no data of
 * its own.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velmevik.R;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.MyDetailListActivity;
import com.velmevik.utils.AppManager;

/**
 * 提现明细
 */
public class PutforwardActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_confirm_rl)
    RelativeLayout my_confirm_rl;
    @BindView(R.id.my_no_confirm_rl)
    RelativeLayout my_no_confirm_rl;
    @BindView(R.id.my_alipay_rl)
    RelativeLayout my_alipay_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_putforward);
        // Binding must come after setContentView so the lookups find views in the inflated layout.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("提现明细");
        initToolbar(toolbar);
        initData();
    }

    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the bar once setSupportActionBar has run on the line
        // above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 监听Toolbar 的返回键
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow finishes this screen instead of navigating to a parent.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initData() {

    }

    @OnClick({R.id.my_no_confirm_rl, R.id.my_confirm_rl,R.id.my_alipay_rl})
    public void onClick(View view) {
        // All three rows open the same activity. The "type" value passed (no_confirm, confirm or
        // alipay_confirm) is the only difference between them.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.my_no_confirm_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type","no_confirm");
                startActivity(intent);
                break;
            case R.id.my_confirm_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type","confirm");
                startActivity(intent);
                break;
            case R.id.my_alipay_rl:
                intent.setClass(getApplicationContext(), MyDetailListActivity.class);
                intent.putExtra("type","alipay_confirm");
                startActivity(intent);
                break;
        }
    }
}
