// Stand-in for ycuwq DatePicker's HourPicker (not served on Maven Central): a picker that holds an hour, 0 to 23.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A platform NumberPicker, not the library's wheel view; the library's own attributes are not
 * read.
 */
public class HourPicker extends NumberPicker {
    public HourPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(23);
    }
}
