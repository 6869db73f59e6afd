// Stand-in for the in-app billing helper's Purchase: the bought item's SKU.
package app.billing.iab.util.core;

public class Purchase {
	private final String sku;

	public Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
