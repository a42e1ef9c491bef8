// Stand-in for the Daqu SDK's pay result callback.
package com.daqu.sdk.control;

public interface ISDKResultCallBack {
	void doSuccess(String paycode);

	void doFail(String paycode, String error);

	void doCancel(String paycode);

	void doConfigSuccess();
}
