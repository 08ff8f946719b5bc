/*
 * Click callback that carries an item's list position and an id.
 */
package com.brirafen.couriers.inter;

public interface OnItemClickListener {
    void btnItemClick(int position, int id);
}
