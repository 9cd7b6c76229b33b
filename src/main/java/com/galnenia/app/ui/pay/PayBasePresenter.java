/*
 * Base presenter for the pay screen, pairing a PayView with a PayContract model.
 */
package com.galnenia.app.ui.pay;

import com.galnenia.app.base.BasePresenter;

public abstract class PayBasePresenter<V extends PayView, M extends PayContract> extends BasePresenter<V, M> {
}
