/*
 * Static bridge that a Unity game calls into for platform services. It forwards payment, login and
 * ad requests to SDKControl, DqAdSdkFactory and XMAdSdk on the UI thread, answers capability
 * queries with fixed string or int values, and builds a hashed device identifier. setActivity must
 * run before any method that uses the stored activity: pay, ExitGame, DianXinExit, getDeviceID and
 * mLogin. ShowAD uses UnityPlayer.currentActivity instead. pay and isFastClick share one debounce
 * timestamp.
 */
package com.zenbevio.util;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.daqu.sdk.ad.core.DqAdCallback;
import com.daqu.sdk.ad.core.DqAdSdkFactory;
import com.daqu.sdk.ad.face.XMAdSdk;
import com.daqu.sdk.control.ISDKLoginCallBack;
import com.daqu.sdk.control.SDKControl;
import com.zenbevio.util.unitycb.SendMsg;
import com.unity3d.player.UnityPlayer;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AndroidUtil {
	static String TAG = "AndroidUtil";
	private static AndroidUtil s_Instance = null;
	private static long mLastClickTime;
	private static Activity activity = null;
	/**
	 * handle delays the exit in DianXinExit and handlers delays ad type 1 in ShowAD. Both are
	 * created when the class loads, so they post to the looper of whichever thread first loads
	 * AndroidUtil.
	 */
	static Handler handle = new Handler();
	static Handler handlers = new Handler();

	public void setActivity(Activity pActivity) {
		activity = pActivity;

	}

	// TODO : 外部接口
	public static AndroidUtil Instance(String cbName) {
		// SendMsg is initialized with the callback name on every call, even when the singleton
		// already exists; IsInit later reports its state.
		SendMsg.getInstance().init(cbName);

		if (s_Instance == null) {
			s_Instance = new AndroidUtil();
		}
		return s_Instance;
	}

	// TODO : 外部接口
	public static AndroidUtil Instance() {

		if (s_Instance == null) {
			s_Instance = new AndroidUtil();
		}
		return s_Instance;
	}

	// TODO : 外部接口
	public static String Channel() {
		return "xiaomi";
	}

	// TODO : 外部接口
	public static void pay(String strPayCode, String orderid) {
		Log.w("GAME", "payCode=====" + strPayCode);
		// Only the text before the first '-' is sent as the pay code, so "1001-abc" pays with
		// "1001". A code with no dash is sent whole.
		final String[] split = strPayCode.split("-");
		Log.w("GAME", "payCode2222222222========" + split[0]);
		// A pay request within 1.5 s of the last accepted one is dropped without any callback.
		if (!isFastClick()) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					SDKControl.pay(split[0],orderid);
				}
			});
		}
	}

	// TODO : 外部接口
	public static boolean isFastClick() {

		boolean flag = true;
		long now = System.currentTimeMillis();
		long gap = now - mLastClickTime;
		// The click is rejected only when the gap is strictly between 0 and 1500 ms. With the last
		// accepted click at 10000, a click at 11000 (gap 1000) is rejected and the timestamp stays
		// the same. A click at 11500 (gap 1500) is accepted and becomes the new reference. A gap
		// of 0 or a negative gap also counts as accepted.
		if (0L < gap && gap < 1500L)
			flag = true;
		else {
			// only a click that is let through starts a new interval
			mLastClickTime = now;
			flag = false;
		}

		return flag;
	}

	// TODO : 外部接口 监听是否初始化
	public static String IsInit() {
		// The init flag goes back to the game as the text "true" or "false", not as a boolean.
		if (SendMsg.getInstance().isInit()) {
			return "true";
		} else {
			return "false";
		}
	}

	// TODO : 外部接口 点击退出
	public static String ExitOther() {

		return "false";
	}

	// TODO : 外部接口 是否直接退出游戏
	public static String ExitGame() {
		activity.runOnUiThread(new Runnable() {
			public void run() {

			}
		});
		return "0";
	}

	public static void DianXinExit() {
		// Operator value 1 finishes and kills the process at once on the UI thread. Any other
		// value waits 500 ms on handle's looper first.
		if (SDKControl.getNetOperator(activity) == 1) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					activity.finish();
					System.exit(0);
				}
			});

		} else {
			handle.postDelayed(new Runnable() {
				@Override
				public void run() {
					activity.finish();
					System.exit(0);
				}
			}, 500);

		}
	}

	// TODO : 外部接口
	public static String DianXin() {
		return "0";
	}

	// TODO :外部接口
	public static String OnExit() {
		return "1";
	}

	public static void MoreGame() {

	}

	public static void OtherGame() {
	}

	public static String getChannelName() {

		return "";
	}

	// TODO : 外部接口
	public static String GetMusicState() {
		return "true";
	}

	public static String getOPID() {
		// The getQuickPay result is discarded, and "YD" is returned whatever it holds.
		SDKControl.getConfigEntity().getQuickPay();
		return "YD";
	}

	public static String getDeviceID() {

		TelephonyManager TelephonyMgr = (TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String m_szImei = TelephonyMgr.getDeviceId();
		// Gives 15 characters: "35" followed by 13 digits, each the last decimal digit of a Build
		// field's length. For example, a MODEL of "Pixel 7" has length 7 and contributes '7'.
		String m_szDevIDShort = "35"
				+ (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
				+ (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
				+ (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
				+ (Build.ID.length() % 10)
				+ (Build.MANUFACTURER.length() % 10)
				+ (Build.MODEL.length() % 10)
				+ (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
				+ (Build.TYPE.length() % 10)
				+ (Build.USER.length() % 10); // 13 digits

		String m_szAndroidID = Settings.Secure.getString(
				activity.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		WifiManager wm = (WifiManager) activity
				.getSystemService(Context.WIFI_SERVICE);

		String m_szWLANMAC = wm.getConnectionInfo().getMacAddress();

		BluetoothAdapter m_BluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // Local Bluetooth adapter
		// A missing Bluetooth adapter contributes an empty string. A null IMEI, Android ID or MAC
		// would enter the concatenation as the text "null".
		String m_szBTMAC = m_BluetoothAdapter == null ? "" : m_BluetoothAdapter.getAddress();

		String m_szLongID = m_szImei + m_szDevIDShort + m_szAndroidID
				+ m_szWLANMAC + m_szBTMAC;
		// compute md5
		MessageDigest m = null;
		try {
			m = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		m.update(m_szLongID.getBytes(), 0, m_szLongID.length());
		// get md5 bytes
		byte p_md5Data[] = m.digest();
		// create a hex string
		String m_szUniqueID = new String();
		// Each digest byte becomes two hex digits. Byte 0x0A gives b = 10, so "0" then "a" is
		// appended to make "0a". The 16 MD5 bytes yield 32 characters, which are then uppercased.
		for (int i = 0; i < p_md5Data.length; i++) {
			int b = (0xFF & p_md5Data[i]);
			// if it is a single digit, make sure it have 0 in front (proper
			// padding)
			if (b <= 0xF)
				m_szUniqueID += "0";
			// add number to string
			m_szUniqueID += Integer.toHexString(b);
		} // hex string to uppercase
		m_szUniqueID = m_szUniqueID.toUpperCase();

		return m_szUniqueID;

	}

	// TODO : 外部接口账号管理
	public static void mLogin() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				SDKControl.sdkLogin(0, new ISDKLoginCallBack() {

					@Override
					public void result(int code, Object index, String msg) {

					}
				});
			}
		});
	}

	public static void showAdvertisement(int position) {

	}

	public static void ShowAD(final String adType) {
		GameLog.Debug(GameLog.Logtype.E, "jaaa广告方法：" + adType);
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// adType must be integer text. A non-numeric value throws inside this UI-thread
				// runnable, not in the caller. Numbers outside 1 to 6 match no case and do
				// nothing.
				int Atype = Integer.parseInt(adType);
				switch (Atype) {
				case 1:
					// Type 1 is requested only after an 800 ms delay on handlers.
					handlers.postDelayed(new Runnable() {

						@Override
						public void run() {
							DqAdSdkFactory.interstitialAd(
									UnityPlayer.currentActivity, 1, null);
						}
					}, 800);
					break;
				case 2:
					try {
						// Types 2 and 5 hide any current banner first. Exceptions from HideBanner
						// are printed and swallowed, so the new ad is still requested.
						XMAdSdk.HideBanner();
					} catch (Exception e2) {
						e2.printStackTrace();
					}

					DqAdSdkFactory.interstitialAd(UnityPlayer.currentActivity,
							2, null);

					break;

				case 3:

					DqAdSdkFactory.interstitialAd(UnityPlayer.currentActivity,
							3, null);

					break;

				case 4:

					DqAdSdkFactory.interstitialAd(UnityPlayer.currentActivity,
							4, null);
					break;

				case 5:

					try {
						XMAdSdk.HideBanner();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
					// For banner types 5 and 6, the callbacks log load errors through GameLog and
					// hide the banner when it is clicked; the other events are ignored.
					DqAdSdkFactory.bannerAd(UnityPlayer.currentActivity, 5,
							new DqAdCallback() {

								@Override
								public void onShow() {

								}

								@Override
								public void onError(String msg) {
									GameLog.AdDebug(
											GameLog.Logtype.E,
											"AndroidUtil_class-----主界面banner is Error"
													+ msg);
								}

								@Override
								public void onComplete() {

								}

								@Override
								public void onClose() {

								}

								@Override
								public void onClick() {
									try {
										XMAdSdk.HideBanner();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onAdAwardSuccess() {

								}

								@Override
								public void onAdAwardFailed(String msg) {

								}

								@Override
								public void initResult(int resultCode) {

								}
							});

					break;

				case 6:

					DqAdSdkFactory.bannerAd(UnityPlayer.currentActivity, 6,
							new DqAdCallback() {

								@Override
								public void onShow() {

								}

								@Override
								public void onError(String msg) {
									GameLog.AdDebug(
											GameLog.Logtype.E,
											"AndroidUtil_class-----主界面banner is Error"
													+ msg);
								}

								@Override
								public void onComplete() {

								}

								@Override
								public void onClose() {

								}

								@Override
								public void onClick() {
									try {
										XMAdSdk.HideBanner();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}

								@Override
								public void onAdAwardSuccess() {

								}

								@Override
								public void onAdAwardFailed(String msg) {

								}

								@Override
								public void initResult(int resultCode) {

								}
							});

					break;

				}
			}
		});

	}

	public static int HuaWai() {
		return 1;
	}

	public static int SDK_Util() {
		return 1;
	}

	public static String GiftInfo() {
		String GiftInfo = "";
		// Builds one "Id:i,GiftId:data;" entry for each popup id from 1 to 5. Data is kept when it
		// is non-null, not "0" and the popup is enabled; otherwise it is blanked. Id 4 is the
		// exception and keeps its raw value, so a null there prints as "null". For example, id 2
		// enabled with "7" gives "Id:2,GiftId:7;", while id 3 disabled gives "Id:3,GiftId:;".
		for (int i = 1; i < 6; i++) {

			String data = SDKControl.getPopupEntity(i).getData();
			if (data != null && !data.equals("0")) {
				if (SDKControl.getPopupEntity(i).isDisabled()) {
					if (i == 4) {

					} else {
						data = "";
					}
					GiftInfo += "Id:" + i + ",GiftId:" + data + ";";
				} else {
					GiftInfo += "Id:" + i + ",GiftId:" + data + ";";
				}
			} else {
				if (i == 4) {

				} else {
					data = "";
				}
				GiftInfo += "Id:" + i + ",GiftId:" + data + ";";
			}
		}
		return GiftInfo;
	}

	/**
	 * 将dip或dp值转换为px值，保证尺寸大小不变
	 * 
	 * @param dpValue
	 * @return px值
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds non-negative results to the nearest pixel. For
		// example, 10 dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 将px值转换为dip或dp值，保证尺寸大小不变
	 * 
	 * @param pxValue
	 * @return dip值
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Uses the same rounding in reverse: 28 px / 2.75 = 10.18, plus 0.5, becomes 10 dp.
		return (int) (pxValue / scale + 0.5f);
	}

}
