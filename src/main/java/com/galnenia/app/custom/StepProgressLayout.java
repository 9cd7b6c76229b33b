/*
 * Draws its marker in onDraw on top of the FrameLayout's own drawing, with sizes given in dp and
 * converted by the screen density. The three public methods only choose which of three step kinds
 * to draw, then ask for a redraw.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The step marker beside a logistics row: a dot on a vertical line. b() marks the newest (first)
 * step, a red dot with the line going down; a() the oldest (last) step, the line coming down to a
 * grey dot; c() a middle step, a grey dot on a line through the whole row.
 */
public class StepProgressLayout extends FrameLayout {
    private static final int FIRST = 0;
    private static final int MIDDLE = 1;
    private static final int LAST = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int step = MIDDLE;

    public StepProgressLayout(Context context) {
        this(context, null);
    }

    public StepProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // FrameLayout would otherwise skip onDraw when it has no background, and no marker would
        // appear.
        setWillNotDraw(false);
    }

    /** The last row. */
    public void a() {
        setStep(LAST);
    }

    /** The first row, highlighted. */
    public void b() {
        setStep(FIRST);
    }

    /** A row between the first and the last. */
    public void c() {
        setStep(MIDDLE);
    }

    private void setStep(int step) {
        this.step = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        // The dot sits 20 dp from the top; at density 2 that is 40 px, with a 12 px radius for the
        // first step and 8 px otherwise.
        float cy = 20 * density;
        float radius = (step == FIRST ? 6 : 4) * density;
        paint.setStrokeWidth(density);
        paint.setColor(Color.parseColor("#FFDDDDDD"));
        float top = step == FIRST ? cy : 0;
        float bottom = step == LAST ? cy : getHeight();
        // The line is drawn before the dot, so the dot covers the place where they meet.
        canvas.drawLine(cx, top, cx, bottom, paint);
        paint.setColor(step == FIRST ? Color.parseColor("#FFDD2828") : Color.parseColor("#FFAAAAAA"));
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
