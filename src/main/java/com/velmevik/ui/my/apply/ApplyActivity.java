/*
 * Shows a screen with a titled toolbar and two rows, one opening AuthActivity and the other
 * PasswordActivity. onCreate sets the layout, binds the views, configures the toolbar and
 * registers the activity with AppManager, then calls the two empty init hooks.
 */
package com.velmevik.ui.my.apply;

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

public class ApplyActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_auth_rl)
    RelativeLayout my_auth_rl;
    @BindView(R.id.my_editpassword_rl)
    RelativeLayout my_editpassword_rl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up the required
        // views in it and throws if they are absent.
        setContentView(R.layout.activity_apply);
        ButterKnife.bind(this);
        toolbar.setTitle("应用中心");
        setupToolbar(toolbar);
        AppManager.getInstance().addActivity(this);
        initViews();
        initData();
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so this order
        // matters; home-as-up shows the arrow handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        // The up arrow reports android.R.id.home, which closes the screen and counts as handled;
        // other items return the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    public void initViews() {
    }

    public void initData() {
    }

    @OnClick({R.id.my_auth_rl,R.id.my_editpassword_rl})
    public void onClick(View v) {
        // One Intent is shared, with its target class set per row; a click from any other id
        // starts nothing.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.my_auth_rl:
                intent.setClass(getApplicationContext(), AuthActivity.class);
                startActivity(intent);
                break;
            case R.id.my_editpassword_rl:
                intent.setClass(getApplicationContext(), PasswordActivity.class);
                startActivity(intent);
                break;
        }
    }
}
