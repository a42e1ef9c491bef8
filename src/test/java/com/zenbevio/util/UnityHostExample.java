package com.zenbevio.util;

import android.app.Activity;

import com.daqu.sdk.ad.core.DqAdSdkFactory;
import com.daqu.sdk.control.SDKControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part and no more: starts MainActivity on the Android host (Robolectric), then calls
 * AndroidUtil as the game's scripts do and prints each answer and each message the game received.
 * Run it with: mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
	@Test
	public void playAsTheGame() {
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AndroidUtil.Instance("GameManager").setActivity(activity);
		System.out.println("IsInit() -> " + AndroidUtil.IsInit());
		AndroidUtil.pay("6-1", "order-1");
		System.out.println("pay(\"6-1\", \"order-1\") done");
		AndroidUtil.ShowAD("6");
		System.out.println("ShowAD(\"6\") -> banner " + DqAdSdkFactory.banner + " on screen");
		SDKControl.getPopupEntity(2).data = "7";
		System.out.println("GiftInfo() -> " + AndroidUtil.GiftInfo());
		System.out.println("getDeviceID() -> " + AndroidUtil.getDeviceID());
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			System.out.println("the game received " + item.msg);
	}
}
