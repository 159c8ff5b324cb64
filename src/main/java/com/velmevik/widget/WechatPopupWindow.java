/*
 * Builds a popup from wechat_pop_window with wait and go buttons that share one caller-supplied
 * click listener, so the caller tells them apart by view id; all setup happens in the constructor.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmevik.R;

public class WechatPopupWindow extends PopupWindow {

	private Context context;
	private View contentView;
	private TextView locationText;
	private Button waitButton;
	private Button goButton;

	public WechatPopupWindow(Activity context, View.OnClickListener onClickListener) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.wechat_pop_window, null);

		locationText = contentView.findViewById(R.id.tv_location);

		waitButton = contentView.findViewById(R.id.btn_wait);
		goButton = contentView.findViewById(R.id.btn_go);
		waitButton.setOnClickListener(onClickListener);
		goButton.setOnClickListener(onClickListener);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		Window window = context.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Width is 80% of the default display width, truncated: 1080 px gives 864; height wraps
		// the content.
		this.setWidth((int) (display.getWidth() * 0.8));
		// Focusable plus outside-touchable let the popup take focus and be told of touches outside
		// its window.
		this.setFocusable(true);
	}
}
