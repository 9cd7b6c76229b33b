/*
 * Binds invoice entries into rows: the invoice title goes in the name view and a type label read
 * from string resources goes in the address view. Each bind attaches a fresh
 * AdapterCallbackClickListener, carrying the entry id, to the delete area. It also attaches an
 * InvoiceItemClickListener to the row, which reports taps to the listener given through
 * setListener.
 */
package com.galnenia.app.ui.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.galnenia.app.R;
import com.galnenia.app.ui.bean.InvoiceBean;

import java.util.List;

public class InvoiceAdapter extends com.aspsine.irecyclerview.d.a.d_2<InvoiceBean.DataBean> {
    /**
     * Package-private so that InvoiceItemClickListener can read it at click time; it stays null
     * until setListener is called.
     */
    OnInvoiceActionListener listener;

    public interface OnInvoiceActionListener {
        void onDelete(String invoiceId);

        void onItemClick(int position);
    }

    public InvoiceAdapter(Context context, List<InvoiceBean.DataBean> infoList) {
        super(context, infoList, new ReceiveAddressItemDelegate());
    }

    @Override
    public void a(com.aspsine.irecyclerview.d.b_2 holder, InvoiceBean.DataBean dataBean) {
        String invoicetitle = "";
        // Despite the names, isPersonal ends up holding the invoice title and invoicetitle ends up
        // holding the type label.
        String isPersonal = invoicetitle;
        String id = invoicetitle;
        if (dataBean != null) {
            if (dataBean.getInvoicetitle() != null) {
                isPersonal = dataBean.getInvoicetitle();
            }
            // invoice type label: 0 special, 1 personal, 2 company
            switch (dataBean.getIspersonal()) {
                // Values other than 0, 1 or 2 match no case and leave the label empty.
                case 0:
                    invoicetitle = a.getResources().getString(R.string.invoice_zy);
                    break;
                case 1:
                    invoicetitle = a.getResources().getString(R.string.invoice_normal_personal);
                    break;
                case 2:
                    invoicetitle = a.getResources().getString(R.string.invoice_normal_company);
                    break;
            }
            if (dataBean.getId() != null) {
                id = dataBean.getId();
            }
        }
        holder.b(R.id.tv_name, isPersonal);
        holder.b(R.id.tv_phone, false);
        holder.b(R.id.tv_address, invoicetitle);
        ((LinearLayout) holder.a(R.id.ll_delete)).setOnClickListener(new AdapterCallbackClickListener(this, id));
        holder.a(R.id.ll_item).setOnClickListener(new InvoiceItemClickListener(this, holder));
    }

    public void setListener(OnInvoiceActionListener listener) {
        this.listener = listener;
    }
}
