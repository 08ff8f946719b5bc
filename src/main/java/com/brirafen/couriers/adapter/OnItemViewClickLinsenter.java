/*
 * Callback for a tap on a view inside a list row, receiving that row's position as an int.
 */
package com.brirafen.couriers.adapter;

public interface OnItemViewClickLinsenter {

    void onViewClick(int position);
}
