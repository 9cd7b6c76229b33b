package com.galnenia.app.ui.navigation;

import android.app.Activity;

import com.galnenia.app.custom.popup.BottomChooseDialog;

/**
 * Listener for the photo bottom dialog. The first option opens the gallery pick with request code
 * 1, and the second starts camera capture with request code 0. Both results come back to the given
 * Activity.
 */
final class PhotoPickPopupCallback implements BottomChooseDialog.BottomChooseDialogListener {
    final Activity activity;

    PhotoPickPopupCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFirstSelected(String text) {
        ImageHelper.pickImageFromGallery(activity);
    }

    @Override
    public void onSecondSelected(String text) {
        ImageHelper.takePhoto(activity);
    }
}
