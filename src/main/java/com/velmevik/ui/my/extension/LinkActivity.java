/*
 * Shows the user's invite link and QR code, and lets the user copy the link or share it. onCreate
 * reads the user name and token from StringPrefs, then asks ShopApi for real-name verification;
 * depending on the returned code, it opens AuthActivity, logs the user out, fetches the link or
 * shows the server message. onResume also fetches the link, and a successful fetch fills the URL
 * text and the QR image and saves the image URL for sharing. The share menu item builds a title
 * and download URL and includes the QR image only if a fetch has stored its URL.
 */
package com.velmevik.ui.my.extension;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.velmevik.R;
import com.velmevik.api.ShopApi;
import com.velmevik.net.callback.ResultCallback;
import com.velmevik.bean.AuthBean;
import com.velmevik.bean.LianjieBean;
import com.velmevik.config.ShareHelper;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.ui.my.apply.AuthActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.utils.StringPrefs;
import com.velmevik.utils.ToastUtils;

public class LinkActivity extends BaseThemeSettingActivity {
    /**
     * userId is read from preferences but is not sent in either request; nickname is read only
     * when sharing.
     */
    private String userId, userName, token, nickname;
    @BindView(R.id.my_erweima_iv)
    ImageView my_erweima_iv;
    @BindView(R.id.tv_url)
    TextView tv_url;
    @BindView(R.id.my_erweima_rl)
    RelativeLayout my_erweima_rl;
    @BindView(R.id.my_url_rl)
    RelativeLayout my_url_rl;
    @BindView(R.id.my_erweima_value)
    LinearLayout my_erweima_value;
    @BindView(R.id.my_url_value)
    LinearLayout my_url_value;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null until a fetch succeeds with code "1", and shareLink uses that to decide whether
     * to attach an image.
     */
    private String qrCodeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        toolbar.setTitle("推广链接");
        initToolbar(toolbar);
        // loadUserInfo must run first, because the request started by loadData sends token and
        // userName.
        loadUserInfo();
        loadData();
    }


    public void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.mean_share, menu);
        return true;
    }

    @Override
    protected void onResume() {
        // The link is requested on every resume, including the first one right after onCreate,
        // independent of the verification result.
        fetchShareLink();
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            // Tapping the share item inflated from R.menu.mean_share starts shareLink.
            case R.id.action_share:
                shareLink();
                break;
        }
        // Handled items still fall through to the superclass, which decides the returned value.
        return super.onOptionsItemSelected(item);
    }

    public void loadUserInfo() {
        userId = StringPrefs.getString("velmevik", "user_id");
        userName = StringPrefs.getString("velmevik", "user_name");
        token = StringPrefs.getString("velmevik", "token");
    }

    public void loadData() {
        verifyAuth();
    }

    @OnClick({R.id.btn_copy})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_copy:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies whatever the URL text currently shows; before a fetch succeeds, that is
                // the layout's initial text.
                cm.setText(tv_url.getText());
                Toast.makeText(LinkActivity.this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG).show();
                break;
        }
    }

    private void verifyAuth() {

        // The response arrives asynchronously, and onSuccess casts it to AuthBean, so the API must
        // deliver that type for this call.
        ShopApi.getRealNameVerification(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleAuthResult((AuthBean)response);
            }

            public void handleAuthResult(AuthBean authBean) {
                // Codes are compared as strings: "14" opens AuthActivity, "37" or "38" clears the
                // "velmevik" preferences and logs out, "13" fetches the link, and any other code
                // shows the server message.
                if (authBean.getCode().equals("14")) {
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), AuthActivity.class);
                    startActivity(intent);
                } else if(authBean.getCode().equals("37")
                        || authBean.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), authBean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else if (authBean.getCode().equals("13")) {
                    fetchShareLink();
                } else {
                    ToastUtils.showToast(getApplicationContext(), authBean.getMessage());
                }
            }

            // errCode and errText are ignored, and the user sees one fixed network-error toast.
            @Override
            public void onFailure(String errCode, String errText) {
                ToastUtils.showToast(LinkActivity.this, "网络异常,请稍后重试！");
            }
        });
    }


    private void fetchShareLink() {
        ShopApi.getInviteLink(token, userName, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                handleShareLinkResult((LianjieBean) response);
            }

            public void handleShareLinkResult(LianjieBean lianjieBean) {
                // Only code "1" updates the screen; the "37" and "38" branch logs out the same way
                // as in verifyAuth.
                if (lianjieBean.getCode().equals("1")) {
                    tv_url.setText(lianjieBean.getData().getGerenlianjie());
                    qrCodeUrl = lianjieBean.getData().getErweima();
                    // The mipmap placeholder shows until Picasso has loaded the image, and fit()
                    // scales it to the ImageView's measured size.
                    Picasso.with(LinkActivity.this).load(lianjieBean.getData().getErweima()).fit().placeholder(R.mipmap.erweima).into(my_erweima_iv);
                } else if(lianjieBean.getCode().equals("37")
                        || lianjieBean.getCode().equals("38")){
                    ToastUtils.showToast(getApplicationContext(), lianjieBean.getMessage());
                    StringPrefs.clearAll("velmevik");
                    AppManager.getInstance().logout(getApplicationContext());
                } else {
                    ToastUtils.showToast(LinkActivity.this, lianjieBean.getMessage());
                }
            }

            @Override
            public void onFailure(String errCode, String errText) {
                ToastUtils.showToast(LinkActivity.this, "网络异常,请稍后重试！");
            }
        });
    }

    /**
     * Shares the invite link, with the QR code image once it has been loaded.
     */
    private void shareLink() {
        // The nickname is read at share time, so a nickname saved after this screen opened is
        // still used.
        nickname = StringPrefs.getString("velmevik", "user_nickname");
        ShareHelper shareHelper = new ShareHelper();
        String title = "【" + nickname + "】邀请你一起赚钱，购物也能赚钱";
        // The shared link carries only the user name as its query parameter.
        String url = "http://www.shop.example/index.php/index/xiazais.html?username=" + userName;
        // With no stored QR URL, the overload without an image argument is used, so sharing still
        // works before the first fetch succeeds.
        if(qrCodeUrl == null){
            shareHelper.share(this, this,"注册必得200元红包。快戳就领！ 戳！戳！戳！",title, url).openShare(this, false);
        }else {
            shareHelper.share(this, this,"注册必得200元红包。快戳就领！ 戳！戳！戳！",qrCodeUrl, title, url).openShare(this, false);
        }
    }

}
