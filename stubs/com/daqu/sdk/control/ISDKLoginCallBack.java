// Stand-in for the Daqu SDK's sign-in callback.
package com.daqu.sdk.control;

public interface ISDKLoginCallBack {
	void result(int code, Object index, String msg);
}
