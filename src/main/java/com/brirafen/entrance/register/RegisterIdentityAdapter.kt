/*
 * Shows each RoleBean as a radio button in a recycler list. A button's checked state comes only
 * from the bean's isSelect flag, so a click does not change any selection by itself. Instead the
 * click is passed to the listener, which must update the flags and refresh the adapter.
 */
package com.brirafen.entrance.register

import android.content.Context
import androidx.appcompat.widget.AppCompatRadioButton
import com.brirafen.courier.R
import com.brirafen.courier.db.entity.RoleBean
import com.solbelix.framelibrary.adapter.BaseRecycleAdapter
import com.solbelix.framelibrary.adapter.BaseViewHolder

class RegisterIdentityAdapter(mContext: Context, mData: MutableList<RoleBean>) : BaseRecycleAdapter<RoleBean>(mContext, mData, R.layout.item_register_identity) {
    private var listener: SelectIdentityClickListener? = null


    override fun convert(mContext: Context?, holder: BaseViewHolder?, t: RoleBean?, position: Int) {
        val rbtn = holder?.getView<AppCompatRadioButton>(R.id.selectIdentity)
        rbtn?.text = t?.name
        // A null item shows unchecked.
        rbtn?.isChecked = t != null && t.isSelect

        // The listener is read when the button is clicked, so a listener set after binding still
        // receives the click.
        rbtn?.setOnClickListener {
            listener?.selectIdentityItem(t)
        }
    }

    fun setSelectIdentityClickListener(listener: SelectIdentityClickListener?) {
        this.listener = listener
    }

    interface SelectIdentityClickListener {
        fun selectIdentityItem(t: RoleBean?)
    }
}
