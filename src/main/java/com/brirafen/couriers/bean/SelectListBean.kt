/*
 * A selectable entry; every property has a default, so it needs no arguments.
 */
package com.brirafen.couriers.bean

data class SelectListBean(
    var type: Int = 0,
    var id: String? = null,
    var name: String? = null,
    var imgUrl: String? = null
)
