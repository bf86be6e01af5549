package mm.purchasesdk;

import android.content.Context;

/**
 * Stand-in for the carrier billing SDK, which can't be had here. Billing is not rebuilt: an order
 * is never paid, so nothing is charged and no payment is reported to the listener.
 */
public class Purchase {

	public void order(Context context, String appKey, int count, String order, boolean next,
			OnPurchaseListener listener) {
	}
}
