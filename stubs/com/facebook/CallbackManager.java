// Stand-in for the Facebook SDK's CallbackManager (ProGuard member names). The stand-in login
// delivers its result without an activity result, so there is nothing to forward.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
	/** onActivityResult. */
	boolean a(int requestCode, int resultCode, Intent data);

	class Factory {
		/** create. */
		public static CallbackManager a() {
			return (requestCode, resultCode, data) -> false;
		}
	}
}
