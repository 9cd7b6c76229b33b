/*
 * Gson type token that captures BaseBean as a generic type; it only stores a callback reference.
 */
package com.galnenia.app.ui.enquiry.tab.supp.detail;

import com.google.gson.reflect.TypeToken;
import com.galnenia.app.ui.bean.BaseBean;

class BaseBeanTypeToken extends TypeToken<BaseBean> {
	final QuotePriceCommitCallback owner;

	BaseBeanTypeToken(QuotePriceCommitCallback owner)
	{
        this.owner = owner;
	}
}
