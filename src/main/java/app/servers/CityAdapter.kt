/*
 * Lists the cities of one region, one row per city, with the city name and a VIP badge where
 * relevant. A tap hands the bound CityList back through OnCityClickListener, so the choice is
 * handled by the caller. The list is read straight from the constructor's ArrayList, and this
 * class never copies it.
 */
package app.servers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.databinding.ItemCityBinding
import app.listener.BaseActivity

import com.sellanor.francevpnproxy.R
import com.sellanor.francevpnproxy.model.CityList

/**
 * context must be a BaseActivity, because onBindViewHolder casts it; any other Context throws
 * ClassCastException on the first bind.
 */
class CityAdapter(
    private val context: Context,
    private var cities: ArrayList<CityList>,
    private var itemClick: OnCityClickListener,
    private var hideVip: Boolean
) : RecyclerView.Adapter<CityAdapter.CityViewHolder>() {

    class CityViewHolder(var binding: ItemCityBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnCityClickListener {
        fun onClick(city: CityList)
    }

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        // The premium flag is read again on every bind, so a change shows up when rows are next
        // rebound.
        val isPremiumUser = (context as BaseActivity).getPrefBoolean("xPremiumUserx", false)
        val city = cities[position]
        holder.binding.tvcityView.text = city.name

        // The badge shows only for a VIP city when the user is not premium, and hideVip then
        // overrides it. For example, a VIP city for a non-premium user shows the badge when
        // hideVip is false and hides it when hideVip is true.
        if (isPremiumUser || !city.vip) {
            holder.binding.imageVip.visibility = View.GONE
        } else {
            holder.binding.imageVip.visibility = View.VISIBLE
        }

        if (hideVip) {
            holder.binding.imageVip.visibility = View.GONE
        }

        // The listener captures this bind's city, so a recycled holder gets a new listener with
        // its new city.
        holder.itemView.setOnClickListener {
            itemClick.onClick(city)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(
            ItemCityBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.fr_item_city, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return cities.size
    }
}
