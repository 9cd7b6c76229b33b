/*
 * Finishes the owner handler's activity when its dialog button is clicked, after first passing the
 * click to JMMIAgent.onClick.
 */
package com.galnenia.app.permission;

import android.content.DialogInterface;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class CancelClickListener implements DialogInterface.OnClickListener {
	
	final PermissionDeniedHandler owner;

	CancelClickListener(PermissionDeniedHandler deniedHandler) {
		owner = deniedHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JMMIAgent.onClick(this, dialog, which);
		owner.activity.finish();
	}
	
}
