/*
 * Screen that lists Bluetooth printers and sends a report string to the connected one. onCreate
 * sets up views, listeners and a 15-second timeout, then fills pairedDevices from the printer
 * object's bonded set, keeping only devices whose name is in printerNames. DeviceFoundListener
 * adds further matches, while NewDeviceClickListener and PairedDeviceClickListener start
 * connections. All of them share this activity's package-level fields and post messages to
 * PrintHandler, which refreshes both DeviceAdapters and handles the timeout. The print button
 * sends the report only when printer.g() returns 3.
 */
package com.garberia.enjoyhealth.btprint;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.enjoyhealth.R;
import com.garberia.enjoyhealth.btprint.adapter.DeviceAdapter;
import com.garberia.enjoyhealth.btprint.device.DeviceInfo;
import com.garberia.util.ViewHelper;
import com.garberia.util.activity.MyActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 打印测试报告
 */
public class BTPrintActivity extends MyActivity implements OnClickListener {

	/**
	 * Exact device names accepted as printers; onCreate and DeviceFoundListener compare each
	 * device's getName() against every entry, and only initAnimFromIntent fills it.
	 */
	List printerNames = new ArrayList();
	/**
	 * Built in bindViews with the handler and set to null in finish.
	 */
	com.b.a.a printer = null;
	Handler handler;
	DeviceAdapter newDeviceAdapter;
	DeviceAdapter pairedDeviceAdapter;
	/**
	 * DeviceInfo lists shared by reference with the two adapters; rows are added here and in
	 * DeviceFoundListener, and PrintHandler's message 6 redraws them.
	 */
	List newDevices = new ArrayList();
	List pairedDevices = new ArrayList();
	LinearLayout newDeviceLayout;
	LinearLayout pairedLayout;
	ProgressBar progressBar;
	TextView statusText;
	LinearLayout connectLayout;
	View emptyView;
	/**
	 * One timer for the whole activity; finish cancels it, which also drops the scan timeout if it
	 * has not run yet.
	 */
	private Timer scanTimer = new Timer();
	private TimerTask scanTimeoutTask;
	/**
	 * Set returned by printer.c() in onCreate; DeviceFoundListener checks found addresses against
	 * it to choose between the paired and new lists.
	 */
	Set bondedDevices;
	private ListView newDeviceListView;
	private ListView pairedListView;
	private TextView printButton;
	private String bcReport;

	@Override
	protected final void bindViews() {
		pairedLayout =(LinearLayout)findViewById(R.id.paired_layout);
		newDeviceLayout=(LinearLayout)findViewById(R.id.new_device_layout);
		connectLayout = (LinearLayout) findViewById(R.id.connected);
		emptyView =findViewById(R.id.empty);
		statusText = (TextView) findViewById(R.id.status3);
		progressBar = (ProgressBar) findViewById(R.id.connection_progress_bar);
		printButton=(TextView)findViewById(R.id.b_print);
		newDeviceListView=(ListView)findViewById(R.id.new_device_list);
		pairedListView=(ListView)findViewById(R.id.paired_list);
		// Needs handler to exist already; onCreate creates it before calling bindViews,
		// otherwise the printer would get null.
		printer = new com.b.a.a(this, handler);
		printButton.setOnClickListener(this);
		
	}
	@Override
	protected final void initAnimFromIntent() {
		// Report text sent by the print button; null when the intent has no BCReport extra.
		bcReport = getIntent().getStringExtra("BCReport");
		printerNames.add("Qsprinter");
	}
	@Override
	protected final void onPreInit() {
		ViewHelper.setTitleRes(this, R.string.title_activity_print);
		ViewHelper.showBackButton(this).setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected final void onPostInit() {
	
		 this.newDeviceAdapter = new DeviceAdapter(this, newDevices);
		    this.pairedDeviceAdapter = new DeviceAdapter(this, pairedDevices);
		    this.newDeviceListView.setAdapter(this.newDeviceAdapter);
		    this.pairedListView.setAdapter(this.pairedDeviceAdapter);
		    this.printer.a(new DeviceFoundListener(this));
		    this.newDeviceListView.setOnItemClickListener(new NewDeviceClickListener(this));
		    this.pairedListView.setOnItemClickListener(new PairedDeviceClickListener(this));
		    this.scanTimeoutTask = new ScanTimeoutTask(this);
		    // After 15000 ms, ScanTimeoutTask posts message 5 from the timer thread, and
		    // PrintHandler then shows the timeout text and sets which sections are visible.
		    this.scanTimer.schedule(this.scanTimeoutTask, 15000L);
	}
	

	/**
	 * Clears the selection in both adapters, stops the timer, and calls printer.i() once before
	 * nulling printer; PrintHandler checks printer for null, so messages still queued after this
	 * skip the printer calls.
	 */
	public void finish() {
		this.newDeviceAdapter.setSelectedPosition(-1);
		this.pairedDeviceAdapter.setSelectedPosition(-1);
		this.scanTimer.cancel();
		if (this.printer != null) {
			this.printer.i();
			this.printer = null;
		}
		super.finish();
		overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_print:
			if (printer.g() != 3) {
				Toast.makeText(this, this.getString(R.string.deviceNoConnected),
						2000).show();
			} else {
				// These bytes go through a(byte[]) before the report goes through b(String), in
				// this order.
				byte[] configCommand = { 27, 56, 2 };
				printer.a(configCommand);
				printer.b(bcReport);
			}
			break;
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_btprint); 
		// Order matters: initAnimFromIntent fills printerNames before any name matching, handler
		// exists before bindViews builds the printer, and onPostInit needs the list views that
		// bindViews found.
		initAnimFromIntent();
		onPreInit();
		this.handler = new PrintHandler(this);
		
		bindViews();
		onPostInit();
		// If a() returns false, b() is called and setup stops here; the timeout already scheduled
		// in onPostInit still fires later.
		if (this.printer != null && !this.printer.a()) {
			this.printer.b();
			return;
		}
		// Each bonded device is kept only if its name equals an entry of printerNames; with the
		// single configured name, a bonded device bearing it becomes a DeviceInfo in pairedDevices
		// and any other is skipped.
		this.bondedDevices = this.printer.c();
		Iterator iterator = this.bondedDevices.iterator();
		while (iterator.hasNext()) {
			BluetoothDevice device = (BluetoothDevice) iterator
					.next();
			for (int i = 0;; i++) {
				if (i >= this.printerNames.size())
					break;
				String printerName = (String) this.printerNames.get(i);
				if (printerName.equals(device.getName())) {
					Log.d("test", "已配对" + device.getName());
					DeviceInfo deviceInfo = new DeviceInfo();
					deviceInfo.setName(device.getName());
					deviceInfo
							.setAddress(device.getAddress());
					this.pairedDevices.add(deviceInfo);
				}
			}
		}
		// The paired section is hidden when no bonded printer matched; the new-device section is
		// left for PrintHandler's timeout case.
		if (this.pairedDevices.size() == 0)
			this.pairedLayout.setVisibility(View.GONE);
		else
			this.pairedLayout.setVisibility(View.VISIBLE);
		// Message 6 makes PrintHandler notify both adapters so the rows just added appear; d() is
		// then called on the printer.
		Message message = new Message();
		message.what = 6;
		this.handler.sendMessage(message);
		this.printer.d();

	}
	
}
