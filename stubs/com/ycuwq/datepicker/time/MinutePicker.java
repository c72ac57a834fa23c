// Stand-in for ycuwq DatePicker's MinutePicker (not served on Maven Central): a picker that holds a minute, 0 to 59.
package com.ycuwq.datepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A platform NumberPicker, not the library's wheel view; the library's own attributes are not
 * read.
 */
public class MinutePicker extends NumberPicker {
    public MinutePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(59);
    }
}
