/*
 * Runs on the main thread and applies results posted by background work to FamilyMainActivity.
 * Message 0 reloads the list, 1 completes a confirmed server deletion locally, 5556 refreshes one
 * avatar row by index and 2000 shows the delete error.
 */
package com.garberia.enjoyhealth.user.family;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.util.AppState;
import com.garberia.util.net.NetworkUtil;
import com.garberia.enjoyhealth.user.util.LoginChecker;
import com.garberia.util.entity.user.Family;
import com.garberia.util.json.UserDataLoader;

final class MainHandler extends Handler {
	final FamilyMainActivity activity;

	MainHandler(FamilyMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.loadFamilies();

			if (this.activity.families != null && this.activity.families.size() != 0) {
				this.activity.loadAvatars(this.activity.families);
			}
			break;
		case 1:
			this.activity.familyStore = new FamilyDaoImpl(this.activity);
			// Deletes the local row by _id before removing the list entry, so selectedPosition
			// still points at the deleted member; loadFamilies then rereads the table, and a new
			// sync starts when online.
			this.activity.familyStore.deleteById(((Family) this.activity.families.get(this.activity.selectedPosition)).getId());
			this.activity.families.remove(this.activity.selectedPosition);
			AppState.familyChanged = true;
			LoginChecker.showMessage(R.string.family_delete_success);
			this.activity.loadFamilies();
			if (NetworkUtil.isNetworkConnected(this.activity.context)) {
				UserDataLoader.syncAll(this.activity.activity, this.activity.mainHandler);
			} else {
				// toast no internet
				Toast.makeText(this.activity.context, R.string.error_info_netException, Toast.LENGTH_SHORT).show();
			}

			break;
		case 5556:
			// With no adapter yet there is no row to update, so the whole list is loaded instead.
			if (this.activity.adapter == null) {
				this.activity.loadFamilies();
			} else {
				this.activity.adapter.updateAvatars(this.activity.context, ((Integer) msg.obj).intValue());
			}
			break;
		case 2000:
			LoginChecker.showMessage(R.string.family_delete_error);
			break;
		}
	}
}
