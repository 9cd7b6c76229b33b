/*
 * Binds alarm entries into list rows: each item's title and creation time are written into the
 * row's title and time views through holder.b, and AlarmItemTypeProvider supplies the row layout.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.HomeAlarmBean;
import com.galnenia.app.util.TimeUtil;

import java.util.List;

public class AlarmAdapter extends com.aspsine.irecyclerview.d.a.d_2<HomeAlarmBean.DataBean> {
    public AlarmAdapter(Context context, List<HomeAlarmBean.DataBean> infoList) {
        super(context, infoList, new AlarmItemTypeProvider());
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, HomeAlarmBean.DataBean dataBean) {
        // These defaults mean a null item or a null title still binds: the title shows blank, and
        // a time of 0 is still formatted by TimeUtil.
        long time = 0;
        String title = "";
        if (dataBean != null) {
            if (dataBean.getId() != null) {
                dataBean.getId();
            }
            time = dataBean.getCreatedate();
            if (dataBean.getTitle() != null) {
                title = dataBean.getTitle();
            }
        }
        holder.b(R.id.tv_title, title);
        holder.b(R.id.tv_time, TimeUtil.formatDateTime(Long.valueOf(time)));
    }
}
