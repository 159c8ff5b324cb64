/*
 * Shows a menu screen with two rows: one opens MemberActivity and the other opens LinkActivity.
 * onCreate inflates the layout, binds the views, registers the activity with AppManager and sets
 * up the toolbar with an up arrow. One click handler serves both rows and picks the destination by
 * the clicked view's id.
 */
package com.velmevik.ui.my.extension;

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
import com.velmevik.utils.AppManager;

public class ExtensionActivity extends BaseThemeSettingActivity {

    @BindView(R.id.my_member_rl)
    RelativeLayout my_member_rl;
    @BindView(R.id.my_extension_rl)
    RelativeLayout my_extension_rl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extension);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout, and must precede any use of toolbar.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("推广查询");
        // initToolbar calls getSupportActionBar right after setSupportActionBar, so the action bar
        // is non-null at that point.
        initToolbar(toolbar);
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
            // The up arrow enabled in initToolbar arrives as android.R.id.home and closes this
            // screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void initData() {

    }

    public void loadData() {

    }


    @OnClick({R.id.my_extension_rl, R.id.my_member_rl})
    public void onClick(View view) {
        // The Intent is built before the id is known, and a click from any other id leaves it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.my_member_rl:
                // The application context is enough here because setClass only needs a package to
                // resolve the target class.
                intent.setClass(getApplicationContext(), MemberActivity.class);
                startActivity(intent);
                break;
            case R.id.my_extension_rl:
                intent.setClass(getApplicationContext(), LinkActivity.class);
                startActivity(intent);
                break;
        }
    }


}
