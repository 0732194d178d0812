/*
 * RecyclerView adapter that reuses CityAdapter's view holder and the fr_item_city row to list
 * main-country servers. Each bind shows the server's name and hides the VIP badge. A tap writes
 * the server's country, name, vpntype, flags and ip into the activity's string preferences, then
 * finishes the activity.
 */
package app.servers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemCityBinding

import com.sellanor.francevpnproxy.R
import com.sellanor.francevpnproxy.activity.ServerListActivity
import com.sellanor.francevpnproxy.model.MainCountry

/**
 * The main country's servers, one row each. A tap selects the server and closes the list.
 */
class MainCountryAdapter(
    private val context: Context,
    private val servers: ArrayList<MainCountry>,
    private val activity: ServerListActivity
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    override fun onBindViewHolder(holder: CityAdapter.CityViewHolder, position: Int) {
        val server = servers[position]
        holder.binding.tvcityView.text = server.name
        holder.binding.imageVip.visibility = View.GONE
        // A listener is set on every bind, replacing the one a recycled row held, so each tap uses
        // the server at this position.
        holder.itemView.setOnClickListener {
            // The keys are fixed strings, so any code that reads the selection back must use the
            // same keys.
            activity.putPrefString("country", server.country)
            activity.putPrefString("city", server.name)
            activity.putPrefString("ClientType", server.vpntype)
            activity.putPrefString("flag", server.flags)
            activity.putPrefString("ip", server.ip)
            activity.finish()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityAdapter.CityViewHolder {
        return CityAdapter.CityViewHolder(
            ItemCityBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.fr_item_city, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return servers.size
    }
}
