/*
 * Inflates the list layout, initializes the mobile ads SDK with a listener that does nothing, and
 * sets the back button. It then requests the server list, and the answer reaches
 * ServerListLoadCallback, which holds this activity.
 */
package com.sellanor.francevpnproxy.activity;

import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;
import com.sellanor.francevpnproxy.model.Other;

import java.util.List;

import api.ApiClient;
import app.binding.ServerListBinding;
import app.listener.BaseActivity;
import app.listener.ServerListBackClickListener;
import app.listener.NoOpEventListener;
import app.listener.ServerListLoadCallback;

/** Server list: the main country's servers and the regions with their cities. */
public final class ServerListActivity extends BaseActivity {
    public String LOG_TAG = "ServerListActivity";
    public ServerListBinding binding;
    public List<Other> otherServers;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ServerListBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        MobileAds.initialize(this, new NoOpEventListener());
        binding.ivBack.setOnClickListener(new ServerListBackClickListener(this));
        // enqueue returns at once, and the callback runs when the response arrives, possibly after
        // this activity has been left.
        ApiClient.Companion.getApi().getServerList().enqueue(new ServerListLoadCallback(this));
    }
}
