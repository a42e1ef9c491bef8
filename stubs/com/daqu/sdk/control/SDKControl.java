// Stand-in for the Daqu billing and sign-in SDK: it answers unpaid, signs no one in, and holds
// its online config as plain values that a test or the example sets.
package com.daqu.sdk.control;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class SDKControl {
	private static final String TAG = "SDKControl";
	private static ISDKResultCallBack resultCallBack;
	private static final ConfigEntity configEntity = new ConfigEntity();
	private static final Map<Integer, PopupEntity> popupEntities = new HashMap<Integer, PopupEntity>();

	public static void init(Activity activity, ISDKResultCallBack callBack) {
		resultCallBack = callBack;
		callBack.doConfigSuccess();
	}

	public static void pay(String payCode, String orderId) {
		Log.i(TAG, "pay " + payCode + ", order " + orderId);
		resultCallBack.doFail(payCode, "not paid: no billing here");
	}

	public static void sdkLogin(int type, ISDKLoginCallBack callBack) {
		Log.i(TAG, "sdkLogin " + type);
		callBack.result(-1, null, "no account here");
	}

	public static int getNetOperator(Activity activity) {
		String operator = ((TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if ("46000".equals(operator) || "46002".equals(operator) || "46007".equals(operator))
			return 1;
		if ("46001".equals(operator) || "46006".equals(operator))
			return 2;
		if ("46003".equals(operator) || "46005".equals(operator) || "46011".equals(operator))
			return 3;
		return 0;
	}

	public static ConfigEntity getConfigEntity() {
		return configEntity;
	}

	public static PopupEntity getPopupEntity(int id) {
		if (!popupEntities.containsKey(id))
			popupEntities.put(id, new PopupEntity());
		return popupEntities.get(id);
	}

	public static class ConfigEntity {
		public String quickPay;

		public String getQuickPay() {
			return quickPay;
		}
	}

	public static class PopupEntity {
		public String data;
		public boolean disabled;

		public String getData() {
			return data;
		}

		public boolean isDisabled() {
			return disabled;
		}
	}
}
