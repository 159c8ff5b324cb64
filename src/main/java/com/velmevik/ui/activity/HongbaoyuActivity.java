/*
 * Runs a frame loop through a main-thread Handler for a TranslateSurfaceView: message 1 draws the
 * envelopes and reposts itself with no delay, and message 2 removes pending frame messages and
 * finishes the activity. onCreate loads the bitmaps, resets the view, starts the loop and
 * schedules message 2 after 100000 ms (100 s). onPause also posts message 2, so leaving the screen
 * ends it.
 */
package com.velmevik.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.velmevik.R;
import com.velmevik.hongbao.TranslateSurfaceView;
import com.velmevik.utils.AppManager;

public class HongbaoyuActivity extends AppCompatActivity {

    TranslateSurfaceView translateView;

    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbaoyu);
        AppManager.getInstance().addActivity(this);
        translateView = findViewById(R.id.translate_view);
        translateView.loadBitmap();

        // 1 redraws and reschedules itself, 2 stops the loop and closes the screen
        handler = new Handler()
        {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        translateView.drawEnvelopes();
                        sendEmptyMessage(1);
                        break;
                    case 2:
                        removeMessages(1);
                        HongbaoyuActivity.this.finish();
                        break;
                }
            }
        };
        translateView.reset();
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessageDelayed(2, 100000);
    }
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so this posts a frame message on top of the one
        // sent there.
        handler.sendEmptyMessage(1);
        super.onResume();
    }

    @Override
    protected void onPause() {
        handler.sendEmptyMessage(2);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
