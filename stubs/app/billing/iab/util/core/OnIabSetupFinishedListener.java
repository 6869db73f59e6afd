// Stand-in for the in-app billing helper's setup listener.
package app.billing.iab.util.core;

public interface OnIabSetupFinishedListener {
	void onIabSetupFinished(IabResult result);
}
