// Stand-in for ShineButton (com.sackcentury:shinebutton), written from the app's calls: an image that toggles checked on a tap and tells its listener.
package com.sackcentury.shinebuttonlib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class ShineButton extends ImageView {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(View view, boolean checked);
    }

    private boolean checked;
    private OnCheckedChangeListener listener;

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours are fixed grey and red here, unlike the library, which takes them from its
        // attributes and plays a shine animation.
        setColorFilter(Color.GRAY);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                checked = !checked;
                setColorFilter(checked ? Color.RED : Color.GRAY);
                if (listener != null) {
                    listener.onCheckedChanged(ShineButton.this, checked);
                }
            }
        });
    }

    /** The shine animation it sets up for the activity is left out. */
    public void init(Activity activity) {
    }

    public void setShapeResource(int resId) {
        setImageResource(resId);
    }

    public void setOnCheckStateChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
