/*
 * A picker driven by two values. currentItem is the adapter index drawn in the middle row, and
 * offset is the dragged distance in pixels not yet turned into item steps. onTouchEvent adds drag
 * to offset and converts each half row into a one-item step through setCurrentItem. setCurrentItem
 * is the only method that notifies listeners, so they hear every step during a drag.
 * setViewAdapter clamps the index silently. Releasing the touch drops the leftover offset.
 */
package com.selrolor.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.selrolor.wheelview.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker: shows visibleItems rows of the adapter around the current item, which sits in
 * the middle row. Dragging up or down moves the current item by one row per row height dragged.
 */
public class WheelView extends View {

    private WheelViewAdapter viewAdapter;
    /**
     * Rows to show. onMeasure sizes the height from this, and onDraw draws one extra row on each
     * side.
     */
    private int visibleItems = 5;
    private int currentItem = 0;
    /**
     * 40 dp in pixels. Example: a density of 2 gives 80 px.
     */
    private int itemHeight;
    private float lastY;
    /**
     * Vertical shift of all rows. During a drag it stays within about half a row, except when the
     * list end stops further steps.
     */
    private float offset;
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(density);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        int count = getItemsCount();
        // Example: with a current item of 4 and a new adapter of 3 items, the index becomes 2. An
        // empty adapter gives 0. Listeners are not told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            // Example: with 5 items, 7 becomes 4 and -2 becomes 0. Any index becomes 0 when the
            // wheel is empty.
            index = Math.max(0, Math.min(index, count - 1));
        } else {
            index = 0;
        }
        // Listeners hear only real changes. Setting the same index just redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 rows of 80 px plus padding asks for 400 px plus padding. resolveSize then
        // applies the parent's limit.
        int height = resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        // One extra row on each side draws the partly visible rows that a drag slides in. Example:
        // 5 visible rows give 3, so rows -3 to 3 are drawn.
        int half = visibleItems / 2 + 1;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so this shift puts the text's visual centre on the row's centre
        // line.
        float baseShift = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= getItemsCount()) {
                continue;
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Row i sits i row heights from the middle, plus the current drag shift.
            float y = centerY + i * itemHeight + offset;
            textPaint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(text.toString(), centerX, y + baseShift, textPaint);
        }
        // The two lines frame the middle row, which holds the current item.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are still consumed here, so the parent gets none while the wheel is disabled or
        // empty.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Each full half row dragged past the middle moves the current item by one.
                while (offset > itemHeight / 2f && currentItem > 0) {
                    // Example: with 80 px rows, a drag of 100 px down steps the current item back
                    // by one and leaves an offset of 20. At item 0 the loop stops, and the offset
                    // keeps growing until release.
                    offset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // The mirror case for dragging up, which is stopped at the last item.
                while (offset < -itemHeight / 2f && currentItem < getItemsCount() - 1) {
                    offset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps the rows back onto the current item without animation. The current
                // item keeps the value it has.
                offset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
