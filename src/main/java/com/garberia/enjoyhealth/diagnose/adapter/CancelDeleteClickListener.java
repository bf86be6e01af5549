/*
 * Handles the cancel button of the delete dialog: it restores the long-pressed row to its normal
 * background and dismisses the dialog stored on the adapter.
 */
package com.garberia.enjoyhealth.diagnose.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.garberia.enjoyhealth.R;

final class CancelDeleteClickListener implements DialogInterface.OnClickListener{
			private final View view;
			final ChiefComplaintAdapter adapter;
			CancelDeleteClickListener(ChiefComplaintAdapter adapter,View view){
				this.adapter = adapter;
				this.view = view;
			}
			public void onClick(DialogInterface dialog, int which) {
				view.setBackgroundColor(adapter.context.getResources().getColor(R.color.et_edge));
				adapter.confirmDialog.dismiss();
			}
			
		}
