/*
 * Static flags shared by the scanning code; DiscoveryThread stops looping once scanStatus is -1.
 */
package com.garberia.util.btservice;

/**
 * 蓝牙搜索状态
 */
public final class DiscoveryState { 
    public static boolean searching = false;
    public static float lastWeight = 0f;
    public static int lastResistance = -1;
    /** 蓝牙搜索状态，-1  停止,0 准备 */
    public static int scanStatus = -1;
}
