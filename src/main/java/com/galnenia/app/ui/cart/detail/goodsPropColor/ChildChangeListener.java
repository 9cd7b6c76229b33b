/*
 * Receives quantity changes from a GoodsColorAdapter row and writes the changed child back into
 * the fragment's props. It then asks the parent GoodsPropFragment to recompute its totals.
 */
package com.galnenia.app.ui.cart.detail.goodsPropColor;

import com.galnenia.app.ui.adapter.GoodsColorAdapter;
import com.galnenia.app.ui.bean.GoodsPropBean;
import com.galnenia.app.ui.cart.detail.goodsProp.GoodsPropFragment;

class ChildChangeListener implements GoodsColorAdapter.NumChangeListener {
    final GoodsPropColorFragment fragment;

    ChildChangeListener(GoodsPropColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNumChanged(GoodsPropBean.DataBean.ColorsBean.ChildsBean bean, int pos) {

        // Replaces the child at the row position inside the first props entry, under the
        // fragment's color index. This lets the parent read the edited list directly.
        fragment.props.get(0).getColors().get(fragment.position).getChilds().set(pos, bean);
        // Skipped when there is no parent fragment; otherwise the parent is cast to
        // GoodsPropFragment.
        if (fragment.getParentFragment() != null) {
            ((GoodsPropFragment) fragment.getParentFragment()).updateTotals(fragment.props, pos);
        }
    }
}
