package mm.purchasesdk;

import java.util.HashMap;

/**
 * Stand-in for the listener of the carrier billing SDK (see Purchase): told how an order ended,
 * with the result's fields under these keys when it was paid.
 */
public interface OnPurchaseListener {
	String PAYCODE = "PayCode";
	String TRADEID = "TradeID";
	String ORDERID = "OrderID";
	String ORDERTYPE = "OrderType";

	void onBillingFinish(int code, HashMap result);
}
