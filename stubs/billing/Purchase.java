// Stand-in for the in-app billing v3 helper's Purchase: the SKU bought and its payload.
package billing;

public class Purchase {
	public final String sku;
	/**
	 * Always empty; the helper's Purchase parses it from the purchase JSON.
	 */
	public final String developerPayload = "";

	public Purchase(String sku) {
		this.sku = sku;
	}
}
