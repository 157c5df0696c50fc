/*
 * Shows an ArrayWheelAdapter's item texts in a NumberPicker whose value is the item index, and
 * sends each value change to every registered listener. User scrolls arrive through the picker
 * listener set in the constructor. setCurrentItem calls that same method by hand, because
 * NumberPicker.setValue does not report changes made in code.
 */
package com.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.widget.adpter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：选中项由 setCurrentItem 或用户滚动改变，都会通知 changing 监听
 */
public class WheelView extends NumberPicker implements NumberPicker.OnValueChangeListener {
	private List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnValueChangedListener(this);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		String[] values = new String[adapter.getItemsCount()];
		for (int i = 0; i < values.length; i++) {
			values[i] = adapter.getItemText(i);
		}
		// The displayed values are cleared first because NumberPicker throws if the new max value
		// goes past the end of the array it is still showing.
		setDisplayedValues(null);
		setMinValue(0);
		setMaxValue(Math.max(values.length - 1, 0));
		// An empty adapter still gets one blank entry, because the range 0..0 needs an array of
		// length one.
		setDisplayedValues(values.length == 0 ? new String[] { "" } : values);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return getValue();
	}

	public void setCurrentItem(int index) {
		int old = getValue();
		setValue(index);
		// newVal is read back after setValue, which may adjust an out-of-range index. Listeners
		// are called even when the value did not change.
		onValueChange(this, old, getValue());
	}

	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldVal, newVal);
		}
	}
}
