/*
 * Shows a popup with a description text and a single OK button wired to a caller-supplied
 * listener, sized to 80% of the display width. setDescription turns a comma-separated string into
 * paired lines before putting it in the description view.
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

import java.util.Arrays;
import java.util.List;

public class ContentPopupWindow extends PopupWindow {

	private Context context;
	private View v;
	private TextView descriptionText;

	private Button okButton;

	public ContentPopupWindow(Activity context, View.OnClickListener onClickListener) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		v = inflater.inflate(R.layout.content_pop_window, null);

		descriptionText = v.findViewById(R.id.tv_miaoshu);
		okButton = v.findViewById(R.id.btn_ok);
		okButton.setOnClickListener(onClickListener);
		this.setOutsideTouchable(true);
		this.setContentView(v);

		Window win = context.getWindow();
		Display display = context.getWindowManager().getDefaultDisplay();
		LayoutParams params = win.getAttributes();
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setWidth((int) (display.getWidth() * 0.8));
		this.setFocusable(true);
	}

	/**
	 * Pairs consecutive comma-separated items as a label and a value on one line, joined by a run
	 * of spaces, so "A,1,B,2" gives the line A, spaces, 1, then the line B, spaces, 2, each
	 * followed by a line break. With an odd count the last label ends with the spaces and no line
	 * break. A null argument throws NullPointerException at split.
	 */
	public void setDescription(String str) {
		List<String> subStr = Arrays.asList(str.split(","));
		if (subStr == null || subStr.size() <= 0) {
			descriptionText.setText(str);
			return;
		}

		StringBuilder descBuilder = new StringBuilder();
		for (int i = 0; i < subStr.size(); i += 2) {
			descBuilder.append(subStr.get(i));
			descBuilder.append("         ");
			if ((i + 1) < subStr.size()) {
				descBuilder.append(subStr.get(i + 1) + "\n");
			}
		}
		descriptionText.setText(descBuilder);

	}

}
