package com.zenbevio.util.unitycb;

import com.unity3d.player.UnityPlayer;

public class UnityCB {
	/** Sends msg to the method of the game object that SendMsg holds. */
	public static void sendMsgToUnity(String method, String msg) {
		UnityPlayer.UnitySendMessage(SendMsg.getInstance().getCbName(), method, msg);
	}
}
