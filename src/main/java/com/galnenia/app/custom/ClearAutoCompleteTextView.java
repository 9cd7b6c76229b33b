/*
 * AutoCompleteTextView that shows a clear icon as its right compound drawable while it is focused
 * and holds text. Releasing a touch over that icon empties the text. The one- and two-argument
 * constructors always use the clear_icon drawable. The three-argument one reads the icon from the
 * styleable and falls back to clear_icon.
 */
package com.galnenia.app.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galnenia.app.R;
import com.galnenia.app.ResStyleable;
import com.galnenia.app.util.ScreenUtil;

/**
 * 带下拉框的输入
 */
public class ClearAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    private Drawable clearIcon;

    public ClearAutoCompleteTextView(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, ResStyleable.ClearAutoCompleteTextView);
        // Attribute index 0 of the ClearAutoCompleteTextView styleable; null when the layout does
        // not set it.
        clearIcon = typedArray.getDrawable(0);
        typedArray.recycle();

        if (clearIcon == null)
            initClearIcon();
    }

    private void initClearIcon() {
        clearIcon = getResources().getDrawable(R.drawable.clear_icon);
    }

    private void setClearIconVisible(boolean visible) {
        // Left, top and bottom drawables are kept; only the right slot is swapped.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? clearIcon : null, getCompoundDrawables()[3]);
        // Right padding is set to 48 px on every visibility change, shown or hidden, replacing any
        // right padding from the layout.
        setPadding(getPaddingLeft(), getPaddingTop(), 48, getPaddingBottom());
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release, a touch whose view-relative x lies within the icon width plus 32 dp of the
        // right edge clears the text. Example: at density 3 with a 48 px icon, that is any x at or
        // past getWidth() - 144.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A missing right drawable means the icon is hidden, so the touch is handled normally
            // without clearing. When the text is emptied, onTextChanged fires and hides the icon
            // again.
            Drawable drawable = getCompoundDrawables()[2];
            //如果右边没有图片，不再处理
            if (drawable == null)
                return super.onTouchEvent(event);

            //计算x轴的pad值
            int x = ScreenUtil.dpToPx(16) * 2;

            //按在清除图标上时清空文本
            if (event.getX() >= getWidth() - drawable.getBounds().width() - x) {
                //清空文本
                this.setText("");
            }

        }
        return super.onTouchEvent(event);
    }
}
