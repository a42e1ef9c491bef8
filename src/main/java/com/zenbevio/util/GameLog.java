package com.zenbevio.util;

import android.util.Log;

/**
 * The game's log: each message goes to android.util.Log at the level its Logtype names.
 */
public class GameLog {
	private static final String TAG = "GameLog";
	private static final String AD_TAG = "GameLog_AD";

	public enum Logtype {
		E
	}

	public static void Debug(Logtype type, String msg) {
		log(TAG, type, msg);
	}

	public static void AdDebug(Logtype type, String msg) {
		log(AD_TAG, type, msg);
	}

	private static void log(String tag, Logtype type, String msg) {
		switch (type) {
		case E:
			Log.e(tag, msg);
			break;
		}
	}
}
