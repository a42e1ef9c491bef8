// Stand-in for the Daqu ad SDK: it shows no ad, it logs and keeps what would be on screen.
package com.daqu.sdk.ad.core;

import android.app.Activity;
import android.util.Log;

public class DqAdSdkFactory {
	private static final String TAG = "DqAdSdk";
	public static boolean debugMode;
	public static Activity initActivity;
	/** The interstitial and the banner on screen, 0 for none. */
	public static int interstitial;
	public static int banner;
	public static DqAdCallback bannerCallback;

	public static void debug(boolean debug) {
		debugMode = debug;
	}

	public static void init(Activity activity, DqAdCallback callback) {
		initActivity = activity;
		Log.i(TAG, "init, debug " + debugMode);
		callback.initResult(0);
	}

	public static void interstitialAd(Activity activity, int id, DqAdCallback callback) {
		Log.i(TAG, "interstitial " + id);
		interstitial = id;
	}

	public static void bannerAd(Activity activity, int id, DqAdCallback callback) {
		Log.i(TAG, "banner " + id);
		banner = id;
		bannerCallback = callback;
	}
}
