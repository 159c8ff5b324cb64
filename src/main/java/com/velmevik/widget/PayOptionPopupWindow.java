/*
 * Builds a popup of five payment buttons that all share one caller-supplied listener, so the
 * caller distinguishes the choice by the clicked view's id. Every button reference is kept in a
 * field by the constructor, which lets hideButtons trim the choices afterwards.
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

import com.velmevik.R;

public class PayOptionPopupWindow extends PopupWindow {

	private Context context;
	private View contentView;

	private Button cashButton;
	private Button changeButton;
	private Button alipayButton;
	private Button weixinButton;
	private Button unionPayButton;

	public PayOptionPopupWindow(Activity context, View.OnClickListener onClickListener) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.pay_pop_window, null);

		cashButton = contentView.findViewById(R.id.btn_cash);
		cashButton.setOnClickListener(onClickListener);

		changeButton = contentView.findViewById(R.id.btn_change);
		changeButton.setOnClickListener(onClickListener);

		alipayButton = contentView.findViewById(R.id.btn_alipay);
		alipayButton.setOnClickListener(onClickListener);

		weixinButton = contentView.findViewById(R.id.btn_weixin);
		weixinButton.setOnClickListener(onClickListener);
		
		unionPayButton = contentView.findViewById(R.id.btn_UnionPay);
		unionPayButton.setOnClickListener(onClickListener);

		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		Window window = context.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// Eighty percent of the default display width, truncated: a 720 px display gives 576 px.
		this.setWidth((int) (display.getWidth() * 0.8));
		this.setFocusable(true);
	}
	/**
	 * Sets changeButton, alipayButton and weixinButton to GONE so they take no space, leaving the
	 * cash and UnionPay buttons; it works before or after showing, and nothing here makes them
	 * visible again.
	 */
	public void hideButtons() {
		changeButton.setVisibility(View.GONE);
		alipayButton.setVisibility(View.GONE);
		weixinButton.setVisibility(View.GONE);
	}

}
