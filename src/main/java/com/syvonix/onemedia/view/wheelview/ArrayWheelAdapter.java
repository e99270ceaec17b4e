package com.syvonix.onemedia.view.wheelview;

/**
 * The items of a WheelView, from an array of texts.
 */
public class ArrayWheelAdapter {

    private final String[] items;

    public ArrayWheelAdapter(String[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItem(int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }
}
