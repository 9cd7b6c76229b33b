/*
 * Bottom popup for choosing one of three cancellation reasons. The constructor inflates the
 * layout, finds the views, pre-selects reason 0 and registers the click and dismiss listeners,
 * then dims the activity to 0.7 alpha. CancelOrderClickListener updates the selection through
 * selectReason and reports reasonText on confirm. The dismiss and touch listeners reset alpha
 * through setWindowAlpha.
 */
package com.galnenia.app.custom.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnenia.app.R;

public class CancelOrderDialog extends PopupWindow {
    private Activity activity;
    /**
     * Index of the chosen reason, 0 to 2. The default of 0 pre-checks the first reason when the
     * views are bound.
     */
    int selectedReason = 0;
    /**
     * Empty only until bindViews calls selectReason(0), so after construction it holds the
     * reason_no_to_buy text.
     */
    String reasonText = "";
    View contentView;
    private TextView confirmView;
    private TextView cancelView;
    private RelativeLayout reason1Layout;
    private RelativeLayout reason2Layout;
    private RelativeLayout reason3Layout;
    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    CancelOrderListener listener;
    /**
     * Created before the constructor body runs, so it is ready when bindListeners attaches it.
     */
    View.OnClickListener clickListener = new CancelOrderClickListener(this);

    public CancelOrderDialog(Activity context) {
        super(context);
        activity = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            contentView = inflater.inflate(R.layout.dialog_cancel_order_bottom, null);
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
        // Stays dimmed until the dismiss or touch listener sets alpha back to 1.
        setWindowAlpha(0.7f);
        //contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        contentView.setOnTouchListener(new CancelOrderTouchListener(this));
    }

    private void bindListeners() {
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
        reason1Layout.setOnClickListener(clickListener);
        reason2Layout.setOnClickListener(clickListener);
        reason3Layout.setOnClickListener(clickListener);
        // Registered during construction, so every dismissal path restores the window alpha.
        this.setOnDismissListener(new CancelOrderDismissListener(this));
    }

    /**
     * Shared by both listeners. It writes the alpha into the activity window's attributes and
     * reapplies them, so the change takes effect.
     */
    void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Keeps exactly one checkbox checked and reasonText in step with it. For example, 1 checks the
     * second box and sets the reason_reChoose text. Indexes outside 0–2 leave both unchanged.
     */
    void selectReason(int reasonIndex) {
        switch (reasonIndex) {
            case 0:
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                reasonText = activity.getResources().getString(R.string.reason_no_to_buy);
                break;
            case 1:
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
                checkBox3.setChecked(false);
                reasonText = activity.getResources().getString(R.string.reason_reChoose);
                break;
            case 2:
                checkBox1.setChecked(false);
                checkBox2.setChecked(false);
                checkBox3.setChecked(true);
                reasonText = activity.getResources().getString(R.string.reason_no_product);
                break;
            default:
                break;
        }
    }

    private void bindViews(View contentView) {
        confirmView = contentView.findViewById(R.id.tv_confirm);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        reason1Layout = contentView.findViewById(R.id.rl_noBuy_reason1);
        reason2Layout = contentView.findViewById(R.id.rl_noBuy_reason2);
        reason3Layout = contentView.findViewById(R.id.rl_noBuy_reason3);
        checkBox1 = contentView.findViewById(R.id.checkbox1);
        checkBox2 = contentView.findViewById(R.id.checkbox2);
        checkBox3 = contentView.findViewById(R.id.checkbox3);
        // Must follow the checkbox lookups, since selectReason writes to them.
        selectReason(selectedReason);
        bindListeners();
    }

    /**
     * With a null listener, confirm does nothing.
     */
    public void setListener(CancelOrderListener listener) {
        this.listener = listener;
    }

    public interface CancelOrderListener {
        void onReasonSelected(String reason);
    }
}
