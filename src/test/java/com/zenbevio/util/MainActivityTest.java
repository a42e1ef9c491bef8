/*
 * Checks the pay flow and the launch under Robolectric, reading what the game would receive from
 * the UnityPlayer stub's log lines. Each test launches a fresh MainActivity, names the game object
 * GameObject and clears the full-screen flag, so a hidden status bar afterwards can only come from
 * the code under test. Pay results arrive through OrderListener, which the launch registered with
 * the SDKControl stub, and that stub answers every pay with doFail.
 */
package com.zenbevio.util;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.util.Log;
import android.view.WindowManager;

import com.daqu.sdk.ad.core.DqAdSdkFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenbevio.util") // so that isFastClick reads Robolectric's clock
public class MainActivityTest {
	/**
	 * The line the UnityPlayer stub logs for an unpaid result: object name, method PayListener,
	 * then the PayResult JSON with Result false.
	 */
	private static final String UNPAID = "GameObject.PayListener: {\"Code\":6,\"PBID\":\"0\",\"Result\":false,\"SSID\":\"0\"}";
	private Activity activity;

	@Before
	public void startAsTheGameDoes() {
		// Set to true before the launch, so that finding it false afterwards shows the launch
		// itself turned debug mode off.
		DqAdSdkFactory.debugMode = true;
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AndroidUtil.Instance("GameObject").setActivity(activity);
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * The messages sent to the game, in the order they were sent.
	 */
	private List<String> gameMessages() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer"))
			messages.add(item.msg);
		return messages;
	}

	private boolean statusBarHidden() {
		return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
	}

	@Test
	public void payReachesTheSdkAndTheGameHearsUnpaid() {
		idleMainLooper(1500, MILLISECONDS); // the clock here starts near 0, as the last pay time does
		// The first pay reaches the SDK; the stub's doFail then makes OrderListener send the
		// unpaid result and hide the status bar.
		AndroidUtil.pay("6-1", "order-1");
		assertEquals("pay 6, order order-1", ShadowLog.getLogsForTag("SDKControl").get(0).msg);
		assertEquals(1, gameMessages().size());
		assertEquals(UNPAID, gameMessages().get(0));
		assertTrue(statusBarHidden());

		idleMainLooper(1000, MILLISECONDS);
		// Coming only 1000 ms after the last pay, this one is expected to be dropped; the next,
		// 1500 ms after, goes through.
		AndroidUtil.pay("6-1", "order-2");
		assertEquals(1, gameMessages().size());
		idleMainLooper(500, MILLISECONDS);
		AndroidUtil.pay("6-1", "order-3");
		assertEquals(2, gameMessages().size());
	}

	@Test
	public void payResultsReachTheNamedGameObject() {
		// A success is expected to hide the status bar and report Result true; a cancel reports
		// the same unpaid message as a failure.
		OrderListener.Instance().doSuccess("6");
		assertTrue(statusBarHidden());
		OrderListener.Instance().doCancel("6");
		assertEquals("GameObject.PayListener: {\"Code\":6,\"PBID\":\"0\",\"Result\":true,\"SSID\":\"0\"}",
				gameMessages().get(0));
		assertEquals(UNPAID, gameMessages().get(1));
	}

	@Test
	public void startingInitialisesTheAdSdk() {
		assertFalse(DqAdSdkFactory.debugMode);
		assertSame(activity, DqAdSdkFactory.initActivity);
		ShadowLog.LogItem initLine = ShadowLog.getLogsForTag("GameLog").get(0);
		// GameLog writes at error level whatever the Logtype.
		assertEquals(Log.ERROR, initLine.type);
		assertEquals("达趣ADsdk init", initLine.msg);
	}
}
