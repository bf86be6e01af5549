/*
 * Turns activation results posted to the activity's handler into user feedback, with msg.what as
 * the status code. On success it shows a toast, locks the confirm button, shows a success dialog
 * and runs VipActivatingWayStartMainRunnable one second later. On failure it toasts a reason,
 * unlocks the confirm button so the user can retry, and shows the exception dialog.
 */
package com.garberia.enjoyhealth.vip;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.json.ErrorMessages;

final class VipActivatingWayHandler extends Handler {
	final VIPOpeningActivatingWayActivity activity;

	VipActivatingWayHandler(VIPOpeningActivatingWayActivity activity) {
		this.activity = activity;
	}

	/**
	 * 处理激活卡请求的返回结果
	 */	
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);

		int status = msg.what;
		switch (status) {
		case 0:// 相应值 0
			Toast.makeText(activity.context, activity.getString(R.string.vip_activate_success_msg), Toast.LENGTH_SHORT).show();
			activity.confirmButton.setClickable(false);

			ProgressDialogManager.showMessageThenDismiss(R.string.vip_activate_dialog_success);

			// 暂时延迟等待 1000 毫秒
			postDelayed(new VipActivatingWayStartMainRunnable(this), 1000L);

			break;
			
		case 6:// 激活码状态异常

			// 激活码被使用了
			int result = Integer.valueOf(String.valueOf(msg.obj));
			// msg.obj must print as an integer because it is parsed from its string form; values
			// other than 3 and 4 get no specific toast but still get the exception dialog.
			if (result == 3) {
				Toast.makeText(activity.context, activity.getString(R.string.vip_activate_code_used_msg), Toast.LENGTH_SHORT).show();
			}
			
			//激活码无效
			if (result == 4) {
				Toast.makeText(activity.context, activity.getString(R.string.vip_activate_code_invalid_msg), Toast.LENGTH_SHORT).show();
			}
			
			activity.confirmButton.setClickable(true);
			ProgressDialogManager.showMessageThenDismiss(R.string.vip_activate_dialog_toast_exception_message);// 弹出个数据提交出现异常提醒.
			break;

		default: // 接收其它情况的消息的处理
			// Other codes go through ErrorMessages together with msg.obj's text, or with null when
			// obj is absent.
			String exceptionError = ErrorMessages.getErrorMessageOr(activity.context, msg.what, msg.obj == null ? null : msg.obj.toString());
			Toast.makeText(activity.context, exceptionError, Toast.LENGTH_SHORT).show();
			activity.confirmButton.setClickable(true);

			// 弹出个数据提交出现异常提醒.
			ProgressDialogManager.showMessageThenDismiss(R.string.vip_activate_dialog_toast_exception_message);
			break;
		}

	}

}
