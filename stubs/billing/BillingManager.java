// Stand-in for the billing library's manager: the catalog comes from stubs/billing/catalog.properties,
// purchases go unpaid unless a test marked the SKU paid, and owned SKUs live in memory.
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class BillingManager {
    static final String CATALOG = "stubs/billing/catalog.properties";
    private static final Set<String> PAID = new LinkedHashSet<>();
    private static final Set<String> OWNED = new LinkedHashSet<>();

    private final BillingListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Client client = new Client();

    public BillingManager(Context context, BillingListener listener, PremiumListener premiumListener) {
        this.listener = listener;
        Map<String, PurchaseDetails> catalog = readCatalog();
        main.post(() -> {
            premiumListener.onPremiumUnlocked();
            listener.onSkusLoaded(catalog);
            for (String sku : ownedSkus()) {
                listener.onPurchaseRestored(new Purchase(sku));
            }
        });
    }

    public Client client() {
        return client;
    }

    public final class Client {
        public void purchase(Activity activity, String sku) {
            boolean paid;
            synchronized (BillingManager.class) {
                paid = PAID.contains(sku);
                if (paid) {
                    OWNED.add(sku);
                }
            }
            // The activity argument is ignored: this stub shows no purchase screen, and the result
            // depends only on an earlier testMakePaid, whereas a store billing library opens its
            // purchase flow on the activity.
            main.post(paid ? () -> listener.onPurchaseSuccess(new Purchase(sku)) : listener::onBillingError);
        }

        public void manageSubscription(Activity activity, String sku) {
            String url = "https://play.google.com/store/account/subscriptions?sku=" + sku
                    + "&package=" + activity.getPackageName();
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Test-only: a later purchase of this SKU succeeds. */
    public static synchronized void testMakePaid(String sku) {
        PAID.add(sku);
    }

    /** Test-only: the next connection restores this SKU. */
    public static synchronized void testMakeOwned(String sku) {
        OWNED.add(sku);
    }

    /** Test-only: forgets every paid and owned SKU. */
    public static synchronized void testReset() {
        PAID.clear();
        OWNED.clear();
    }

    private static synchronized Set<String> ownedSkus() {
        return new LinkedHashSet<>(OWNED);
    }

    private static Map<String, PurchaseDetails> readCatalog() {
        Map<String, PurchaseDetails> catalog = new LinkedHashMap<>();
        try {
            for (String line : Files.readAllLines(Paths.get(CATALOG), StandardCharsets.UTF_8)) {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.isEmpty() || line.startsWith("#") || eq < 0) {
                    continue;
                }
                String sku = line.substring(0, eq).trim();
                catalog.put(sku, new PurchaseDetails(sku, line.substring(eq + 1).trim()));
            }
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read billing catalog " + CATALOG, e);
        }
        return catalog;
    }
}
