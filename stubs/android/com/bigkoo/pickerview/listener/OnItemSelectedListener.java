// Stand-in for Android-PickerView 3.2.x (com.contrarywind:Android-PickerView is not served): told the index a WheelView now shows.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
