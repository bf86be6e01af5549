/*
 * Click handler for the share button: records an analytics event, then asks the PrintWebValue
 * screen to prepare the report file.
 */
package com.garberia.enjoyhealth.record.multisclalerecord;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

final class ShareClickListener implements View.OnClickListener{
	final PrintWebValue printWebValue;
	ShareClickListener(PrintWebValue printWebValue){
		this.printWebValue=printWebValue;
	}
	
	@Override
	public final void onClick(View v) {
		// The event is logged first; every reportType, 1 included, ends in prepareReportFile().
		MobclickAgent.onEvent(printWebValue.context, "Record_repor_share");
		// ShareUrlTask reads reportType to choose which share service to call.
		switch(printWebValue.reportType){
    	case 1:
    		//评估报告
    		printWebValue.prepareReportFile();
    		break;
    		default:
    		printWebValue.prepareReportFile();
    		break;
    	}
	}
}
