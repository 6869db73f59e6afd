// Stand-in for Google+ sign-in's Plus entry point (ProGuard field names).
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

public class Plus {
	/** Account calls. */
	public interface AccountApi {
		/** clearDefaultAccount: the stand-in keeps no default account. */
		void a(GoogleApiClient client);
	}

	/** The Plus API. */
	public static final Api c = new Api();
	/** The login scope. */
	public static final Scope d = new Scope();
	public static final AccountApi h = client -> { };
}
