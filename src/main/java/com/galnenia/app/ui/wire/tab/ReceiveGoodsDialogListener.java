/*
 * Reacts to the receipt confirmation dialog: on confirm it dismisses the dialog and asks the
 * fragment to confirm receipt for the order id captured at construction.
 */
package com.galnenia.app.ui.wire.tab;

import android.app.Dialog;

import com.galnenia.app.custom.dialog.CommonDialog;

class ReceiveGoodsDialogListener implements CommonDialog.CommonDialogListener {

        final WireOrderTabFragment fragment;
        final String orderId;

        ReceiveGoodsDialogListener(WireOrderTabFragment fragment, String orderId) {
            this.fragment = fragment;
            this.orderId = orderId;
        }

        @Override
        public void onResult(Dialog dialog, boolean confirm) {
            // A non-confirm result is ignored here, and this listener does not dismiss the dialog
            // in that case.
            if (confirm) {
                dialog.dismiss();
                fragment.confirmReceive(orderId);
            }
        }

    }
