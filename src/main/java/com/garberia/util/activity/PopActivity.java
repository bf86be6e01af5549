/*
 * Activity that binds MyService, listens for the fifteen Garberia.XJK broadcast actions, and shows
 * measurement popups or opens result screens for readings. onCreate registers DataReceiver and
 * builds the glucose store, and onResume publishes a fresh MeasureHandler and ResultHandler
 * through the shared Config, enables popups, and binds MyService through PopServiceConnection,
 * starting it if it is not running. onStart and onStop raise and lower the shared
 * DiscoveryState.scanStatus counter. onStop also unbinds, broadcasts GridmenuStop while the
 * service runs, unregisters the receiver and disables popups. Popups open only while popEnabled is
 * true and no other tracked popup is visible.
 */
package com.garberia.util.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.record.bprecord.BPResultActivity;
import com.garberia.enjoyhealth.record.dao.GlucoseDao;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.multisclalerecord.BCResultActivity;
import com.garberia.enjoyhealth.user.UserLoginActivity;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.enjoyhealth.user.family.adapter.FamilyListAdapter;
import com.garberia.enjoyhealth.user.family.adduser.AddUserActivity;
import com.garberia.util.Config;
import com.garberia.util.btservice.DiscoveryState;
import com.garberia.util.btservice.MyService;
import com.garberia.util.btservice.ServiceUtil;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.DateUtil;
import com.garberia.util.entity.record.BodyDB;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.RecordBP;
import com.garberia.util.entity.user.Family;
import com.garberia.util.image.AskPreferences;
import com.garberia.util.omeview.ProgressCircleView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressLint({ "HandlerLeak", "HandlerLeak" })
@TargetApi(11)
public class PopActivity extends Activity {
	// Static, so every instance shares one page size taken from AskPreferences.
	protected static int defaultPageSize=AskPreferences.PAGE_SIZE;
	protected int defaultPageIndex= AskPreferences.FIRST_PAGE;
	private ProgressCircleView measureView;
	private FrameLayout popFrame;
	// Built lazily on the first showMeasurePopup call, then kept and reshown on later calls.
	PopupWindow measurePopup=null;
	PopupWindow familyPopup=null;//选择家庭成员的PopUPWindow
	private PopupWindow secondaryPopup=null;
	private PopupWindow tertiaryPopup=null;
	private PopupWindow quaternaryPopup=null;
	private PopupWindow quinaryPopup=null;
	// Public and static, so other classes can hold it; while it is showing, noPopupShowing blocks
	// new popups.
	public static PopupWindow popupWindowV=null;
	// Static so GlucoseConfirmClickListener can dismiss it through the class; showGlucosePopup
	// replaces it with a new window on every call.
	public static PopupWindow glucosePopup=null;
	public static boolean popupShowing=false;
	private LayoutInflater inflater;
	private TextView statusText;
	private int screenWidth;
	private int screenHeight;
	private BodyDB bodyRecord;
	// Filled once in onCreate with the strings "40" to "130", which is 91 entries.
	private List lowRangeValues;
	// Filled once in onCreate with the strings "50" to "130", which is 81 entries.
	private List highRangeValues;
	private int screenWidthPixels;
	// When false, showMeasurePopup and showGlucosePopup only log. onResume sets it to true and onStop
	// sets it to false.
	boolean popEnabled=true;
	// Guards showUserPopup so the family picker opens once per reading; it is cleared when the
	// picker is shown and set again by resetPopState.
	boolean userPopAllowed=true;
	// A GlucoseStore created in onCreate; GlucoseConfirmClickListener saves readings through it.
	GlucoseDao recordStore;
	/**服务是否运行*/
	private boolean serviceRunning = false;
	/**广播接收者*/
	private BroadcastReceiver actionReceiver = null;
	/**
	 * 连接服务后返回的服务对象
	 */
	MyService boundService = null;
	int skippedFrameCount = 0;
	// Created along with the instance. onResume binds it, and onStop unbinds it only when
	// boundService is non-null, that is, after onServiceConnected has run.
	protected ServiceConnection serviceConnection = new PopServiceConnection(this);
	public Config config;
	private Handler serviceHandler; 
	private Handler dataHandler; 
	public  Context context;
	public  Activity activity;
	// showBcResult calls its getters directly, so it must be set before that call.
	Family family;
	private int pendingType=0;
	// Builds a fresh filter each time; onCreate and onRestart both register the receiver with
	// their own copy.
	private static IntentFilter createActionFilter() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("Garberia.XJK.action.DataTransfer");
		filter.addAction("Garberia.XJK.action.TcDisconnect");
		filter.addAction("Garberia.XJK.action.TcDisconnectTooLong");
		filter.addAction("Garberia.XJK.action.UpdateTcWorkStatus");
		filter.addAction("Garberia.XJK.action.AbnormalSensor");
		filter.addAction("Garberia.XJK.action.MemoryFull");
		filter.addAction("Garberia.XJK.action.SystemError");
		filter.addAction("Garberia.XJK.action.LowBattery");
		filter.addAction("Garberia.XJK.action.TcServiceRestart");
		filter.addAction("Garberia.XJK.action.AbnormalSensor8");
		filter.addAction("Garberia.XJK.action.AbnormalSensorCheck");
		filter.addAction("Garberia.XJK.action.AbnormalSensorReplace");
		filter.addAction("Garberia.XJK.action.InputGc");
		filter.addAction("Garberia.XJK.action.UpdateGc");
		filter.addAction("Garberia.XJK.action.AlgorithmMessage");
		return filter;
	}
	
	// True when none of the listed popups is visible. measurePopup is not checked, so repeated
	// showMeasurePopup calls keep updating it while it is open.
	private boolean noPopupShowing(){
		// A popup that was never created is null and counts as not showing.
		return (familyPopup==null||!familyPopup.isShowing())
				&& (secondaryPopup==null||!secondaryPopup.isShowing()) 
				&& (tertiaryPopup==null||!tertiaryPopup.isShowing())
				&& (quaternaryPopup==null||!quaternaryPopup.isShowing())
				 &&(popupWindowV==null||!popupWindowV.isShowing())
	             && (glucosePopup==null|| !glucosePopup.isShowing());
	}

	// Shows or refreshes the progress-circle popup for a reading, using checkedGridMenu to choose
	// the status text and progress style.
	protected final void showMeasurePopup(float value, int checkedGridMenu) {
		Log.d("test", "showDatePop::"+popEnabled);
		if(popEnabled && noPopupShowing()){
					// First build: inflate view_measure, show it over lay_main, size the inner
					// views and attach the listeners.
					if (measurePopup==null) {
						   View measureLayout = inflater.inflate(R.layout.view_measure, null);
						   measurePopup = new PopupWindow(measureLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
						   measurePopup.setBackgroundDrawable(new BitmapDrawable());
						   measurePopup.setOutsideTouchable(true);
						   measurePopup.showAtLocation((View) findViewById(R.id.lay_main), Gravity.CENTER, 0, 0);
						   popFrame = (FrameLayout) measureLayout.findViewById(R.id.popFrame1);
						   // Integer division runs first: a width of 1081 px gives 1081/8 = 135,
						   // so the circle frame is 540 px square and the data area 675 px.
						   LayoutParams frameParams = new LayoutParams(screenWidthPixels/8 * 4, screenWidthPixels/8 * 4);
						   frameParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
						   frameParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
						   popFrame.setLayoutParams(frameParams);
						   RelativeLayout popLay = (RelativeLayout) measureLayout.findViewById(R.id.lay_data);
						   LayoutParams layParams = new LayoutParams(screenWidthPixels/8 * 5, screenWidthPixels/8 * 5);
						   layParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
						   popLay.setLayoutParams(layParams);
						   RelativeLayout layClose= (RelativeLayout) measureLayout.findViewById(R.id.layClose);
						   statusText = (TextView) measureLayout.findViewById(R.id.textView1);
						   measureView = new ProgressCircleView(context,activity,checkedGridMenu);
						   popFrame.addView(measureView);
						   
						   layClose.setOnClickListener(new DismissClickListener(PopActivity.this));
						    
						   popFrame.setOnClickListener(new NoopClickListener(PopActivity.this));
						   measurePopup.setOnDismissListener(new NoopDismissListener(PopActivity.this));
					   } else if (!measurePopup.isShowing()) {
						   measurePopup.showAtLocation((View) findViewById(R.id.lay_main), Gravity.CENTER, 0, 0);
					   }
					   String status = "测量中...";
					   switch (checkedGridMenu) {
					case 1:
						status = context.getResources().getString(R.string.statusUrinalysis);
						break;
					case 2:
						status = context.getResources().getString(R.string.statusBloodRoutine);
						break;
					case 3:
						status = context.getResources().getString(R.string.statusBody);
						break;
					case 255:
						status = context.getResources().getString(R.string.statusPlease);
						break;
					default:
						status = "测量中...";
						break;
					}
					statusText.setText(status);
					   // Code 255 picks the statusPlease text, but the progress is drawn as menu
					   // 3.
					   if (255==checkedGridMenu) {
						   checkedGridMenu=3;
						}
					measureView.setProgress(value,checkedGridMenu);
				}else{
					Log.d("test", "这个界面不弹出测量");
				}
	}
	/**
	 * 体脂数据
	 */
	public final void showBcResult(int resistance,float weight,int whichEQ) {
		// Reads the family field, not a parameter; a null family fails on this first getter call.
		Log.d("test", "family.getWaistline()::"+family.getWaistline());
		Log.d("test", "family.getHipline()::"+family.getHipline());
		// The result screen needs waistline, hipline, birthday, weight and height of the member. If
		// any is missing, the edit screen opens instead, with the reading passed along in the extras.
		if (family.getWaistline()>0 &&
				family.getHipline()>0 && family.getBirthday() != null &&
				!(family.getWeight()<=0) && !(family.getHeight()<=0)) {
			bodyRecord = new BodyDB();
			bodyRecord.setResistance(resistance);
			bodyRecord.setWeight(weight);
			bodyRecord.setFamilyID(family.getFamilyId());
			bodyRecord.setHeight(family.getHeight());
			bodyRecord.setGender(family.getGender());
			bodyRecord.setWaistline(family.getWaistline());
			bodyRecord.setHipline(family.getHipline());
			// The age is derived from the member's birthday through DateUtil.
			bodyRecord.setAge(new DateUtil().getAge(family.getBirthday()));
			Intent i = new Intent(context, BCResultActivity.class);
			i.putExtra("PopBCBody",bodyRecord);
			i.putExtra("PopBCFamily",family);
			// BCResultActivity gets Flag 1; showBpResult sends Flag 3.
			i.putExtra("Flag",1);
			startActivity(i);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			Log.d("test", "showResultPop");
		}else{
			Intent i = new Intent(context, AddUserActivity.class);
			i.putExtra("isAdd", false);
			i.putExtra("id", family.getFamilyId());
			i.putExtra("isFinishAllInfo", true);
			i.putExtra("resistance", resistance);
			i.putExtra("num", weight);
			i.putExtra("whichEQ", whichEQ);
			startActivity(i);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		}
	}
	/**
	 * 体脂数据,家庭成员信息从外面传进来
	 */
	public final void showBcResultForFamily(int resistance,float weight,int whichEQ,Family family) {
		// Runs the same checks and builds the same intents as showBcResult, but for the passed-in
		// member; the parameter shadows the family field, which stays unchanged.
		Log.d("test", "family.getWaistline()::"+family.getWaistline());
		Log.d("test", "family.getHipline()::"+family.getHipline());
		// Profile weight and height must be strictly positive, yet the profile weight is only
		// checked: the BodyDB stores the measured weight instead.
		if (family.getWaistline()>0 &&
				family.getHipline()>0 && family.getBirthday() != null &&
				!(family.getWeight()<=0) && !(family.getHeight()<=0)) {
			bodyRecord = new BodyDB();
			bodyRecord.setResistance(resistance);
			bodyRecord.setWeight(weight);
			bodyRecord.setFamilyID(family.getFamilyId());
			bodyRecord.setHeight(family.getHeight());
			bodyRecord.setGender(family.getGender());
			bodyRecord.setWaistline(family.getWaistline());
			bodyRecord.setHipline(family.getHipline());
			bodyRecord.setAge(new DateUtil().getAge(family.getBirthday()));
			Intent i = new Intent(context, BCResultActivity.class);
			i.putExtra("PopBCBody",bodyRecord);
			i.putExtra("PopBCFamily",family);
			i.putExtra("Flag",1);
			startActivity(i);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
			Log.d("test", "showResultPop");
		}else{
			Intent i = new Intent(context, AddUserActivity.class);
			i.putExtra("isAdd", false);
			i.putExtra("id", family.getFamilyId());
			i.putExtra("isFinishAllInfo", true);
			i.putExtra("resistance", resistance);
			i.putExtra("num", weight);
			i.putExtra("whichEQ", whichEQ);
			startActivity(i);
			overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		}
	}


	

	// Unlike the measure popup, this inflates a new window on every call and overwrites the static
	// glucosePopup reference.
	protected final void showGlucosePopup(Glucose glucose) {
		if(popEnabled && noPopupShowing()){
					   View vGlucose = inflater.inflate(R.layout.view_pop_glucose, null);
					   glucosePopup=new PopupWindow(vGlucose, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
					   glucosePopup.showAtLocation((View) findViewById(R.id.lay_main), Gravity.CENTER, 0, 0);
					   Button btnGlucoseSave =(Button) vGlucose.findViewById(R.id.btnSave);
					   Button btnGlucoseConfirm =(Button) vGlucose.findViewById(R.id.btnConfirm);
					   
					   // Both buttons share the same Glucose object; the confirm listener sets
					   // during to 0 before it saves.
					   btnGlucoseSave.setOnClickListener(new GlucoseSaveClickListener(PopActivity.this, glucose));
					   btnGlucoseConfirm.setOnClickListener(new GlucoseConfirmClickListener(PopActivity.this, glucose));

				}else{
					Log.d("test", "这个界面不弹出测量");
				}
	}
	/**
	 * 血压数据
	 */
	public final void showBpResult(Family f, int[] gridBpValues) {
		// gridBpValues must hold at least three ints, in the order sbp, dbp, hr. f is only logged
		// here, but its toString call still needs it to be non-null.
		final int sbp=gridBpValues[0];
		final int dbp=gridBpValues[1];
		final int hr=gridBpValues[2];
		Log.d("test", f.toString());
		
		recordBp=new RecordBP();
		recordBp.setSbp(sbp);
		recordBp.setDbp(dbp);
		recordBp.setHr(hr);
		// The time is formatted to the minute and ":00" is appended, so a reading taken at
		// 14:05:37 is stored with the time 14:05:00.
		recordBp.setRecordDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()))+":00");
		Intent i=new Intent(context,BPResultActivity.class);
		i.putExtra("PopBPRecord", recordBp);
		i.putExtra("Flag",3);
		startActivity(i);
		overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit);
		Log.d("test", "showResultPopBP::bp::"+recordBp.toString());
	
	}
	// Holds the last blood-pressure record built by showBpResult.
	private RecordBP recordBp;
	// Static helper that takes the instance explicitly and reopens the one-shot guard for the next
	// reading.
	static void resetPopState(PopActivity a) {
		a.userPopAllowed = true;
	}
	// onResume turns popups on through this method, and onStop turns them off.
	public final void setPopEnabled(boolean popEnabled) {
		Log.d("test", "setIsShowPop::设置是否显示POP::"+popEnabled);
		this.popEnabled = popEnabled;
	}
	// Shows the family-member picker for a reading when the user is logged in. When logged out, it
	// records UserLoginActivity in config and opens it; while a class is already recorded, it only
	// logs, so repeated readings do not stack login screens.
	public final void showUserPopup(final int[] data, final int deviceType) {

			if (AppSettings.isLoggedIn(context) ) {
				Log.d("test", "已登录");
				if(userPopAllowed ){
					userPopAllowed=false;
					Log.d("test", "showUserPop::"+userPopAllowed);
					Log.d("test", "dismissPop()");
					// Clears any visible measure, family, secondary or tertiary popup so the
					// picker is the only one on screen.
					if(null!=measurePopup && measurePopup.isShowing()){
						measurePopup.dismiss();
					}
					if(null!=familyPopup && familyPopup.isShowing()){
						familyPopup.dismiss();
					}
					if(null!=secondaryPopup && secondaryPopup.isShowing()){
						secondaryPopup.dismiss();
					}
					if(null!=tertiaryPopup && tertiaryPopup.isShowing()){
						tertiaryPopup.dismiss();
					}
					View view = LayoutInflater.from(this).inflate(R.layout.view_family_pop, null);
					// Read fresh from FamilyDaoImpl on every call, so members added since the last
					// call appear.
					List<Family> families=new FamilyDaoImpl(this).getAll();
					
					// Sized with the display width and height read in onCreate, not with
					// screenWidthPixels.
					familyPopup=new PopupWindow(view, screenWidth,screenHeight,true);
					ListView listView = (ListView) view.findViewById(R.id.lvUser);
					ImageButton close=(ImageButton)view.findViewById(R.id.btnVCancelOnFamily);
					Button add=(Button)view.findViewById(R.id.btnAddFamily2);
					listView.setAdapter(new FamilyListAdapter(activity,families,true));
					familyPopup.showAtLocation((View) findViewById(R.id.lay_main), Gravity.CENTER, 0, 0);
					close.setOnClickListener(new FamilyPopCloseClickListener(this));
					
					// The item listener receives the same list the adapter shows, so its positions
					// match, along with the reading and the device type.
					listView.setOnItemClickListener(new FamilyItemClickListener(PopActivity.this, families, deviceType, data));
					
					add.setOnClickListener(new AddUserClickListener(PopActivity.this, data, deviceType));
				}else{
					Log.d("test", "选择家庭成员已弹出");
				}
			} else if (null==config.getActivityClass()) {
				Log.d("test", "未登录，执行登录");
				config.setActivityClass(UserLoginActivity.class);
				Intent intent = new Intent(context,UserLoginActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.roll_in, R.anim.roll_out);
			} else{
				Log.d("test", "正在登录");
			}
		
	}
	@Override
	public void finish(){
		super.finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("test", "PopActivity::onCreate");
		//无标题
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 获取手机屏幕宽度和高度
		WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();

		// Filled only while still null, so a second onCreate on the same instance does not
		// duplicate the entries.
		if (null==lowRangeValues) {
			lowRangeValues = new ArrayList<>();
	    	highRangeValues = new ArrayList<>();
			for (int i = 40; i <= 130; i++) {
				lowRangeValues.add(String.valueOf(i));
			}
			for (int i = 50; i <= 130; i++) {
				highRangeValues.add(String.valueOf(i));
			}
		}
		 // The application object must be a Config, or this cast throws ClassCastException.
		 config = (Config) getApplicationContext();
		context=this;
		activity=this;
		inflater = LayoutInflater.from(this);
		actionReceiver = new DataReceiver(this, (byte) 0);
		final IntentFilter filter = createActionFilter();
		// Paired with the unregister in onStop; onRestart registers again, so the receiver is
		// registered from each start until the matching stop.
		registerReceiver(actionReceiver, filter);
		recordStore = new GlucoseStore(config);
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// screenWidthPixels sizes the measure popup; screenWidth and screenHeight size the family
		// picker.
		screenWidthPixels = metrics.widthPixels;
	 
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("test", "PopActivity::onDestroy");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("test", "PopActivity::onPause");
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		Log.d("test", "PopActivity::onRestart");
		// Re-registers the receiver that onStop removed, so broadcasts arrive again after the
		// activity comes back.
		final IntentFilter filter = createActionFilter();
		registerReceiver(actionReceiver, filter);
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Raised here and lowered in onStop. The bind check in onResume and PopServiceConnection
		// both read it.
		DiscoveryState.scanStatus++;
		Log.d("test", "workCode::"+DiscoveryState.scanStatus);
	}
	@Override
	protected void onResume() {
		Log.d("test", "PopActivity::onResume");
		super.onResume();
		// New handlers are built on every resume and published in Config, so messages sent through
		// Config reach this instance while it is in front.
		serviceHandler=new MeasureHandler(this);
		config.setMeasureHandler(serviceHandler);
		dataHandler=new ResultHandler(this);
		config.setResultHandler(dataHandler);
		setPopEnabled(true);
		
		Log.d("test", "checkService()");
		serviceRunning = ServiceUtil.isServiceRunning(context,MyService.class.getName());
		if (serviceRunning) {
			Log.d("test", "服务isServiceRunning");
			// A running service is bound only when scanStatus reads 0 here, after onStart has
			// already incremented it.
			if (DiscoveryState.scanStatus==0) {
				Intent intent = new Intent();
				intent.putExtra("who", "DGlucose_MeasureActivity");
				intent.setClass(PopActivity.this, MyService.class);
				bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);// 绑定服务
			}
		} else {
			Log.d("test", "开启服务");
			Intent intent = new Intent();
			intent.putExtra("who", "DGlucose_MeasureActivity");
			intent.setClass(PopActivity.this, MyService.class);
			// Binds first, then starts the service, so it keeps running after onStop unbinds it.
			bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);// 绑定服务
			startService(new Intent(PopActivity.this, MyService.class));
		}
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Log.d("test", "PopActivity::onStop");
		DiscoveryState.scanStatus--;
		Log.d("test", "workCode::"+DiscoveryState.scanStatus);
		// Unbinds only when a service was actually delivered through the connection.
		if (null!=boundService ) {
			unbindService(serviceConnection);// 解除绑定
			boundService = null;
		}
		// The stop broadcast goes out only while MyService is running.
		if(ServiceUtil.isServiceRunning(PopActivity.this, MyService.class.getName())){
			Log.d("test", "发送广播给MyService，由service发出通知");
			sendBroadcast(new Intent("Garberia.XJK.action.GridmenuStop"));
		}
		// Must follow a registration from onCreate or onRestart; unregistering a receiver that is
		// not registered throws IllegalArgumentException.
		unregisterReceiver(actionReceiver);
		setPopEnabled(false);
	}
	
}
