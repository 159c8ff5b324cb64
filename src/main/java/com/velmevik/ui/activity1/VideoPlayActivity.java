/*
 * Plays one video in an IjkPlayerView, with a toolbar, share, collect and download buttons, and a
 * text box for sending danmaku. onCreate binds the views and builds a VideoInfo in code. It feeds
 * that VideoInfo to the player, the cover thumbnail and the toolbar title. The activity then
 * forwards lifecycle, configuration, volume-key and back events to the player. Sending a message,
 * or tapping outside the edit layout while the box has focus, clears focus, closes the soft
 * keyboard and calls the player's recoverFromEditVideo.
 */
package com.velmevik.ui.activity1;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dl7.player.utils.SoftInputUtils;
import com.dl7.player.media.IjkPlayerView;
import com.velmevik.R;
import com.velmevik.config.ShareHelper;
import com.velmevik.bean.VideoInfo;
import com.velmevik.ui.activity.BaseThemeSettingActivity;
import com.velmevik.utils.AppManager;
import com.velmevik.widget.SimpleButton;
import com.sackcentury.shinebuttonlib.ShineButton;

public class VideoPlayActivity extends BaseThemeSettingActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.video_player)
    IjkPlayerView mPlayerView;
    @BindView(R.id.iv_video_share)
    ImageView mIvVideoShare;
    @BindView(R.id.iv_video_collect)
    ShineButton mIvVideoCollect;
    @BindView(R.id.iv_video_download)
    ImageView mIvVideoDownload;
    @BindView(R.id.ll_operate)
    LinearLayout mLlOperate;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ll_edit_layout)
    LinearLayout mLlEditLayout;
    @BindView(R.id.sb_send)
    SimpleButton mSbSend;

    /**
     * Built in initVideoData. It is read for the toolbar title and the share text, and its collect
     * flag is written by the collect button's listener.
     */
    private VideoInfo videoInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        AppManager.getInstance().addActivity(this);
        // This must run after ButterKnife.bind, because it uses the bound player and collect
        // button. It must also run before the toolbar title is read from videoInfo below.
        initVideoData();

        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(videoInfo.getTitle());
        setupToolbar(mToolbar);

    }

    public void setupToolbar(Toolbar toolbar) {

        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these two
        // calls cannot be swapped.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // This is the up arrow enabled in setupToolbar, and it closes the page. Every other
            // item goes to the superclass.
            case android.R.id.home:
                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void initVideoData() {
        videoInfo=new VideoInfo();

        videoInfo.setTitle("67名电信诈骗嫌疑人被押回国");
        videoInfo.setCover("http://vimg2.ws.126.net/image/snapshot/2016/4/F/M/VBJLSB3FM.jpg");
        videoInfo.setM3u8_url("http://flv.bn.netease.com/videolib3/1604/14/LSwHa2712/SD/movie_index.m3u8");
        videoInfo.setMp4_url("http://flv3.bn.netease.com/videolib3/1604/14/LSwHa2712/SD/LSwHa2712-mobile.mp4");
        videoInfo.setLength(236);
        // init() returns the player, so the title and source calls chain on it. Only the mp4 and
        // HD mp4 getters fill source slots; the other slots are null.
        mPlayerView.init().setTitle(videoInfo.getTitle())
                .setVideoSource(null, videoInfo.getMp4_url(), videoInfo.getMp4Hd_url(),
                        null, null);

        mIvVideoCollect.init(VideoPlayActivity.this);
        // fit() waits until the thumbnail view is measured, then centerCrop scales the cover to
        // fill it.
        Picasso.with(VideoPlayActivity.this)
                .load(videoInfo.getCover())
                .centerCrop()
                .fit()
                .into(mPlayerView.mPlayerThumb);
        mIvVideoCollect.setShapeResource(R.mipmap.ic_video_collect);
        mIvVideoCollect.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {

                // The collect state is only kept on the in-memory videoInfo, so it is lost when
                // the activity goes away.
                videoInfo.setCollect(isChecked);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player is resumed, paused and destroyed together with the activity, so playback does
        // not continue off screen.
        mPlayerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPlayerView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPlayerView.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android delivers this callback only for changes that the activity declares it handles
        // itself; the player uses it to adapt its layout, such as on rotation.
        mPlayerView.configurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player reports that it handled a volume key, the event is consumed and the
        // system never sees it.
        if (mPlayerView.handleVolumeKey(keyCode)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the activity only when mPlayerView.onBackPressed() returns false, so the player gets
        // the press first.
        if (!mPlayerView.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.sb_send, R.id.iv_video_share, R.id.iv_video_download})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_video_share:

                // The title is passed as both share title and share text, with the mp4 URL as the
                // link.
                new ShareHelper()
                        .share(this
                                , this
                                , videoInfo.getTitle()
                                , videoInfo.getTitle()
                                , videoInfo.getMp4_url())
                        .openShare(this,false);

                break;
            case R.id.iv_video_download:
                break;
            case R.id.sb_send:
                // The text is sent as typed. The box is then emptied and the keyboard closed, so
                // the next message starts blank.
                mPlayerView.sendDanmaku(mEtContent.getText().toString(), false);
                mEtContent.setText("");
                hideKeyboardAndPause();
                break;
            default:
                break;
        }
    }
    @Override
    public void finish() {
        super.finish();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTouchOutsideEditText(getCurrentFocus(), (int) ev.getX(), (int) ev.getY())) {
            // 点击非EditText区域时，自动收起输入法
            hideKeyboardAndPause();
            // Returning true consumes the whole touch, so the tap that closes the keyboard does
            // not also reach the view under the finger.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void hideKeyboardAndPause() {
        // Clearing focus first makes isTouchOutsideEditText return false on later touches, until
        // the box is focused again.
        mEtContent.clearFocus();
        SoftInputUtils.closeSoftInput(this);
        mPlayerView.recoverFromEditVideo();
    }

    /**
     * Returns true only when the focused view is an EditText, mEtContent has focus, and the point
     * lies outside mLlEditLayout's left, right, top and bottom. For example, with the layout
     * spanning y 1700 to 1920, a touch at y 500 returns true.
     */
    private boolean isTouchOutsideEditText(View v, int x, int y) {
        if (v != null && (v instanceof EditText)) {
            if (mEtContent.isFocused()) {
                return x < mLlEditLayout.getLeft() || x > mLlEditLayout.getRight() ||
                        y > mLlEditLayout.getBottom() || y < mLlEditLayout.getTop();
            }
        }
        return false;
    }

}
