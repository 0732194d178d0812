/*
 * Shows regions as expandable rows, each with a flag, a name, an arrow and a nested city list
 * built by CityAdapter. Expansion state lives in each Other's isExpanded flag, and a row tap
 * leaves at most one region open. The adapter is also the cities' click listener. A VIP city
 * picked by a non-premium user opens a dialog offering a purchase or a rewarded ad; any other city
 * is written to the activity's preferences and the activity is closed.
 */
package app.servers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.DialogVipAdsBinding
import app.databinding.ItemCountryBinding
import app.listener.DismissDialogListener
import app.listener.PremiumDialogListener
import app.listener.RewardAdListener

import com.bumptech.glide.Glide
import com.sellanor.francevpnproxy.R
import com.sellanor.francevpnproxy.activity.ServerListActivity
import com.sellanor.francevpnproxy.model.CityList
import com.sellanor.francevpnproxy.model.Other

/**
 * Both context fields hold the same ServerListActivity; onClick casts activityContext back to that
 * type.
 */
class CountryAdapter(context: ServerListActivity, private var regions: List<Other>) :
    RecyclerView.Adapter<CountryAdapter.RegionViewHolder>(), CityAdapter.OnCityClickListener {

    private var context: Context = context
    private var activityContext: Context = context
    lateinit var animation: RotateAnimation

    /**
     * The value is read on each bind, so a change takes effect only for rows bound afterwards.
     */
    var showCities = false // Passed to CityAdapter to hide the VIP badge
    private var selectedPosition = -1// no selection by default
    private var expandedPosition = -1

    class RegionViewHolder(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val item = regions[position]
        holder.binding.tvRegion.text = item.region
        /**
         * Glide loads the flag asynchronously into the view and ties the request to context.
         */
        Glide.with(context).load(item.flag).into(holder.binding.flagView)

        //animation check
        holder.binding.arrowView.setOnClickListener {
            // expandedPosition changes only when the tapped row is the selected one; otherwise the
            // tap leaves it; either way the region opens or closes as a tap on its row does.
            if (position == selectedPosition) {
                expandedPosition = if (item.isExpanded) -1 else position
            }
            // The arrow tap reuses the row's click logic, so both controls open and close regions
            // in the same way; the row is then rebound.
            holder.binding.linearLayoutRegion.performClick()
            notifyItemChanged(position)
        }

        holder.binding.linearLayoutRegion.setOnClickListener {
            // Tapping an open region closes only that one. Tapping a closed one opens it and
            // closes all others: with three regions, a tap at index 1 sets the flags to false,
            // true, false and rebinds every row.
            if (regions[position].isExpanded) {
                regions[position].isExpanded = false
                notifyItemChanged(position)
                return@setOnClickListener
            }
            for (i in 0 until regions.size)
                regions[i].isExpanded = i == position
            notifyDataSetChanged()
        }
        // getting the recycler view from xml
        val recyclerView = holder.binding.recylerViewCity

        //Cities List
        val cityList = item.cityList

        // initiating the city adapter
        val cityAdapter = CityAdapter(activityContext, cityList, this, showCities)

        // adding the adapter to recycler view
        recyclerView.adapter = cityAdapter

        // Using Linear layout manager
        val linearLayoutManager = LinearLayoutManager(activityContext)
        /**
         * A new CityAdapter and layout manager are created on every bind, so the nested list
         * always reflects the current cityList and showCities.
         */
        recyclerView.layoutManager = linearLayoutManager

        //Rotation Animation
        animation = if (item.isExpanded) {
            // The arrow turns about its centre: from 90° back to 0° when expanded, from -180° to 0°
            // when not.
            RotateAnimation(90.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        } else {
            RotateAnimation(-180.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        }
        /**
         * The turn lasts 200 ms, and fillAfter keeps the arrow at the final 0° frame once the
         * animation ends.
         */
        animation.duration = 200
        animation.fillAfter = true

        // Rotate animation
        if (item.isExpanded) {
            holder.binding.arrowView.rotation = 90.0F
            if (holder.binding.arrowView.rotation == 180f) {
                Log.d("animation", "Not Animate")
            } else {
                holder.binding.arrowView.startAnimation(animation)
            }
            if (item.isExpanded) {
                recyclerView.visibility = View.GONE
            }
            // An expanded row always ends with its city list visible.
            recyclerView.visibility = View.VISIBLE
        } else {
            // A collapsed row resets the arrow's rotation, plays the turn from -180° to 0° and
            // hides its city list.
            holder.binding.arrowView.rotation = 0.0F
            holder.binding.arrowView.startAnimation(animation)
            recyclerView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(
            ItemCountryBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.fr_item_country, parent, false)
            )
        )
    }

    override fun getItemCount(): Int {
        return regions.size
    }

    //OnClick Listener interface responses
    override fun onClick(city: CityList) {
        // This cast assumes the adapter was built with a ServerListActivity, as the constructor
        // requires.
        val activity = activityContext as ServerListActivity

        // Only a VIP city picked by a non-premium user is gated; free cities, and any city for a
        // premium user, go straight to selection.
        if (city.vip && !activity.getPrefBoolean("xPremiumUserx", false)) {
            val country = city.country
            val name = city.name
            val flags = city.flags
            val ip = city.ip
            val vpnType = city.vpntype
            val dialog = Dialog(activity)
            val dialogBinding = DialogVipAdsBinding.inflate(activity.layoutInflater, null, false)
            dialog.setContentView(dialogBinding.root)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With cancelable set to false, Back and outside touches leave the dialog open, so it
            // is closed only through the listeners on its three controls.
            dialog.setCancelable(false)

            dialogBinding.tvBuyVip.setOnClickListener(PremiumDialogListener(activity, dialog))
            // The city's fields are passed to the rewarded-ad listener one by one rather than as
            // the CityList itself.
            dialogBinding.tvWatchAds.setOnClickListener(RewardAdListener(activity, country, name, flags, ip, vpnType, dialog))
            dialogBinding.ivClose.setOnClickListener(DismissDialogListener(dialog))

            dialog.show()

        } else {
            // The chosen city's country, name, client type, flag and IP are stored under these
            // keys before the server list activity finishes.
            activity.putPrefString("country", city.country)
            activity.putPrefString("city", city.name)
            activity.putPrefString("ClientType", city.vpntype)
            activity.putPrefString("flag", city.flags)
            activity.putPrefString("ip", city.ip)
            activity.finish()
        }

    }

}
