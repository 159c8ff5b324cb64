/*
 * Shows a popup from prize_pop_window with a text area and an OK button wired to a caller-supplied
 * listener; the caller fills the text with setResumeText, before or after showing.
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

public class PrizePopupWindow extends PopupWindow {

	private Context context;
	private View contentView;
	private TextView resumeText;
	private Button okButton;

	public PrizePopupWindow(Activity context, View.OnClickListener onClickListener) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.prize_pop_window, null);

		resumeText = contentView.findViewById(R.id.tv_jianli);
		okButton = contentView.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(onClickListener);
		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		Window window = context.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setWidth((int) (display.getWidth() * 0.8));
		// Focusable together with outside-touchable lets the popup take input focus and be told of
		// touches outside its window.
		this.setFocusable(true);
	}

	/**
	 * Replaces the whole text of the tv_jianli view; no formatting is applied.
	 */
	public void setResumeText(String text) {
		resumeText.setText(text);
	}

}
