// Stand-in for QBadgeView (q.rorbin:badgeview), with the members the app calls: a number badge on the corner of the view it is bound to.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class QBadgeView extends TextView {

    public QBadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.RED);
        setTextSize(10);
    }

    /** The target is wrapped in a frame that also holds the badge; a badge bound before to it is replaced. */
    public QBadgeView bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container;
        if (parent instanceof Container) {
            container = (FrameLayout) parent;
            container.removeViews(1, container.getChildCount() - 1);
        } else {
            container = new Container(getContext());
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(container, index, params);
        }
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return this;
    }

    /** 0 hides the badge. */
    public QBadgeView setBadgeNumber(int number) {
        // Here a negative number shows as its digits and large numbers in full, unlike the
        // library, which draws a dot for a negative number and shows 99+ above 99.
        setText(String.valueOf(number));
        setVisibility(number == 0 ? GONE : VISIBLE);
        return this;
    }

    private static class Container extends FrameLayout {
        Container(Context context) {
            super(context);
        }
    }
}
