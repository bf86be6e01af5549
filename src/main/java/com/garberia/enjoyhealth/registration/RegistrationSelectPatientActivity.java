/*
 * Lists patients as groups of an expandable list, each group's children being that patient's
 * cards. onCreate sets up the title, handler and list view, then onPostInit starts
 * RegistrationGetCardInfoRunnable when a network is available. refreshPatientList builds the
 * adapter, copies avatars from the family list and opens every group, or moves on to
 * RegistrationPatientInfoActivity when there is no patient. Other screens leave a result code and
 * card in config, and onResume applies them to patientList and then clears the code.
 */
package com.garberia.enjoyhealth.registration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.registration.adpter.PatientCardAdapter;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.registration.Patient;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.NetworkUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class RegistrationSelectPatientActivity extends MyActivity implements
		View.OnClickListener, ExpandableListView.OnGroupExpandListener {
	ExpandableListView patientListView;
	Handler patientHandler;
	/**
	 * One Patient per group, each carrying its own card list. The adapter is given this list, and
	 * the onResume result cases edit it in place before notifying the adapter.
	 */
	List<Patient> patientList;
	boolean selectMode = false;
	PatientCardAdapter patientAdapter;
	private String title = "";
	/**
	 * Positions of the patient group and the card being worked on, -1 when none. Result codes 4003
	 * and 4004 read both without setting them, while 4002 rewrites patientPos.
	 */
	int patientPos = -1;
	int cardPos = -1;
	int deletePatientPos;
	Dialog dialog;
	int deleteCardPos;
	Boolean loading = false;
	private List familyList;

	/**
	 * Builds and shows a delete confirmation for one card. The OK listener receives the card's
	 * group and child positions, and the built dialog is stored on the activity before it is
	 * shown.
	 */
	static void showDeleteCardDialog(RegistrationSelectPatientActivity activity, int groupPosition,
			int childPosition) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessage(activity.getString(R.string.dialog_title_delete));
		builder.setPositiveButton(activity.getString(R.string.btn_ok),
				new RegistrationPatientDeleteConfirmListener(activity, groupPosition, childPosition));
		builder.setNegativeButton(activity.getString(R.string.cancel),
				new RegistrationPatientDeleteCancelListener(activity));
		activity.dialog = builder.build();
		activity.dialog.show();
	}

	/**
	 * Messages are dropped while patientHandler is still null, that is, before onCreate assigns it.
	 */
	static void sendHandlerMessage(RegistrationSelectPatientActivity activity, int what, Object obj) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		if (activity.patientHandler != null) {
			activity.patientHandler.sendMessage(message);
		}
	}

	static void deleteCard(RegistrationSelectPatientActivity activity, int familyId, int cardId) {
		// Marks the activity as loading and shows the deleting-card progress dialog. It then hands
		// the family id and card id to RegistrationDeleteCardRunnable through TaskExecutor.
		activity.loading = true;
		ProgressDialogManager.show(activity.context, R.string.more_deleteing_card);
		TaskExecutor.execute(new RegistrationDeleteCardRunnable(activity, familyId, cardId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_patient_activity);

		// initAnimFromIntent must run first, because it fills title, which setTitleText reads
		// below, and it loads the family list.
		initAnimFromIntent();
		// Assigned before onPostInit starts the background load. sendHandlerMessage drops messages
		// while patientHandler is null.
		patientHandler = new RegistrationPatientMessageHandler(this);

		ViewHelper.setTitleText(activity, this.title);
		ViewHelper.showBackButton(this).setOnClickListener(new RegistrationPatientBackClickListener(this));
		ViewHelper.showFirstImageButton(this, R.drawable.title_btn_add_bg).setOnClickListener(
				new RegistrationPatientAddClickListener(this));

		bindViews();
		onPostInit();

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

    @Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onEvent(context, "Registration_patient");
        // Applies the result another screen stored in config. A code other than 4002, 4003 or 4004
        // changes nothing, and the code is cleared to -1 at the end in every case, so each result
        // is applied once.
        switch (config.getResultCode()) {
			case 4002:
				if (config.getCard() != null) {
					Card aCard = new Card();
					aCard = config.getCard();
					Log.d("aTest", "updateList::cardId:" + aCard.getCardId());
					this.patientPos = -1;
					boolean isNewCard = true;
					if (this.patientList == null) {
						this.patientList = new ArrayList<Patient>();
					}
					// Finds the first patient the returned card belongs to. A patient with no real
					// name is compared by name and any other by real name, each against the card's
					// real name.
					for (int i = 0; i < this.patientList.size(); i++) {
						if (this.patientList.get(i).getRealName() == null
								|| this.patientList.get(i)
										.getRealName().equals("")) {
							if (this.patientList.get(i).getName()
									.equals(aCard.getRealName())) {
								this.patientPos = i;
								break;
							}
						} else if (this.patientList.get(i)
								.getRealName().equals(aCard.getRealName())) {
							this.patientPos = i;
							break;
						}
					}
					if (this.patientPos != -1) {
						Log.e("aTest::updateList", "patientPos = "
								+ this.patientPos);
						Log.e("aTest::updateList", "patientList.get(patientPos).getId() = "
										+ this.patientList
												.get(this.patientPos).getId());
						this.patientList.get(this.patientPos)
								.getCardList().add(aCard);
						this.patientList.get(this.patientPos)
								.setRealName(aCard.getRealName());
						isNewCard = false;
					}

					// When no patient matches, a new one is built. Its id comes from the first
					// Config.sharedList entry with the same real name, or stays 0 if none
					// matches.
					if ((isNewCard) && (this.patientPos == -1)) {
						Patient aPatient = new Patient();
						// This local patientPos indexes Config.sharedList and hides the field,
						// which stays -1 on this path.
						int patientPos=-1;
						if(Config.sharedList!=null){
							for(int i=0;i<Config.sharedList.size();i++){
								if(((Patient)Config.sharedList.get(i)).getRealName().equals(aCard.getRealName())){
									patientPos=i;
									break;
								}
							}
						}

						int patientID = patientPos >= 0 ? ((Patient) Config.sharedList.get(patientPos)).getId() : 0;
						if (patientID!=0) {
							aPatient.setId(patientID);
						}
						Log.e("aTest::updateList", "patientID::" + patientID);

						aPatient.setRealName(aCard.getRealName());
						Log.d("test",  "就诊人信息：：" + aPatient.toString());
						List cardList = new ArrayList();

						cardList.add(aCard);
						aPatient.setCardList(cardList);
						this.patientList.add(aPatient);
					}

					// With no adapter yet, refreshPatientList builds the whole list, which now
					// holds at least one patient. Otherwise avatars are matched again, the adapter
					// is refreshed, and the last group, where a newly added patient lands, is
					// opened.
					if (this.patientAdapter == null)
						refreshPatientList();
					else {
						for (int i = 0; i < this.patientList.size(); i++) {
							for (int j = 0; j < familyList.size(); j++) {
								if (((Family) familyList.get(j)).getName().equals(
										this.patientList.get(i).getRealName())) {
									this.patientList.get(i).setAvatar(((Family) familyList.get(j)).getAvatar());
								}
							}
						}
						this.patientAdapter.updateAvatars(this.context,
								this.patientList);
						this.patientAdapter.notifyDataSetChanged();
						int size = this.patientList.size();
						if (size > 0) {
							this.patientListView.expandGroup(size - 1);
						}
					}
				}
				break;
			case 4003:
				if (config.getCard() != null) {
					Card aCard = new Card();
					aCard = config.getCard();

					// Replaces the card at cardPos of patient patientPos with the returned card
					// and copies the card's real name onto the patient.
					this.patientList.get(this.patientPos)
							.getCardList().set(cardPos, aCard);
					this.patientList.get(this.patientPos)
							.setRealName(aCard.getRealName());
					this.patientAdapter.notifyDataSetChanged();
				}
				break;
			case 4004:

				// Removes the card at cardPos, and a patient left with no card is removed as well.
				// For example, a patient holding one card drops out of the list once that card is
				// deleted.
				this.patientList.get(this.patientPos).getCardList()
						.remove(cardPos);
				if (this.patientList.get(this.patientPos)
						.getCardList().size() == 0) {
					this.patientList.remove(this.patientPos);
				}

				this.patientAdapter.notifyDataSetChanged();
		}

        config.setResultCode(-1);
    }

	@Override
	protected final void bindViews() {
		super.bindViews();

		this.patientListView = ((ExpandableListView) findViewById(R.id.registration_patient_expandablelist));
		this.patientListView.setGroupIndicator(null);
	}

	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();
		// Cleared here so that a result code already in config when this screen opens is not
		// applied by the first onResume.
		config.setResultCode(-1);
		familyList = config.getUserList();
		selectMode = this.getIntent().getBooleanExtra("isSelect",
				false);
		System.out.println("init::isSelect::" + selectMode);

		if (this.selectMode)
			this.title = this.getString(R.string.choose_patient);
		else
			this.title = this.getString(R.string.patient_info);
	}

	@Override
	public final void onPostInit() {

		super.onPostInit();

		// When connected, the no-data/gif view is set to code 3 and the card-info task is started.
		// When offline, code 2 is set and nothing is loaded.
		if (NetworkUtil.isNetworkConnected(this.activity)) {
			setNoDataOrGifView(3, null);
			TaskExecutor.execute(new RegistrationGetCardInfoRunnable(this));
		} else {
			setNoDataOrGifView(2, null);
		}
	}

	/**
	 * Sets code 5 on the no-data/gif view first. An empty patientList then opens
	 * RegistrationPatientInfoActivity instead of building the adapter or attaching the click
	 * listeners.
	 */
	final void refreshPatientList() {

		setNoDataOrGifView(5, null);
		if (this.patientList.size() > 0) {
			for (int i = 0; i < patientList.size(); i++) {
				// Every family entry is checked, so when two entries share a name, the later
				// entry's avatar is the one kept.
				for (int j = 0; j < familyList.size(); j++) {
					if (((Family) familyList.get(j)).getName().equals(
							patientList.get(i).getRealName())) {
						patientList.get(i).setAvatar(((Family) familyList.get(j)).getAvatar());
					}
				}
			}
			this.patientAdapter = new PatientCardAdapter(this, this.patientList);

			this.patientListView.setAdapter(this.patientAdapter);

			// Right after setAdapter every group is collapsed, so getCount equals the number of
			// patients and each group is expanded once.
			int count = this.patientListView.getCount();
			for (int i = 0; i < count; i++) {
				this.patientListView.expandGroup(i);
			}
			this.patientListView
					.setOnGroupClickListener(new RegistrationPatientGroupClickListener(this));

			this.patientListView.setOnChildClickListener(new RegistrationPatientChildClickListener(this));

			this.patientListView.setOnItemLongClickListener(new RegistrationPatientItemLongClickListener(this));

		}else{
			// 当挂号人列表为空时，跳转至挂号人信息页
			startActivity(new Intent(context, RegistrationPatientInfoActivity.class));
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		}
	}

	@Override
	public void onGroupExpand(int groupPosition) {
	}
}
