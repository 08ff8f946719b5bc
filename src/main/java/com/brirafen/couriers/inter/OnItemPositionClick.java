/*
 * Click callback that carries only the clicked item's position.
 */
package com.brirafen.couriers.inter;

public interface OnItemPositionClick {
    void onClick(int position);
}
