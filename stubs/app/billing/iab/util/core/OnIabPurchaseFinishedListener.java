// Stand-in for the in-app billing helper's purchase listener.
package app.billing.iab.util.core;

public interface OnIabPurchaseFinishedListener {
	void onIabPurchaseFinished(IabResult result, Purchase purchase);
}
