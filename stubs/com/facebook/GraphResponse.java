// Stand-in for the Facebook SDK's GraphResponse (ProGuard member names).
package com.facebook;

public class GraphResponse {
	/** getError: none. */
	public FacebookRequestError a() {
		return null;
	}
}
