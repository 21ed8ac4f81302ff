// Stand-in for the in-app billing v3 helper's Inventory: the owned purchases by SKU.
package billing;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	/**
	 * Public here; the helper's Inventory hides it behind getPurchase.
	 */
	public final Map<String, Purchase> purchaseMap = new HashMap<>();
}
