/*
 * Shows a personal trading menu with a toolbar and four rows. onCreate inflates the layout, binds
 * the views with ButterKnife, registers the activity with AppManager and turns the toolbar into an
 * up-enabled action bar. Clicks on the four rows reach onClick, which opens the matching screen:
 * goods upload, goods management, sales orders or freight templates.
 */
package com.velmevik.ui.my.trade;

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
import com.velmevik.ui.my.MemberOrderActivity;
import com.velmevik.utils.AppManager;

public class TradeActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.my_goodupload_rl)
    RelativeLayout my_goodupload_rl;
    @BindView(R.id.my_goodManager_rl)
    RelativeLayout my_goodManager_rl;
    @BindView(R.id.my_sale_rl)
    RelativeLayout my_sale_rl;
    @BindView(R.id.my_freight_rl)
    RelativeLayout my_freight_rl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trade);
        // Binding must follow setContentView, because the bound views exist only after the layout
        // is inflated.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // The title is set on the Toolbar before it becomes the support action bar, so the action
        // bar shows it.
        toolbar.setTitle("个人交易");
        setupToolbar(toolbar);

        initData();
        initViews();
    }
    public void setupToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar has just run. The
        // up arrow it enables arrives as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow simply finishes this activity, returning to whatever screen lies
            // beneath it in the task.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void initData(){

    }

    public void initViews(){

    }

    /**
     * The rows are bound through the view binder, which calls this method for each of the four
     * ids.
     */
    @OnClick({R.id.my_goodupload_rl, R.id.my_goodManager_rl, R.id.my_sale_rl, R.id.my_freight_rl})
    public void onClick(View v) {
        // One Intent is built, and each case sets its own target class. All four are started with
        // the application context rather than this activity.
        Intent intent =new Intent();
        switch (v.getId()) {
            case R.id.my_sale_rl:
                intent.setClass(getApplicationContext(), MemberOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.my_goodupload_rl:
                intent.setClass(getApplicationContext(), GooduploadActivity.class);
                startActivity(intent);
                break;
            case R.id.my_goodManager_rl:
                intent.setClass(getApplicationContext(), GoodManagerActivity.class);
                startActivity(intent);
                break;
            case R.id.my_freight_rl:
                intent.setClass(getApplicationContext(), FreightActivity.class);
                startActivity(intent);
                break;

        }
    }
}
