/*
 * Handles taps on the chat screen's emoticon keyboard. A delete tap removes from the chat text
 * field, a SEND action sends the tapped Emoticon's icon directly, and any other action inserts
 * text at the cursor.
 */
package com.galnenia.app.ui.enquiry.detail;

import android.text.TextUtils;
import android.widget.EditText;

import com.galnenia.app.jpush.constant.EmoticonActions;
import com.galnenia.app.jpush.utils.EditTextUtils;
import com.galnenia.app.jpush.utils.keyboard.data.Emoticon;
import com.galnenia.app.jpush.utils.keyboard.listener.EmoticonClickListener;

class InputActionListener implements EmoticonClickListener {
  final InquiryOrderDetailActivity activity;

  InputActionListener(InquiryOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onEmoticonClick(Object item, int actionType, boolean isDelete) {
    if (isDelete) {
      EditTextUtils.delete((EditText) this.activity.ekBar.getEtChat());
    } else {
      // A null item does nothing, except for delete, which is checked first and does not use the
      // item.
      if (item == null) {
        return;
      }
      if (actionType == EmoticonActions.SEND) {
        if (item instanceof Emoticon) {
          InquiryOrderDetailActivity.sendEmoticon(this.activity, ((Emoticon) item).getIcon());
        }
      } else {
        String content = null;
        // The text comes from field b for a b.n.a.b_2 item, or from getContent for an Emoticon.
        // Any other item type leaves the text null, and a null or empty text is ignored.
        if (item instanceof b.n.a.b_2) {
          content = ((b.n.a.b_2) item).b;
        } else if (item instanceof Emoticon) {
          content = ((Emoticon) item).getContent();
        }
        if (TextUtils.isEmpty(content)) {
          return;
        }
        // Inserting at the selection start keeps the text after the cursor in place.
        int selectionStart = this.activity.ekBar.getEtChat().getSelectionStart();
        this.activity.ekBar.getEtChat().getText().insert(selectionStart, content);
      }
    }
  }
}
