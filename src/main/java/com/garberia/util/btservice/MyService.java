/*
 * Android service that owns the Bluetooth link to a measuring device. onCreate registers
 * ServiceReceiver for adapter and device broadcasts and builds the record stores. onStartCommand
 * takes the target MAC address, makes a fresh ServiceHandler, broadcasts a restart, starts the
 * DiscoveryThread scan loop and holds a partial wake lock. While the device is disconnected,
 * continueReconnect measures the time since lastDisconnectSec and escalates through handler
 * messages and broadcasts until it stops the service; broadcastStatus clears that timer. onDestroy
 * closes the streams and socket, broadcasts the stop and releases the wake lock.
 */
package com.garberia.util.btservice;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;

import com.garberia.enjoyhealth.record.dao.CholesterolDao;
import com.garberia.enjoyhealth.record.dao.GlucoseDao;
import com.garberia.enjoyhealth.record.dao.UricAcidDao;
import com.garberia.enjoyhealth.record.dao.impl.CholesterolStore;
import com.garberia.enjoyhealth.record.dao.impl.GlucoseStore;
import com.garberia.enjoyhealth.record.dao.impl.UricAcidStore;
import com.garberia.enjoyhealth.user.database.FamilyDao;
import com.garberia.enjoyhealth.user.database.FamilyDaoImpl;
import com.garberia.util.Config;
import com.garberia.util.device.DeviceModel;
import com.garberia.util.entity.record.Glucose;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class MyService extends Service {
	public static boolean serviceRunning = false;
	public boolean autoConnect = true;

	/** 是否扫描蓝牙设备 */
	public boolean discoveryFlag = true;

	String macAddress;
	/** 是否正在搜索 */
	public boolean discovering = false;
	private BroadcastReceiver btReceiver = null;
	ServiceHandler handler;

	boolean userStopped = false;
	MonitorThread connectThread = null;
	/** 蓝牙适配器 */
	public BluetoothAdapter bluetoothAdapter = null;

	protected Config config;

	BluetoothDevice connectedDevice = null;
	BluetoothDevice device;
	BluetoothSocket socket = null;

	InputStream inputStream;
	OutputStream outputStream;
	public final Object lock = new Object();
	FamilyDao userRepo;
	GlucoseDao glucoseRecordRepo;
	UricAcidDao uricAcidRepo;
	CholesterolDao cholesterolRepo;
	public static int beneCheckMode = 2;
	private int pendingStatus = 0;
	/**
	 * Message code for disconnect notices; arg1 carries 10 or 60 to tell the two stages apart.
	 */
	private final int disconnectMsgWhat = 70005;

	private PowerManager.WakeLock wakeLock = null;
	/** 当前连接的设备 */
	DeviceModel deviceModel;
	Glucose lastGlucose;
	private ServiceBinder binder = new ServiceBinder(this);
	/**
	 * startConnect hands this to a new Thread instead of starting it, because a Thread object can
	 * start only once.
	 */
	Thread searchThread = new DiscoveryThread(this);
	/** 断开连接时的时间(秒) */
	Long lastDisconnectSec = null;
	/**
	 * Set once a stage of the disconnect notice has fired, so repeated checks do not resend it.
	 */
	boolean disconnectNotified = false;
	boolean disconnectTooLongNotified = false;

	/** 未在搜索时开始搜索蓝牙设备 */
	void discovery() {
		Log.d("test", "Discovery");
		// Needs bluetoothAdapter from onCreate; a scan that is already running is left alone and
		// not restarted.
		if (discoveryFlag && !bluetoothAdapter.isDiscovering()) {
			Log.d("test", "Discovery::\u5f00\u59cb\u641c\u7d22\u8bbe\u5907");
			bluetoothAdapter.startDiscovery();
		} else {
			Log.d("test", "Discovery::\u6b63\u5728\u641c\u7d22\u8bbe\u5907");
		}
	}

	/**
	 * Clears only the first-stage flag, so the 1200-second notice can fire again.
	 */
	void recordDisconnect() {
		disconnectNotified = false;
	}

	/**
	 * Clears only the second-stage flag, so the 3600-second stop can fire again.
	 */
	void scheduleReconnect() {
		disconnectTooLongNotified = false;
	}

	/**
	 * The gap is the current epoch time in seconds minus lastDisconnectSec. The 3600 branch is the
	 * else of the 1200 one, so it runs only after the first notice has been sent. For example, a
	 * first call at 4000 seconds sends the arg1 10 notice, and the next call sends the arg1 60 one
	 * and stops the service.
	 */
	void continueReconnect() {
		if (lastDisconnectSec != null && lastDisconnectSec > 0L) {
			long seconds = new Date().getTime() / 1000L - lastDisconnectSec;
			Log.d("myservice", "MyService -- checkDisconnect: disconnect seconds is " + seconds);
			if (seconds < 0L) {
				Log.e("myservice", "MyService -- checkDisconnect: lastDisconnectSec bigger than nowSecond!");
			} else if (seconds >= 1200L && !disconnectNotified) {
				Log.w("myservice", "MyService -- checkDisconnect: disconnect for 10 minutes");
				Message message = new Message();
				message.what = disconnectMsgWhat;
				message.arg1 = 10;
				handler.sendMessage(message);
				disconnectNotified = true;
				BtState.deviceState = TransferStatus.Disconnect;
				sendBroadcast(new Intent("Garberia.XJK.action.TcDisconnect"));
			} else if (seconds >= 3600L && !disconnectTooLongNotified) {
				Log.w("myservice", "MyService -- checkDisconnect: disconnect for 60 minutes");
				userStopped = true;
				Message message = new Message();
				message.what = disconnectMsgWhat;
				message.arg1 = 60;
				handler.sendMessage(message);
				disconnectTooLongNotified = true;
				BtState.deviceState = TransferStatus.DisconnectTooLong;
				sendBroadcast(new Intent("Garberia.XJK.action.TcDisconnectTooLong"));
				stopSelf();
			}
		} else {
			Log.e("myservice", "MyService -- checkDisconnect: lastDisconnectSec=" + lastDisconnectSec + ", error!");
		}
	}

	/**
	 * Clears the disconnect time and both notice flags, so continueReconnect only logs an error
	 * until a new time is stored.
	 */
	void broadcastStatus() {
		lastDisconnectSec = null;
		disconnectNotified = false;
		disconnectTooLongNotified = false;
	}

	void resetTransfer() {
		userStopped = true;
	}

	/**
	 * Turns scanning on and starts the scan loop only when none is running and scanStatus is 0;
	 * otherwise the flag alone lets a running loop continue.
	 */
	public final void startConnect() {
		discoveryFlag = true;
		Log.d("test", "ConnectBluetooth::discoveryflag = true");
		if (!discovering && DiscoveryState.scanStatus == 0) {
			new Thread(searchThread).start();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		Log.d("myservice",
				"MyService -- onBind from " + intent.getStringExtra("who"));
		// Returns the same ServiceBinder to every client; the who extra is read only for logging.
		return this.binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.d("myservice", "MyService -- onCreate");
		// Requires the application object to be a Config, or this cast throws.
		config = (Config) getApplicationContext();
		btReceiver = new ServiceReceiver(this);
		Log.d("test", "getIntentFilter");
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED");
		// 注册BroadcastReceiver获取系统蓝牙开关状态广播
		intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
		// 注册BroadcastReceiver获取蓝牙设备连接广播
		intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		// 注册BroadcastReceiver获取蓝牙设备断开连接广播
		intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
		// 注册BroadcastReceiver获取蓝牙设备搜索完成广播
		intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
		// 注册BroadcastReceiver获取蓝牙设备搜索到广播
		intentFilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		// 注册BroadcastReceiver获取蓝牙状态改变广播
		intentFilter
				.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
		// 注册BroadcastReceiver获取蓝牙状态改变广播
		registerReceiver(btReceiver, intentFilter);

		this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		this.glucoseRecordRepo = new GlucoseStore(this.config);
		this.uricAcidRepo = new UricAcidStore(this.config);
		this.cholesterolRepo = new CholesterolStore(this.config);
		this.userRepo = new FamilyDaoImpl(this.config);
	}

	@Override
	public void onDestroy() {
		Log.d("myservice", "MyService -- onDestroy");
		unregisterReceiver(btReceiver);
		// All the closes share one try, so an IOException from any of them skips the later closes
		// and the adapter step.
		try {
			if (this.inputStream != null) {
				this.inputStream.close();
				this.inputStream = null;
			}

			if (this.outputStream != null) {
				this.outputStream.close();
				this.outputStream = null;
			}

			if (this.socket != null) {
				this.socket.close();
			}

			if (this.bluetoothAdapter != null
					&& this.bluetoothAdapter.isEnabled()) {
				if (this.config.isReady())
					this.bluetoothAdapter.enable();
				else
					this.bluetoothAdapter.disable();
			}
		} catch (IOException e) {
			Log.e("myservice", "MyService -----> onDestroy close error", e);
		}
		this.userStopped = true;

		if (this.connectThread != null && !this.connectThread.isAlive()) {
			this.connectThread.interrupt();
			this.connectThread = null;
		}

		stopForeground(true);

		sendBroadcast(new Intent("Garberia.XJK.action.TcServiceHasStopped"));

		Log.d("myservice", "MyService -- onDestroy");

		if (this.wakeLock != null && this.wakeLock.isHeld()) {
			Log.d("myservice", "MyService -- release wake lock");
			this.wakeLock.release();
			this.wakeLock = null;
		}
		super.onDestroy();
	}

	@Override
	public void onRebind(Intent intent) {
		Log.d("myservice",
				"MyService -- onRebind from " + intent.getStringExtra("who"));
		super.onRebind(intent);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("myservice", "MyService -- onStartCommand");
		// A non-null intent replaces the stored address, even when the extra is missing. A null
		// intent keeps the stored address, and if there is none the service stops without asking
		// to be restarted.
		if (intent != null)
			this.macAddress = intent.getStringExtra("connect_mac");
		else if (this.macAddress == null) {
			stopSelf();

			return START_NOT_STICKY;
		}

		// Each start command makes a new handler, which replaces the previous one for later
		// disconnect messages.
		handler = new ServiceHandler(this, (byte) 0);

		sendBroadcast(new Intent("Garberia.XJK.action.TcServiceRestart"));

		startConnect();

		// The wake lock is taken only once per service instance, however many start commands
		// arrive.
		if (this.wakeLock == null) {
			Log.d("myservice", "MyService --Acquiring wake lock");
			PowerManager powerManager = (PowerManager) getSystemService("power");

			this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass()
					.getCanonicalName());
			this.wakeLock.acquire();
		}
		return START_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		Log.d("myservice",
				"MyService -- onUnbind from " + intent.getStringExtra("who"));
		return super.onUnbind(intent);
	}

}
