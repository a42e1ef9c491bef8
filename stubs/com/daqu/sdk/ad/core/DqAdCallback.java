// Stand-in for the Daqu ad SDK's callback.
package com.daqu.sdk.ad.core;

public interface DqAdCallback {
	void onShow();

	void onError(String msg);

	void onComplete();

	void onClose();

	void onClick();

	void onAdAwardSuccess();

	void onAdAwardFailed(String msg);

	void initResult(int resultCode);
}
