package com.garberia.util.btservice;

/**
 * Monitoring lifecycle states; the lone semicolon ends the constant list.
 */
public enum MonitorAction {

    /** 未监听数据传输 */
    NoMonitor,
    /** 开始新的监听 */
    StartNewMonitor,
    /** 停止监听*/
    StopMonitor,
    /** 持续监听 */
    ContinueMonitor,
    /** 正在监控*/
    Monitoring,
    /** 结束监听*/
    EndMonitor,
    ;

}
