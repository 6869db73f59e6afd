/*
 * Provides the fixed base address of the remote API through a single static getter.
 */
package com.elvetra.libs.account;

public class ApiConfig {

	public static String getBaseUrl() {
		return "https://api.vocab.example/v2";
	}
}
