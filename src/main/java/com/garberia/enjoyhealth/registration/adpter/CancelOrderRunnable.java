/*
 * Calls the CancelGuaHaoOrder web service for one order and reports the outcome through the
 * adapter's postResult: 4005 with the row position on success, 4006 otherwise.
 */
package com.garberia.enjoyhealth.registration.adpter;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import com.garberia.util.common.AppSettings;
import com.garberia.util.net.WebServiceCaller;

final class CancelOrderRunnable implements Runnable {
	final PendingAppointmentAdapter adapter;
	private final int orderId;// 预约 ID
	private final int itemPosition;// 位置索引

	CancelOrderRunnable(PendingAppointmentAdapter adapter, int orderId,
			int position) {
		this.adapter = adapter;
		this.orderId = orderId;
		this.itemPosition = position;
	}

	public final void run() {
		try {
			// 组建并添加参数
			HashMap args = new HashMap();
			args.put("memberId", AppSettings.getMemberId(this.adapter.context));
			args.put("clientKey", AppSettings.getClientKey(this.adapter.context));
			args.put("orderId", Integer.valueOf(this.orderId));
			// 调用 WebService 取消挂号
			String result = WebServiceCaller.callWebService(
					"CancelGuaHaoOrder", args);

			// A null reply is treated as failure without parsing.
			if (result != null)// 返回结果不为空
				try {
					// getInt and getString throw when a key is missing, so a reply lacking ret,
					// err_code or msg ends in 4006 with null even if the other fields show
					// success.
					JSONObject jsonRoot = new JSONObject(result);

					// Success needs both ret and err_code equal to 0; for example ret 0 with
					// err_code 5 posts 4006 carrying the server's msg.
					int ret = jsonRoot.getInt("ret");
					int errCode = jsonRoot.getInt("err_code");
					String msg = jsonRoot.getString("msg");
					// 正常情况下, 响应是否成功
					if ((ret == 0) && (errCode == 0))
						this.adapter.postResult(4005,
								Integer.valueOf(this.itemPosition));// 发送取消预约成功消息
					else
						this.adapter.postResult(4006, msg);// 发送取消提示异常
				} catch (JSONException e) {
					e.printStackTrace();
					this.adapter.postResult(4006, null);// 发送取消提示异常
				}
			else
				this.adapter.postResult(4006, null);// 发送取消提示异常
		} catch (Exception e) {
			e.printStackTrace();
			// Any other exception, from building arguments or from the call itself, also posts
			// 4006 with null.
			this.adapter.postResult(4006, null);// 发送取消提示异常
		}
	}
}
