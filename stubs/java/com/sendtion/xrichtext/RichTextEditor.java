// Stand-in for RichTextEditor (com.github.sendtion:XRichText 1.4-1.9.0), with the members the app calls: a column of text and image blocks.
package com.sendtion.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditor extends ScrollView {

    /** One block: its text or its image. */
    public static class EditData {
        public String inputStr;
        public String imagePath;
    }

    public interface OnRtImageClickListener {
        void onRtImageClick(String imagePath);
    }

    public interface OnRtImageDeleteListener {
        void onRtImageDelete(String imagePath);
    }

    private final LinearLayout allLayout;
    private OnRtImageClickListener imageClickListener;
    private OnRtImageDeleteListener imageDeleteListener;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addEditTextAtIndex(0, "");
    }

    public void setOnRtImageClickListener(OnRtImageClickListener listener) {
        imageClickListener = listener;
    }

    public void setOnRtImageDeleteListener(OnRtImageDeleteListener listener) {
        imageDeleteListener = listener;
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** Inserts the image after the text block being edited (else at the end), followed by a new text block. */
    public void insertImage(String imagePath, int width) {
        // The library splits the focused text at the cursor, puts the image between the two parts
        // and uses width when loading the image; this stub ignores both the cursor and width, so
        // the image goes after the whole focused block.
        int index = allLayout.indexOfChild(allLayout.getFocusedChild()) + 1;
        if (index == 0) {
            index = getLastIndex();
        }
        addImageViewAtIndex(index, imagePath);
        addEditTextAtIndex(index + 1, "");
    }

    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setText(text);
        allLayout.addView(editText, index);
    }

    /** A tap on the image tells the click listener, a tap on its × removes it. */
    public void addImageViewAtIndex(int index, final String imagePath) {
        final FrameLayout block = new FrameLayout(getContext());
        block.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        Picasso.with(getContext()).load(imagePath).into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageClickListener != null) {
                    imageClickListener.onRtImageClick(imagePath);
                }
            }
        });
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                allLayout.removeView(block);
                if (imageDeleteListener != null) {
                    imageDeleteListener.onRtImageDelete(imagePath);
                }
            }
        });
        block.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        block.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        allLayout.addView(block, index);
    }

    public List<EditData> buildEditData() {
        List<EditData> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData item = new EditData();
            if (child instanceof EditText) {
                item.inputStr = ((EditText) child).getText().toString();
            } else {
                item.imagePath = (String) child.getTag();
            }
            data.add(item);
        }
        return data;
    }
}
