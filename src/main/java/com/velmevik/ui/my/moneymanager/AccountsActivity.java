/*
 * Shows a menu screen with two rows that each open a separate transfer screen: the inside row
 * starts InsideActivity and the external row starts ExternalActivity. onCreate binds views before
 * it sets the toolbar title and installs the toolbar as the action bar, because both steps use the
 * bound toolbar field.
 */
package com.velmevik.ui.my.moneymanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

public class AccountsActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.my_inside_rl) RelativeLayout my_inside_rl;
    @BindView(R.id.my_external_rl) RelativeLayout my_external_rl;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accounts);
        // bind must follow setContentView, since it finds the views in the layout set just above.
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("转账");
        setupToolbar(toolbar);
    }

    public void setupToolbar(Toolbar mToolbar) {
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar's action bar only because setSupportActionBar
        // has just run.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        switch (item.getItemId()){
            // The up arrow enabled in setupToolbar arrives as android.R.id.home and simply closes
            // this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.my_inside_rl,R.id.my_external_rl})
    public void click(View view){
        Intent intent = new Intent();
        // A view id other than the two rows matches no case and starts nothing.
        switch (view.getId()){
            case R.id.my_inside_rl:
                intent.setClass(getApplicationContext(),InsideActivity.class);
                startActivity(intent);
                break;
            case R.id.my_external_rl:
                intent.setClass(getApplicationContext(),ExternalActivity.class);
                startActivity(intent);
                break;
        }
    }

}
