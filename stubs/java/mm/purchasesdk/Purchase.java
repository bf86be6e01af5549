package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the carrier billing SDK, which can't be had here. Billing is not rebuilt: an order
 * is never paid, so nothing is charged and the listener hears NOT_PAID.
 */
public class Purchase {
	private static final Purchase INSTANCE = new Purchase();

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void order(Context context, String payCode, int count, String userData, boolean nextCycle,
			OnPurchaseListener listener) {
		if (listener != null) {
			listener.onBillingFinish(PurchaseCode.NOT_PAID, new HashMap());
		}
	}
}
