/*
 * Implements b_2 for one activity. Its a method shows a dialog that cannot be cancelled, asking
 * the user to enable the first listed permission in settings, with cancel and go-to-settings
 * buttons. Its b method runs the callback only when its flag is true.
 */
package com.galnenia.app.permission;

import android.Manifest;
import android.app.Activity;
import android.support.v7.app.AlertDialog;

import b.k.a.b_2;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import java.util.List;

public class PermissionDeniedHandler implements b_2 {

	private PermissionCallback callback;
	Activity activity;

	PermissionDeniedHandler(Activity activity, PermissionCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Both storage permissions share one label, and any other permission gets a generic label.
	 */
	private String getPermissionLabel(String permission) {
		switch (permission) {
		case Manifest.permission.WRITE_EXTERNAL_STORAGE:
		case Manifest.permission.READ_EXTERNAL_STORAGE:
			return "储存空间";
		case Manifest.permission.READ_PHONE_STATE:
			return "电话";
		default:
			return "相应权限";
		}
	}

	@Override
	public void a(List<String> permissions, boolean isAlwaysDenied) {
		// An empty list shows nothing. When several permissions are given, only the first is
		// named.
		if (permissions.size() > 0) {
			JMMIAgent.showAlertDialogBuilderV7(new AlertDialog.Builder(activity)
					.setTitle("权限申请")
					.setCancelable(false)
					.setMessage(String.format("请在设置-应用-扑克财经-权限中开启%1$s权限，以正常使用扑克财经功能", getPermissionLabel(permissions.get(0))))
					.setNegativeButton("取消", new CancelClickListener(this))
					.setPositiveButton("去设置", new SettingsClickListener(this)));
		}
	}

	@Override
	public void b(List<String> permissions, boolean allGranted) {
		if(allGranted) {
			callback.onGranted();
		}
	}
	
}
