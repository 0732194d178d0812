package com.sellanor.francevpnproxy.model

/**
 * One city's server in a region. vip servers are for premium users or an ad-unlocked trial.
 */
data class CityList(var name: String,
                    var country: String,
                    var flags: String,
                    var ip: String,
                    var vpntype: String,
                    var vip: Boolean) {
}
