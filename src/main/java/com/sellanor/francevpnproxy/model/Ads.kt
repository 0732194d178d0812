/*
 * Holds the AdMob app id and one unit id per ad format as mutable strings in a data class.
 */
package com.sellanor.francevpnproxy.model

data class Ads(var admob_app_id : String,
                 var admob_banner : String,
                 var admob_native : String,
                 var admob_interstitial : String,
                 var admob_app_open : String,
                 var admob_rewards : String,
                 var admob_reward_interstitial:String) {
}
