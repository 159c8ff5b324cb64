/*
 * Shows a popup from lingyuan_pop_window whose only wired control is an image; tapping it calls
 * the caller-supplied listener.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velmevik.R;

public class LingyuanPopupWindow extends PopupWindow {

	private Context context;
	private View contentView;
	private ImageView imageView;

	public LingyuanPopupWindow(Activity context, View.OnClickListener onClickListener) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.lingyuan_pop_window, null);

		// Nothing in this class dismisses the popup on the tap, so the listener must call dismiss
		// if the popup should close.
		imageView = contentView.findViewById(R.id.img_lingyangou);
		imageView.setOnClickListener(onClickListener);

		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		Window window = context.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Width is 80% of the default display width, truncated to int; height follows the content.
		this.setWidth((int) (display.getWidth() * 0.8));
		this.setFocusable(true);
	}

}
