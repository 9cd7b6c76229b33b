/*
 * Confirmation dialog with a message, an optional title and submit/cancel buttons. The title and
 * submit text are only read when onCreate builds the views, so setTitle and setSubmitText must be
 * called before the dialog is first shown. Clicks are reported through CommonDialogListener.
 * Cancel also dismisses, but submit leaves closing to the listener.
 */
package com.galnenia.app.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.galnenia.app.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private String content;
    /**
     * Gravity applied to the message text; defaults to centered, and nothing shown here changes
     * it.
     */
    private int mode = Gravity.CENTER;
    /**
     * True shows the cancel button and its divider; false leaves only the submit button.
     */
    private boolean submit = false;
    private CommonDialogListener listener;
    private TextView tv_content;
    private Context context;
    private TextView tv_submit;
    private TextView tv_cancel;
    private TextView tv_title;
    private String submitTitle;
    private String cancelTitle;
    /**
     * A null or empty title hides the title view entirely.
     */
    private String Title;
    private View divider;

    /**
     * Nothing is inflated here; the views exist only after onCreate runs.
     */
    public CommonDialog(Context context, int themeResId, String content, boolean submit, CommonDialogListener listener) {
        super(context, themeResId);
        this.context = context;
        this.content = content;
        this.submit = submit;
        this.listener = listener;
    }

    /**
     * 查找控件
     */
    private void findViews() {
        tv_content = (TextView) findViewById(R.id.content);
        tv_title = (TextView) findViewById(R.id.title);
        tv_submit = (TextView) findViewById(R.id.submit);
        tv_submit.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.cancel);
        divider = findViewById(R.id.view_line_dialog);
        tv_cancel.setOnClickListener(this);
        tv_content.setText(content);
        tv_content.setGravity(mode);
        // Null or empty texts keep whatever labels the layout defines.
        if(!TextUtils.isEmpty(submitTitle)) {
            tv_submit.setText(submitTitle);
        }
        if(!TextUtils.isEmpty(cancelTitle)) {
            tv_cancel.setText(cancelTitle);
        }
        if(!TextUtils.isEmpty(Title)) {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(Title);
        }else {
            tv_title.setVisibility(View.GONE);
        }

        if(submit) {
            tv_cancel.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }else {
            tv_cancel.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Returns this so calls chain, for example new
     * CommonDialog(...).setTitle(t).setSubmitText(s).show().
     */
    public CommonDialog setSubmitText(String text) {
        this.submitTitle = text;
        return this;
    }

    public CommonDialog setTitle(String title) {
        this.Title = title;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Forwards the click to the JMMIAgent analytics hook before handling it.
        JMMIAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.submit:
                if(listener != null) {
                    // Submit does not dismiss; the listener must close the dialog it receives, or
                    // the dialog stays open.
                    listener.onResult(this, true);
                }
                break;
            case R.id.cancel:
                if(listener != null) {
                    listener.onResult(this, false);
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViews must come after setContentView, because findViewById searches the content that
        // was just set.
        setContentView(R.layout.dialog_commom);

        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        findViews();
    }

    public interface CommonDialogListener {
        void onResult(Dialog dialog, boolean result);
    }
}
