/*
 * Handles a dialog button click in three steps: it passes the click to JMMIAgent.onClick, calls
 * f_2.a with the owner's activity cast to Context, and then finishes that activity.
 */
package com.galnenia.app.permission;

import android.content.Context;
import android.content.DialogInterface;

import b.k.a.f_2;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class SettingsClickListener implements DialogInterface.OnClickListener {
	
	final PermissionDeniedHandler owner;

	SettingsClickListener(PermissionDeniedHandler deniedHandler) {
		owner = deniedHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		JMMIAgent.onClick(this, dialog, which);
		f_2.a((Context) owner.activity);
		owner.activity.finish();
	}
	
}
