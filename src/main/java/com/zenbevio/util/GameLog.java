package com.zenbevio.util;

import android.util.Log;

/**
 * The game's log: each message goes to android.util.Log at the level its Logtype names (E: error).
 */
public class GameLog {
	private static final String TAG = "GameLog";
	private static final String AD_TAG = "GameLog_AD";

	public enum Logtype {
		E
	}

	public static void Debug(Logtype type, String msg) {
		Log.e(TAG, msg);
	}

	public static void AdDebug(Logtype type, String msg) {
		Log.e(AD_TAG, msg);
	}
}
