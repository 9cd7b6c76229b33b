/*
 * Connects the cancel-reason popup to the fragment: when a reason is chosen, the order id captured
 * at construction and that reason go to WireOrderTabFragment.cancelOrder, which starts the
 * request.
 */
package com.galnenia.app.ui.wire.tab;

import com.galnenia.app.custom.popup.CancelOrderDialog;

class CancelReasonInputListener implements CancelOrderDialog.CancelOrderListener {

        final WireOrderTabFragment fragment;
        final String orderId;

        CancelReasonInputListener(WireOrderTabFragment fragment, String orderId) {
            this.fragment = fragment;
            this.orderId = orderId;
        }

        @Override
        public void onReasonSelected(String cancelReason) {
            fragment.cancelOrder(orderId, cancelReason);
        }

    }
