/*
 * Phases of the Bluetooth connection, from idle through binding, monitoring and disconnect.
 */
package com.garberia.util.btservice;

/**
 * 蓝牙连接状态
 */
public enum ConnectState
{
        Idle, Binding, TransferDataAfterBind, Monitoring, EndMonitor, ClearPatientInfo, Disconnect, PhoneShutdown, TransferHistoryData;
}
