package com.sellanor.francevpnproxy.model

/**
 * A region of the server list with its cities; isExpanded says whether the list shows them.
 */
data class Other(var region: String,
                 var flag: String,
                 var cityList: ArrayList<CityList>,
                 var isExpanded: Boolean) {
}
