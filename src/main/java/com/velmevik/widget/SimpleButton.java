/*
 * A Button with nothing added beyond the constructor that layout inflation uses.
 */
package com.velmevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SimpleButton extends Button {

    public SimpleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
