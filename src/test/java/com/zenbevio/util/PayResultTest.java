/*
 * Checks the JSON that PayResult builds: the keys in alphabetical order, Code as a number, SSID
 * and PBID defaulting to "0", and how each overload reads the result flag.
 */
package com.zenbevio.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayResultTest {
	@Test
	public void jsonDefaultsSsidAndPbidToZero() {
		assertEquals("{\"Code\":6,\"PBID\":\"0\",\"Result\":false,\"SSID\":\"0\"}", PayResult.Json("6"));
		// The three-argument form takes "TRUE" as true, unlike the two-argument form below.
		assertEquals("{\"Code\":6,\"PBID\":\"0\",\"Result\":true,\"SSID\":\"s\"}", PayResult.Json(6, "TRUE", "s"));
		assertEquals("{\"Code\":6,\"PBID\":\"p\",\"Result\":true,\"SSID\":\"s\"}", PayResult.Json(6, true, "s", "p"));
	}

	@Test
	public void twoArgumentFormTakesOnlyLowerCaseTrue() {
		assertEquals("{\"Code\":6,\"PBID\":\"0\",\"Result\":true,\"SSID\":\"0\"}", PayResult.Json(6, "true"));
		assertEquals("{\"Code\":6,\"PBID\":\"0\",\"Result\":false,\"SSID\":\"0\"}", PayResult.Json(6, "TRUE"));
	}
}
