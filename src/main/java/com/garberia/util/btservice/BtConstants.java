/*
 * Keeps fixed float levels, each a base value minus offset, and a UUID for the Bluetooth service.
 */
package com.garberia.util.btservice;

import java.util.UUID;

/**
 * BT常数
 */
public final class BtConstants
{
    /**
     * Must stay above the levels, since statics initialize in text order; for example, levelA =
     * 0.928 - 0.04 = 0.888.
     */
    private static double offset = 0.04D;

    public static final float levelA = (float)(0.928D - offset);
    public static final float levelB = (float)(0.8519D - offset);
    public static final float levelC = (float)(0.7913D - offset);
    public static final float levelD = (float)(0.7358D - offset);
    public static final float levelE = (float)(0.7023D - offset);
    public static final float levelF = (float)(0.591D - offset);
    public static final float levelG = (float)(0.0897D - offset);
    public static final float levelH = (float)(0.9913D - offset);
    public static final UUID serviceUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
}
