/*
 * Binds the address edit layout to the fragment's view fields. It attaches a debounced click
 * listener to the back icon, address text, default switch and save button, each passing the click
 * to the fragment's onViewClicked. The four clickable views are also kept here so that unbind can
 * detach their listeners and clear the fragment's fields.
 */
package com.galnenia.app.ui.my.address.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnenia.app.R;

public class ReceiveAddressEditFragment_ViewBinding implements Unbinder {
    private ReceiveAddressEditFragment target;

    private View backView;
    private View addressView;
    private View switchView;
    private View saveView;

    @UiThread
    public ReceiveAddressEditFragment_ViewBinding(final ReceiveAddressEditFragment target, View source) {
        this.target = target;

        // Throws when the id is missing from the layout; the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2' and method 'onViewClicked'");
        // Throws if the found view is not an ImageView.
        target.iv_back_toolbar_fragment2 = Utils.castView(view, R.id.iv_back_toolbar_fragment2, "field 'iv_back_toolbar_fragment2'", ImageView.class);
        // Held only so that unbind can remove the listener later.
        backView = view;
        view.setOnClickListener(new ReceiveAddressBackClickListener(this, target));

        // Views that take no clicks are looked up and cast in a single call.
        target.tv_title_toolbar_fragment2 = Utils.findRequiredViewAsType(source, R.id.tv_title_toolbar_fragment2, "field 'tv_title_toolbar_fragment2'", TextView.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);

        view = Utils.findRequiredView(source, R.id.tv_address_content, "field 'tv_address_content' and method 'onViewClicked'");
        target.tv_address_content = Utils.castView(view, R.id.tv_address_content, "field 'tv_address_content'", TextView.class);
        addressView = view;
        view.setOnClickListener(new ReceiveAddressAreaClickListener(this, target));

        target.et_detail_address = Utils.findRequiredViewAsType(source, R.id.et_detail_address, "field 'et_detail_address'", EditText.class);

        view = Utils.findRequiredView(source, R.id.iv_default_switch, "field 'iv_default_switch' and method 'onViewClicked'");
        target.iv_default_switch = Utils.castView(view, R.id.iv_default_switch, "field 'iv_default_switch'", ImageView.class);
        switchView = view;
        view.setOnClickListener(new AddressEditClickListener(this, target));

        view = Utils.findRequiredView(source, R.id.btn_save_address, "field 'btn_save_address' and method 'onViewClicked'");
        target.btn_save_address = Utils.castView(view, R.id.btn_save_address, "field 'btn_save_address'", Button.class);
        saveView = view;
        view.setOnClickListener(new AddressEditAltClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws. The target is cleared before anything else.
        ReceiveAddressEditFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;

            fragment.iv_back_toolbar_fragment2 = null;
            fragment.tv_title_toolbar_fragment2 = null;
            fragment.et_name = null;
            fragment.et_phone = null;
            fragment.tv_address_content = null;
            fragment.et_detail_address = null;
            fragment.iv_default_switch = null;
            fragment.btn_save_address = null;

            // Detaching the listeners drops their references to the fragment as well as to the
            // views.
            backView.setOnClickListener(null);
            backView = null;
            addressView.setOnClickListener(null);
            addressView = null;
            switchView.setOnClickListener(null);
            switchView = null;
            saveView.setOnClickListener(null);
            saveView = null;
        }
    }
}
