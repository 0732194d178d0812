// Stand-in for the billing library's "connection ready" listener.
package billing;

public interface PremiumListener {
    void onPremiumUnlocked();
}
