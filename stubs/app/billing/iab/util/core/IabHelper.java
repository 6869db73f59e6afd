// Stand-in for the in-app billing helper: there is no store here, so setup succeeds, the inventory
// holds no purchase and a purchase flow ends unpaid. Results come on the main looper.
package app.billing.iab.util.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class IabHelper {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		handler.post(() -> listener.onIabSetupFinished(new IabResult(0, "Setup successful.")));
	}

	public void queryInventory(QueryInventoryFinishedListener listener) {
		handler.post(() -> listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory()));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		handler.post(() -> listener.onIabPurchaseFinished(new IabResult(3, "Billing unavailable."), null));
	}
}
