/*
 * Wraps a list so that each element's String.valueOf text becomes one wheel item. A null element
 * shows as "null".
 */
package com.widget.adpter;

import android.content.Context;

import java.util.List;

/**
 * 滚轮的数据：列表中的每一项
 */
public class ArrayWheelAdapter<T> {
	private List<T> items;

	public ArrayWheelAdapter(Context context, List<T> items) {
		this.items = items;
	}

	public int getItemsCount() {
		return items.size();
	}

	public String getItemText(int index) {
		return String.valueOf(items.get(index));
	}
}
