/*
 * Reads the phone's device identifier from the system TelephonyManager and returns it unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 设备类，封装了一些获取手机设备唯一标识的方法
 *
 */
public class DeviceUtil {
	public static String getDeviceId2(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	    // The value can be null when the device reports no identifier.
	    String imei  = tm.getDeviceId();
		return imei;
	}
}
