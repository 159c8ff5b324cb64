/*
 * A wheel of strings moved by vertical drags. A drag adds to a pixel offset, and each time the
 * offset passes half a row the selected index steps by one and the offset is pulled back by one
 * row height, so drawing always centres on current shifted by offset. Up to two rows are drawn on
 * each side of the centre. When the finger lifts, the offset snaps to zero and the listener gets
 * the current text, so a listener must be set before the first touch.
 */
package com.velmevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of texts dragged up and down; the one in the middle is the current one, and it is
 * reported when the finger lifts.
 */
public class PickerView extends View {

    public interface OnSelectListener {
        void onSelect(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The row pitch is 2.2 times the text size, which is 18sp scaled by the display's font scale.
     */
    private final float rowHeight;
    private List<String> data = new ArrayList<String>();
    /**
     * Index into data of the centred row. The drag loops keep it between 0 and size - 1, and
     * setData resets it to 0.
     */
    private int current;
    /**
     * Pixels by which all rows are drawn shifted down. While dragging it stays within half a row,
     * except at either end of the list, where the loops stop stepping and it can keep growing.
     */
    private float offset;
    private float lastY;
    private OnSelectListener onSelectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
        rowHeight = paint.getTextSize() * 2.2f;
    }

    /**
     * The list is kept as given, not copied, and the selection goes back to the first item.
     */
    public void setData(List<String> data) {
        this.data = data;
        current = 0;
        invalidate();
    }

    /**
     * "" while there is nothing to pick.
     */
    public String getCurText() {
        return data.isEmpty() ? "" : data.get(current);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of height, which fits the centre row plus two on each side, resolved
        // against the parent's spec.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = -2; i <= 2; i++) {
            int index = current + i;
            // Near either end of the list the slots past the end stay empty.
            if (index < 0 || index >= data.size()) {
                continue;
            }
            paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size lowers the baseline so the glyphs sit roughly
            // centred on the row's line.
            float y = getHeight() / 2f + i * rowHeight + offset + paint.getTextSize() / 3;
            canvas.drawText(data.get(index), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Example with rowHeight 100: a drag down of 130 px makes offset 130, so current
                // drops by one and offset becomes 30. At index 0 the loop stops and the offset is
                // left as it is.
                while (offset > rowHeight / 2 && current > 0) {
                    current--;
                    offset -= rowHeight;
                }
                // The mirror case for dragging up moves toward the last item, with the same
                // clamping at the end of the list.
                while (offset < -rowHeight / 2 && current < data.size() - 1) {
                    current++;
                    offset += rowHeight;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Dropping the leftover partial drag leaves the selection where the loops put it.
                offset = 0;
                invalidate();
                onSelectListener.onSelect(getCurText());
                break;
        }
        // Every event is consumed, so the parent never gets this view's drags.
        return true;
    }
}
