/*
 * Holds a default server's country, ip, city, flag and VPN type as mutable strings.
 */
package com.sellanor.francevpnproxy.model

data class BaseServer(var defaultCountry: String,
                      var defaultip: String,
                      var defaultCity: String,
                      var vpntype: String,
                      var defaultflag: String) {
}
