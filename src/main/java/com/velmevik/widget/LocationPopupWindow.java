/*
 * Shows a location popup: the constructor inflates its layout and routes both buttons to one
 * caller-supplied listener. It sizes the window to its content height and 80% of the display
 * width, leaving show and dismiss to the caller.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmevik.R;

/**
 * 类描述：位置弹窗
 */
public class LocationPopupWindow extends PopupWindow {
    private Context context;
    private View view;
    private TextView locationText;
    private Button button1, button2;

    public LocationPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.jiagou_pop_window, null);

        locationText = view.findViewById(R.id.tv_location);

        button1 = view.findViewById(R.id.btn1);
        // button1 and button2 share the listener, which must tell them apart by view id.
        button1.setOnClickListener(itemsOnClick);

        button2 = view.findViewById(R.id.btn2);
        button2.setOnClickListener(itemsOnClick);

        // 设置弹窗的View
        this.setOutsideTouchable(true);
        this.setContentView(view);
        Window window = context.getWindow();

        // Width example: a 720-pixel display gives (int)(720 * .8) = 576 pixels.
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
