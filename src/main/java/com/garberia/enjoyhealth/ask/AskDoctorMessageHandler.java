/*
 * Handler that turns the result codes sent by the ask-a-doctor background work into UI: a toast,
 * navigation, message dialogs, the image picker and the image grid. Each failure code first
 * dismisses the shared progress indicator through LoginChecker and then shows one message dialog.
 * Codes 2 and 6 leave the progress indicator alone and only update the picker or the grid. Codes
 * not listed fall to default and only reach the base handler.
 */
package com.garberia.enjoyhealth.ask;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.ask.adapter.BitmapGridAdapter;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.ui.ToastUtil;

final class AskDoctorMessageHandler extends Handler {

	final AskDoctorActivity activity;

	AskDoctorMessageHandler(AskDoctorActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		default:
			break;

		case 4002: // 提交咨询成功
			ToastUtil.showText(activity.context, "提交成功"); //$NON-NLS-1$
			LoginChecker.dismissProgress();
			// On success the flow moves to the question history list, using the same slide-left
			// transition pair as the other ask screens.
			Intent intent = new Intent(activity.context,
					AskScanHistoryActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(
					R.anim.push_left_in, R.anim.push_left_out);
			break;

		case 5003: // 提交咨询失败
			LoginChecker.dismissProgress();
			activity.showMessageDialog("提交问题失败"); //$NON-NLS-1$
			break;

		case 19:
			LoginChecker.dismissProgress();
			activity.showMessageDialog(activity.getString(R.string.ask_doctor_no_family));
			break;

		case 4006:// 附件上传失败
			LoginChecker.dismissProgress();
			activity.showMessageDialog("提交照片失败"); //$NON-NLS-1$
			break;

		case 2: // 显示图片选择提示框
			activity.pickerDialog.show();
			break;

		case 5000:// 提交咨询失败，显示服务器返回的提示
			LoginChecker.dismissProgress();
			// The sender must set activity.errorMessage before it sends this code.
			// AskDoctorSubmitTask does so from the server's msg field.
			activity.showMessageDialog(activity.errorMessage);
			break;
		case 6:// 添加完附件后，显示相应图片
			// A fresh adapter over activity.bitmaps is set each time this code arrives, so the
			// grid always shows the whole current list.
			activity.imageGrid.setAdapter(new BitmapGridAdapter(
					activity.context, activity.bitmaps));
			break;
		case 5001:
			LoginChecker.dismissProgress();
			activity.showMessageDialog(activity.getString(R.string.json_null_information));
			break;
		}
		super.handleMessage(msg);
	}
}
