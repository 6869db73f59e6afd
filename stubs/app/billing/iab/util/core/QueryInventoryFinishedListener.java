// Stand-in for the in-app billing helper's inventory listener.
package app.billing.iab.util.core;

public interface QueryInventoryFinishedListener {
	void onQueryInventoryFinished(IabResult result, Inventory inventory);
}
