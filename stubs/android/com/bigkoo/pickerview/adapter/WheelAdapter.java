// Stand-in for Android-PickerView 3.2.x (com.contrarywind:Android-PickerView is not served): the items a WheelView shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
