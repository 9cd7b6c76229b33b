/*
 * Span laid over the link range in SecurityDialog. Although it extends UnderlineSpan, its draw
 * update paints the text in the primary color and turns underlining off, reading resources through
 * the dialog's context.
 */
package com.galnenia.app.custom.dialog;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;

import com.galnenia.app.R;

class UnderlineColorSpan extends UnderlineSpan {
    final SecurityDialog dialog;
    UnderlineColorSpan(SecurityDialog securityDialog) {
        this.dialog = securityDialog;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(dialog.context.getResources().getColor(R.color.colorPrimary));
        ds.setUnderlineText(false);
    }
}
