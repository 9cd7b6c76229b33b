/*
 * Connects the invoice editor to InvoiceAddModel: saveInvoice sends the form, and the model's
 * callback reports back here. A failure shows a toast and a success leaves the editor, but both
 * reports are dropped when no view is attached.
 */
package com.galnenia.app.ui.my.invoice.edit;

public class InvoiceEditPresenter extends InvoiceEditPresenterBase<InvoiceEditFragment, InvoiceAddModel> implements InvoiceEditModel.Callback {
    @Override
    public void onFailure(String msg) {
        if(view!=null){
            view.showToast(msg);
        }
    }

    public void saveInvoice(String invoiceType,int isPersonal,String invoiceTitle,String taxPayId,
                            String registerAddress,String registerTel,String registerBank
            ,String bankAccount,boolean isDefault,String invoiceId) {
        if(model!=null){
            // Registered before each request so that InvoiceAddCallback has a presenter to report
            // to.
            model.setPresenter(this);
            model.addInvoice(invoiceType,isPersonal,invoiceTitle,taxPayId,registerAddress,
                    registerTel,registerBank,bankAccount,isDefault,invoiceId);
        }
    }

    @Override
    public void onSuccess() {
        if(view!=null){
            // After a successful save, the editor pops back to the list.
            view.goBack();
        }
    }
}
