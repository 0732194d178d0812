package com.sellanor.francevpnproxy.model

/**
 * The server list: the main country's servers and the other regions.
 */
data class ServerResponseModel(var mainCountry: ArrayList<MainCountry>,
                               var other: List<Other>) {
}
