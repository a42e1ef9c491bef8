/*
 * Singleton callback that receives payment and configuration results from the SDK. Each payment
 * outcome is turned into a PayResult JSON string sent to the Unity receiver "PayListener", with
 * success true only in doSuccess, and then the status bar is hidden. A configuration success
 * starts the ad SDK with debugging off.
 */
package com.zenbevio.util;

import android.util.Log;

import com.daqu.sdk.ad.core.DqAdCallback;
import com.daqu.sdk.ad.core.DqAdSdkFactory;
import com.daqu.sdk.control.ISDKResultCallBack;
import com.zenbevio.util.unitycb.JniUtil;
import com.zenbevio.util.unitycb.UnityCB;
import com.unity3d.player.UnityPlayer;

public class OrderListener implements ISDKResultCallBack {
	private static OrderListener s_Instance;
	private static String TAG = "OrderListener";

	public static OrderListener Instance() {

		if (s_Instance == null) {
			s_Instance = new OrderListener();
		}
		return s_Instance;
	}

	@Override
	public void doCancel(String paycode) {
		// The pay code goes to PayResult as the Code field, so its text must parse as an integer
		// or this throws NumberFormatException before logging or hiding the bar.
		UnityCB.sendMsgToUnity("PayListener",
				PayResult.Json(paycode,false));
		Log.w("Unity", "order Cancel : " + paycode);
		JniUtil.hideStateBar();
	}

	@Override
	public void doFail(String paycode, String error) {
		UnityCB.sendMsgToUnity("PayListener",
				PayResult.Json(paycode, false));
		Log.w("Unity", "code : " + paycode + ", order error : " + error);
		JniUtil.hideStateBar();
	}

	@Override
	public void doSuccess(String paycode) {
		Log.w("Unity", "order Sucess : " + paycode);
		UnityCB.sendMsgToUnity("PayListener",
				PayResult.Json(paycode, true));
		JniUtil.hideStateBar();
	}



	@Override
	public void doConfigSuccess() {

		// Debug mode is switched off before init so it applies to the initialization call.
		DqAdSdkFactory.debug(false);
		DqAdSdkFactory.init(UnityPlayer.currentActivity, new DqAdCallback() {
			
			@Override
			public void onShow() {
				
			}
			
			@Override
			public void onError(String msg) {
				
			}
			
			@Override
			public void onComplete() {
				
			}
			
			@Override
			public void onClose() {
				
			}
			
			@Override
			public void onClick() {
				
			}
			
			@Override
			public void onAdAwardSuccess() {
				
			}
			
			@Override
			public void onAdAwardFailed(String msg) {
				
			}
			
			// Only the init result is used, and only to log a message; the result code is not
			// checked.
			@Override
			public void initResult(int resultCode) {
				GameLog.Debug(GameLog.Logtype.E, "达趣ADsdk init");
			}
		});
	}



}
