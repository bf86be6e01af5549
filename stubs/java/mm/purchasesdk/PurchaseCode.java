package mm.purchasesdk;

/**
 * Stand-in for the carrier billing SDK's result codes (see Purchase).
 */
public class PurchaseCode {
	public static final int ORDER_OK = 1;
	public static final int AUTH_OK = 2;
	/** The order ended without payment. */
	public static final int NOT_PAID = 3;
}
