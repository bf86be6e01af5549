package com.garberia.util;

import android.app.Application;
import android.os.Handler;
import android.os.Message;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.btservice.MyService;
import com.garberia.util.common.AppSettings;
import com.garberia.util.entity.registration.Card;
import com.garberia.util.entity.user.Family;
import com.garberia.util.net.WebServiceCaller;

import java.util.List;
import java.util.Map;

/**
 * The application object. It holds the logged-in member (kept in AppSettings, so it survives a
 * restart), the current family, the selected symptoms and the handlers that screens register and
 * background workers post to. Several callers use different names for one value; each group of
 * names below shares one field.
 */
public class Config extends Application {
	/** Page indexes of the record chart flipper. */
	public static final int MODE_OFF = 0;
	public static final int MODE_ON = 1;
	/** Patients of the last GetCardInfo reply. */
	public static List sharedList;

	private Class activityClass;
	private Class targetActivity;
	private Handler mainHandler;
	private Handler measureHandler;
	private Handler resultHandler;
	private MyService service;
	private boolean bluetoothEnabled;
	private Family family;
	private List families;
	private int statusCode = MODE_OFF;
	private Handler completeHandler;
	private Handler finishHandler;
	private Handler failHandler;
	private Handler updateHandler;
	private Handler refreshHandler;
	private Handler recordHandler;
	private Map symptomMap;
	private Map statusMap;
	private Handler dataHandler;
	private int selectedId;
	private Card card;
	private int resultCode;
	private boolean selectMode;
	private Handler orderHandler;
	private Handler scrollHandler;
	private Handler askHandler;
	private Handler messageHandler;
	private int currentId;
	private int nextPage;

	@Override
	public void onCreate() {
		super.onCreate();
		WebServiceCaller.init(this);
	}

	// Posts what (and obj) to handler; a null handler gets nothing.
	private static void post(Handler handler, int what, Object obj) {
		if (handler != null) {
			Message message = handler.obtainMessage(what, obj);
			handler.sendMessage(message);
		}
	}

	/* ---------------- logged-in member ---------------- */
	public int getMemberId() {
		return AppSettings.getMemberId(this);
	}

	public void setMemberId(int memberId) {
		AppSettings.setMemberId(this, memberId);
	}

	public void saveMemberId(int memberId) {
		setMemberId(memberId);
	}

	public String getClientKey() {
		return AppSettings.getClientKey(this);
	}

	public String getSessionId() {
		return getClientKey();
	}

	public String getToken() {
		return getClientKey();
	}

	public void setClientKey(String clientKey) {
		AppSettings.setClientKey(this, clientKey);
	}

	public void saveClientKey(String clientKey) {
		setClientKey(clientKey);
	}

	public String getUserName() {
		return AppSettings.getUserName(this);
	}

	/** The member logs in with the phone number, so it is the user name. */
	public String getPhone() {
		return getUserName();
	}

	public void setUsername(String userName) {
		AppSettings.setUsername(this, userName);
	}

	public void setUserName(String userName) {
		setUsername(userName);
	}

	public void saveUserName(String userName) {
		setUsername(userName);
	}

	/* ---------------- screens to open ---------------- */
	/** Set while the login screen is open. */
	public Class getActivityClass() {
		return activityClass;
	}

	public void setActivityClass(Class activityClass) {
		this.activityClass = activityClass;
	}

	/** The screen to open after login or after a choice. */
	public Class getTargetActivity() {
		return targetActivity;
	}

	public Class getNextActivityClass() {
		return targetActivity;
	}

	public void setTargetActivity(Class target) {
		this.targetActivity = target;
	}

	public void setTargetClass(Class target) {
		setTargetActivity(target);
	}

	public void setPendingActivity(Class target) {
		setTargetActivity(target);
	}

	public void setReturnClass(Class target) {
		setTargetActivity(target);
	}

	public void setLoginTarget(Class target) {
		setTargetActivity(target);
	}

	public void pushActivity(Class target) {
		setTargetActivity(target);
	}

	public void registerActivity(Class target) {
		setTargetActivity(target);
	}

	public void setNextPage(int page) {
		this.nextPage = page;
	}

	/* ---------------- Bluetooth measuring ---------------- */
	/** The home screen handler that shows the Bluetooth state (1001-1005, 10001, 10002). */
	public void setHandler(Handler handler) {
		this.mainHandler = handler;
	}

	public Handler getHandler() {
		return mainHandler;
	}

	public Handler getMainHandler() {
		return mainHandler;
	}

	public void setMeasureHandler(Handler handler) {
		this.measureHandler = handler;
	}

	/** Posts a reading (what, values) to the measure handler of the screen in front. */
	public void notifyData(int what, int[] data) {
		post(measureHandler, what, data);
	}

	public void sendIntsToHandler(int what, int[] data) {
		notifyData(what, data);
	}

	public void setResultHandler(Handler handler) {
		this.resultHandler = handler;
	}

	/** The result handler of the screen in front (progress 254, done 255, 256, errors 257). */
	public Handler getResultHandler() {
		return resultHandler;
	}

	public void setService(MyService service) {
		this.service = service;
	}

	public void setBluetoothEnabled(boolean enabled) {
		this.bluetoothEnabled = enabled;
	}

	/** Whether the user left Bluetooth switched on. */
	public boolean isReady() {
		return bluetoothEnabled;
	}

	/* ---------------- records ---------------- */
	public Family getFamily() {
		return family;
	}

	public void setFamily(Family family) {
		this.family = family;
	}

	public Family getCurrentFamily() {
		return family;
	}

	public void setCurrentFamily(Family family) {
		setFamily(family);
	}

	public Family getMember() {
		return family;
	}

	public void setFamilies(List families) {
		this.families = families;
	}

	/** The families set by the family screen, else those stored. */
	public List getUserList() {
		return families != null ? families : new FamilyDaoImpl(this).getAll();
	}

	public List getFamilies() {
		return getUserList();
	}

	/** A member was added or changed: the records dashboard reloads its families (what 1). */
	public void notifyFamilyChanged() {
		post(recordHandler, 1, null);
	}

	/** Logout: forgets the in-memory data of the member who logged out. */
	public void closeDatabase() {
		family = null;
		families = null;
		card = null;
		sharedList = null;
	}

	/** Flipper page (MODE_OFF blood pressure, MODE_ON heart rate). */
	public int getStatusCode() {
		return statusCode;
	}

	public void setSelectedIndex(int index) {
		this.statusCode = index;
	}

	public void resetStatus() {
		this.statusCode = MODE_OFF;
	}

	/** Chart/pie screens reload. */
	public void setCompleteHandler(Handler handler) {
		this.completeHandler = handler;
	}

	public void fireComplete() {
		post(completeHandler, 0, null);
	}

	public void notifyRecordChanged() {
		fireComplete();
	}

	/** List screens reload. */
	public void setFinishHandler(Handler handler) {
		this.finishHandler = handler;
	}

	public void fireFinish() {
		post(finishHandler, 0, null);
	}

	public void notifyCardChanged() {
		fireFinish();
	}

	/** Record hosts rebuild their tabs. */
	public void setFailHandler(Handler handler) {
		this.failHandler = handler;
	}

	public void notifyW(int what) {
		post(failHandler, what, null);
	}

	public void notifyListChanged(int what) {
		notifyW(what);
	}

	public void setRefreshType(int what) {
		notifyW(what);
	}

	public void setRecordType(int what) {
		notifyW(what);
	}

	/** Chart/pie flip; what -1 flips, else the page to show. */
	public void setUpdateHandler(Handler handler) {
		this.updateHandler = handler;
	}

	public void setFlipHandler(Handler handler) {
		setUpdateHandler(handler);
	}

	public void setChartTab(int what) {
		post(updateHandler, what, null);
	}

	public void notifyChatPie(int what) {
		setChartTab(what);
	}

	public void setChartMode(int what) {
		setChartTab(what);
	}

	public void notifyChart(int what) {
		setChartTab(what);
	}

	/** Body-composition history screen. */
	public void setRefreshHandler(Handler handler) {
		this.refreshHandler = handler;
	}

	/** Records dashboard. */
	public void setRecordHandler(Handler handler) {
		this.recordHandler = handler;
	}

	public void setCurrentHandler(Handler handler) {
		setRecordHandler(handler);
	}

	/** Records were saved or deleted: the dashboard and the body history reload (what 2). */
	public void notifyX(int what) {
		post(recordHandler, what, null);
		post(refreshHandler, what, null);
	}

	public void notifyRecordChanged(int what) {
		notifyX(what);
	}

	public void setReturnType(int what) {
		notifyX(what);
	}

	public void setCurrentType(int what) {
		notifyX(what);
	}

	public void setRecordState(int what) {
		notifyX(what);
	}

	public void setRefreshFlag(int what) {
		notifyX(what);
	}

	/* ---------------- diagnose ---------------- */
	/** Symptoms of the chosen body areas. */
	public void setParamMap(Map map) {
		this.symptomMap = map;
	}

	public Map getSymptomMap() {
		return symptomMap;
	}

	/** Selected symptoms: body-area name to list of ChiefComplaint. */
	public Map getStatusMap() {
		return statusMap;
	}

	public void setStatusMap(Map map) {
		this.statusMap = map;
	}

	public Map getSelectedComplaints() {
		return statusMap;
	}

	public void setSelectedComplaints(Map map) {
		setStatusMap(map);
	}

	public Map getSelectedSymptoms() {
		return statusMap;
	}

	public void setSelectedSymptoms(Map map) {
		setStatusMap(map);
	}

	public Map getComplaintMap() {
		return statusMap;
	}

	public void setComplaintMap(Map map) {
		setStatusMap(map);
	}

	public void setDataHandler(Handler handler) {
		this.dataHandler = handler;
	}

	public Handler getDataHandler() {
		return dataHandler;
	}

	public void setSelectedId(int id) {
		this.selectedId = id;
	}

	/* ---------------- registration ---------------- */
	public Card getCard() {
		return card;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public void setSelectedCard(Card card) {
		setCard(card);
	}

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
	}

	public void setOrderHandler(Handler handler) {
		this.orderHandler = handler;
	}

	public Handler getOrderHandler() {
		return orderHandler;
	}

	public void setScrollHandler(Handler handler) {
		this.scrollHandler = handler;
	}

	public Handler getScrollHandler() {
		return scrollHandler;
	}

	/* ---------------- ask and settings ---------------- */
	public void setAskHandler(Handler handler) {
		this.askHandler = handler;
	}

	public Handler getAskHandler() {
		return askHandler;
	}

	public Handler getPayHandler() {
		return askHandler;
	}

	/** Text of the page that tells how to open a VIP card by phone. */
	public String getOpeningInfo() {
		return getString(R.string.vip_opening_info, getUserName());
	}

	public void setMessageHandler(Handler handler) {
		this.messageHandler = handler;
	}

	public void setCurrentId(int id) {
		this.currentId = id;
	}
}
