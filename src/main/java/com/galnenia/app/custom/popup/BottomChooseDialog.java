/*
 * Bottom popup offering two choices plus cancel, worded by a type string: "sex", "photo" or "pay".
 * The constructor inflates the layout, binds the views and click handler, sizes the popup to full
 * width, and dims the activity window to 0.7 alpha. BottomDialogDismissListener restores full
 * alpha on dismissal, and BottomDialogTouchListener dismisses on taps above the title.
 * BottomDialogClickListener reports a chosen option's displayed text to the listener.
 */
package com.galnenia.app.custom.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnenia.app.R;

public class BottomChooseDialog extends PopupWindow {
    private Activity activity;
    /**
     * Must be non-null, since updateTexts calls equals on it. Any other value leaves the layout's
     * default texts.
     */
    private String type;
    View contentView;
    private TextView titleView;
    /**
     * Package-private so the click listener can read the labels it passes on.
     */
    TextView option1View;
    TextView option2View;
    private TextView cancelView;
    BottomChooseDialogListener listener;
    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * bindClickListeners runs during construction.
     */
    View.OnClickListener clickListener = new BottomDialogClickListener(this);

    public BottomChooseDialog(Activity context, String str) {
        super(context);
        activity = context;
        type = str;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dialog_setting_bottom, null);
        }
        bindViews(contentView);
        setContentView(contentView);
        // 设置宽度
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.BottomDialogAnimation);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xffffffff);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The dimming happens at construction, not when the popup is shown. It lasts until the
        // dismiss listener resets alpha to 1.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new BottomDialogTouchListener(this));
        this.setOnDismissListener(new BottomDialogDismissListener(this, activity));
}

    private void updateTexts() {
        if (type.equals("sex")) {
            titleView.setText(activity.getResources().getString(R.string.edit_sex));
            option1View.setText(activity.getResources().getString(R.string.boy));
            option2View.setText(activity.getResources().getString(R.string.girl));
        } else if (type.equals("photo")) {
            titleView.setText(activity.getResources().getString(R.string.please_choose_upload_type));
            option1View.setText(activity.getResources().getString(R.string.picker_photo));
            option2View.setText(activity.getResources().getString(R.string.take_photo));
        } else if (type.equals("pay")) {
            titleView.setText(activity.getResources().getString(R.string.please_choose_pay_type));
            option1View.setText(activity.getResources().getString(R.string.zfb));
            option2View.setText(activity.getResources().getString(R.string.wx));
        }
    }

    private void bindViews(View contentView) {
        titleView = contentView.findViewById(R.id.tv_choose_style);
        option1View = contentView.findViewById(R.id.tv1_user_setting);
        option2View = contentView.findViewById(R.id.tv2_user_setting);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        // Runs only after all four views are found, because it writes into them.
        updateTexts();
        bindClickListeners();
    }

    private void bindClickListeners() {
        option1View.setOnClickListener(clickListener);
        option2View.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }

    /**
     * With no listener set, choosing an option only dismisses the popup.
     */
    public void setListener(BottomChooseDialogListener listener) {
        this.listener = listener;
    }


    public interface BottomChooseDialogListener {
        void onFirstSelected(String firstText);
        void onSecondSelected(String secondText);
    }
}
