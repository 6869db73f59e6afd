// Stand-in for the in-app billing helper's Inventory: with no store, it holds no purchase.
package app.billing.iab.util.core;

public class Inventory {
	public Purchase getPurchase(String sku) {
		return null;
	}
}
