/*
 * Holds one banner image's id and the URL of that image.
 */
package com.brirafen.courier.db.bean

class BannerImageBean {

    val id: String? = null

    val imageUrl: String? = null
}
