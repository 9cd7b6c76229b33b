/*
 * Draws one red pill shape with half-circle ends as tall as the view, centred horizontally and
 * widened by rectWidth on each side. Setting rectWidth redraws it at once.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public class RoundRectView extends View {
    private float rectWidth;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG, and the color -65536 set in the constructor is 0xFFFF0000,
     * opaque red.
     */
    private Paint paint = new Paint(1);
    private RectF rect = new RectF();

    public RoundRectView(Context context) {
        super(context);
        this.paint.setColor(-65536);
    }

    public float getRectWidth() {
        return this.rectWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With rectWidth 0 the shape is a circle as wide as the view is tall. For example, width
        // 200 and height 40 give left 80, right 120 and radius 20, and rectWidth 30 widens it to
        // 50 through 150.
        this.rect.left = ((float) (getWidth() / 2 - getHeight() / 2)) - this.rectWidth;
        this.rect.right = ((float) (getHeight() / 2 + getWidth() / 2)) + this.rectWidth;
        this.rect.top = 0.0f;
        this.rect.bottom = (float) getHeight();
        canvas.drawRoundRect(this.rect, (float) (getHeight() / 2), (float) (getHeight() / 2), this.paint);
    }

    public void setRectWidth(float f) {
        this.rectWidth = f;
        invalidate();
    }
}
