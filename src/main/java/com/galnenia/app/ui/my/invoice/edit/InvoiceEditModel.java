/*
 * Model contract for invoice editing; Callback reports a failure message or success.
 */
package com.galnenia.app.ui.my.invoice.edit;

import com.galnenia.app.base.BaseModel;

public interface InvoiceEditModel extends BaseModel {

    interface Callback {
        void onFailure(String msg);

        void onSuccess();
    }
}
