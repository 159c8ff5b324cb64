/*
 * Builds a themed prompt dialog with an optional title, message, custom view and buttons through
 * the nested PromptDialogBuilder. The builder keeps every setting in fields, creates one
 * PromptDialog up front and, in create, inflates one of three layouts by style, fills the views
 * and picks the button bar from the sum of the button markers. Clicks reach PromptButtonListener
 * with the dialog and an index of 1, 2 or 3, and the dialog's onCreate narrows its window to the
 * screen width minus a side margin.
 */
package com.velmevik.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velmevik.R;
import com.velmevik.utils.DateUtils;

@SuppressLint("InflateParams")
public class PromptDialog extends Dialog {
	private Context mContext;

	/**
	 * Protected, so code outside this package and its subclasses gets instances through
	 * PromptDialogBuilder.
	 */
	protected PromptDialog(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
	}

	protected PromptDialog(Context context) {
		this(context, R.style.PromptDialogStyle);
	}

	/**
	 * Runs when the dialog is first created, before it shows, and the width set here replaces the
	 * layout's width; with a screen width of 1080 and a dip2px result of 90 for 30, the width is
	 * 1080 - 180 = 900.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
		int paddingHor = DateUtils.dip2px(mContext, 30);
		params.width = DateUtils.getScreenWidth(mContext) - paddingHor * 2;
		dialogWindow.setAttributes(params);
	}

	/**
	 * 提示框内按钮点击事件回调接口
	 */
	public interface PromptButtonListener {
		/**
		 * whichButton is 1, 2 or 3 by the order the button was set, not by its position, so a
		 * single centred button still reports 1. The click handlers do nothing else, so the
		 * listener decides whether to dismiss.
		 */
		public void onButtonClick(Dialog dialog, int whichButton);
	}

	/**
	 * 提示框Builder
	 */
	@SuppressLint({ "NewApi", "InflateParams" })
	public static class PromptDialogBuilder {
		// The one dialog this builder fills; every create call returns this same instance.
		private PromptDialog dialog;
		private Context context;

		// Chooses the layout in create: 3 and 2 pick the two title-bar layouts, any other value
		// the normal one.
		private int style;
		private boolean cancelable = true;
		// Defaults to false, so outside touches do not cancel the dialog, while cancelable starts
		// true.
		private boolean canceledOnTouchOutside;
		// 标题
		private CharSequence title;
		private int titleColor;
		private float titleTextSize;
		// When non-null, a ColorStateList replaces the plain colour in create; each other
		// ColorStateList field works the same way.
		private ColorStateList titleColorStateList;
		private int titleGravity;

		// 内容
		private CharSequence message;
		private int messageColor;
		private float messageTextSize;
		private ColorStateList messageColorStateList;

		// 自定义视图
		private View customView;

		// 第一个按钮
		private CharSequence firstButtonText;
		private int firstButtonColor;
		private float firstButtonTextSize;
		private ColorStateList firstButtonColorStateList;
		// Zero until setFirstButton stores 1; create adds the three markers and picks the button
		// layout from the sum.
		private int firstButtonSet; // 此属性用于判断用户是否有设置此按钮
		private PromptButtonListener firstButtonListener;

		// 第二个按钮
		private CharSequence secondButtonText;
		private int secondButtonColor;
		private float secondButtonTextSize;
		private ColorStateList secondButtonColorStateList;
		// setSecondButton stores 2, so a sum of 3 means the first and second buttons were both
		// set.
		private int secondButtonSet; // 此属性用于判断用户是否有设置此按钮
		private PromptButtonListener secondButtonListener;

		// 第三个按钮
		private CharSequence thirdButtonText;
		private int thirdButtonColor;
		private float thirdButtonTextSize;
		private ColorStateList thirdButtonColorStateList;
		private int thirdButtonSet; // 此属性用于判断用户是否有设置此按钮
		private PromptButtonListener thirdButtonListener;

		private Drawable titleIcon;

		// Defaults are applied before any setter runs, so every setter, setStyle included,
		// overrides them.
		public PromptDialogBuilder(Context context) {
			this.dialog = new PromptDialog(context);
			this.context = context;
			initDefaults();
		}

		// Button text sizes 16, message 15 and title 18 go to TextView.setTextSize(float), which
		// reads them as sp; the title is centred.
		private void initDefaults() {
			firstButtonColor = Color.parseColor("#808080");
			secondButtonColor = Color.parseColor("#808080");
			thirdButtonColor = Color.parseColor("#808080");
			messageColor = Color.parseColor("#696969");
			titleColor = Color.BLACK;
			firstButtonTextSize = 16f;
			secondButtonTextSize = 16f;
			thirdButtonTextSize = 16f;
			messageTextSize = 15f;
			titleTextSize = 18f;
			titleGravity = Gravity.CENTER;
		}

		public PromptDialogBuilder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public PromptDialogBuilder setTitleColor(int titleColor) {
			this.titleColor = titleColor;
			return this;
		}

		public PromptDialogBuilder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public PromptDialogBuilder setMessageTextSize(float messageTextSize) {
			this.messageTextSize = messageTextSize;
			return this;
		}

		// Marks the first button as set even with a null listener; the button then shows without a
		// click handler.
		public PromptDialogBuilder setFirstButton(CharSequence firstButtonText,
				PromptButtonListener listener) {
			this.firstButtonText = firstButtonText;
			this.firstButtonListener = listener;
			this.firstButtonSet = 1;
			return this;
		}

		public PromptDialogBuilder setSecondButton(CharSequence secondButtonText,
				PromptButtonListener listener) {
			this.secondButtonText = secondButtonText;
			this.secondButtonListener = listener;
			this.secondButtonSet = 2;
			return this;
		}

		// Style 3 makes the title white and left-aligned and style 2 only left-aligns it; these
		// overwrite titleColor and titleGravity, so a setTitleColor called before setStyle(3) is
		// lost.
		public PromptDialogBuilder setStyle(int style) {
			this.style = style;
			switch (style) {
			case 3:
				titleColor = Color.WHITE;
				titleGravity = Gravity.LEFT;
				break;
			case 2:
				titleGravity = Gravity.LEFT;
			default:
				break;
			}
			return this;
		}

		// Inflates a new view on every call and installs it on the same dialog, so calling create
		// twice replaces the earlier content. The title shows when its text or icon is set, the
		// message only when non-null, and a custom view replaces whatever layout_addview held.
		@SuppressLint("InflateParams")
		public PromptDialog create() {
			if (dialog == null) {
				return null;
			}
			View view;
			switch (style) {
			case 3:
				view = LayoutInflater.from(context).inflate(R.layout.fynn_prompt_dialog_titlebar_skyblue, null);
				break;
			case 2:
				view = LayoutInflater.from(context).inflate(R.layout.fynn_prompt_dialog_titlebar, null);
				break;
			default:
				view = LayoutInflater.from(context).inflate(R.layout.fynn_prompt_dialog_normal, null);
				break;
			}
			LinearLayout titlebar = view.findViewById(R.id.titlebar);
			TextView titleView = view.findViewById(R.id.title);
			TextView messageView = view.findViewById(R.id.message);
			LinearLayout addViewLayout = view.findViewById(R.id.layout_addview);
			TextView leftTextView = view.findViewById(R.id.button_left);
			TextView centerTextView = view.findViewById(R.id.button_center);
			TextView rightTextView = view.findViewById(R.id.button_right);
			View btnDivider1 = view.findViewById(R.id.btn_divider1);
			View btnDivider2 = view.findViewById(R.id.btn_divider2);
			View msgDivider = view.findViewById(R.id.msg_btn_divider);
			LinearLayout btnLayout = view.findViewById(R.id.btn_view);

			if (title != null || titleIcon != null) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
				titleView.setTextSize(titleTextSize);
				titleView.setTextColor(titleColor);
				if (titleColorStateList != null) {
					titleView.setTextColor(titleColorStateList);
				}
				// setCompoundDrawables draws the icon with the bounds it already has, so the icon
				// needs bounds before create.
				titleView.setCompoundDrawables(titleIcon, null, null, null);
				titlebar.setGravity(titleGravity);
			} else {
				titleView.setVisibility(View.GONE);
			}

			if (message != null) {
				messageView.setVisibility(View.VISIBLE);
				messageView.setText(message);
				messageView.setTextSize(messageTextSize);
				messageView.setTextColor(messageColor);
				if (messageColorStateList != null) {
					messageView.setTextColor(messageColorStateList);
				}
			} else {
				messageView.setVisibility(View.GONE);
			}

			// 如果用户有自定义视图
			if (customView != null) {
				addViewLayout.removeAllViews();
				addViewLayout.addView(customView);
				addViewLayout.setGravity(Gravity.CENTER);
			}

			// Sums the markers: the first button alone gives 1, first and second give 3, and 5 or
			// 7 need a third marker as well. Any other sum, such as 2 for only the second button
			// or 0 for none, falls to the default branch and hides the whole button bar.
			int sum = firstButtonSet + secondButtonSet + thirdButtonSet;
			switch (sum) {
			// Single-button layout: only the centre view shows, with the single-button background,
			// carrying the first button's text and listener.
			case 1:
			case 5:
				centerTextView.setVisibility(View.VISIBLE);
				leftTextView.setVisibility(View.GONE);
				rightTextView.setVisibility(View.GONE);
				centerTextView.setBackgroundResource(R.drawable.fynn_prompt_dialog_btn_single_selector);
				if (firstButtonText != null) {
					centerTextView.setText(firstButtonText);
					centerTextView.setTextSize(firstButtonTextSize);
					centerTextView.setTextColor(firstButtonColor);
					if (firstButtonColorStateList != null) {
						centerTextView.setTextColor(firstButtonColorStateList);
					}
					if (firstButtonListener != null) {
						centerTextView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								firstButtonListener.onButtonClick(dialog, 1);
							}
						});
					}
				}
				break;
			// Two buttons: the first on the left, the second on the right, with only the first
			// divider between them.
			case 3:
				leftTextView.setVisibility(View.VISIBLE);
				rightTextView.setVisibility(View.VISIBLE);
				centerTextView.setVisibility(View.GONE);
				btnDivider1.setVisibility(View.VISIBLE);
				btnDivider2.setVisibility(View.GONE);
				if (firstButtonText != null) {
					leftTextView.setText(firstButtonText);
					leftTextView.setTextSize(firstButtonTextSize);
					leftTextView.setTextColor(firstButtonColor);
					if (firstButtonColorStateList != null) {
						leftTextView.setTextColor(firstButtonColorStateList);
					}
					if (firstButtonListener != null) {
						leftTextView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View arg0) {
								firstButtonListener.onButtonClick(dialog, 1);
							}
						});
					}
				}
				if (secondButtonText != null) {
					rightTextView.setText(secondButtonText);
					rightTextView.setTextSize(secondButtonTextSize);
					rightTextView.setTextColor(secondButtonColor);
					if (secondButtonColorStateList != null) {
						rightTextView.setTextColor(secondButtonColorStateList);
					}
					if (secondButtonListener != null) {
						rightTextView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								secondButtonListener.onButtonClick(dialog, 2);
							}
						});
					}
				}
				break;
			// Three buttons in left, centre, right order, with both dividers shown.
			case 7:
				leftTextView.setVisibility(View.VISIBLE);
				centerTextView.setVisibility(View.VISIBLE);
				rightTextView.setVisibility(View.VISIBLE);
				btnDivider1.setVisibility(View.VISIBLE);
				btnDivider2.setVisibility(View.VISIBLE);
				if (firstButtonText != null) {
					leftTextView.setText(firstButtonText);
					leftTextView.setTextSize(firstButtonTextSize);
					leftTextView.setTextColor(firstButtonColor);
					if (firstButtonColorStateList != null) {
						leftTextView.setTextColor(firstButtonColorStateList);
					}
					if (firstButtonListener != null) {
						leftTextView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								firstButtonListener.onButtonClick(dialog, 1);
							}
						});
					}
				}
				if (secondButtonText != null) {
					centerTextView.setText(secondButtonText);
					centerTextView.setText(secondButtonText);
					centerTextView.setTextSize(secondButtonTextSize);
					centerTextView.setTextColor(secondButtonColor);
					if (secondButtonColorStateList != null) {
						centerTextView.setTextColor(secondButtonColorStateList);
					}
					if (secondButtonListener != null) {
						centerTextView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								secondButtonListener.onButtonClick(dialog, 2);
							}
						});
					}
				}
				if (thirdButtonText != null) {
					rightTextView.setText(thirdButtonText);
					rightTextView.setTextSize(thirdButtonTextSize);
					rightTextView.setTextColor(thirdButtonColor);
					if (thirdButtonColorStateList != null) {
						rightTextView.setTextColor(thirdButtonColorStateList);
					}
					if (thirdButtonListener != null) {
						rightTextView.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								thirdButtonListener.onButtonClick(dialog, 3);
							}
						});
					}
				}
				break;
			// With no recognised combination, no button is shown at all.
			default:
				btnLayout.setVisibility(View.GONE);
				msgDivider.setVisibility(View.GONE); // 去除消息区和按钮区之间的分割线
				break;
			}

			// cancelable governs the back key and canceledOnTouchOutside governs outside touches;
			// the content view is set last, after all the view changes above.
			dialog.setCancelable(cancelable);
			dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * 关联并显示PromptDialog
		 */
		public PromptDialog show2() {
			// Creates and shows in one call; the dialog returned is the same instance create
			// returned.
			PromptDialog promptDialog = create();
			promptDialog.show();

			return dialog;
		}
	}
}
