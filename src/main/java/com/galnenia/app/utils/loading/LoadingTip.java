/*
 * Builds an empty-state panel in code: an image that starts hidden, a grey tip text and a button
 * that starts hidden, stacked and centered. setLoadingTip makes the panel visible, writes the
 * state's text and decides whether the button shows. The button reads onReloadListener at click
 * time. Because its visibility is decided inside setLoadingTip, setOnReloadListener has to come
 * first for the empty_cart state to offer the button.
 */
package com.galnenia.app.utils.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnenia.app.R;

/**
 * Stands in place of a list that has nothing to show: an image, a line of text and, for the empty
 * cart, a button that calls the OnReloadListener. setLoadingTip shows it with the state's default
 * text; setTips and setEmptyResource then change the text and the image.
 */
public class LoadingTip extends LinearLayout {

    public enum LoadingState {
        empty, error, empty_cart
    }

    public interface OnReloadListener {
        void reload();
    }

    private final ImageView imageView;
    private final TextView tipView;
    private final TextView reloadButton;
    private OnReloadListener onReloadListener;

    public LoadingTip(Context context) {
        this(context, null);
    }

    public LoadingTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels and truncated: at density 2.0 this is 24 px on every side of
        // the tip, and sideways on the button, which gets half of it (12 px) above and below.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        // Stays hidden until setEmptyResource, and nothing here hides it again, so once set the
        // image stays for every later state.
        imageView.setVisibility(GONE);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tipView = new TextView(context);
        tipView.setPadding(pad, pad, pad, pad);
        tipView.setTextColor(getResources().getColor(R.color._999999));
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        reloadButton = new TextView(context);
        reloadButton.setPadding(pad, pad / 2, pad, pad / 2);
        reloadButton.setText(R.string.loading_tip_go_shopping);
        reloadButton.setVisibility(GONE);
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read on each click, so replacing it later takes effect without
                // rebuilding the view.
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
        addView(reloadButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLoadingTip(LoadingState state) {
        // No method here hides the panel again.
        setVisibility(VISIBLE);
        // Switching on a null state throws NullPointerException. Each case overwrites the tip
        // text, so any setTips call has to come after this one.
        switch (state) {
            case error:
                tipView.setText(R.string.loading_tip_error);
                reloadButton.setVisibility(GONE);
                break;
            case empty_cart:
                tipView.setText(R.string.loading_tip_empty_cart);
                // Shown only when a listener is already set; setting one afterwards does not
                // reveal the button until setLoadingTip runs again.
                reloadButton.setVisibility(onReloadListener != null ? VISIBLE : GONE);
                break;
            // Reached for empty, the only other constant.
            default:
                tipView.setText(R.string.loading_tip_empty);
                reloadButton.setVisibility(GONE);
                break;
        }
    }

    public void setTips(String tips) {
        tipView.setText(tips);
    }

    public void setEmptyResource(int resId) {
        imageView.setImageResource(resId);
        imageView.setVisibility(VISIBLE);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.onReloadListener = listener;
    }
}
