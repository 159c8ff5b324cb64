// Stand-in for LabelView (com.flyco.labelview:FlycoLabelView_Lib), written from the app's calls: a text label.
package com.flyco.labelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A plain TextView here, without the library's slanted corner band.
 */
public class LabelView extends TextView {

    public LabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
