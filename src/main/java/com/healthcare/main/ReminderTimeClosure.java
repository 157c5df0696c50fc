/*
 * Time-change listener that copies each new hourOfDay (0 to 23) and minute into the ReminderTime
 * activity's hour and minute fields, where ReminderTimeClosure3 reads them.
 */
package com.healthcare.main;

import android.widget.TimePicker;

class ReminderTimeClosure implements TimePicker.OnTimeChangedListener{
        final ReminderTime reminderTime;
                
                ReminderTimeClosure(ReminderTime reminderTime) {
			this.reminderTime = reminderTime;
		}

		@Override
		public void onTimeChanged(TimePicker view, int hourOfDay,
				int minute) {
			reminderTime.hour = hourOfDay;
			reminderTime.minute = minute;
			
		}
	}
