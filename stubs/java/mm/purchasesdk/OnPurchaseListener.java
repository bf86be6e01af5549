package mm.purchasesdk;

/**
 * Stand-in for the listener of the carrier billing SDK (see Purchase).
 */
public interface OnPurchaseListener {
}
