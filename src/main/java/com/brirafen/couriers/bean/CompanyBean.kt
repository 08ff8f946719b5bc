/*
 * Carries an express company's name and id and lets them travel inside Android Parcels.
 * writeToParcel writes the name, then the id, and the Parcel constructor reached through CREATOR
 * reads them back in that same order. The two-string constructor fills both fields directly.
 */
package com.brirafen.couriers.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @packname com.brirafen.couriers.bean
 */
class CompanyBean() : Parcelable {
    var ExpressName: String = ""
    var ExpressId: String = ""

    /**
     * The reads must follow the order used by writeToParcel, name first and id second, or the two
     * values swap.
     */
    constructor(parcel: Parcel) : this() {
        ExpressName = parcel.readString().toString()
        ExpressId = parcel.readString().toString()
    }

    constructor(ExpressName: String, ExpressId: String) : this() {
        this.ExpressName = ExpressName
        this.ExpressId = ExpressId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ExpressName)
        parcel.writeString(ExpressId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompanyBean> {
        override fun createFromParcel(parcel: Parcel): CompanyBean {
            return CompanyBean(parcel)
        }

        override fun newArray(size: Int): Array<CompanyBean?> {
            return arrayOfNulls(size)
        }
    }
}
