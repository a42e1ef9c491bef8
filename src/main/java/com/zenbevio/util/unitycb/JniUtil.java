package com.zenbevio.util.unitycb;

import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

public class JniUtil {
	/** Hides the status bar: the window of UnityPlayer.currentActivity goes full screen. */
	public static void hideStateBar() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				UnityPlayer.currentActivity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		});
	}
}
