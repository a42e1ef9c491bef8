/*
 * Drives AndroidUtil's static calls the way the game's scripts would, under Robolectric, and
 * checks each answer against the stubbed SDKs. Before each test a fresh MainActivity is launched,
 * which runs the SDK init, and AndroidUtil is given the name GameObject and that activity, so
 * every test starts from a named bridge with a live activity. Ad, config and gift checks read and
 * set the stub SDKs' public static state, and timed behaviour is stepped with idleMainLooper so
 * delays can be checked to the millisecond.
 */
package com.zenbevio.util;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.daqu.sdk.ad.core.DqAdSdkFactory;
import com.daqu.sdk.control.SDKControl;
import com.zenbevio.util.unitycb.SendMsg;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AndroidUtilTest {
	private Activity activity;

	@Before
	public void startAsTheGameDoes() {
		// setup() takes the activity through create, start and resume, so MainActivity.onCreate
		// hands OrderListener to SDKControl.init, and the UnityPlayerActivity stub sets
		// UnityPlayer.currentActivity.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Naming the game object here is what lets IsInit report true later; setActivity points
		// AndroidUtil at this test's activity rather than one left over from an earlier test.
		AndroidUtil.Instance("GameObject").setActivity(activity);
	}

	@Test
	public void isInitOnlyOnceTheGameObjectIsNamed() {
		// Clears the name the setup gave, so the singleton looks as it does before the game names
		// its object.
		SendMsg.getInstance().init(null); // as before the game's first call
		assertEquals("false", AndroidUtil.IsInit());
		// Instance() without a name must leave IsInit false, while Instance with a name is
		// expected to return that same object and name it.
		AndroidUtil bridge = AndroidUtil.Instance();
		assertEquals("false", AndroidUtil.IsInit());
		assertSame(bridge, AndroidUtil.Instance("GameObject"));
		assertEquals("true", AndroidUtil.IsInit());
	}

	@Test
	public void showAdFollowsEachType() {
		// Resets the stub's interstitial slot, a static field that earlier calls may have set.
		DqAdSdkFactory.interstitial = 0;
		AndroidUtil.ShowAD("1");
		// Type 1 is expected to show interstitial 1 only after an 800 ms delay: nothing is shown
		// at 799 ms, and one more millisecond shows it.
		idleMainLooper(799, MILLISECONDS);
		assertEquals(0, DqAdSdkFactory.interstitial);
		idleMainLooper(1, MILLISECONDS);
		assertEquals(1, DqAdSdkFactory.interstitial);
		// Types 3 and 4 are expected to show at once, with no looper step.
		AndroidUtil.ShowAD("3");
		assertEquals(3, DqAdSdkFactory.interstitial);
		AndroidUtil.ShowAD("4");
		assertEquals(4, DqAdSdkFactory.interstitial);

		// Type 6 shows banner 6; type 2 is then expected to hide the banner (the stub's HideBanner
		// sets it to 0) and show interstitial 2; type 5 shows banner 5.
		AndroidUtil.ShowAD("6");
		assertEquals(6, DqAdSdkFactory.banner);
		AndroidUtil.ShowAD("2");
		assertEquals(0, DqAdSdkFactory.banner);
		assertEquals(2, DqAdSdkFactory.interstitial);
		AndroidUtil.ShowAD("5");
		assertEquals(5, DqAdSdkFactory.banner);

		// An unknown type such as 7 must leave both the banner and the interstitial as they were.
		AndroidUtil.ShowAD("7");
		assertEquals(5, DqAdSdkFactory.banner);
		assertEquals(2, DqAdSdkFactory.interstitial);

		// A click sent through the callback that AndroidUtil passed to bannerAd is expected to
		// hide the banner.
		DqAdSdkFactory.bannerCallback.onClick();
		assertEquals(0, DqAdSdkFactory.banner);
	}

	@Test
	public void dianXinExitFinishesAtOnceOnOperatorOneElseAfter500Ms() {
		// checkExit throws, so System.exit raises SecurityException instead of ending the test
		// JVM; checkPermission is left empty so every other check passes, including the later
		// removal of this manager.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			// With 46000 the SDKControl stub's getNetOperator returns 1, and for that case the
			// exit is expected at once, inside the call.
			setSimOperator("46000");
			try {
				AndroidUtil.DianXinExit();
				fail("no exit");
			} catch (SecurityException expected) {
			}
			// The activity must be finished as well as the process exited.
			assertTrue(activity.isFinishing());

			// A new activity is launched because the first one is already finishing.
			startAsTheGameDoes();
			// 46001 makes the stub return 2, and for that case the finish and exit are expected
			// only after 500 ms; the exit's SecurityException surfaces from idleMainLooper, which
			// runs the delayed task.
			setSimOperator("46001");
			AndroidUtil.DianXinExit();
			idleMainLooper(499, MILLISECONDS);
			assertFalse(activity.isFinishing());
			try {
				idleMainLooper(1, MILLISECONDS);
				fail("no exit");
			} catch (SecurityException expected) {
			}
			assertTrue(activity.isFinishing());
		} finally {
			// Removing the manager in finally lets later tests and the runner exit normally even
			// when an assertion fails.
			System.setSecurityManager(null);
		}
		// The other exit calls are expected to return fixed answers.
		assertEquals("0", AndroidUtil.ExitGame());
		assertEquals("false", AndroidUtil.ExitOther());
		assertEquals("1", AndroidUtil.OnExit());
	}

	/**
	 * Sets the SIM operator on Robolectric's TelephonyManager shadow, which is what
	 * SDKControl.getNetOperator reads.
	 */
	private void setSimOperator(String operator) {
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
				.setSimOperator(operator);
	}

	@Test
	public void deviceIdIsAnMd5ThatFollowsEachIdentifier() {
		String id = AndroidUtil.getDeviceID();
		// 32 upper-case hex digits is an MD5 digest (128 bits) written in hex; the id is passed as
		// the message so that a failure shows it.
		assertTrue(id, id.matches("[0-9A-F]{32}"));
		// Changing ANDROID_ID must change the id, so the hash takes that setting into account.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		assertNotEquals(id, AndroidUtil.getDeviceID());
		// Without Bluetooth support the id must still be a well-formed hash rather than an
		// exception.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertTrue(AndroidUtil.getDeviceID().matches("[0-9A-F]{32}"));
	}

	@Test
	public void mLoginAsksTheSdkToSignIn() {
		AndroidUtil.mLogin();
		// The stub logs the sign-in type, so this expects mLogin to sign in with type 0; get(0)
		// works because the setup's SDKControl.init logs nothing.
		assertEquals("sdkLogin 0", ShadowLog.getLogsForTag("SDKControl").get(0).msg);
	}

	@Test
	public void giftInfoBlanksEmptyAndDisabledGiftsButId4() {
		// The stub creates each entity on first use; the expected string shows that GiftInfo lists
		// ids 1 to 5 in order, each as Id:n,GiftId:data;.
		SDKControl.getPopupEntity(1).data = null;
		SDKControl.getPopupEntity(2).data = "0";
		SDKControl.getPopupEntity(3).data = "7";
		SDKControl.getPopupEntity(3).disabled = true;
		SDKControl.getPopupEntity(4).data = "9";
		SDKControl.getPopupEntity(4).disabled = true;
		SDKControl.getPopupEntity(5).data = "8";
		// Null and "0" data give an empty GiftId, as does a disabled gift, except for id 4, whose
		// data is kept even though it is disabled.
		assertEquals("Id:1,GiftId:;Id:2,GiftId:;Id:3,GiftId:;Id:4,GiftId:9;Id:5,GiftId:8;",
				AndroidUtil.GiftInfo());
		// Id 4 also keeps "0", so neither blanking rule applies to it.
		SDKControl.getPopupEntity(4).data = "0";
		assertTrue(AndroidUtil.GiftInfo().contains("Id:4,GiftId:0;"));
	}

	@Test
	public void getOpidReadsTheQuickPayConfig() {
		SDKControl.getConfigEntity().quickPay = "1";
		// A quickPay of "1" is expected to give YD.
		assertEquals("YD", AndroidUtil.getOPID());
	}

	@Test
	@Config(qualifiers = "hdpi")
	public void sizesConvertAtTheScreenDensity() {
		// hdpi density is 1.5: 11 dp × 1.5 = 16.5, expected as 17 px, and 17 px / 1.5 ≈ 11.33,
		// expected as 11 dp, so both conversions round to the nearest whole number.
		assertEquals(17, AndroidUtil.dip2px(activity, 11));
		assertEquals(11, AndroidUtil.px2dip(activity, 17));
	}

	@Test
	public void channelAnswers() {
		// These calls are expected to return fixed values; the last three only need to return
		// without throwing.
		assertEquals("xiaomi", AndroidUtil.Channel());
		assertEquals("0", AndroidUtil.DianXin());
		assertEquals("true", AndroidUtil.GetMusicState());
		assertEquals("", AndroidUtil.getChannelName());
		assertEquals(1, AndroidUtil.HuaWai());
		assertEquals(1, AndroidUtil.SDK_Util());
		AndroidUtil.MoreGame();
		AndroidUtil.OtherGame();
		AndroidUtil.showAdvertisement(1);
	}
}
