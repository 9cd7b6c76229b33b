/*
 * Opens ProductDetailsActivity for the goods item that was clicked in WireChooseFragment's list,
 * passing its id as the "id" extra.
 */
package com.galnenia.app.ui.wire;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.galnenia.app.ui.cart.detail.ProductDetailsActivity;
import com.galnenia.app.ui.navigation.ActivityLauncher;

class WireItemClickListener implements com.aspsine.irecyclerview.d.a.f_2 {
	 final WireChooseFragment fragment;
	 WireItemClickListener(WireChooseFragment fragment)
	 {
		 this.fragment = fragment;
	 }

	@Override
	public boolean a(ViewGroup parent, View view, Object item, int position)
	{
		return false;
	}

	// 点击商品进入详情页
	@Override
	public void  b(ViewGroup parent, View view, Object item, int position)
	{
		// The id is taken from fragment.listAdapter.b() at position rather than from item, so
		// position must index that list.
		String goodId = fragment.listAdapter.b().get(position).getId();
		Intent intent = new Intent();
		intent.putExtra("id", goodId);
		ActivityLauncher.startActivity(fragment.getActivity(), ProductDetailsActivity.class, intent, false, -1);
	}
}
