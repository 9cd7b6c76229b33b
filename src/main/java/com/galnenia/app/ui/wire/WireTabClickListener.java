/*
 * Opens the filter popup for the condition tab that was tapped, after reporting the click to
 * JMMIAgent. The tab position is passed on as the searchConditions index.
 */
package com.galnenia.app.ui.wire;

import android.view.View;
import android.widget.AdapterView;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

class WireTabClickListener implements AdapterView.OnItemClickListener {
	final WireChooseFragment fragment;
	WireTabClickListener(WireChooseFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
		JMMIAgent.onItemClick(this, parent, view, position, id);
		fragment.showFilterDialog(position);
	}
}
