/*
 * Holds a payment outcome: an integer code, a success flag and two id strings. Each Json overload
 * builds a new instance and serializes it with fastjson for the caller. Any constructor argument
 * that is not supplied defaults to "0" for the ids and false for the flag.
 */
package com.zenbevio.util;

import android.util.Log;

import com.alibaba.fastjson.JSON;

public class PayResult {
	public int Code;
	public boolean Result;
	public String SSID;
	public String PBID;

	public PayResult(int code, Boolean pResult, String ssid, String pbid) {
		Code = code;
		Result = pResult;
		SSID = ssid;
		PBID = pbid;
	}

	public PayResult() {
		Code = 0;
		Result = false;
		SSID = "0";
		PBID = "0";
	}

	public PayResult(Object code) {
		// code's text must parse as an int, or a NumberFormatException is thrown.
		Code = Integer.parseInt(code.toString());
		Result = false;
		SSID = "0";
		PBID = "0";
	}

	public PayResult(Object code, Object result, Object ssid, Object pbid) {
		Code = Integer.parseInt(code.toString());
		// parseBoolean yields true only for "true" in any letter case; every other text, such as
		// "1", yields false.
		Result = Boolean.parseBoolean(result.toString());
		SSID = ssid.toString();
		PBID = pbid.toString();
	}

	public PayResult(Object code, Object result, Object ssid) {
		Code = Integer.parseInt(code.toString());
		Result = Boolean.parseBoolean(result.toString());
		SSID = ssid.toString();
		PBID = "0";
	}

	public PayResult(Object code, Object result) {
		Code = Integer.parseInt(code.toString());
		// This overload compares case-sensitively, so "TRUE" gives false here but true in the
		// three- and four-argument forms.
		if (result.toString().equals("true"))
			Result = true;
		else
			Result = false;
		SSID = "0";
		PBID = "0";
		Log.w("Unity", result.toString());
		Log.w("Unity", "" + Result);
	}

	public static String Json(Object code) {
		return JSON.toJSONString(new PayResult(code));
	}

	public static String Json(Object code, Object result, Object ssid) {
		return JSON.toJSONString(new PayResult(code, result, ssid));
	}

	public static String Json(Object code, Object result) {
		return JSON.toJSONString(new PayResult(code, result));
	}

	public static String Json(Object code, Object result, Object ssid,
			Object pbid) {
		return JSON.toJSONString(new PayResult(code, result, ssid, pbid));
	}

}
