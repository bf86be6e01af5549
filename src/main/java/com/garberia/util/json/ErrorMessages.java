/*
 * Turns a numeric error code from a JSON reply into user-facing text from Android string
 * resources. Codes 2000, 3000, 4004, 4005, 4006, 5000 and 5001 map to fixed Messages entries. Any
 * other code is looked up by the resource name json_error_<code> in the app's own package. The two
 * methods differ only in the fallback when that lookup fails.
 */
package com.garberia.util.json;

import android.content.Context;

import com.garberia.util.Messages;

public final class ErrorMessages {
	
	@Deprecated
	public static String getErrorMessage(final Context context, final int errCode){
		String errorMessage = null;
		int resourceId = 0;
		switch (errCode) {
		case  2000:
			errorMessage = context.getString(Messages.errorCode2000);
			break;
		case 3000:
			errorMessage = context.getString(Messages.errorCode3000);
			break;
		case 4004:
			errorMessage = context.getString(Messages.errorCode4004);
			break;
		case 4005:
			errorMessage = context.getString(Messages.errorCode4005);
			break;
		case 4006:
			errorMessage = context.getString(Messages.errorCode4006);
			break;
		case 5000:
			errorMessage = context.getString(Messages.errorCode5000);
			break;
		case 5001:
			errorMessage = context.getString(Messages.errorCode5001);
			break;
		default:
			try {
				String packageName = context.getPackageName();
				resourceId = context.getResources().getIdentifier("json_error_"+errCode, "string",
						packageName);
				errorMessage = context.getString(resourceId);
				if(resourceId==0&&errorMessage==null) {
					errorMessage = context.getString(Messages.errorCodePrefix)+errCode;
				}
			} catch (Exception e2) {
				errorMessage = context.getString(Messages.errorCodePrefix)+errCode;
			}
			break;
		}
		return errorMessage;
	}
	
	
	/**
	 * Returns msg unchanged when the code is not one of the seven fixed ones and no
	 * json_error_<code> resource is found, because the failed lookup's exception is swallowed.
	 */
	public static String getErrorMessageOr(final Context context, final int errCode,String msg){
		
		switch (errCode) {
		case  2000:
			msg = context.getString(Messages.errorCode2000);
			break;
		case 3000:
			msg = context.getString(Messages.errorCode3000);
			break;
		case 4004:
			msg = context.getString(Messages.errorCode4004);
			break;
		case 4005:
			msg = context.getString(Messages.errorCode4005);
			break;
		case 4006:
			msg = context.getString(Messages.errorCode4006);
			break;
		case 5000:
			msg = context.getString(Messages.errorCode5000);
			break;
		case 5001:
			msg = context.getString(Messages.errorCode5001);
			break;
		default:
			try {
				String packageName = context.getPackageName();
				int resourceId = context.getResources().getIdentifier("json_error_"+errCode, "string",
						packageName);
				String tempMsg = context.getString(resourceId);
				if(resourceId!=0 || tempMsg!=null) {
					msg = tempMsg;
				}
			} catch (Exception e2) {
			}
			break;
		}
		return msg;
	}
}
