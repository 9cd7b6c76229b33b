/*
 * Dialog showing privacy text with a tappable link and agree/decline buttons. onCreate sets the
 * layout, then findViews wires the buttons and styles the text. The link and its coloring come
 * from PrivacyPolicySpan and UnderlineColorSpan, which read this dialog's context. Decisions go to
 * SecurityDialogListener; decline also dismisses, while agree leaves closing to the listener.
 */
package com.galnenia.app.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

/**
 * 增加是否提交接口的自定义dialog
 */
public class SecurityDialog extends Dialog implements View.OnClickListener {
    private SecurityDialogListener listener;
    private TextView tv_content;
    /**
     * Package-private so the two spans can reach resources through it.
     */
    Context context;
    private TextView tv_submit;
    private TextView tv_cancel;

    public SecurityDialog(Context context, int themeResId, SecurityDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
    }

    /**
     * 查找控件
     */
    private void findViews() {
        tv_content = (TextView) findViewById(R.id.content3_security);
        tv_submit = (TextView) findViewById(R.id.submit_security);
        tv_submit.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.cancel_security);
        tv_cancel.setOnClickListener(this);
        // The styled text comes from the content3_security string resource.
        setStyledText(context.getResources().getString(R.string.content3_security), tv_content);
    }

    /**
     * Uses fixed character ranges: 0–4 gray, 4–10 the clickable link, 10 to the end gray. The
     * content must be at least 10 characters long, or setSpan rejects the range.
     */
    private void setStyledText(String content, TextView linkTV) {

        SpannableStringBuilder builder = new SpannableStringBuilder();

        //创建一个 android.text.style.ClickableSpan 对象 保存在 SpannableString 对象中
        SpannableString clickableSpan = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpanHui = new ForegroundColorSpan(getContext().getResources().getColor(R.color._999999));
        PrivacyPolicySpan clickableSpanTitle = new PrivacyPolicySpan(this);

        // Covers the same 4–10 range as the link. Its draw-state update recolors the text and
        // turns the underline off.
        UnderlineColorSpan underlineColorSpan = new UnderlineColorSpan(this);
        clickableSpan.setSpan(foregroundColorSpanHui, 0, 4, 0);
        clickableSpan.setSpan(clickableSpanTitle, 4, 10, 1);
        clickableSpan.setSpan(underlineColorSpan, 4, 10, 1);
        clickableSpan.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color._999999)), 10, content.length(), 0);

        builder.append(clickableSpan);

        linkTV.setText(builder);
        // setMovementMethod 不设置 setMovementMethod 点击事件不响应
        linkTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.submit_security:
                if(listener!=null) {
                    // Agreeing does not dismiss; the listener decides when to close the dialog.
                    listener.onResult(this, true);
                }
                break;
            case R.id.cancel_security:
                if(listener!=null) {
                    listener.onResult(this, false);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom_security);

        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        findViews();
    }

    public interface SecurityDialogListener {
        void onResult(Dialog dialog, boolean result);
    }
}
