// Stand-in for the in-app billing v3 helper: answers for a user who has paid nothing; only a test may record a purchase,
// which its purchase flow then delivers and the inventory holds until consumed.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {
	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	/**
	 * Static: shared by every helper and kept after dispose.
	 */
	private static final Map<String, Purchase> owned = new HashMap<>();
	public boolean debugLogging;
	private int requestCode;
	private String sku;
	private OnIabPurchaseFinishedListener purchaseListener;

	public IabHelper(Context context, String base64PublicKey) {
	}

	public static void recordPurchaseForTest(String sku) {
		owned.put(sku, new Purchase(sku));
	}

	public void enableDebugLogging(boolean enable) {
		debugLogging = enable;
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(0, "Setup successful. (response: 0:OK)"));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		Inventory inventory = new Inventory();
		inventory.purchaseMap.putAll(owned);
		listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful. (response: 0:OK)"), inventory);
	}

	/**
	 * Finishes at once, without the Play purchase screen that the helper opens: OK only for a SKU
	 * a test recorded, else user cancelled.
	 */
	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String extraData) {
		this.requestCode = requestCode;
		this.sku = sku;
		purchaseListener = listener;
		handleActivityResult(requestCode, owned.containsKey(sku) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
	}

	/**
	 * data is ignored here; the helper reads the purchase and its signature from it.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (purchaseListener == null || requestCode != this.requestCode)
			return false;
		OnIabPurchaseFinishedListener listener = purchaseListener;
		purchaseListener = null;
		if (resultCode == Activity.RESULT_OK)
			listener.onIabPurchaseFinished(new IabResult(0, "Success (response: 0:OK)"), owned.get(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(-1005, "User canceled. (response: -1005:User cancelled)"), null);
		return true;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
		owned.remove(purchase.sku);
		listener.onConsumeFinished(purchase, new IabResult(0, "Successful consume of sku " + purchase.sku));
	}

	public void dispose() {
		purchaseListener = null;
	}
}
