/*
 * Copies text to the system clipboard and shows a short toast saying whether the copy happened.
 */
package com.galnenia.app.ui.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

public class ClipboardUtils {


    /**
     * 复制内容到剪贴板
     *
     * @param context     上下文
     * @param copyContent 内容
     */
    public static void copyText(Context context, String copyContent) {
        ClipboardManager cm = (ClipboardManager)
                context.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null; that case shows the failure toast instead of throwing.
        if (cm != null) {
            // Replaces whatever the clipboard held with the given text.
            cm.setText(copyContent);
            JMMIAgent.showToast(Toast.makeText(context, context.getResources().getString(R.string.copy_success), Toast.LENGTH_SHORT));
        } else {
            JMMIAgent.showToast(Toast.makeText(context, context.getResources().getString(R.string.copy_failure), Toast.LENGTH_SHORT));
        }
    }


}
