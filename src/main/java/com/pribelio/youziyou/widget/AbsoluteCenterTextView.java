/*
 * Draws the single line of text itself, centred horizontally at half the width and vertically by
 * the font's ascent and descent, ignoring the TextView's own layout and padding;
 * setTextColorOfPaint sets the current text colour from a colour resource, and onDraw paints with
 * it.
 */
package com.pribelio.youziyou.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * TextView whose one line of text is drawn exactly in the middle of the view (no font padding),
 * for the narrow letter index bar.
 */
public class AbsoluteCenterTextView extends AppCompatTextView {

    public AbsoluteCenterTextView(Context context) {
        super(context);
    }

    public AbsoluteCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsoluteCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextColorOfPaint(@ColorRes int colorRes) {
        setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so this drawText is the only text drawn.
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so their mean is the glyphs' middle relative to
        // the baseline; e.g. height 40, ascent -30, descent 8 gives 20 + 11 = 31.
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(getText().toString(), getWidth() / 2f, baseline, paint);
        // The TextView's own layout uses this same paint, so its alignment is put back.
        paint.setTextAlign(align);
    }
}
