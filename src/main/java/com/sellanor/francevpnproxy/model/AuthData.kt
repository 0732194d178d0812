/*
 * Holds two username and password pairs each for the ipv and suf groups, plus one config string
 * per group, all as mutable strings in a data class.
 */
package com.sellanor.francevpnproxy.model

data class AuthData(var ipv_username_1 : String,
                    var ipv_password_1 : String,
                    var ipv_username_2 : String,
                    var ipv_password_2 : String,
                    var suf_username_1 : String,
                    var suf_password_1 : String,
                    var suf_username_2 : String,
                    var suf_password_2 : String,
                    var ipv_config : String,
                    var suf_config : String) {
}
