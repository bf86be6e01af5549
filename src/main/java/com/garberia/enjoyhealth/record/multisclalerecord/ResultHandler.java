package com.garberia.enjoyhealth.record.multisclalerecord;

import android.os.Handler;
import android.os.Message;

import com.garberia.util.toast.ToastUtil;
import com.garberia.util.json.ErrorMessages;

final class ResultHandler extends Handler{
	final PrintWebValue printWebValue;
	ResultHandler(PrintWebValue printWebValue){
		super();
		this.printWebValue=printWebValue;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// what 0 carries the share URL, and any other value is an error code. obj must be non-null
		// in both cases because toString() is called on it.
		if(msg.what==0){
			//显示分享内容
			String result=msg.obj.toString();
			printWebValue.showShareUrl(result);
		}else{
			ToastUtil.showToast(printWebValue.context, ErrorMessages.getErrorMessage(printWebValue.context, msg.what, msg.obj.toString()));
		}
	}
}
