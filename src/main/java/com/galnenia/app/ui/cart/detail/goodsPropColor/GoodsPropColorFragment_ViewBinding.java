/*
 * Looks up the list view with id irc and stores it in GoodsPropColorFragment; unbind clears it
 * again. A second unbind throws IllegalStateException.
 */
package com.galnenia.app.ui.cart.detail.goodsPropColor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.galnenia.app.R;

public class GoodsPropColorFragment_ViewBinding implements Unbinder {
    private GoodsPropColorFragment target;

    @UiThread
    public GoodsPropColorFragment_ViewBinding(GoodsPropColorFragment target, View source) {
        this.target = target;

        // The description string is what Butter Knife puts in its error when the view is missing
        // or is not an IRecyclerView.
        target.irc = Utils.findRequiredViewAsType(source, R.id.irc, "field 'irc'", IRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsPropColorFragment target = this.target;
        // target is nulled just below, which is what makes any later call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.irc = null;
    }
}
