/*
 * Retrofit callback for the server list request, bound to the ServerListActivity it fills.
 * onResponse stores the other-servers list on the activity and builds a CountryAdapter for it and
 * a MainCountryAdapter for the main-country servers. MainCountryAdapter goes to countryList and
 * CountryAdapter to cityList, each with its own LinearLayoutManager. onFailure logs the throwable
 * under the activity's LOG_TAG and then, like a null body, reports R.string.error_get_server
 * through Logger.
 */
package app.listener;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sellanor.francevpnproxy.R;
import com.sellanor.francevpnproxy.activity.ServerListActivity;
import com.sellanor.francevpnproxy.model.MainCountry;
import com.sellanor.francevpnproxy.model.Other;
import com.sellanor.francevpnproxy.model.ServerResponseModel;

import java.util.ArrayList;
import java.util.List;

import app.binding.ServerListBinding;
import app.servers.CountryAdapter;
import app.servers.MainCountryAdapter;
import app.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the country and city lists from the server response. The content layout becomes visible
 * only after both adapters are attached.
 */
public final class ServerListLoadCallback implements Callback<ServerResponseModel> {
    public final ServerListActivity activity;

    public ServerListLoadCallback(ServerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(
            Call<ServerResponseModel> call,
            Throwable t
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // A failed request only logs. contentLayout keeps its current visibility, so the lists are
        // not revealed.
        Log.d(activity.LOG_TAG, String.valueOf(t));
        // The message is read from resources when the callback runs, so it follows the activity's
        // current locale.
        Logger.log(activity.getResources().getString(R.string.error_get_server));
    }

    @Override
    public void onResponse(
            Call<ServerResponseModel> call,
            final Response<ServerResponseModel> response
    ) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        // Retrofit calls onResponse, not onFailure, for every HTTP status, so this path also
        // handles server error replies.
        ServerResponseModel body = response.body();
        // otherServers is assigned even when the body is null, replacing any earlier list with
        // null.
        activity.otherServers = body != null ? body.getOther() : null;
        ArrayList<MainCountry> mainCountry = null;
        if (body != null) {
            mainCountry = body.getMainCountry();
        }
        List<Other> list = activity.otherServers;
        // An unsuccessful HTTP response has a null body. Both lists are then null, and these
        // lists are not shown; the error is reported as on a failed request.
        if (body == null) {
            Logger.log(activity.getResources().getString(R.string.error_get_server));
            return;
        }
        // This point is reached only with a non-null body. The checks still throw
        // NullPointerException if that body lacks the other list or the main-country list.
        Intrinsics.checkNotNull(list);
        CountryAdapter countryAdapter = new CountryAdapter(activity, list);
        Intrinsics.checkNotNull(mainCountry);
        // The activity goes in twice: once as the Context used for inflation, and once as the
        // ServerListActivity that row taps write preferences to and finish.
        MainCountryAdapter mainCountryAdapter = new MainCountryAdapter(activity, mainCountry, activity);
        ServerListBinding binding = activity.binding;
        if (binding == null) {
            // binding is the activity's late-set view binding. Reading it before the activity sets
            // it throws, with view as the reported name.
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        binding.countryList.setAdapter(mainCountryAdapter);
        // Each RecyclerView needs its own LayoutManager, or it lays out no items.
        binding.countryList.setLayoutManager(new LinearLayoutManager(activity));
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        binding.cityList.setAdapter(countryAdapter);
        binding.cityList.setLayoutManager(new LinearLayoutManager(activity));
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Made visible last, so the lists appear only once both adapters are in place.
        binding.contentLayout.setVisibility(View.VISIBLE);
    }
}
