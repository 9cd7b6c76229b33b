/*
 * Handles clicks on the confirm button of the dialog that AlipayTask builds in onPreExecute, and
 * reports each click to JMMIAgent with the dialog and the button index.
 */
package com.galnenia.app.ui.pay.alipay;

import android.content.DialogInterface;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class AlipayDialogClickListener implements DialogInterface.OnClickListener
{
	final AlipayTask task;
	AlipayDialogClickListener(AlipayTask task)
	{
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		JMMIAgent.onClick(this, dialog, which);
	}
}
