/* Stand-in for com.aspsine.irecyclerview.widget.LoadMoreFooterView (not served): written from its callers. */
package com.aspsine.irecyclerview.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The footer row that {@link com.aspsine.irecyclerview.IRecyclerView} keeps after the items.
 * GONE hides it; LOADING and THE_END show a line of text.
 */
public class LoadMoreFooterView extends TextView {

    public enum Status {
        GONE, LOADING, THE_END
    }

    private Status status = Status.GONE;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
        setStatus(Status.GONE);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        switch (status) {
            case LOADING:
                setText("正在加载…");
                setVisibility(VISIBLE);
                break;
            case THE_END:
                setText("没有更多了");
                setVisibility(VISIBLE);
                break;
            default:
                setText("");
                setVisibility(GONE);
                break;
        }
    }
}
