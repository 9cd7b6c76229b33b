/*
 * Binds logistics tracking entries into rows that carry a step-progress view. Each row shows the
 * entry's context text and time. The step view call and the text color are picked by comparing
 * b(holder) with 0 and with c.size() - 1.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galnenia.app.R;
import com.galnenia.app.custom.StepProgressLayout;
import com.galnenia.app.ui.bean.LogisticsListBean;

import java.util.List;

public class LogisticsAdapter extends com.aspsine.irecyclerview.d.a.d_2<LogisticsListBean.DataBean.DataBeanX> {
    public LogisticsAdapter(Context context, List<LogisticsListBean.DataBean.DataBeanX> infoList) {
        super(context, infoList, new LogisticsTypeProvider());
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, LogisticsListBean.DataBean.DataBeanX dataBeanX) {
        StepProgressLayout stepProgressLayout = (StepProgressLayout) holder.a(R.id.step_view);
        TextView tv_name = (TextView) holder.a(R.id.tv_name);
        TextView tv_time = (TextView) holder.a(R.id.tv_time);
        String name = "";
        // Both strings default to empty, so a null entry or null fields leave the row text blank.
        String time = name;
        if (dataBeanX != null) {
            if (dataBeanX.getContext() != null) {
                name = dataBeanX.getContext();
            }
            if (dataBeanX.getTime() != null) {
                time = dataBeanX.getTime();
            }
        }
        tv_name.setText(name);
        tv_time.setText(time);
        String color_id = "#FFDD2828";
        // first entry is highlighted, the rest are grey
        if (b(holder) == 0) {
            stepProgressLayout.b();
            color_id = "#FFDD2828";
        } else if (b(holder) == c.size() - 1) {
            stepProgressLayout.a();
            color_id = "#FFAAAAAA";
        } else {
            stepProgressLayout.c();
            color_id = "#FFAAAAAA";
        }
        // Both texts get the same ARGB hex color, parsed on each bind.
        tv_name.setTextColor(Color.parseColor(color_id));
        tv_time.setTextColor(Color.parseColor(color_id));
    }
}
