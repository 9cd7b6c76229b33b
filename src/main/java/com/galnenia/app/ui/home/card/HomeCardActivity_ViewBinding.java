/*
 * Binds and unbinds the activity's RecyclerView field. The constructor finds the view with id
 * recyclerView_brands inside the given source view and assigns it to irc. unbind clears both that
 * field and the stored target.
 */
package com.galnenia.app.ui.home.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class HomeCardActivity_ViewBinding implements Unbinder {
    private HomeCardActivity target;

    @UiThread
    public HomeCardActivity_ViewBinding(HomeCardActivity target, View source) {
        this.target = target;

        // The quoted field description is what the lookup uses in its error message when the view
        // is missing or has the wrong type.
        target.irc = Utils.findRequiredViewAsType(source, R.id.recyclerView_brands, "field 'irc'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeCardActivity target = this.target;
        // A second unbind call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.irc = null;
    }
}
