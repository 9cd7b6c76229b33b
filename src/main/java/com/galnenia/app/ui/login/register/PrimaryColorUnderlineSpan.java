/*
 * Styles the agreement link on the register screen in the primary color and turns the underline
 * off, even though it extends UnderlineSpan.
 */
package com.galnenia.app.ui.login.register;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.galnenia.app.R;

class PrimaryColorUnderlineSpan extends UnderlineSpan {
    final RegisterActivity activity;

    PrimaryColorUnderlineSpan(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint tp) {
        tp.setColor(activity.getResources().getColor(R.color.colorPrimary));
        // Only the color sets the link apart from the grey lead-in text.
        tp.setUnderlineText(false);
    }
}
