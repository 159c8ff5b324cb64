/*
 * Shows a full-width confirmation bar whose message is chosen by an integer type code and whose
 * two buttons forward to a ConfirmListener. The constructor wires everything, and setMessage can
 * replace the text afterwards. The window does not dismiss itself, so the listener or caller must
 * do it.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmevik.R;

/**
 * 类描述：确认窗
 */
public class ConfirmPopupWindow extends PopupWindow {

    private ConfirmListener listener;
    private View view;
    private Context context;
    private TextView messageText;
    private Button okButton, cancelButton;
    /**
     * Type code 1 to 9 selects a preset message in the constructor; it is not read again after
     * that.
     */
    private int type;

    /**
     * onConfirm and onCancel run only on a tap of the matching button; closing the window any
     * other way calls neither.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public ConfirmPopupWindow(Activity context, int type, ConfirmListener listener) {
        super(context);
        this.context = context;
        this.type = type;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        view = inflater.inflate(R.layout.is_ok_popup_window, null);

        messageText = view.findViewById(R.id.is_content_tv);
        okButton = view.findViewById(R.id.ok_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);

        // Codes outside 1 to 9, such as 0 or 10, set no text, leaving whatever the layout supplies
        // until setMessage is called.
        if (type == 1) {
            messageText.setText("\u786e\u5b9a\u9000\u51fa\u767b\u5f55\uff1f");
        } else if (type == 2) {
            messageText.setText("\u786e\u5b9a\u5220\u9664\u5206\u7c7b\uff1f");
        } else if (type == 3) {
            messageText.setText("\u786e\u5b9a\u5220\u9664\u8ba2\u5355\uff1f");
        } else if (type == 4) {
            messageText.setText("\u786e\u5b9a\u653e\u5f03\u4ed8\u6b3e\uff1f");
        } else if (type == 5) {
            messageText.setText("\u786e\u5b9a\u4e0b\u8f7d\uff1f");
        } else if (type == 6) {
            messageText.setText("\u786e\u5b9a\u62e8\u6253\u7535\u8bdd\uff1f");
        } else if (type == 7) {
            messageText.setText("\u786e\u5b9a\u5220\u9664\u5546\u54c1\uff1f");
        } else if (type == 8) {
            messageText.setText("\u786e\u5b9a\u540c\u610f\u9000\u6b3e\uff1f");
        } else if (type == 9) {
            messageText.setText("\u786e\u5b9a\u62d2\u63a5\u8ba2\u5355\uff1f");
        }

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                listener.onConfirm();

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                listener.onCancel();
            }
        });

        //设置弹窗的View
        this.setContentView(view);
        //设置弹窗的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹窗的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹窗不可获取焦点
        this.setFocusable(false);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置弹窗的背景
        this.setBackgroundDrawable(dw);
    }

    /**
     * Overrides any preset message; with a code outside 1 to 9 this is the only way the text gets
     * set from code.
     */
    public void setMessage(String s) {
        messageText.setText(s);
    }

}
