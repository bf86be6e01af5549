package com.garberia.util.net;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.dialog.DialogBuilder;

/**
 * Whether a network connection is up.
 */
public final class NetworkUtil {
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable(Context context) {
		return isNetworkConnected(context);
	}

	public static boolean isConnected(Context context) {
		return isNetworkConnected(context);
	}

	public static boolean checkNetwork(Context context) {
		return isNetworkConnected(context);
	}

	/** Like isNetworkConnected; when there is no network it also tells the user so. */
	public static boolean isNetworkAvailableWithDialog(Context context) {
		if (isNetworkConnected(context)) {
			return true;
		}
		if (context instanceof Activity) {
			new DialogBuilder(context).setMessageRes(R.string.network_unavailable)
					.setPositiveButton(R.string.button_ok, new DismissListener()).show();
		} else {
			Toast.makeText(context, R.string.network_unavailable, Toast.LENGTH_SHORT).show();
		}
		return false;
	}

	public static void openNetworkSettings(Context context) {
		context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	private static final class DismissListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
		}
	}
}
