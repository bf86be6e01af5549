package com.garberia.util.btservice;

/**
 * Device and transfer states; MonitorThread sets MonitorStop in BtState.deviceState once its loop
 * ends.
 */
public enum TransferStatus {

	Idle,
	/** 绑定中 */
	Binding,
	/** devicePolarizing（设备极化中） */
	DevicePolarizing,

	Polarizing,// *polarizing*（极化中）
	/** <i>polarizeFinished</i><br/>
	 * （极化完成）
	 */
	PolarizeFinished,
	/** <i>measuring</i><br/>（测量中，设备正在测量）*/
	Measuring,
	/** <i>measureFinished</i><br/>（测量完成）*/
	MeasureFinished,
	Disconnect,
	DisconnectTooLong,
	/** <i>TryToStopMonitor<i>(尝试停止检测) */
	TryToStopMonitor,
	/** monitor已停止 */
	MonitorStop,

}
