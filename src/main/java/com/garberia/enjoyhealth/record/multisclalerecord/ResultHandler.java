/*
 * Receives share-request outcomes and closes the progress dialog first. For what 0 it passes the
 * share URL to shareReport; for any other code it shows a toast with that code's error message,
 * falling back to msg.obj's text.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.ui.ToastUtil;
import com.garberia.util.json.ErrorMessages;

final class ResultHandler extends Handler{
	final PrintWebValue printWebValue;
	ResultHandler(PrintWebValue printWebValue){
		super();
		this.printWebValue=printWebValue;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		ProgressDialogManager.dismissDialog();
		if(msg.what==0){
			//显示分享内容
			String result=msg.obj.toString();
			printWebValue.shareReport(result);
		}else{
			ToastUtil.showToast(printWebValue.context, ErrorMessages.getErrorMessageOr(printWebValue.context, msg.what, msg.obj.toString()));
		}
	}
}
