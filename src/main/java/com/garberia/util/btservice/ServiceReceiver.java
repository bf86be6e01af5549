/*
 * Turns broadcasts into actions on the MyService it was built with: a stop request ends the
 * connection thread and the service, Bluetooth link and adapter events become what codes on the
 * home screen handler held by the service's config, and a found device whose name is in one of
 * three DeviceModel name lists becomes the service's device and model. Its fields (device,
 * deviceModel, discoveryFlag, macAddress, connectThread, userStopped) and the static
 * DiscoveryState are shared with the service and the MonitorThread started here once a device is
 * accepted.
 */
package com.garberia.util.btservice;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

import com.garberia.util.device.DeviceModel;
import com.garberia.util.dialog.MessageSender;
import com.garberia.util.common.AppSettings;

public class ServiceReceiver extends BroadcastReceiver {

    final MyService service;

    public ServiceReceiver(MyService service) {
        super();
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.i("myservice", (new StringBuilder()).append("MyService -- receive a broadcast:").append(action).toString());
        // An intent with no action is logged and dropped before any handler is touched.
        if (action == null || "".equals(action)) {
            Log.e("myservice", "MyService -- ServiceBroadcast receives a intent without action");
            return;
        }
        // userStopped goes back to false only when a new device is accepted further down.
        if (action.equals("Garberia.XJK.action.TcServiceStop")) {
            Log.i("myservice", "MyService -- receive action to stop service");
            service.userStopped = true;
            if (service.connectThread != null) {
                service.connectThread.interrupt();
                service.connectThread = null;
            }
            service.stopSelf();
        }
        action.equals("android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED");
        // Each branch posts straight to getMainHandler, so the home screen must have registered
        // its handler with Config.setHandler before these events arrive. Link up is 1002; link
        // down and the end of discovery are 1001.
        if (action.equals("android.bluetooth.device.action.ACL_CONNECTED")) {
            Message message = new Message();
            message.what = 1002;
            service.config.getMainHandler().sendMessage(message);
        }
        if (action.equals("android.bluetooth.device.action.ACL_DISCONNECTED")) {
            Message message = new Message();
            message.what = 1001;
            service.config.getMainHandler().sendMessage(message);
        }
        if (action.equals("android.bluetooth.adapter.action.DISCOVERY_FINISHED")) {
            System.err.println("------android.bluetooth.adapter.action.DISCOVERY_FINISHED");
            Message message = new Message();
            message.what = 1001;
            service.config.getMainHandler().sendMessage(message);
        }
        // Adapter state and A2DP connection changes both post 1005.
        if (action.equals("android.bluetooth.adapter.action.STATE_CHANGED")) {
            Message message = new Message();
            message.what = 1005;
            service.config.getMainHandler().sendMessage(message);
        }
        if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
            Message message = new Message();
            message.what = 1005;
            service.config.getMainHandler().sendMessage(message);
        }
        // 1003 goes out for every found device, before the scan-status and name checks.
        if (action.equals("android.bluetooth.device.action.FOUND")) {
            Message message = new Message();
            message.what = 1003;
            service.config.getMainHandler().sendMessage(message);
            service.device = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            String deviceName = service.device.getName();
            // With scanStatus -1 a found device is reported but never matched or connected.
            if (DiscoveryState.scanStatus == -1) return;
            if (service.device != null && deviceName != null && !deviceName.equals("")) {
                deviceName.trim();
                Log.d("test", (new StringBuilder("device.getName::")).append(deviceName).toString());
                System.err.println(new StringBuilder("test" + "device.getName::")
                        .append(deviceName).toString());
                boolean validDevice = false;

                // The three lists are checked in turn; a name in more than one list ends with the
                // later model in deviceModel.
                for (int i = 0; i < DeviceModel.MX_BIGCARE.getDeviceNames().length; i++) {
                    if (deviceName.equals(DeviceModel.MX_BIGCARE.getDeviceNames()[i])) {
                        validDevice = true;
                        service.deviceModel = DeviceModel.MX_BIGCARE;
                        // Matching this model resets the stored weight and resistance of
                        // DiscoveryState to -1 before a connection starts.
                        DiscoveryState.lastWeight = -1f;
                        DiscoveryState.lastResistance = -1;
                        break;
                    }
                }
                for (int i = 0; i < DeviceModel.MX_BP.getDeviceNames().length; i++) {
                    if (deviceName.equals(DeviceModel.MX_BP.getDeviceNames()[i])) {
                        validDevice = true;
                        service.deviceModel = DeviceModel.MX_BP;
                        break;
                    }
                }
                for (int i = 0; i < DeviceModel.MX_BENECHECK.getDeviceNames().length; i++) {
                    if (!deviceName.equals(DeviceModel.MX_BENECHECK.getDeviceNames()[i]))
                        continue;
                    // 检查是否有添加家庭成员
                    boolean hasFamilyMember = service.userRepo.getById(AppSettings.getCurrentFamilyId(service.config)) != null;
                    // This model is accepted only when userRepo finds the family whose id
                    // AppSettings holds as current; otherwise error 257 with a text goes to the
                    // result handler.
                    if (hasFamilyMember) {
                        validDevice = true;
                        service.deviceModel = DeviceModel.MX_BENECHECK;
                    } else {
                        MessageSender.sendMessage(257,
                                service.config.getResultHandler(), "请您添加家庭成员，再导入");
                    }
                    break;

                }

                if (validDevice) {
                    // discoveryFlag lets one device through: the first accepted one posts 1004 and
                    // is connected, then the flag is cleared, so later accepted devices return
                    // here while it stays false.
                    if (service.discoveryFlag) {
                        Message message_show = new Message();
                        message_show.what = 1004;
                        service.config.getMainHandler().sendMessage(message_show);
                    }
                    else {
                        Log.d("test", "连接中。。。");
                        return;
                    }
                    service.discoveryFlag = false;
                    // Discovery is stopped before connecting, and the device's address is kept in
                    // macAddress.
                    service.bluetoothAdapter.cancelDiscovery();
                    service.macAddress = service.device.getAddress();
                    Log.d("test", (new StringBuilder()).append(service.macAddress).toString());
                    service.userStopped = false;
                    service.connectThread = new MonitorThread(service,service);
                    // Priority 8 is above Thread.NORM_PRIORITY (5).
                    service.connectThread.setPriority(8);
                    if (service.deviceModel == DeviceModel.MX_BENECHECK) {
                        // For this model the result handler gets progress 254 with 0 before the
                        // thread starts.
                        MessageSender.sendMessage(254,
                                service.config.getResultHandler(), 0);
                    }
                    service.connectThread.start();
                } else {
                    Log.d("test", "不是这个设备：：" + deviceName);
                }
            }
        }
    }


}
