package com.zenbevio.util;

import android.os.Bundle;

import com.daqu.sdk.control.SDKControl;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's launcher: hands OrderListener to the SDK, which then starts the ad SDK.
 */
public class MainActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKControl.init(this, OrderListener.Instance());
	}
}
