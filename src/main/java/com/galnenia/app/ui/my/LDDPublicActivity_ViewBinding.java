/*
 * Binds LDDPublicActivity's views. The constructor looks up four views in the source layout,
 * assigns them to the activity's fields, and routes clicks on the copy row and the image to
 * onViewClicked. unbind reverses this: it nulls the fields and detaches the listeners. A required
 * view missing from the layout makes the lookup fail with the description string given. Calling
 * unbind a second time throws.
 */
package com.galnenia.app.ui.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class LDDPublicActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind uses it as the bound flag.
     */
    private LDDPublicActivity target;

    /**
     * Kept so unbind can remove the click listeners from exactly these views.
     */
    private View viewCopyPublic;
    private View viewIvPublic;

    @UiThread
    public LDDPublicActivity_ViewBinding(final LDDPublicActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method so that a missing view
        // produces a readable error.
        view = Utils.findRequiredView(source, R.id.ll_copy_public, "field 'll_copy_public' and method 'onViewClicked'");
        target.ll_copy_public = Utils.castView(view, R.id.ll_copy_public, "field 'll_copy_public'", LinearLayout.class);
        viewCopyPublic = view;
        // Debouncing suppresses rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_public, "field 'iv_public' and method 'onViewClicked'");
        target.iv_public = Utils.castView(view, R.id.iv_public, "field 'iv_public'", ImageView.class);
        viewIvPublic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The container and pager only get their fields set; they receive no click listeners.
        target.container_public = Utils.findRequiredViewAsType(source, R.id.container_public, "field 'container_public'", LinearLayout.class);
        target.viewpager_public = Utils.findRequiredViewAsType(source, R.id.viewpager_public, "field 'viewpager_public'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LDDPublicActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any repeated call hits the exception above.
        this.target = null;

        target.ll_copy_public = null;
        target.iv_public = null;
        target.container_public = null;
        target.viewpager_public = null;

        // Detaching listeners stops clicks reaching an activity whose fields are now null.
        viewCopyPublic.setOnClickListener(null);
        viewCopyPublic = null;
        viewIvPublic.setOnClickListener(null);
        viewIvPublic = null;
    }
}
