// Stand-in for RichTextEditor (com.github.sendtion:XRichText 1.4-1.9.0), under the shrunk names the app calls: a column of text and image blocks.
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

    /** EditData: one block, its text (inputStr) or its image (imagePath). */
    public static class a {
        public String a;
        public String b;
    }

    /** OnRtImageClickListener */
    public interface b {
        /** onRtImageClick */
        void a(String imagePath);
    }

    /** OnRtImageDeleteListener */
    public interface c {
        /** onRtImageDelete */
        void a(String imagePath);
    }

    private final LinearLayout allLayout;
    private b imageClickListener;
    private c imageDeleteListener;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        a(0, (CharSequence) "");
    }

    public void setOnRtImageClickListener(b listener) {
        imageClickListener = listener;
    }

    public void setOnRtImageDeleteListener(c listener) {
        imageDeleteListener = listener;
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** insertImage: after the text block being edited (else at the end), followed by a new text block. */
    public void b(String imagePath, int width) {
        int index = allLayout.indexOfChild(allLayout.getFocusedChild()) + 1;
        if (index == 0) {
            index = getLastIndex();
        }
        a(index, imagePath);
        a(index + 1, (CharSequence) "");
    }

    /** addEditTextAtIndex */
    public void a(int index, CharSequence text) {
        EditText editText = new EditText(getContext());
        editText.setText(text);
        allLayout.addView(editText, index);
    }

    /** addImageViewAtIndex: a tap on the image tells the click listener, a tap on its × removes it. */
    public void a(int index, final String imagePath) {
        final FrameLayout block = new FrameLayout(getContext());
        block.setTag(imagePath);
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        Picasso.with(getContext()).load(imagePath).into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (imageClickListener != null) {
                    imageClickListener.a(imagePath);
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
                    imageDeleteListener.a(imagePath);
                }
            }
        });
        block.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        block.addView(delete, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        allLayout.addView(block, index);
    }

    /** buildEditData */
    public List<a> b() {
        List<a> data = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            a item = new a();
            if (child instanceof EditText) {
                item.a = ((EditText) child).getText().toString();
            } else {
                item.b = (String) child.getTag();
            }
            data.add(item);
        }
        return data;
    }
}
