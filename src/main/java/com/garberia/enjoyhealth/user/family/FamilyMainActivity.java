/*
 * Shows the family members stored in the local Family table, sorted by the first pinyin letter of
 * each name. The screen also has a letter side bar, a search box, pull-to-refresh, add buttons and
 * long-press handling. onCreate creates MainHandler before initAnimFromIntent, which may start a
 * server sync that reports to that handler. onResume reloads the list from the database each time.
 * Background work such as the sync, avatar downloads and the delete request posts messages to
 * mainHandler, which changes families and the adapter on the UI thread, and the listener classes
 * reach the shared fields here directly.
 */
package com.garberia.enjoyhealth.user.family;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adapter.FamilyListAdapter;
import com.garberia.enjoyhealth.user.myview.SideBar;
import com.garberia.util.net.NetworkUtil;
import com.garberia.enjoyhealth.user.util.MyListView;
import com.garberia.enjoyhealth.user.util.PinyinHelper;
import com.garberia.enjoyhealth.user.util.SortComparator;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.user.Family;
import com.garberia.util.json.UserDataLoader;

import java.util.Collections;
import java.util.List;

public class FamilyMainActivity extends MyActivity {
	/**
	 * Static, so shared across instances; onCreate resets both to false, and editMode also decides
	 * in loadFamilies whether long press is attached.
	 */
	public static boolean editMode = false;
	public static boolean chooseMode = false;
	Handler mainHandler;

	private PinyinHelper pinyinHelper;
	private SideBar sideBar;
	private TextView letterHint; //hint letter tip
	private SortComparator sortComparator;//comparator

	private View listContainer;
	private View emptyView;
	FamilyDaoImpl familyStore;

	/**
	 * True until loadFamilies finds rows; decides whether the empty view replaces the list.
	 */
	private boolean noUsers = true;

	/**
	 * Index into families for the row being acted on; ConfirmDeleteListener and MainHandler's
	 * message 1 both read it.
	 */
	int selectedPosition;
	/**
	 * Server FamilyID that DeleteFamilyTask sends; 0 until a deletion is confirmed.
	 */
	int pendingDeleteFamilyId = 0;
	boolean isFamilyManager;
	/**
	 * Whichever dialog was built last; the cancel, dismiss and confirm listeners close it through
	 * this field.
	 */
	Dialog dialog;

	MyListView listView = null;
	Family currentFamily;

	FamilyListAdapter adapter;
	/**
	 * Sorted list backing the adapter; avatar indices and selectedPosition refer to this order.
	 */
	List families;

	FamilyDao familyDao;

	boolean isRefreshing = false;

	private Button addUserButton,addUserFab;
	EditText searchEdit;

	// Asks for confirmation before deleting the selected family member
	static void showDeleteDialog(FamilyMainActivity activity) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessage(activity.getString(R.string.dialog_title_delete));
		builder.setPositiveButton(activity.getString(R.string.btn_ok), new ConfirmDeleteListener(activity));
		builder.setNegativeButton(activity.getString(R.string.btn_cancel), new CancelDialogListener(activity));
		activity.dialog = builder.build();
		activity.dialog.show();
	}

	/**
	 * One-button notice; its button only closes the dialog.
	 */
	static void showNoticeDialog(FamilyMainActivity activity) {
		DialogBuilder builder = new DialogBuilder(activity);
		builder.setMessage(activity.getString(R.string.more_user_management_select_unsuitable_user));
		builder.setNegativeButton(activity.getString(R.string.tv_button_ensure), new DismissDialogListener(activity));
		activity.dialog = builder.build();
		activity.dialog.show();
	}

	static void useAnimTypeOne(FamilyMainActivity activity) {
		activity.animType = 1;
	}

	/**
	 * Runs DeleteFamilyTask off the UI thread; its result returns to mainHandler as message 1 or
	 * 2000. Scheduling errors are only printed.
	 */
	static void startDeleteFamily(FamilyMainActivity activity) {
		Runnable deleteFamilyThread = new DeleteFamilyTask(activity);
		try {
			TaskExecutor.execute(deleteFamilyThread);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected final void bindViews() {
		searchEdit = (EditText) findViewById(R.id.editText_filterbox);
		searchEdit.setHint(R.string.user_search_hint);
		listView = (MyListView) findViewById(R.id.listView_familyList);
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		listView.setVisibility(View.VISIBLE);
		letterHint = (TextView) findViewById(R.id.letter_hint);

		listView.setOnRefreshListener(new RefreshCallback(this));

		addUserFab = (Button) findViewById(R.id.add_user_fab);
		addUserFab.setOnClickListener(new AddUserClickListener(this));

		addUserButton = (Button) findViewById(R.id.addUserButton);
		addUserButton.setOnClickListener(new AddUserFooterClickListener(this));

		sideBar.setTextView(letterHint);
		sideBar.setOnTouchingLetterChangedListener(new LetterSelectListener(this));

		//input change
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		super.bindViews();
	}

	/**
	 * Runs in the background; each newly downloaded avatar is reported to mainHandler as message
	 * 5556 with its list index.
	 */
	protected final void loadAvatars(List families) {
		@SuppressWarnings("unchecked")
		Runnable loadAvaThread = new AvatarDownloader(this, families);
		TaskExecutor.execute(loadAvaThread);
	}
	
	@Override
	protected final void initAnimFromIntent() {
		super.initAnimFromIntent();

		Intent i = getIntent();
		if (i.hasExtra("chosefamily")) {
			chooseMode = true;
		}

		// syncAll receives mainHandler, so onCreate must create the handler before calling this.
		boolean netState = NetworkUtil.isNetworkConnected(this.context);
		if (netState) {
			UserDataLoader.syncAll(activity, mainHandler);
		} else {
			// toast no internet
			Toast.makeText(this.context, R.string.error_info_netException, Toast.LENGTH_SHORT).show();
		}

		isFamilyManager = getIntent().getBooleanExtra("isFamilyManager", false);
		if (isFamilyManager) {
			this.animType = 2;
		}
		if (this.animType == -1) {
			this.animType = 3;
		}
		// Created here because onCreate runs this before onResume's loadFamilies needs both.
		pinyinHelper = PinyinHelper.getInstance();
		sortComparator = new SortComparator();

	}

	/**
	 * Rereads all rows on every call, gives each member a sort letter, sorts the list, stores it
	 * in config and builds a new adapter. An empty table leaves any previous adapter on the list
	 * and only switches to the empty view.
	 */
	protected final void loadFamilies() {
		families = new FamilyDaoImpl(this.context).getAll();
		if (families == null || families.size() == 0) {
			this.noUsers = true;
		} else {
			Log.v("loadingView::before", families.toString());

			for (int i = 0; i < families.size(); i++) {
				String pinyin = pinyinHelper.getPinyin(((Family) families.get(i)).getName());
				// Takes the first pinyin character in upper case: a name read as zhang gives Z,
				// and a name starting with a digit fails the A to Z test and sorts under #.
				String sortString = pinyin.substring(0, 1).toUpperCase();
				if (sortString.matches("[A-Z]")) {
					((Family) families.get(i)).setSortLetters(sortString.toUpperCase());
				} else {
					((Family) families.get(i)).setSortLetters("#");
				}
			}

			Collections.sort(families, sortComparator);//sortComparator
			this.config.setFamilies(families);
			this.noUsers = false;
			Log.v("loadingView::after", families.toString());

			adapter = new FamilyListAdapter(this, families, false);
			listView.setAdapter(adapter);
		}

		if (families == null || families.size() == 0) {
		} else {
			// Avatar download starts only for a non-empty list; the indices it posts follow the
			// sorted order set above.
			loadAvatars(families);
		}

		// Long press is attached only for a family manager or in edit mode; | on two booleans
		// gives the same result as ||.
		if (isFamilyManager | editMode) {
			listView.setOnItemLongClickListener(new FamilyItemLongClickListener(this));
		}

		listView.setOnItemClickListener(new FamilyItemClickListener(this));
		this.listContainer = findViewById(R.id.listContainer);
		this.emptyView = findViewById(R.id.emptyView);

		System.out.println("isUserNull=" + this.noUsers);
		// Exactly one of the list container and the empty view is visible afterwards.
		if(noUsers){
			this.listContainer.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.VISIBLE);
		} else{
			this.listContainer.setVisibility(View.VISIBLE);
			this.emptyView.setVisibility(View.GONE);
		}
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member);
		// Reset here so a previous screen's edit or choose mode does not carry over.
		editMode = false;
		chooseMode = false;
		mainHandler = new MainHandler(this);

		config.setHandler(mainHandler);

		initAnimFromIntent();

		ViewHelper.setTitleRes(this, R.string.user_title);
		// Choose mode gets its own title and an edit button that toggles editMode.
		if (chooseMode) {
			ViewHelper.setTitleRes(this, R.string.title_login_family_activity);
			Button edit = ViewHelper.showActionButton(this.activity, R.string.banner_text_edit);
			edit.setOnClickListener(new EditModeClickListener(this, edit));
		}

		ViewHelper.showBackButton(this).setOnClickListener(new FinishClickListener(this));

		bindViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloads on every resume, so members added in AddUserActivity appear on return.
		loadFamilies();

		this.searchEdit.setText("");
	}
}
