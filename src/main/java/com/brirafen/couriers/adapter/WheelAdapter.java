/*
 * Wraps a string list for the pickerview wheel, and a null list counts as empty.
 */
package com.brirafen.couriers.adapter;

import java.util.List;

/**
 * Feeds a list of strings to a pickerview WheelView.
 */
public class WheelAdapter implements com.bigkoo.pickerview.adapter.WheelAdapter<String> {
    private List<String> items;

    public WheelAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes, including any index on a null or empty list, return an empty
        // string instead of throwing.
        if (index >= 0 && index < getItemsCount()) {
            return items.get(index);
        }
        return "";
    }
}
