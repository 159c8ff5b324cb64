/*
 * Shows a reward popup whose single image forwards taps to a caller-supplied listener; the window
 * takes its content height and 80% of the display width, and the caller shows and dismisses it.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velmevik.R;

/**
 * 类描述：奖励弹窗
 */
public class RewardPopupWindow extends PopupWindow {
    private Context context;
    private View view;
    private ImageView rewardImage;

    public RewardPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.jl_pop_window, null);

        rewardImage = view.findViewById(R.id.img_jiangli);
        // The image is the only view wired to the listener.
        rewardImage.setOnClickListener(itemsOnClick);

        // 设置弹窗的View
        this.setOutsideTouchable(true);
        this.setContentView(view);
        Window window = context.getWindow();

        // Width example: a 1440-pixel display gives (int)(1440 * .8) = 1152 pixels.
        Display display = context.getWindowManager().getDefaultDisplay();

        window.getAttributes();
        // 设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗的宽
        this.setWidth((int) (display.getWidth() * .8));
        // 设置弹窗可点击
        this.setFocusable(true);

    }
}
