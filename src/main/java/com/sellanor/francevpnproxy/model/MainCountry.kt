package com.sellanor.francevpnproxy.model

/**
 * A server of the main country, listed above the regions.
 */
data class MainCountry(var name: String,
                       var country: String,
                       var flags: String,
                       var ip: String,
                       var vpntype: String) {
}
