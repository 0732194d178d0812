/*
 * Callback contract with one no-argument method per connection state, called as each state is
 * reported.
 */
package app.connection;

/** Told of each state of the VPN connection. */
public interface ConnectionListener {
    void onConnected();

    void onNetworkError();

    void onAuthenticating();

    void onDisconnected();

    void onAuthFailed();

    void onWaiting();

    void onReconnecting();
}
