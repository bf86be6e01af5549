/*
 * Lets the user add a family member or edit an existing one: name, gender, birthday, weight,
 * height, waistline, hipline, phone and avatar. onCreate runs initAnimFromIntent, bindViews and
 * onPostInit in that order. Intent extras choose the mode: plain add, add from record creation,
 * finish-info, or edit. In edit mode the stored values are copied into original* strings, and
 * hasChanges compares the views against them to set the save button colour and decide whether
 * leaving needs a confirm dialog. Avatars pass through onActivityResult as camera or gallery, then
 * crop, then loadAvatarFile. Static helpers let listener and runnable classes validate input, show
 * progress and send the member to the server; saveFamily reports its outcome back through the
 * handler.
 */
package com.garberia.enjoyhealth.user.family.adduser;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.util.image.DensityUtil;
import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adduser.wheel.WheelPicker;
import com.garberia.enjoyhealth.user.util.AvatarLoader;
import com.garberia.enjoyhealth.user.util.PhotoUtil;
import com.garberia.util.dialog.ProgressDialogManager;
import com.garberia.util.Config;
import com.garberia.util.TaskExecutor;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;
import com.garberia.util.common.DataCheckUtil;
import com.garberia.util.common.NameGenerator;
import com.garberia.util.dialog.DialogBuilder;
import com.garberia.util.entity.user.Family;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.image.FileTypeUtil;
import com.garberia.util.image.ImageHelper;
import com.garberia.util.net.WebService;
import com.garberia.util.ui.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one family member. It is also the TextWatcher for every editable field and the click
 * listener for the avatar controls and all eight rows.
 */
@SuppressLint("NewApi")
public class AddUserActivity extends MyActivity implements TextWatcher,
		View.OnClickListener {
	/**
	 * Each hint is shown next to its value only when a stored value above zero exists, and it is
	 * passed to the matching WheelPicker.
	 */
	private TextView hiplineHint;
	private TextView waistHint;
	private TextView heightHint;
	private TextView weightHint;
	Context context;

	/**
	 * Filled from the "data" int-array extra only when the intent carries isAddUserCreateRecord;
	 * otherwise it stays null.
	 */
	int[] recordData;// 记录检测时的检测数据
	private InputMethodManager inputMethodManager;
	private Button saveButton;

	// 性别
	private String genderMale;
	private String genderFemale;

	private LinearLayout normalLayout;
	private LinearLayout finishLayout;

	/* 账户和联系信息相关控件 */
	EditText nameInput;
	/**
	 * nameEdit is the name field in edit and record-creation modes, and nameInput is the one in
	 * plain add mode. validateInput picks between them with the same test.
	 */
	EditText nameEdit, phoneEdit;

	Config config;

	/* 输入在界面上的控件 */
	// 完善信息控件
	private TextView finishTip;

	/* 身体资料相关控件 */
	// 文字显示
	TextView[] valueViews = new TextView[8];
	// 每个布局
	View[] rowViews = new View[8];

	/**
	 * Start position handed to WheelPicker, worked out as the current value minus the first number
	 * of that wheel's list.
	 */
	private int wheelIndex = 0;

	private LinearLayout avatarLayout;
	private ImageView avatarView;
	private ImageButton avatarButton;

	private ScrollView scrollView;

	private View rootView;
	Bitmap avatarBitmap = null;

	private LinearLayout finishInfoLayout;
	String avatarFileName = "";
	boolean isBody = false;
	boolean isAdd = true;
	boolean isFinishAllInfo = false;
	boolean fromCreateRecord = false;// 是否从创建检测项目界面进入

	/**
	 * The numeric lists are filled in initAnimFromIntent. Height covers 30 to 230, weight 15 to
	 * 180, waistline 40 to 220 and hipline 50 to 220, so a list index equals the value minus the
	 * range start.
	 */
	private List genderOptions = new ArrayList(); // 性别滚轮选择的内容
	private List heightOptions = new ArrayList(); // 身高滚轮选择的内容
	private List weightOptions = new ArrayList(); // 体重滚轮选择的内容
	private List waistOptions = new ArrayList();// 腰围
	private List hipOptions = new ArrayList();// 臀围

	/**
	 * -1 means no row is highlighted. onClick clears the previous highlight before it handles a
	 * new click.
	 */
	private int selectedIndex = -1;// 被选中的项

	/*
	 * 头像
	 */

	Dialog photoDialog;// 用户选择相机获取途径的Dialog
	/**
	 * Set by onActivityResult after a camera shot or gallery pick, and checked by hasChanges, so a
	 * new avatar alone counts as an edit.
	 */
	private Boolean avatarChanged = false;// 用户是否改变了头像

	Boolean modified = false;// 当前页面是否被用户修改过

	/* 从数据库读出来的原始数据 */
	// 判断是否改变
	private String originalName = "";
	private String originalGender = "";
	private String originalBirthday = "";
	private String originalWeight = "";
	private String originalHeight = "";
	private String originalWaistline = "";
	private String originalHipline = "";
	private String originalPhone = "";

	// 保存当前用户
	Family family;
	/**
	 * Used to load the member being edited. saveFamily makes its own FamilyDaoImpl for the insert
	 * or update.
	 */
	private FamilyDao familyDb;
	/**
	 * resistance and numValue are read from the intent only in finish-info mode. equipmentIndex is
	 * read from "whichEQ" in both finish-info and record-creation modes.
	 */
	int resistance;// 阻抗
	int equipmentIndex;// 用于标记此项参数属于哪个设备
	float numValue;// 此处用作保存除阻抗外的需要存储的数值

	Dialog exitDialog;// 选择退出或者保存时的弹出对话框

	/**
	 * Kept in parallel with rowViewIds: entry i of each array is the value view and the row of the
	 * same field.
	 */
	private int[] valueViewIds = { R.id.adduser_value1, R.id.adduser_value3,
			R.id.adduser_value5, R.id.adduser_value7, R.id.adduser_value1_10,
			R.id.adduser_value2_10, R.id.adduser_value3_10,
			R.id.adduser_value4_10 };
	private int[] rowViewIds = { R.id.item1_adduser, R.id.item2_adduser,
			R.id.item3_adduser, R.id.item4_adduser, R.id.item1_adduser_10,
			R.id.item2_adduser_10, R.id.item3_adduser_10,
			R.id.item4_adduser_10 };

	private WheelPicker wheelPicker;// 滚轮类

	/**
	 * Receives the Message objects built by postMessage. Handler.sendMessage queues them on the
	 * handler's looper, so background callers can report back through it.
	 */
	private Handler handler = new AddUserHandler(this);

	/**
	 * Only sets the new highlight. Clearing the old one is left to onClick, which does it first.
	 */
	private void selectItem(int index) {
		rowViews[index].setSelected(true);
		selectedIndex = index;
	}

	/* 利用handler发送数据给主线程 */
	private void postMessage(int what, Object obj) {
		// saveFamily posts 0 on success, the server err_code on a rejected call, and 1111110
		// when no response came back.
		Message msg = new Message();
		msg.what = what;
		msg.obj = obj;//存放消息主体
		if (handler != null)
			handler.sendMessage(msg);
	}

	/* 载入用户选取的照片 */
	private boolean loadAvatarFile(File file) {

		// Returns whether the file exists, even when decoding failed and avatarBitmap is left as
		// it was. The sample size is chosen for a 73dp square.
		boolean isExists = file.exists();
		if (isExists) {

			int scale = PhotoUtil.computeSampleSize(file.getPath(),
					DensityUtil.dip2px(this, 73.0F), DensityUtil.dip2px(this, 73.0F));
			try {
				this.avatarBitmap = PhotoUtil.decodeFile(file.getPath(), scale);
			} catch (Exception e) {

				e.printStackTrace();
			}
			// 如果是添加用户就是ImageButton
			if (isAdd && !fromCreateRecord) {// 从个性中心点添加
				Bitmap source = avatarBitmap;
				Bitmap roundBitmap;
				// A null decode result clears the button image.
				if (source == null) {
					roundBitmap = null;
				} else {
					// 裁剪成圆形头像
					roundBitmap = Bitmap.createBitmap(source.getHeight(),
							source.getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(roundBitmap);
					Paint paint = new Paint();
					Rect rect = new Rect(0, 0, source.getWidth(),
							source.getHeight());
					float radius = source.getWidth() / 2;
					paint.setAntiAlias(true);
					canvas.drawARGB(0, 0, 0, 0);
					paint.setColor(-12434878);
					canvas.drawCircle(radius, radius, radius, paint);
					paint.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.SRC_IN));
					canvas.drawBitmap(source, rect, rect, paint);
				}
				avatarButton.setImageBitmap(roundBitmap);
			} else {
				avatarView.setBackgroundDrawable(new BitmapDrawable(
						avatarBitmap));
			}
		}
		return isExists;
	}

	/* 显示Toast信息 */
	private void showToast(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Static pass-throughs so helper classes can reach the private showToast and postMessage.
	 */
	static void showTip(AddUserActivity activity, int resId) {
		activity.showToast(resId);
	}

	static void sendError(AddUserActivity activity, int code, Object msg) {
		activity.postMessage(code, msg);
	}

	/* 生成新的头像文件名 */
	static String nextPhotoId() {
		// Avatar file names are "family_" followed by whatever NameGenerator returns.
		return "family_" + NameGenerator.generate();
	}

	// 退出时的弹出框
	final void showExitDialog() {
		// The built dialog is kept in exitDialog. Confirm goes to ExitDialogListener and cancel to
		// DismissDialogListener.
		DialogBuilder dialog = new DialogBuilder(this);
		dialog.setMessage(getString(R.string.dialog_exit_tip));
		dialog.setPositiveButton(getString(R.string.dialog_exit_confirm),
				new ExitDialogListener(this));
		dialog.setNegativeButton(getString(R.string.dialog_cancel),
				new DismissDialogListener(this));
		exitDialog = dialog.build();
		exitDialog.show();
	}

	/* 检查输入是否合法，不合法时提示并返回false */
	static boolean validateInput(AddUserActivity activity) {
		// Checks run in a fixed order, and the first failure shows a toast and returns false:
		// empty name, then illegal characters in the name, then a phone that is non-empty but
		// invalid, then, in finish-info or record-creation mode, each body field in turn. An empty
		// phone is accepted.
		EditText nameView;
		// Both operands are plain booleans, so the non-short-circuit & gives the same result as
		// &&.
		if (!activity.fromCreateRecord & activity.isAdd) {
			nameView = activity.nameInput;
		} else {
			nameView = activity.nameEdit;
		}
		boolean valid;
		if (nameView.getText().toString() != null
				&& nameView.getText().toString().length() != 0) {
			if (DataCheckUtil.hasIllegalChar(nameView.getText().toString())) {
				activity.showToast(R.string.more_user_management_add_tip_8);
				nameView.startAnimation(AnimationUtils.loadAnimation(activity,
						R.anim.shake_x));
				valid = false;
			} else if (!activity.phoneEdit.getText().toString().equals("")
					&& !DataCheckUtil.isPhoneNumber(activity.phoneEdit
							.getText().toString().trim())) {
				activity.showToast(R.string.user_register_phone_error);
				valid = false;
			} else {
				// 完善信息或从创建检测项目进入时身体资料必须填写
				if (activity.isFinishAllInfo | activity.fromCreateRecord) {
					if (activity.valueViews[1].getText().toString() == null
							|| activity.valueViews[1].getText().toString()
									.length() == 0) {
						activity.showToast(R.string.more_user_management_add_tip_2);
						activity.rowViews[1].startAnimation(AnimationUtils
								.loadAnimation(activity, R.anim.shake_x));
						return false;
					}
					if (activity.valueViews[2].getText().toString() == null
							|| activity.valueViews[2].getText().toString()
									.length() == 0) {
						activity.showToast(R.string.more_user_management_add_tip_3);
						activity.rowViews[2].startAnimation(AnimationUtils
								.loadAnimation(activity, R.anim.shake_x));
						return false;
					}
					if (activity.valueViews[3].getText().toString() == null
							|| activity.valueViews[3].getText().toString()
									.length() == 0) {
						activity.showToast(R.string.more_user_management_add_tip_5);
						activity.rowViews[3].startAnimation(AnimationUtils
								.loadAnimation(activity, R.anim.shake_x));
						return false;
					}
					if (activity.valueViews[4].getText().toString() == null
							|| activity.valueViews[4].getText().toString()
									.length() == 0) {
						activity.showToast(R.string.more_user_management_add_tip_4);
						activity.rowViews[4].startAnimation(AnimationUtils
								.loadAnimation(activity, R.anim.shake_x));
						return false;
					}
					if (activity.valueViews[5].getText().toString() == null
							|| activity.valueViews[5].getText().toString()
									.length() == 0) {
						activity.showToast(R.string.more_user_management_add_tip_6);
						activity.rowViews[5].startAnimation(AnimationUtils
								.loadAnimation(activity, R.anim.shake_x));
						return false;
					}
					if (activity.valueViews[6].getText().toString() == null
							|| activity.valueViews[6].getText().toString()
									.length() == 0) {
						activity.showToast(R.string.more_user_management_add_tip_7);
						activity.rowViews[6].startAnimation(AnimationUtils
								.loadAnimation(activity, R.anim.shake_x));
						return false;
					}
				}
				valid = true;
			}
		} else {
			activity.showToast(R.string.more_user_management_add_tip_1);
			nameView.startAnimation(AnimationUtils.loadAnimation(activity,
					R.anim.shake_x));
			valid = false;
		}
		return valid;
	}

	/* 显示进度并在后台保存用户 */
	static void submit(AddUserActivity activity) {
		// The progress dialog is not dismissed here; it stays up while UploadPhotoRunnable runs on
		// TaskExecutor.
		ProgressDialogManager.show(activity, R.string.more_user_management_add_tip_submitting);
		TaskExecutor.execute(new UploadPhotoRunnable(activity));
	}

	/* 把用户信息提交到服务器，成功后存入数据库 */
	static void saveFamily(AddUserActivity activity) throws JSONException {
		// Sends memberId, clientKey and a JSON string of the member. Plain add mode sends only
		// name and avatar. Edit and record-creation modes add the body fields, and birthday and
		// phone only when they are not null.
		HashMap params = new HashMap<>();
		params.put("memberId", activity.config.getMemberId());
		params.put("clientKey", activity.config.getClientKey());
		Map info = new HashMap<>();
		info.put("name", activity.family.getName());
		if (activity.family.getAvatar() != null) {
			info.put("avatar", activity.family.getAvatar());
		}
		if (!activity.isAdd | activity.fromCreateRecord) {
			info.put("height", activity.family.getHeight());
			info.put("gender", activity.family.getGender());
			if (activity.family.getBirthday() != null) {
				info.put("birthday", activity.family.getBirthday());
			}
			info.put("weight", activity.family.getWeight());
			info.put("waistline", activity.family.getWaistline());
			info.put("hipline", activity.family.getHipline());
			if (activity.family.getPhone() != null) {
				info.put("phone", activity.family.getPhone());
			}
		}
		params.put("infoJson", new JSONObject(info).toString());
		Log.d("test", "PARAMS::" + params.get("infoJson"));
		String method;
		// Add and record-creation modes call AddFamily. Edit mode calls SetFamily and also sends
		// familyId.
		if (activity.isAdd | activity.fromCreateRecord) {
			method = "AddFamily";
		} else {
			params.put("familyId", activity.family.getFamilyId());
			method = "SetFamily";
		}
		String result = WebService.request(method, params);
		System.out.println("jsonjson2" + result);
		// A null result means no response came back. A non-null result that is not JSON, or lacks
		// "ret", throws JSONException out of this method.
		if (result != null) {
			JSONObject object = new JSONObject(result);
			if (object.getInt("ret") == 0) {
				FamilyDao dao = new FamilyDaoImpl(activity);
				// For an add, the server's id is stored before the local insert. For example, a
				// reply of {"ret":0,"data":{"family_id":42}} inserts the member with familyId 42
				// and the current memberId.
				if (activity.isAdd | activity.fromCreateRecord) {
					int familyId = object.getJSONObject("data").getInt(
							"family_id");
					activity.family.setFamilyId(familyId);
					activity.family.setMemberId(activity.config.getMemberId());
					// Waistline and hipline are taken from the views: empty text becomes 0, and
					// anything else is parsed with Integer.valueOf, which throws on non-numeric
					// text.
					String waistline = activity.valueViews[5].getText()
							.toString();
					String hipline = activity.valueViews[6].getText()
							.toString();
					if (waistline.equals("")) {
						activity.family.setWaistline(0);
					} else {
						activity.family.setWaistline(Integer.valueOf(waistline));
					}
					if (hipline.equals("")) {
						activity.family.setHipline(0);
					} else {
						activity.family.setHipline(Integer.valueOf(hipline));
					}
					dao.insert(activity.family);
				} else {
					dao.update(activity.family);
				}
				// Family listeners are notified and the success message is posted only after the
				// local database write.
				activity.config.notifyFamilyChanged();
				activity.postMessage(0, Integer.valueOf(R.string.more_user_management_add_tip_submited));
			} else {
				activity.postMessage(object.getInt("err_code"),
						object.getString("msg"));
			}
		} else {
			activity.postMessage(1111110, "");
		}
	}

	@Override
	protected final void bindViews() {
		// Binds the views. onCreate calls it after initAnimFromIntent and before onPostInit.
		super.bindViews();
		saveButton = (Button) findViewById(R.id.adduser_btn_save);
		saveButton.setTextColor(getResources().getColor(
				R.color.high_light_text_color));
		// 整个界面
		rootView = findViewById(R.id.user_activity_root_view);

		scrollView = (ScrollView) findViewById(R.id.id_scrollview_adduser_body);
		// 头像上面的整个布局
		normalLayout = (LinearLayout) findViewById(R.id.id_LinearLayout_adduser_top);
		// 完整信息界面的入口
		finishLayout = (LinearLayout) findViewById(R.id.id_LinearLayout_adduser_finishInfo);
		finishInfoLayout = (LinearLayout) findViewById(R.id.item4_adduser_10);
		// 完善身体前的提示语
		finishTip = (TextView) findViewById(R.id.id_adduser_info_view_value7);
		// 添加用户头像
		avatarButton = (ImageButton) findViewById(R.id.id_adduser_iamge_avatar);
		avatarButton.setOnClickListener(this);
		// 输入用户名的地方
		nameInput = (EditText) findViewById(R.id.adduser_edt_name);

		// onPostInit has not read the intent yet, so isAdd still holds its initial true here. The
		// focus request and the SoftInputRunnable posted for one second later therefore happen in
		// every mode.
		if (isAdd) {
			nameInput.setFocusable(true);
			nameInput.requestFocus();
			boolean isFocus = nameInput.isFocused();
			new Handler().postDelayed(new SoftInputRunnable(this,
					nameInput, isFocus), 1000);
		}

		// 体重
		weightHint = (TextView) findViewById(R.id.adduser_weight_hint);
		// 身高
		heightHint = (TextView) findViewById(R.id.adduser_height_hint);
		// 腰围
		waistHint = (TextView) findViewById(R.id.adduser_waistline_hint);
		// 臀围
		hiplineHint = (TextView) findViewById(R.id.adduser_hipline_hint);

		// 添加用户时的头像布局
		avatarLayout = (LinearLayout) findViewById(R.id.id_LinearLayout_adduser_avatar);
		// 完善信息时的头像ImageView
		avatarView = (ImageView) findViewById(R.id.id_adduser_info_view_avatar);
		avatarLayout.setOnClickListener(this);
		// 为Layout的选择添加控件
		// 姓名
		nameEdit = (EditText) findViewById(R.id.adduser_value1);
		phoneEdit = (EditText) findViewById(R.id.adduser_value4_10);

		// valueViews[0] is skipped, but rowViews[0] is bound and gets the click listener like the
		// other rows.
		for (int i = 0; i < valueViews.length; i++) {
			if (i != 0)
				valueViews[i] = (TextView) findViewById(this.valueViewIds[i]);
			/* 每一行 */
			rowViews[i] = findViewById(this.rowViewIds[i]);
			rowViews[i].setOnClickListener(this);
		}
	}

	/* TextWatcher的实现方法 */
	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every edit of any watched field. Changed state shows the button in
		// gray_normal, and unchanged state restores the highlight colour.
		if (hasChanges()) {
			modified = true;
			saveButton.setTextColor(getResources().getColor(
					R.color.gray_normal));
		} else {
			modified = false;
			saveButton.setTextColor(getResources().getColor(
					R.color.high_light_text_color));
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	protected final void initAnimFromIntent() {
		// Reads no intent extras. It sets up the DAO, the gender strings, the keyboard manager,
		// the non-cancelable photo source dialog and the wheel lists. onPostInit needs familyDb
		// and the gender strings, so this must run first.
		super.initAnimFromIntent();
		// --------------------设置数据库-----------------------------//
		this.context = this;
		familyDb = new FamilyDaoImpl(context);
		// --------------------取得资源-----------------------------//
		genderFemale = getResources().getString(R.string.info_value2_female);
		genderMale = getResources().getString(R.string.info_value2_male);
		// --------------------键盘管理-----------------------------//
		inputMethodManager = (InputMethodManager) getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// --------------------设置弹出框-----------------------------//
		/* 头像选择弹出框 */
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(this.context.getResources().getString(
				R.string.health_avatar_title));
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View customView = layoutInflater.inflate(
				R.layout.health_archives_avatar_dialog, null);
		Button takePhoto = (Button) customView
				.findViewById(R.id.id_health_avatar_take_photo);
		takePhoto.setOnClickListener(new TakePhotoClickListener(this));
		Button pickPhoto = (Button) customView
				.findViewById(R.id.id_health_avatar_pick_photo);
		pickPhoto.setOnClickListener(new PickPhotoClickListener(this));
		builder.setCustomView(customView);
		builder.setCancelable(false);
		photoDialog = builder.build();
		// --------------------设置各种滚轮的内容-----------------------------//
		genderOptions.add(getResources().getString(R.string.info_value2_male));
		genderOptions
				.add(getResources().getString(R.string.info_value2_female));
		// Height index equals centimetres minus 30. For example, 170 is at index 140.
		for (int i = 30; i <= 230; i++) {
			heightOptions.add(String.valueOf(i));
		}
		for (int i = 15; i <= 180; i++) {
			weightOptions.add(String.valueOf(i));
		}
		for (int i = 40; i <= 220; i++) {
			waistOptions.add(String.valueOf(i));
		}
		for (int i = 50; i <= 220; i++) {
			hipOptions.add(String.valueOf(i));
		}
	}

	/**
	 * 执行完预初始化，与初始化之间执行的方法。主要是参数传递并加载相应布局
	 */
	@Override
	protected final void onPostInit() {
		// Reads the mode extras, then fills the views. Only edit mode loads a stored Family,
		// looked up by the "id" extra, which defaults to -1. Every other mode starts from an empty
		// Family.
		super.onPostInit();
		Intent intent = getIntent();
		isAdd = intent.getBooleanExtra("isAdd", true);
		if (intent.hasExtra("isAddUserCreateRecord")) {
			fromCreateRecord = true;
			recordData = intent.getIntArrayExtra("data");
			equipmentIndex = intent.getIntExtra("whichEQ", 0);
		}
		if (intent.hasExtra("isAddBody")) {
			isBody = true;
		}
		// 是否的完整信息界面进入
		if (intent.hasExtra("isFinishAllInfo")) {
			isFinishAllInfo = true;
			resistance = intent.getIntExtra("resistance", 0);
			numValue = intent.getFloatExtra("num", 0);
			equipmentIndex = intent.getIntExtra("whichEQ", 0);
		} else {
			isFinishAllInfo = false;
		}
		family = new Family();
		if (!isAdd) {
			scrollView.setVisibility(View.VISIBLE);
			normalLayout.setVisibility(View.GONE);
			if (isFinishAllInfo) {
				finishLayout.setVisibility(View.GONE);
			}

			if (isFinishAllInfo) {
				finishInfoLayout.setVisibility(View.GONE);
				finishTip.setVisibility(View.GONE);
			}

			int id = intent.getIntExtra("id", -1);

			family = familyDb.getById(id);
			avatarFileName = family.getAvatar();
			// 如果有头像
			if (!(family.getAvatar() == null)
					&& !family.getAvatar().equals("")
					&& !family.getAvatar().equals("null")) {

				avatarBitmap = AvatarLoader.load(context, family.getAvatar());
				avatarView.setBackgroundDrawable(new BitmapDrawable(
						getResources(), avatarBitmap));
			} else
				avatarView.setBackgroundResource(R.drawable.dont_have_sun);

			// 填写名字信息
			nameEdit.setText(family.getName());
			nameEdit.setSelection(family.getName().length());
			originalName = nameEdit.getText().toString();

			// 填写性别
			String gender;
			// A gender code of 1 shows male. Every other value shows female.
			if (family.getGender() == 1)
				gender = genderMale;
			else
				gender = genderFemale;
			valueViews[1].setText(gender);
			originalGender = valueViews[1].getText().toString();// 性别

			// 设置日期
			if (!(family.getBirthday() == null)
					&& !(family.getBirthday().equals("null")))
				valueViews[2].setText(family.getBirthday());
			else
				valueViews[2].setText("");
			originalBirthday = valueViews[2].getText().toString();

			// 体重
			if (family.getWeight() > 0) {
				valueViews[3].setText(String.valueOf((int) family.getWeight()));
				weightHint.setVisibility(View.VISIBLE);
			} else {
				valueViews[3].setText("");
				weightHint.setVisibility(View.GONE);
			}
			originalWeight = valueViews[3].getText().toString();

			// 身高
			if (family.getHeight() > 0) {
				valueViews[4].setText(String.valueOf(family.getHeight()));
				heightHint.setVisibility(View.VISIBLE);
			} else {
				valueViews[4].setText("");
				heightHint.setVisibility(View.GONE);
			}
			originalHeight = valueViews[4].getText().toString();

			// 腰围
			if (family.getWaistline() > 0) {
				valueViews[5]
						.setText(String.valueOf(family.getWaistline()));
				waistHint.setVisibility(View.VISIBLE);
			} else {
				valueViews[5].setText("");
				waistHint.setVisibility(View.GONE);
			}
			originalWaistline = valueViews[5].getText().toString();

			// 臀围
			if (family.getHipline() > 0) {
				valueViews[6].setText(String.valueOf(family.getHipline()));
				hiplineHint.setVisibility(View.VISIBLE);
			} else {
				valueViews[6].setText("");
				hiplineHint.setVisibility(View.GONE);
			}
			originalHipline = valueViews[6].getText().toString();

			// 手机
			if (family.getPhone() != null
					&& !family.getPhone().equals("null")) {
				phoneEdit.setText(family.getPhone());
				phoneEdit.setSelection(family.getPhone().length());
			} else
				phoneEdit.setText("");
			originalPhone = phoneEdit.getText().toString();
		} else if (fromCreateRecord) {// 如果是从创建检测项目进入的界面
			scrollView.setVisibility(View.VISIBLE);
			normalLayout.setVisibility(View.GONE);
		} else {
			scrollView.setVisibility(View.GONE);
			normalLayout.setVisibility(View.VISIBLE);
		}
		/* 添加此控件输入变化时的监听器 */
		for (int i = 0; i < valueViews.length; i++) {
			if (i != 0)
				valueViews[i].addTextChangedListener(this);
		}
		nameInput.addTextChangedListener(this);
		nameEdit.addTextChangedListener(this);
		phoneEdit.addTextChangedListener(this);

	}

	// 判断是否有改动
	public final Boolean hasChanges() {
		// True when nameInput has text, when any edit-mode field differs from its original
		// snapshot, or when the avatar changed. In add modes the originals are empty, so any
		// filled field makes this true.
		return !(nameInput.getText().toString().equals("")
				&& originalName.equals(nameEdit.getText().toString())
				&& originalGender.equals(valueViews[1].getText().toString())
				&& originalBirthday.equals(valueViews[2].getText().toString())
				&& originalWeight.equals(valueViews[3].getText().toString())
				&& originalHeight.equals(valueViews[4].getText().toString())
				&& originalWaistline.equals(valueViews[5].getText().toString())
				&& originalHipline.equals(valueViews[6].getText().toString())
				&& originalPhone.equals(phoneEdit.getText().toString()) && !avatarChanged);
	}

	@Override
	public void finish() {
		// The keyboard is hidden first, while the focused view's window token is still valid. The
		// slide-out transition is applied after super.finish.
		if (getCurrentFocus() != null) {
			inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		super.finish();
		this.overridePendingTransition(R.anim.left_in, R.anim.right_out);
	}

	/**
	 * 此为声明周期函数。描述在此activity中，从活动请求响应中返回的操作
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Computed for every request code, but only the gallery case reads it.
		Uri pickedUri = ImageHelper.getPickedUri(resultCode, data);
		switch (requestCode) {
		// 如果是直接从相机获取
		case 0:
			switch (resultCode) {
			// A camera result is cropped only when avatarFileName is non-empty. The photo is
			// looked up under ImageHelper.PHOTO_DIR by that name.
			case RESULT_OK:
				modified = true;
				saveButton.setTextColor(getResources().getColor(
						R.color.gray_normal));
				avatarChanged = true;
				if (!DataCheckUtil.isEmpty(this.avatarFileName))
					PhotoUtil.startPhotoZoom(Uri.fromFile(new File(
							ImageHelper.PHOTO_DIR, this.avatarFileName)), this);
				break;
			// 用户取消从相机取照
			case RESULT_CANCELED:
				avatarBitmap = null;
				break;
			}
			break;
		// 如果是从本地图库选择
		case 1:
			if (pickedUri != null) {
				// Unlike the camera case, a gallery pick marks the page modified only in edit
				// mode. avatarChanged is still set in every mode.
				if (!isAdd) {
					modified = true;
					saveButton.setTextColor(getResources().getColor(
							R.color.gray_normal));
				}
				avatarChanged = true;
				// 找到照片选择的路径
				String str = ImageHelper.getImagePath(pickedUri, this);
				// 将路径封装成文件
				File photoFile = new File(str);
				// 对路径和文件类型的检测，这里限制了图片类型
				boolean isPath = FileTypeUtil.checkExtension(
						new String[] { "jpg", "png", "gif", "tif", "bmp",
								"jpeg" }, photoFile);
				if (isPath)
					// 对文件进行裁剪
					PhotoUtil.startPhotoZoom(Uri.fromFile(photoFile), this);
				else
					ToastUtil.show(context, R.string.invalid_picture);
			}
			break;
		case 2:
			System.out.println("requestCode::BitmapUtil.PIC_FROM_CUTPHOTO");
			if (data != null && data.getExtras() != null) {
				int savePhotoSize = AskPreferences
						.getPicSaveSize(this);
				System.out.println(this.avatarFileName);
				File photoFile = new File(ImageHelper.PHOTO_DIR,
						this.avatarFileName);
				try {
					// 判断文件大小
					int scale = photoFile.length() / 1024 > 512 ? savePhotoSize * 10
							: savePhotoSize;
					// 获得照片路径
					String str = photoFile.getPath();
					if (data != null) {
						Bundle extras = data.getExtras();
						if (extras != null) {
							// The cropped bitmap arrives in the "data" extra. It is processed and
							// then written as a quality-100 JPEG over PHOTO_DIR/avatarFileName,
							// and the finally block closes the stream even if compress throws.
							Bitmap photo = extras.getParcelable("data");
							PhotoUtil.processBitmap(photo);
							// 文件输出流
							FileOutputStream fos = new FileOutputStream(str);
							BitmapFactory.Options opts = new BitmapFactory.Options();
							opts.inJustDecodeBounds = false;
							opts.inSampleSize = scale;
							try {
								photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
							} finally {
								try {
									fos.close();
								} catch (IOException e) {
									e.printStackTrace();
								}
							}
						}
					}
					// Reloads the saved file so the on-screen avatar matches what was written to
					// disk.
					loadAvatarFile(photoFile);
				} catch (FileNotFoundException e) {
					Toast.makeText(this, "出错了", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}

	/* 退出时点击 返回便调用此函数 按钮退出时调用此函数 */
	@Override
	public void onBackPressed() {

		// 系统返回按键要调用与返回按键一样的逻辑
		if (hasChanges()) {
			// With unsaved edits the user must confirm leaving. Otherwise the screen closes at
			// once.
			showExitDialog();
		} else
			finish();
	}

	// 各种数据的点击选择
	@Override
	public void onClick(View v) {
		// Clearing first keeps at most one row highlighted at a time.
		if (selectedIndex != -1)
			this.rowViews[selectedIndex].setSelected(false);
		switch (v.getId()) {
		case R.id.id_adduser_iamge_avatar:
			this.photoDialog.show();
			break;
		case R.id.id_LinearLayout_adduser_avatar:
			this.photoDialog.show();
			break;
		/* 性别弹框 */
		case R.id.item2_adduser:
			String title = getResources().getString(
					R.string.info_text2_title_gender);
			selectItem(1);
			// Male maps to wheel index 0. Any other text, including empty, maps to 1.
			this.wheelIndex = (this.valueViews[1].getText().toString()
					.equals(genderMale) ? 0 : 1);
			// Every row shares the activity window, so any row's token can hide the keyboard.
			this.inputMethodManager.hideSoftInputFromWindow(
					rowViews[3].getWindowToken(), 0);

			wheelPicker = new WheelPicker(this,
					this.valueViews[1], this.genderOptions, this.wheelIndex,
					this.scrollView, title);

			break;
		/* 身高 */
		case R.id.item1_adduser_10:
			System.out.println("身高");
			title = getResources().getString(R.string.info_text1_title_height);
			selectItem(4);
			String height = this.valueViews[4].getText().toString();
			if (height.equals("")) {
				// An empty height starts the wheel at index 130, which is 160 in a list that
				// starts at 30. A stored 175 starts at 145.
				this.wheelIndex = 130;
			} else {
				this.wheelIndex = (Integer.valueOf(height).intValue() - 30);
			}
			this.inputMethodManager.hideSoftInputFromWindow(
					rowViews[4].getWindowToken(), 0);
			wheelPicker = new WheelPicker(this,
					this.valueViews[4], this.heightOptions, this.wheelIndex,
					this.heightHint, scrollView, title);
			break;
		/* 体重 */
		case R.id.item4_adduser:
			title = getResources().getString(R.string.info_text1_title_weight);
			selectItem(3);
			String str = this.valueViews[3].getText().toString();
			if (str.equals("")) {
				// An empty weight starts at index 45, which is 60 in a list that starts at 15.
				this.wheelIndex = 45;
			} else {
				this.wheelIndex = (Integer.valueOf(str).intValue() - 15);
			}
			this.inputMethodManager.hideSoftInputFromWindow(
					rowViews[3].getWindowToken(), 0);
			wheelPicker = new WheelPicker(this,
					this.valueViews[3], this.weightOptions, this.wheelIndex,
					this.weightHint, scrollView, title);
			break;
		/* 生日 */
		case R.id.item3_adduser:
			selectItem(2);
			Calendar calendar = Calendar.getInstance();
			// Defaults to 1 January 1980. A stored date is split on "-" as year, month and day,
			// and the month is lowered by one because Calendar months start at 0. For example,
			// "1990-05-20" sets month 4.
			calendar.set(1980, 0, 1);
			if (!this.valueViews[2].getText().toString().equals("")) {
				String[] args = this.valueViews[2].getText().toString()
						.split("-");
				calendar.set(Integer.parseInt(args[0]),
						Integer.parseInt(args[1]) - 1,
						Integer.parseInt(args[2]));
			}

			DateSetListener listener = new DateSetListener(this);
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			new MaxYearDatePickerDialog(this, this, listener, year, month,
					day).show();
			break;
		/* 腰围 */
		case R.id.item2_adduser_10:
			title = getResources().getString(R.string.info_seat_title_waist);
			selectItem(5);
			str = this.valueViews[5].getText().toString();
			// Empty, 0 or -1 starts the waist wheel at index 40, which is 80. Any other value v
			// starts at v minus 40.
			if (str.equals("") || Integer.valueOf(str).intValue() == 0
					|| Integer.valueOf(str).intValue() == -1) {
				this.wheelIndex = (40);
			} else
				this.wheelIndex = (Integer.valueOf(str).intValue() - 40);
			this.inputMethodManager.hideSoftInputFromWindow(
					rowViews[5].getWindowToken(), 0);
			wheelPicker = new WheelPicker(this,
					this.valueViews[5], this.waistOptions, this.wheelIndex,
					this.waistHint, scrollView, title);
			break;

		/* 臀围 */
		case R.id.item3_adduser_10:
			title = getResources().getString(R.string.info_seat_title_hip);
			selectItem(6);
			str = this.valueViews[6].getText().toString();
			// Empty, 0 or -1 starts the hip wheel at index 40, which is 90 in a list that starts
			// at 50. Any other value v starts at v minus 50.
			if (str.equals("") || Integer.valueOf(str).intValue() == 0
					|| Integer.valueOf(str).intValue() == -1) {
				this.wheelIndex = (40);
			} else
				this.wheelIndex = (Integer.valueOf(str).intValue() - 50);
			this.inputMethodManager.hideSoftInputFromWindow(
					rowViews[6].getWindowToken(), 0);
			wheelPicker = new WheelPicker(this,
					this.valueViews[6], this.hipOptions, this.wheelIndex,
					this.hiplineHint, scrollView, title);
			break;
		// The name and phone rows only move focus into their text fields.
		case R.id.item1_adduser:
			nameEdit.requestFocus();
			break;
		case R.id.item4_adduser_10:
			phoneEdit.requestFocus();
			break;
		case R.id.adduser_edt_name:
			nameInput.requestFocus();
			break;

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_adduser_main);
		// The application object is cast to Config, so the app's application class must be Config
		// or a subclass of it.
		this.config = ((Config) getApplicationContext());

		// Order matters. initAnimFromIntent builds the wheel lists and photo dialog,
		// bindViews finds the views, and onPostInit fills them from the intent, so it
		// must run last.
		initAnimFromIntent();
		bindViews();
		onPostInit();
		// The title bar is set up after onPostInit because the mode flags are only final by then.
		ViewHelper.showBackButton(this).setOnClickListener(
				new BackClickListener(this));
		// Plain add mode uses the health_ok action with SaveClickListener. Every other mode uses
		// the dialog_exit_confirm label with SubmitClickListener, and its title depends on the
		// mode.
		if (isAdd && !fromCreateRecord) {
			ViewHelper.setTitleRes(this, R.string.user_add_title);
			ViewHelper.showActionButton(this, R.string.health_ok)
					.setOnClickListener(new SaveClickListener(this));
		} else {
			if (fromCreateRecord) {
				ViewHelper.setTitleRes(this, R.string.user_add_title);
			} else if (isFinishAllInfo) {
				ViewHelper.setTitleRes(this, R.string.user_addperfect_title);
			} else {
				ViewHelper.setTitleRes(this, R.string.user_modify_title);
			}
			ViewHelper.showActionButton(this, R.string.dialog_exit_confirm)
					.setOnClickListener(new SubmitClickListener(this));

		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
