/*
 * Shows the child options of one search-condition bean as toggleable tags in a full-width,
 * white-backed, focusable popup. The constructor inflates the layout, then finds the views, fills
 * the FlowLayout from the bean's child list and wires the listeners, in that order. A tag click
 * flips the checked flag of the child at the clicked position and restyles that tag. resetChecks
 * clears every flag and hands the child list to the SelectListener, if one is set.
 */
package com.galnenia.app.custom.popup;

import android.app.Activity;
import android.app.Service;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.custom.FlowLayout;
import com.galnenia.app.ui.bean.WireSearchConditionBean;

import java.util.List;

public class WireChoosePopup extends PopupWindow implements FlowLayout.TagClickListener {
    /**
     * Source of the tags; onTagClick and resetChecks read and change the checked flags on its
     * child list.
     */
    WireSearchConditionBean.DataBean dataBean;
    private View contentView;
    private Activity activity;
    private FlowLayout flowLayout;
    private TextView cancelView, confirmView;
    SelectListener listener;

    public WireChoosePopup(Activity activity, WireSearchConditionBean.DataBean dataBean) {
        super(activity);
        this.activity = activity;
        this.dataBean = dataBean;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            // If the service lookup returns null, contentView stays null and initViews below
            // throws on findViewById.
            contentView = inflater.inflate(R.layout.dialog_wire_choose, null);
        }
        initViews(contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // A focusable popup takes key and touch input away from the activity while it is shown.
        setOnDismissListener(new SheetDismissListener(this));
    }

    private void bindData() {
        // Clearing first keeps tags from an earlier bind from piling up with the new list.
        flowLayout.clearTags();
        flowLayout.setWireListData(dataBean.getChilds());
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, where 1.0f is opaque; for example 0.5f
        // makes the activity half transparent.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Field initializers run after super() and before the rest of the constructor body, so this
     * listener exists by the time bindListeners uses it. Cancel and confirm share it.
     */
    View.OnClickListener clickListener = new SheetClickListener(this);

    /**
     * flowLayout must be found before bindData fills it, and all three views must be found before
     * bindListeners.
     */
    private void initViews(View contentView) {
        flowLayout = contentView.findViewById(R.id.flowLayout);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        bindData();
        bindListeners();
    }

    private void bindListeners() {
        flowLayout.setOnTagClickListener(this);
        cancelView.setOnClickListener(clickListener);
        confirmView.setOnClickListener(clickListener);
    }

    /**
     * Only the data flags are changed; the tag views are not restyled here. With an empty child
     * list the loop is skipped, and the listener still receives the empty list.
     */
    final void resetChecks(){
        for (int i = 0; i<dataBean.getChilds().size(); i++)
            dataBean.getChilds().get(i).setChecked(false);
        if (listener!=null) listener.onSelected(dataBean.getChilds());


    }

    @Override
    public void onTagClick(int position, TextView textView) {
        // The position is used as an index into the child list, so it must be below its size.
        // Example: an unchecked child becomes checked, and its tag gets the primary style.
        boolean checked = !dataBean.getChilds().get(position).isChecked();
        dataBean.getChilds().get(position).setChecked(checked);
        applyTagStyle(checked, textView);

    }

    /**
     * Required by FlowLayout.TagClickListener; text events are ignored.
     */
    @Override
    public void onTagText(String text) {

    }

    public void setOnSelectListener(SelectListener listener)
    {
        this.listener = listener;
    }

    /**
     * Within this class, onSelected is called only from resetChecks, with the full child list.
     */
    public interface SelectListener
    {
        void onSelected(List<WireSearchConditionBean.DataBean.ChildsBean> wireListData);
    }

    /**
     * Checked tags get statusBar_white text on shape_btn_4dp_primary. Unchecked tags get _2f2725
     * text on shape_btn_4dp_gray.
     */
    public void applyTagStyle(boolean checked, TextView textView) {
        if (checked) {
            textView.setTextColor(activity.getResources().getColor(R.color.statusBar_white));
            textView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_4dp_primary));
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color._2f2725));
            textView.setBackground(activity.getResources().getDrawable(R.drawable.shape_btn_4dp_gray));
        }
    }
}
