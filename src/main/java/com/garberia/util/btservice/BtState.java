/*
 * Holds process-wide Bluetooth status in static fields, which the static block fills with defaults
 * when the class loads; only the connection state is read through a getter synchronized on the
 * class.
 */
package com.garberia.util.btservice;

import java.security.interfaces.RSAPrivateKey;

/**
 * BT状态
 */
public final class BtState
{
    
    public BtState()
    {
    }
    // 当前BT连接状态
    public static synchronized ConnectState getConnectState()
    {
        return connectState;
    }

    private static ConnectState connectState;
    private static MonitorAction monitorState;  //  监控状态
    private static int monitorMode;             // 监控方式
    public static int monitorIntervalSec;       // 监控间隔(秒)
    public static RSAPrivateKey privateKey;     // 私钥
    public static TransferStatus deviceState;   // 当前数据测量状态
    public static String glucoseUnit;           // 血糖单位
    public static String lastDeviceName;
    /**
     * Defaults are an idle connection and transfer, no monitoring, a 180-second interval, mmol/L
     * units and no key.
     */
    static 
    {
        connectState = ConnectState.Idle;
        monitorState = MonitorAction.NoMonitor;
        monitorMode = 1;
        monitorIntervalSec = 180;
        privateKey = null;
        deviceState = TransferStatus.Idle;
        glucoseUnit = "mmol/L";
        lastDeviceName = "";
    }
}
