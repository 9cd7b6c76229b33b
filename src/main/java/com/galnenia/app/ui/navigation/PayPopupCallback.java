package com.galnenia.app.ui.navigation;

import android.app.Activity;

import com.galnenia.app.custom.popup.BottomChooseDialog;
import com.galnenia.app.ui.pay.PayActivity;

/**
 * Listener for the pay bottom dialog: the first option sets pay type "1" on the Activity and the
 * second sets "2". A selection throws ClassCastException unless the Activity is a PayActivity.
 */
final class PayPopupCallback implements BottomChooseDialog.BottomChooseDialogListener {
    final Activity activity;

    PayPopupCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstSelected(String text) {
        ((PayActivity) activity).updatePayType("1");
    }

    @Override
    public void onSecondSelected(String text) {
        ((PayActivity) activity).updatePayType("2");
    }
}
