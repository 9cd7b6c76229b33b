/*
 * Runs an Alipay payment off the main thread and reports its result to the rest of the app.
 * onPreExecute opens a progress dialog, and doInBackground hands the order string to the SDK's
 * blocking PayTask.pay. onPostExecute then closes the dialog, maps the returned status to a code,
 * shows a toast, finishes the current activity and posts a skip_to_wire_order event. The
 * progressDialog field is shared between the first and last steps, and the context must be an
 * Activity because the SDK call casts it.
 */
package com.galnenia.app.ui.pay.alipay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.jiguang.analytics.android.api.aop.JMMIAgent;

import com.alipay.sdk.app.PayTask;
import com.galnenia.app.app.AppManager;
import com.galnenia.app.event.EventMessage;
import com.galnenia.app.ui.bean.PayResult;

import org.greenrobot.eventbus.EventBus;

public class AlipayTask extends AsyncTask<String, Void, String> {
	private ProgressDialog progressDialog;
	private Context context;
	public AlipayTask(Context context){
		this.context=context;
	}

	private String pass(String payInfo) {
		return payInfo;
	}

	@Override
	protected String doInBackground(String... params) {
		// Only the first argument is read, so execute must be given the order string; calling it
		// with no arguments throws ArrayIndexOutOfBoundsException.
		String payInfo = params[0];
		pass(payInfo);
//		PayTask的pay方法是同步方法
		PayTask alipay = new PayTask((Activity) context);
		String result = alipay.pay(payInfo,false);
		Log.i("dota", "alipay result =" + result);
		return result;
	}

	@Override
	protected void onPostExecute(String res) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
//		解析支付宝返回过来的信息
		PayResult resultInfo = new PayResult(res);
		Log.i("dota", "alipay resultInfo =" + resultInfo.getResult());
		String resultStatus = resultInfo.getResultStatus();
		// The code stays -1 for both the 8000 branch and the failure branch, so subscribers get 0
		// only when the status is exactly 9000.
		int code = -1;
		if (TextUtils.equals(resultStatus, "9000")) {
			code = 0;
			JMMIAgent.showToast(Toast.makeText(context, "支付宝支付成功", Toast.LENGTH_SHORT));
		} else if (TextUtils.equals(resultStatus, "8000")) {
			JMMIAgent.showToast(Toast.makeText(context, "支付宝支付结果确认中", Toast.LENGTH_SHORT));
		} else {
			JMMIAgent.showToast(Toast.makeText(context, "支付宝支付失败" + resultInfo.getResult(),
					Toast.LENGTH_SHORT));
		}
		// The activity is finished and the event is posted for every status, after the toast has
		// been queued.
		AppManager.getInstance().finishActivity();
		EventBus.getDefault().post(
				new EventMessage("skip_to_wire_order", code, 4));

	}

	@Override
	protected void onPreExecute() {
//		判断是否配置了PARTNER
		if (TextUtils.isEmpty("YOUR_ALIPAY_PARTNER_ID")) {
			JMMIAgent.showAlertDialogBuilder(new AlertDialog.Builder(context)
					.setTitle("警告")
					.setMessage("需要配置PARTNER")
					.setPositiveButton("确定", new AlipayDialogClickListener(this)));
			cancel(true);
		} else {
			progressDialog = ProgressDialog.show(context, "提示", "正在启动支付宝...");
		}
	}
}
