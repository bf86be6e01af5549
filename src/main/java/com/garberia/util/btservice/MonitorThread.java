/*
 * Runs the Bluetooth session for MyService on its own thread. It opens an RFCOMM socket to the
 * device at service.macAddress, then reads the protocol chosen by service.deviceModel. Body and
 * blood-pressure frames go to service.config.notifyData, and glucose-meter records go to
 * repositories, lastGlucose or result-handler messages. Connection state lives in the shared
 * MyService fields socket, inputStream and outputStream: a null pair makes the loop reconnect, and
 * a read failure closes and nulls them. The loop repeats until service.userStopped is set, then
 * closes everything, broadcasts the stopped status and calls service.startConnect().
 */
package com.garberia.util.btservice;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.garberia.util.activity.PopActivity;
import com.garberia.util.common.AppSettings;
import com.garberia.util.common.IdGenerator;
import com.garberia.util.device.DeviceModel;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.entity.record.Cholesterol;
import com.garberia.util.entity.record.Glucose;
import com.garberia.util.entity.record.UricAcid;
import com.garberia.util.entity.user.Family;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

final class MonitorThread extends Thread {
	/**
	 * Sockets checked by connectSocket, which connects through insecureSocket and throws only when
	 * all three are null.
	 */
	private BluetoothSocket secureSocket;
	private BluetoothSocket insecureSocket;
	private BluetoothSocket fallbackSocket;
	private Context context;
	final MyService service;

	/**
	 * Counts connection failures and is cleared after every successful connect; run() stops the
	 * service once it passes 10 while Binding or 20 at EndMonitor.
	 */
	private int errorCount = 0;

	public MonitorThread(MyService service, Context context) {
		super();
		this.service = service;
		this.context = context;
	}

	/**
	 * Sends one query frame and returns the count held in byte 10 of its 13-byte reply, or 0 when
	 * the reply checksum over bytes 1 to 11 fails. The caller's array is changed in place: byte 4
	 * and the checksum are rewritten, so one command array can be reused for each kind.
	 */
	private int sendCommand(byte[] command, byte lastByte) throws IOException {
		int result = 0;
		command[4] = lastByte;
		addChecksum(command);
		service.outputStream.write(command);

		// PCLC reply
		int[] data = new int[13];

		byte checksum = 0;
		for (int i = 0; i < data.length; i++) {
			data[i] = service.inputStream.read();
			if (i != 0 && i != (data.length - 1)) {
				checksum += data[i];
			}
		}
		// The byte sum wraps the same way the device's does; casting the last reply value to byte
		// lets a checksum of 240 match a sum that wrapped to -16.
		if (checksum == (byte) data[data.length - 1]) {
			result = data[10];
		}

		return result;
	}

	/**
	 * Scans for the header 255 255 255 2 80 221 7, a type byte of 206 or 202 and four body bytes,
	 * and passes the body to notifyData with code 1 when the XOR check holds. It returns only when
	 * read() gives -1.
	 */
	private void analyzeDataBody() throws IOException {
		Log.d("test", "analyzeDataBody");
		int data = service.inputStream.read();
		while (data != -1) {
			data = service.inputStream.read();
			if (data == 255) {
				int b2 = service.inputStream.read();
				int b3 = service.inputStream.read();
				int b4 = service.inputStream.read();
				int b5 = service.inputStream.read();
				int b6 = service.inputStream.read();
				int b7 = service.inputStream.read();
				if (b2 == 255 && b3 == 255 && b4 == 2 && b5 == 80
						&& b6 == 221 && b7 == 7) {
					int type = service.inputStream.read();
					// The XOR covers 80, 221, 7, the type and the four body bytes; the leading
					// 255s and the 2 are not part of it.
					int checkSum = b5 ^ b6 ^ b7 ^ type;
					if (type != 206 && type != 202) {
						continue;
					}
					int[] body = new int[5];
					body[0] = type;
					for (int i = 1; i < body.length; i++) {
						data = service.inputStream.read();
						checkSum ^= data;
						if (data < 0) {
							body[i] = data + 256;
						} else {
							body[i] = data;
						}
					}
					// 后两个校验字节
					if ((checkSum ^ service.inputStream.read() ^ service.inputStream.read()) == service.inputStream.read()) {
						// A body ending in 238 238 is reported as type 238 with those bytes
						// zeroed, so the listener gets an empty frame instead of a reading.
						if(body[3]==238 && body[4]==238){//head and tail marker  no data
							body[0]=238;body[3]=0;body[4]=0;
						}
						if (service.config != null) {
							service.config.notifyData(1, body);
						}
					}
				}
			}
		}
	}

	/**
	 * Asks the meter for count records of one kind and parses each reply. The count goes into
	 * bytes 12 (low) and 13 (high): for 300, high is 1 and lower is 44. A count of 0 still sends
	 * the request but parses nothing.
	 */
	private void requestRecords(byte type, int count) throws IOException {
		if (type > 0) {
			int high = 0;
			byte lower = 0;
			if (count > 256) {
				count = count - 256;
				high = 1;
				lower = (byte) count;
			} else {
				lower = (byte)count;
			}
			byte[] command = new byte[] { 36, 80, 67, 76, type, 0x00, 0x00,
					0x00, 4, 0x00, 1, 0x00, lower, (byte) high, 0x00 };
			addChecksum(command);
			service.outputStream.write(command);

			int[] data = new int[20];

			// The family is looked up once for all records, and parseRecord refills the same
			// 20-slot array for each one.
			Family family = service.userRepo.getById(AppSettings
					.getCurrentFamilyId(service.config));
			for (int i = 0; i < count; i++) {
				parseRecord(data, family);
			}
		}
	}

	// 第1位到倒数第二位之和写入最后一位
	private static void addChecksum(byte[] command) {
		// Byte addition wraps modulo 256: for the PCLC mode command 80+67+76+1 gives 224, the 0xE0
		// already in its last byte, and once byte 4 becomes 0x30 the sum 271 wraps to 15.
		byte checksum = 0;
		for (int i = 1; i < command.length - 1; i++) {
			checksum += command[i];
		}
		command[command.length - 1] = checksum;
	}

	/**
	 * Reads one 20-byte record, checks that bytes 1 to 18 sum modulo 256 to byte 19, and builds a
	 * reading from byte 4 (kind), bytes 12 to 16 (date) and bytes 17 and 18 (value, low then
	 * high). Records that fail the check or have another kind are dropped silently, and none are
	 * filled in or saved when family is null.
	 */
	private void parseRecord(int[] data, Family family) throws IOException {
		byte checksum = 0;
		for (int i = 0; i < data.length; i++) {
			data[i] = service.inputStream.read();
			if (i != 0 && i != (data.length - 1)) {
				checksum += data[i];
			}
		}
		// Widened to 0..255 so it compares with the unsigned value from read().
		int checkResult = checksum;
		if (checkResult < 0) {
			checkResult = checksum + 256;
		}
		if (checkResult == data[data.length - 1]) {
			Calendar calendar = Calendar.getInstance();
			// 实时测试数据未记录时间
			if (MyService.beneCheckMode == 1) {
				calendar.set(Calendar.SECOND, 12);
			} else {// PCLC数据
				// The year byte is an offset from 2000, and the month is lowered by one because
				// Calendar months start at 0.
				data[12] = data[12] + 2000;
				calendar.set(Calendar.YEAR, data[12]);
				calendar.set(Calendar.MONTH, data[13] - 1);
				calendar.set(Calendar.DAY_OF_MONTH, data[14]);
				calendar.set(Calendar.HOUR_OF_DAY, data[15]);
				calendar.set(Calendar.MINUTE, data[16]);
				calendar.set(Calendar.SECOND, 12);
			}
			Date date = calendar.getTime();
			// Seconds are fixed at 12, but this format drops them, so stored dates have minute
			// precision.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String strDate = sdf.format(date);
			if (data[17] < 0)
				data[17] += 256;
			if (data[4] == 65) {
				if (MyService.beneCheckMode == 1) {
					// In real-time mode the glucose is kept in service.lastGlucose for
					// readSingleRecord to send, not saved to the repository.
					service.lastGlucose = new Glucose();
					if (family != null) {
						service.lastGlucose.setFamilyID(family.getFamilyId());
						service.lastGlucose.setFamilyID(family.getFamilyId());
						// Dividing by 18 and rounding to one decimal turns a raw value of 108 into
						// 6.0.
						float glucoseData = (data[18] * 256 + data[17]) / 18f;
						service.lastGlucose
								.setGlu(Math
										.round(glucoseData * 10.0f) / 10.0f);
						service.lastGlucose.setRecordDate(strDate);
						service.lastGlucose.setGluID(IdGenerator.nextId());
						service.lastGlucose.setDuring(1);
					}
				} else {
					Glucose glucose = new Glucose();
					if (family != null) {
						glucose.setFamilyID(family.getFamilyId());
						float glucoseData = (data[18] * 256 + data[17]) / 18f;
						glucose.setGlu(Math
								.round(glucoseData * 10.0f) / 10.0f);
						glucose.setRecordDate(strDate);
						glucose.setGluID(IdGenerator.nextId());
						glucose.setDuring(1);
						service.glucoseRecordRepo.save(glucose);
					}
				}
			} else if (data[4] == 81) {
				UricAcid uricAcid = new UricAcid();
				if (family != null) {
					uricAcid.setFamilyID(family.getFamilyId());
					// Divided by 16.81 and by 10, then rounded to two decimals: a raw 504 gives
					// 3.0.
					float ua = (data[18] * 256 + data[17]) / 16.81f / 10;
					uricAcid.setUA(Math.round(ua * 100.0f) / 100.0f);
					uricAcid.setRecordDate(strDate);
					uricAcid.setUAID(IdGenerator.nextId());
					service.uricAcidRepo.save(uricAcid);
				}

			} else if (data[4] == 97) {
				Cholesterol cholesterol = new Cholesterol();
				if (family != null) {
					cholesterol.setFamilyID(family.getFamilyId());
					// A raw 200 divided by 38.66 rounds to 5.17.
					float tch = (data[18] * 256 + data[17]) / 38.66f;
					cholesterol
							.setTCH(Math.round(tch * 100.0f) / 100.0f);
					cholesterol.setRecordDate(strDate);
					cholesterol.setTCHID(IdGenerator.nextId());
					service.cholesterolRepo.save(cholesterol);
				}
			}
		}
	}

	/**
	 * Reads two bytes per pass until read() returns -1. A 0xA5 0xA5 pair is answered with FD FD FA
	 * 05 0D 0A. After FD FD comes a code byte: 0xFB carries sbp and dbp, 0xFC adds heart rate and
	 * is answered with FD FD FA 06 0D 0A, and any other code reports only its first data byte
	 * under 0xFD.
	 */
	private void analyzeDataBP() throws IOException {
		Log.d("test", "analyzeDataBP");
		int data = service.inputStream.read();
		int sbp = -1;
		int dbp = -1;
		int heartRate = -1;
		while (data != -1) {

			data = service.inputStream.read();
			int b = service.inputStream.read();
			if (data == 0xa5 && b == 0xa5 && service.outputStream != null) {
				byte[] bt = new byte[] { (byte) 0xFD, (byte) 0xFD,
						(byte) 0xFA, 0x05, 0x0D, 0x0A };
				service.outputStream.write(bt);
				continue;
			}
			if (data == 0xfd && b == 0xfd) {
				switch (service.inputStream.read()) {
				case 0xfb:
					sbp = service.inputStream.read();
					dbp = service.inputStream.read();
					// Two trailing bytes are consumed so that the next pair read starts after this
					// frame.
					service.inputStream.read();
					service.inputStream.read();

					int[] bpRate = { sbp, dbp };
					if (service.config != null) {
						service.config.notifyData(0xfb, bpRate);
					}
					break;
				case 0xfc:
					sbp = service.inputStream.read();
					dbp = service.inputStream.read();
					heartRate = service.inputStream.read();
					service.inputStream.read();
					service.inputStream.read();

					int[] bpValues = { sbp, dbp,
							heartRate };
					if (service.config != null) {
						service.config.notifyData(0xfc, bpValues);
					}
					// 准备关闭
					byte[] bt = new byte[] { (byte) 0xFD, (byte) 0xFD,
							(byte) 0xFA, 0x06, 0x0D, 0x0A };
					service.outputStream.write(bt);
					break;
				default:
					Log.d("test", "default：：结果有误");
					sbp = service.inputStream.read();
					dbp = service.inputStream.read();
					heartRate = service.inputStream.read();

					int[] bpErr = { sbp };
					if (service.config != null) {
						service.config.notifyData(0xfd, bpErr);
					}
					break;
				}
			} else {
				Log.d("test", "不符合状态：：readdata::" + data);
			}
		}

	}
	/**
	 * Bulk import in PCLC mode: switch mode, query the stored count of each kind with codes 0x40,
	 * 0x50 and 0x60, then fetch the records with 0x41, 0x51 and 0x61. Progress goes to the result
	 * handler as message 254 with 30 to 90, and message 255 marks completion.
	 */
	private void transferGlucoseData() throws IOException{
			if (!PopActivity.popupShowing)
				MessageSender.send(
						254,
						service.config.getResultHandler(), 30);
			byte[] command = new byte[] { 36, 80, 67, 76, 0x01, 0x00, 0x00,
					0x00, 0x00, 0x00, (byte) 0xE0 };

			// send PCLC mode command
			service.outputStream.write(command);

			// The 11-byte reply to the mode command is read and discarded.
			for (int i = 0; i < command.length; i++) {
				service.inputStream.read();
			}

			MessageSender.send(254,
					service.config.getResultHandler(), 50);

			command[4] = 0x30;
			addChecksum(command);
			service.outputStream.write(command);

			byte[] dataQuantity = new byte[12];
			// Only 11 bytes are read, matching command.length, so the last slot of dataQuantity
			// stays 0.
			for (int i = 0; i < command.length; i++) {
				dataQuantity[i] = (byte) service.inputStream.read();
			}

			// A bad reply checksum yields 0, so that kind is requested with count 0 and no records
			// are parsed.
			int quantityGlucose = sendCommand(command,
					(byte) 0x40);
			int quantityUAcid = sendCommand(command,
					(byte) 0x50);
			int quantityChol = sendCommand(command,
					(byte) 0x60);
			MessageSender.send(254,
					service.config.getResultHandler(), 60);
			requestRecords((byte) 0x41, quantityGlucose);
			MessageSender.send(254,
					service.config.getResultHandler(), 70);
			requestRecords((byte) 0x51, quantityUAcid);
			MessageSender.send(254,
					service.config.getResultHandler(), 80);
			requestRecords((byte) 0x61, quantityChol);
			MessageSender.send(254,
					service.config.getResultHandler(), 90);
			MessageSender.send(255,
					service.config.getResultHandler(), null);
	}
	/**
	 * An 11-byte header with byte 7 equal to 1 is followed by one 20-byte record. Byte 7 equal to
	 * 7 sends message 257 without text, and any other value sends nothing.
	 */
	private void readSingleRecord() throws IOException{
		// 只读单次实时测试数据
			byte[] command = new byte[11];

			for (int i = 0; i < command.length; i++) {
				command[i] = (byte) service.inputStream.read();
			}

			// real-time test
			if (command[7] == 1) {
				int[] data = new int[20];
				Family family = service.userRepo.getById(AppSettings
						.getCurrentFamilyId(service.config));
				parseRecord(data, family);
				// Glucose goes out as message 256 carrying lastGlucose, any other result sends
				// only completion 255, and without a family 257 carries a prompt to add one.
				if (family != null) {
					if (data[4] == 65) {
						MessageSender.send(256,
								service.config.getResultHandler(),
								service.lastGlucose);
					} else {
						MessageSender.send(255,
								service.config.getResultHandler(), null);
						
					}
				} else {
					MessageSender.send(257,
							service.config.getResultHandler(), "请您添加家庭成员，再导入");
				}
			} else {
				if (command[7] == 7) {
					MessageSender.send(257,
							service.config.getResultHandler(), null);
				}
			}
	}

	/**
	 * 尝试多种连接方式，若各种方式都不成功抛出异常，若某一方式连接成功，返回Socket
	 */
	private BluetoothSocket connectSocket() throws IOException{
		// Creates an insecure RFCOMM socket for BtConstants.serviceUuid through reflection and
		// connects it after cancelling any discovery. A failed connect closes the socket and
		// throws, so run() handles it as a connection error.
		BluetoothSocket bt = null;
		boolean connected=false;
		if (service.bluetoothAdapter != null
				&& service.bluetoothAdapter.isDiscovering()) {
			service.bluetoothAdapter.cancelDiscovery();
		}
		
			// 取得insercure bluetooth Socket
			try {
				BluetoothDevice device = service.connectedDevice;
				UUID uuid = BtConstants.serviceUuid;
					Method m = BluetoothDevice.class
							.getDeclaredMethod(
									"createInsecureRfcommSocketToServiceRecord",
									new Class[] { UUID.class });
					BluetoothSocket bluetoothSocket = null;
					if (m != null) {
						bluetoothSocket = (BluetoothSocket) m.invoke(device,
								new Object[] { uuid });
					} else {
						Log.e("Test",
								"BluetoothBondUtils -- createInsecureSocket:no such method");
					}

				insecureSocket = bluetoothSocket;
			} catch (Exception e) {
				Log.e("myservice", "MyService -- 获取Insecure BTsocket异常");
			}

			// The non-short-circuit & still throws only when all three sockets are null.
			if (secureSocket == null
					& insecureSocket == null
					& fallbackSocket == null) {
				Log.e("myservice", "MyService -- can not get any BtSocket!");
				throw new IOException("all BtSockets are null");
			}
			boolean connectInsecure = true;
			if (insecureSocket != null) {
				try {
					Log.d("myservice",
							"MyService -- try to insercure connect...");
					insecureSocket.connect();// 连接
					bt = insecureSocket;
					connected = true;
				} catch (IOException e) {
					Log.e("myservice",
							"MyService -- try to insercure connect failed: "
									+ e.getMessage());
					try {
						insecureSocket.close();
					} catch (IOException e2) {
						Log.w("myservice", "MyService -- close insecure socket exception", e2);
					}
				}
			} else {
				connectInsecure = false;
			}

			if(connected==false && connectInsecure)
				throw new IOException("all connect method exception");
			return bt;
	}

	/** 业务在这里 */
	@Override
	public final void run() {
		// Without an adapter, the NoBtAdapter broadcast is sent and the service stops. Otherwise a
		// disabled adapter gets one 5-second wait before the device is resolved from macAddress.
		if (service.bluetoothAdapter != null) {
			if (!service.bluetoothAdapter.isEnabled()) {
				try {
					Thread.sleep(5 * 1000);
				} catch (Exception e) {
				}
			}
			service.connectedDevice = service.bluetoothAdapter
					.getRemoteDevice(service.macAddress);
			// Counts failures outside Binding and EndMonitor for this run() call only; unlike
			// errorCount it is not cleared on a successful connection, and past 15 the service
			// stops.
			int retryConnectBind=0;//作为本次线程存留变量
			while (!service.userStopped) {
				if (!service.bluetoothAdapter.isEnabled()) {
					try {
						Thread.sleep(5 * 1000);
					} catch (Exception e) {
					}
				}
				try {
					// Both streams null means there is no connection. The 1-second pause spaces
					// out attempts, and an interrupt skips to the next pass.
					if ((service.inputStream == null)
							& (service.outputStream == null)) {
						try {
							Log.i("myservice", "MyService -- in&out is null, try reconnect tc");
							Thread.sleep(1 * 1000);
						} catch (InterruptedException e) {
							Log.w("myservice", "MyService -- sleep interrupted exception", e);
							continue;
						}
						Log.d("myservice", "MyService -- start connect TC...");
						// 连接TC
						service.socket = connectSocket();
						Log.d("myservice", "MyService -- connect tc success!");
						service.inputStream = service.socket.getInputStream();
						service.outputStream = service.socket
								.getOutputStream();
					}
				} catch (IOException e) {
					Log.w("myservice", "MyService -- 连接远程设备错误:" + e.getMessage()+", error connect count="+errorCount);
					// 区分错误点到底是哪儿，绑定中，测试中
					if (BtState.getConnectState()!=ConnectState.Monitoring &&
							BtState.getConnectState()!=ConnectState.TransferDataAfterBind) {
						if (BtState.getConnectState()==ConnectState.Binding) {// 绑定中
							errorCount++;
							if (errorCount > 10) {
								Log.e("myservice", "MyService -- connect failed bind while binding:"
										+ e.getMessage());
								service.sendBroadcast(new Intent(
										"Garberia.XJK.action.TcDisconnect"));
								// Setting userStopped ends the loop at its next check, so the
								// cleanup after the loop still runs.
								service.userStopped = true;
								service.stopSelf();
							}
							continue;
						}else if(BtState.getConnectState()==ConnectState.EndMonitor){
							errorCount++;
							if (errorCount > 20) {
								Log.e("myservice", "MyService -- connect error while EndMonitor:"+ e.getMessage());
								service.userStopped = true;
								service.stopSelf(); // 停收询搜，终止线程
							}
							continue;
						}
						retryConnectBind++;
						if(retryConnectBind>15){
							service.sendBroadcast(new Intent(
									"Garberia.XJK.action.TcDisconnect"));
							service.userStopped = true;
							service.stopSelf(); // 停收询搜，终止线程
						}
						continue;
					} else {// 测量中，绑定完成后，出错是正常的，记录重连次数
						errorCount++;
						// Only the first drop records the time in whole seconds and schedules
						// reconnection; later failures while lastDisconnectSec is set call
						// continueReconnect.
						if(service.lastDisconnectSec==null){
							//若第一次断开，记录断开事件
							long currentmiliSec=(new Date()).getTime();
							long currentSec=(long)((currentmiliSec)/1000);
							service.lastDisconnectSec=new Long(currentSec);
							
							service.recordDisconnect();
							//开始计时
							service.scheduleReconnect();
						}else{
							service.continueReconnect();
						}
						continue;
					}
				}
			//已经连接上的情况
			try {
				Log.i("myservice", "MyService -- in&out is null, try reconnect tc");
				Thread.sleep(500);
			} catch (InterruptedException e) {
				Log.w("myservice", "MyService -- sleep interrupted exception", e);
				continue;
			}
			
			// 连接成功，错误次数清零
			errorCount=0;
			service.broadcastStatus();
			Log.d("test", "读取数据");
			// Message 1002 goes to config's handler just before reading starts.
			Message msg = new Message();
			msg.what = 1002;
			service.config.getHandler().sendMessage(msg);
			//开始读取数据

			try {
				// Each reader returns at end of stream or after one BeneCheck exchange. The
				// streams stay open, so the next pass skips connecting and reads again on the same
				// socket.
				if(service.deviceModel==DeviceModel.MX_BIGCARE){
					analyzeDataBody();
				}else if(service.deviceModel==DeviceModel.MX_BP){
					analyzeDataBP();
				}else if(service.deviceModel==DeviceModel.MX_BENECHECK){
					if(MyService.beneCheckMode==1)
						readSingleRecord();
					else{
						transferGlucoseData();
					}
				}
				Log.d("myservice", "MyService -- start Idle");
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					Log.w("myservice", "MyService -- sleep interrupted exception", e);
				}
				
			} catch (Exception e) {// error read
				// A BeneCheck read failure sends message 257 with an error text unless a popup is
				// showing, in which case the popup flag is cleared instead. The streams are then
				// closed and nulled so the next pass reconnects.
				Log.w("myservice", "MyService -- Exception when Transfer", e);
				if (service.deviceModel == DeviceModel.MX_BENECHECK) {
					if (!PopActivity.popupShowing) {
						MessageSender.send(
								257,
								service.config.getResultHandler(), "导入失败！");
					} else {
						PopActivity.popupShowing = false;
					}
				}
				service.resetTransfer();
				try {
					if (service.outputStream != null) {
						service.outputStream.close();
						service.outputStream = null;
					}
					if (service.inputStream != null) {
						service.inputStream.close();
						service.inputStream = null;
					}
					if (service.socket != null) {
						service.socket.close();
					}
				} catch (IOException e2) {
					// Streams are nulled even when close fails, so the loop still reconnects.
					Log.w("myservice", "MyService -- close stream exception", e2);
					service.inputStream=null ;
					service.outputStream=null ;
				}
			}
		}
			// After the loop, the thread marks MonitorStop, broadcasts it, releases the connection
			// and hands control back to startConnect.
			BtState.deviceState = TransferStatus.MonitorStop;
			service.sendBroadcast(new Intent(
					"Garberia.XJK.action.UpdateTcWorkStatus"));
			Log.i("myservice", "MyService -- stop loop");
			try {
				if (service.outputStream != null) {
					service.outputStream.close();
					service.outputStream = null;
				}
				if (service.inputStream != null) {
					service.inputStream.close();
					service.inputStream = null;
				}
				if (service.socket != null) {
					service.socket.close();
				}

			} catch (IOException e) {
				Log.w("myservice", "MyService -- close stream exception", e);
				service.inputStream=null ;
				service.outputStream=null ;
			}
			service.broadcastStatus();
			Log.d("test", "继续搜索");
			service.startConnect();
			Log.d("test", "end of run()");
		} else {// 设备没有蓝牙适配器
			service.sendBroadcast(new Intent(
					"Garberia.XJK.action.NoBtAdapter"));
			// 通知发过了，该服务已经没必要了，停止吧
			service.stopSelf();
		}
	}
}
