/*
 * Shows a full-width popup that lists caller-supplied strings in a PickerView and reports the
 * chosen one through PickerCallback. selectedValue is shared by the picker's select listener,
 * which updates it on each selection, and the confirm handler, which reads it. Cancel only
 * dismisses.
 */
package com.velmevik.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velmevik.R;

import java.util.ArrayList;
import java.util.List;

public class TypePickerPopupWindow extends PopupWindow {
	private Context context;
	private View contentView;
	private PickerView picker;
	private List<String> items = new ArrayList<String>();
	private TextView cancelText, confirmText;
	private TextView titleText;

	private PickerCallback callback;
	/**
	 * Empty means no selection yet; once filled it stays filled, so a later confirm reuses it
	 * until onSelect changes it.
	 */
	private String selectedValue = "";

	public TypePickerPopupWindow(Activity context, List<String> typeList,
			PickerCallback callback) {
		super(context);
		this.context = context;
		this.callback = callback;
		// The field now refers to the caller's list, replacing the empty list created at
		// declaration.
		this.items = typeList;

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.type_popup_window, null);

		picker = contentView.findViewById(R.id.weight_pv);
		cancelText = contentView.findViewById(R.id.canle_weight_tv);
		cancelText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		titleText = contentView.findViewById(R.id.tv_title);

		confirmText = contentView.findViewById(R.id.ok_weight_tv);
		confirmText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Fall back to the picker's current item when nothing was selected yet
				if (selectedValue.isEmpty()) {
					selectedValue = picker.getCurText();
				}
				// Confirm does not dismiss the popup; the callback decides whether to.
				callback.onValueSelected(selectedValue);
			}
		});

		picker.setData(items);
		picker.setOnSelectListener(new PickerView.OnSelectListener() {
			@Override
			public void onSelect(String text) {
				selectedValue = text;
			}
		});

		this.setContentView(contentView);

		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Not focusable, so the popup does not take input focus from the window beneath; the
		// background is black with alpha 0xb0 of 0xff.
		this.setFocusable(false);
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));

	}

	public void setTitle(String title) {
		titleText.setText(title);
	}

	public interface PickerCallback {
		void onValueSelected(String text);
	}
}
