// Small stand-in of Android-PickerView's (com.contrarywind) OnItemSelectedListener for this app:
// told the index the user turned a WheelView to.
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
