// Small stand-in of Android-PickerView's ArrayWheelAdapter for this app: the items a WheelView shows.
package com.bigkoo.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
