// Plain stand-in for com.jaygoo.widget.RangeSeekBar (2.x listener shape): a View holding a range
// and two values, drawn as a line with two thumbs; a touch drags the nearer thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * XML attributes of the library's widget, such as range, colours or thumb drawables, are not read:
 * the range starts at 0 to 100 until setRange is called, and the colours are fixed.
 */
public class RangeSeekBar extends View {

    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

        void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

        void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private float min = 0, max = 100;
    // Read from other threads by callers (a Timer animates the thumbs), hence volatile.
    private volatile float left = 0, right = 100;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the range; both values move to its ends. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        setValues(min, max, false);
    }

    public void setValue(float leftValue, float rightValue) {
        setValues(leftValue, rightValue, false);
    }

    public float[] getCurrentRange() {
        return new float[]{left, right};
    }

    private void setValues(float l, float r, boolean fromUser) {
        l = Math.max(min, Math.min(max, l));
        r = Math.max(min, Math.min(max, r));
        left = Math.min(l, r);
        right = Math.max(l, r);
        invalidate();
        if (listener != null) listener.onRangeChanged(this, left, right, fromUser);
    }

    private float startX() {
        return getPaddingLeft() + radius;
    }

    private float lineWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - radius - startX());
    }

    private float xOf(float value) {
        return startX() + (max > min ? (value - min) / (max - min) : 0) * lineWidth();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float xl = xOf(left), xr = xOf(right);
        paint.setStrokeWidth(radius / 3);
        paint.setColor(0xFFD7D7D7);
        canvas.drawLine(startX(), y, startX() + lineWidth(), y, paint);
        paint.setColor(0xFF4A90E2);
        canvas.drawLine(xl, y, xr, y, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(xl, y, radius, paint);
        canvas.drawCircle(xr, y, radius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFBBBBBB);
        paint.setStrokeWidth(1);
        canvas.drawCircle(xl, y, radius, paint);
        canvas.drawCircle(xr, y, radius, paint);
        paint.setStyle(Paint.Style.FILL);
    }

    private void drag(float value) {
        if (draggingLeft) setValues(Math.min(value, right), right, true);
        else setValues(left, Math.max(value, left), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float value = min + (event.getX() - startX()) / lineWidth() * (max - min);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                draggingLeft = Math.abs(x - xOf(left)) < Math.abs(x - xOf(right))
                        || (left == right && x < xOf(left));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, draggingLeft);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(value);
                return true;
            case MotionEvent.ACTION_UP:
                drag(value);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this, draggingLeft);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
