/*
 * Turns a prepay-order JSON string into a WeChat pay request. doInBackground parses the string
 * with Gson into a DataBean, or returns null when the string is empty. onPostExecute closes the
 * dialog opened in onPreExecute, copies the bean's fields into a PayReq and sends it through the
 * app-wide WeChat API. A null bean gives a server-error toast instead. The hosting Activity is
 * finished on every path, so the context must be an Activity.
 */
package com.galnenia.app.ui.pay.wechat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.google.gson.Gson;
import com.galnenia.app.app.AppApplication;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.ui.bean.WechatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.greenrobot.eventbus.EventBus;

public class WechatPayTask extends AsyncTask<String, Void, WechatPayBean.DataBean> {
	private ProgressDialog progressDialog;
	private String json="";
	private Context context;
	public WechatPayTask(Context context){
		this.context=context;
	}

	@Override
	protected WechatPayBean.DataBean doInBackground(String... params) {
		// The json field keeps the last input; only params[0] is read.
		json=params[0];
		if (!TextUtils.isEmpty(json)){
			Gson gson=new Gson();
			// WechatPayTypeToken supplies the DataBean type. Malformed JSON makes Gson throw on
			// the background thread rather than return null.
			return (WechatPayBean.DataBean) gson.fromJson(json, new WechatPayTypeToken(this).getType());
		}else{
			return null;
		}
	}

	@Override
	protected void onPostExecute(WechatPayBean.DataBean parentChild) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// 用返回的数据构造支付请求
		if (parentChild!=null){
			PayReq request = new PayReq();
			request.appId = parentChild.getAppid();
			request.partnerId = parentChild.getPartnerid();
			request.prepayId = parentChild.getPrepayid();
			request.nonceStr = parentChild.getNoncestr();
			request.timeStamp = parentChild.getTimestamp();
			request.packageValue = parentChild.getExtend();
			request.sign = parentChild.getSign();
			//将请求传输到微信平台。没有微信时请求发不出去：提示失败，订单留在待付款
			if (!AppApplication.instance.getWxApi().sendReq(request)) {
				JMMIAgent.showToast(Toast.makeText(context, "微信支付失败", Toast.LENGTH_SHORT));
				// Code -1 with the same event name and third value as AlipayTask's failure path,
				// so subscribers treat both alike.
				EventBus.getDefault().post(new EventMessage("skip_to_wire_order", -1, 4));
			}
		}else{
			JMMIAgent.showToast(Toast.makeText(context,"服务器异常，请重试",Toast.LENGTH_LONG));
		}
		((Activity)context).finish();
	}

	@Override
	protected void onPreExecute() {
//			弹出一个加载框
			progressDialog = ProgressDialog.show(context, "提示", "正在获取预支付订单...");
	}
}
