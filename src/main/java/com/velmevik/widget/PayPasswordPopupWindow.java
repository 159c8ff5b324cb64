/*
 * Shows a password popup with an input field and OK and cancel buttons that share one
 * caller-supplied listener; the caller reads the typed value through getPassword or the public
 * passwordInput field.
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
import android.widget.EditText;
import android.widget.PopupWindow;

import com.velmevik.R;

public class PayPasswordPopupWindow extends PopupWindow {

	private Context context;
	private View contentView;

	public Button okButton;

	public Button cancelButton;
	public EditText passwordInput;

	@SuppressWarnings("deprecation")
	public PayPasswordPopupWindow(Activity context,
			View.OnClickListener onClickListener) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.pay_password_window, null);

		okButton = contentView.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(onClickListener);

		cancelButton = contentView.findViewById(R.id.btn_canal);
		cancelButton.setOnClickListener(onClickListener);

		passwordInput = contentView.findViewById(R.id.et_password);

		this.setOutsideTouchable(true);
		this.setContentView(contentView);

		Window window = context.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		LayoutParams params = window.getAttributes();
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setWidth((int) (display.getWidth() * 0.8));
		// Focusable lets the popup take input focus, which the password EditText needs in order to
		// receive keyboard input.
		this.setFocusable(true);
	}

	/**
	 * Returns the field's text at call time, an empty string when nothing is typed; nothing here
	 * clears it between shows.
	 */
	public String getPassword() {
		return passwordInput.getText().toString();
	}

}
