/*
 * Shows a cart popup: the constructor inflates its layout and routes taps on the pay and goods
 * buttons to one caller-supplied listener. It then sizes the window to its content height and 80%
 * of the display width, leaving showing and dismissing to the caller.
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

import com.velmevik.R;

/**
 * 类描述：购物车弹窗
 */
public class CartPopupWindow extends PopupWindow {
    private Context context;
    private View view;
    private Button payButton, goodsButton;

    public CartPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.cart_pop_window, null);

        payButton = view.findViewById(R.id.btn_pay);
        // Both buttons share this listener, so it must tell them apart by view id.
        payButton.setOnClickListener(itemsOnClick);

        goodsButton = view.findViewById(R.id.btn_goods);
        goodsButton.setOnClickListener(itemsOnClick);

        // 设置弹窗的View
        this.setOutsideTouchable(true);
        this.setContentView(view);
        Window window = context.getWindow();

        // Width example: on a 1080-pixel display the popup is (int)(1080 * .8) = 864 pixels wide.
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
