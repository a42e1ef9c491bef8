// Stand-in for the Daqu ad SDK's banner control.
package com.daqu.sdk.ad.face;

import com.daqu.sdk.ad.core.DqAdSdkFactory;

public class XMAdSdk {
	public static void HideBanner() {
		DqAdSdkFactory.banner = 0;
		DqAdSdkFactory.bannerCallback = null;
	}
}
