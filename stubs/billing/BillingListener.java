// Stand-in for the billing library's listener of catalog, purchase and restore results.
package billing;

import java.util.Map;

public interface BillingListener {
    void onSkusLoaded(Map<String, PurchaseDetails> map);

    void onBillingError();

    void onPurchaseSuccess(Purchase purchase);

    void onPurchaseRestored(Purchase purchase);
}
