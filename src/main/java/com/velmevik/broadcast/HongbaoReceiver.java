/*
 * Opens HongbaoyuActivity in a new task only for broadcasts whose action is exactly
 * android.alarm.hongbaoyu.action; any other action is ignored.
 */
package com.velmevik.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velmevik.ui.activity.HongbaoyuActivity;

public class HongbaoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if("android.alarm.hongbaoyu.action".equals(intent.getAction())){
            Intent hongbaoyuup = new Intent();
            hongbaoyuup.setClass(context, HongbaoyuActivity.class);
            // Needed because a receiver's Context is not an Activity, and starting an activity
            // from such a context requires a new task.
            hongbaoyuup.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(hongbaoyuup);
        }
    }
}
