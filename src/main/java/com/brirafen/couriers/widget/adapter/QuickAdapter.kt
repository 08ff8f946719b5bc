/*
 * Generic RecyclerView adapter that holds its items in mData and builds each row's ViewBinding by
 * reflection. It reads the binding class from the subclass's second type argument.
 * onCreateViewHolder wires click and long-click handlers that look up the item through
 * holder.index. onBindViewHolder sets that index before handing the binding to the subclass's
 * onBindItem. All mutators lock on mData and then call notifyDataSetChanged.
 */
package com.brirafen.couriers.widget.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class QuickAdapter<T, V : ViewBinding> : RecyclerView.Adapter<QuickAdapter<T, V>.Holder>() {
    var mData: ArrayList<T> = ArrayList()

    /**
     * 创建子项
     */
    open fun onCreateItem(parent: ViewGroup, viewType: Int): V {
        // 通过反射调用 ViewBinding 子类的静态 inflate 方法
        var type: Type = this.javaClass.genericSuperclass
        // Index 1 picks V out of <T, V>. This only works when the runtime class directly extends
        // QuickAdapter with concrete type arguments; otherwise the casts here fail.
        type = (type as ParameterizedType).actualTypeArguments[1]
        val clazz = type as Class<V>
        val method =
            clazz.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        // inflate is static, so the receiver is null. Passing false for attachToParent leaves
        // attaching the row to the RecyclerView.
        return method.invoke(null, LayoutInflater.from(parent.context), parent, false) as V
    }

    /**
     * 创建视图
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(onCreateItem(parent, viewType))
        // The handler reads holder.index at tap time, so it uses the position from the last bind.
        // Any exception thrown by getItem or the callback is printed and swallowed.
        holder.binding.root.setOnClickListener {
            try {
                onItemClickListener(holder.index, getItem(holder.index))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        holder.binding.root.setOnLongClickListener {
            try {
                onItemLongClickListener(holder.index, getItem(holder.index))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }
        return holder
    }

    /**
     * 获取子项数据
     */
    open fun getItem(position: Int): T {
        return mData[position]
    }

    /**
     * 点击子项监听事件
     */
    open fun onItemClickListener(position: Int, data: T) {

    }

    /**
     * 长按子项监听事件
     */
    open fun onItemLongClickListener(position: Int, data: T) {

    }

    /**
     * 设置视图
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Records the bound position that the click listeners in onCreateViewHolder rely on.
        holder.index = position
        onBindItem(holder.binding, position, getItem(position))
    }

    /**
     * 获取数据大小
     */
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * 追加数据
     */
    open fun appendData(data: MutableList<out T>) {
        synchronized(mData) {
            mData.addAll(data)
            notifyDataSetChanged()
        }
    }

    open fun appendData(data: T) {
        synchronized(mData) {
            // This keeps the newest items first with a cap of 20. With 20 items, index 19 is
            // dropped and the new item is inserted at index 0, giving 20 again. With 25 items from
            // a bulk append, only one is removed, so the list stays at 25.
            if (mData.size >= 20) {
                mData.removeAt(19)
            }
            mData.add(0, data)
            notifyDataSetChanged()
        }
    }

    /**
     * 重置数据
     */
    open fun resetData(data: MutableList<out T>?) {
        synchronized(mData) {
            mData.clear()
            // A null argument simply leaves the list empty.
            data?.let {
                mData.addAll(data)
            }
            notifyDataSetChanged()
        }
    }

    open fun removeData(index: Int) {
        synchronized(mData) {
            // An index outside 0 until size throws before any notify happens.
            mData.removeAt(index)
            notifyDataSetChanged()
        }
    }

    /**
     * Subclasses fill in the row views here for the item at position.
     */
    abstract fun onBindItem(holder: V, position: Int, data: T): ViewBinding

    inner class Holder(var binding: V) : RecyclerView.ViewHolder(binding.root) {
        var index: Int = 0
    }
}
