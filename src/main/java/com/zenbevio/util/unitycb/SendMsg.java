package com.zenbevio.util.unitycb;

/**
 * Holds the name of the Unity game object that receives the callbacks.
 */
public class SendMsg {
	private static SendMsg s_Instance;
	private String cbName;

	public static SendMsg getInstance() {
		if (s_Instance == null) {
			s_Instance = new SendMsg();
		}
		return s_Instance;
	}

	public void init(String cbName) {
		this.cbName = cbName;
	}

	public boolean isInit() {
		return cbName != null;
	}

	public String getCbName() {
		return cbName;
	}
}
