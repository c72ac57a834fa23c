package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

/**
 * Base for a time dialog: a cancel text, hour and minute pickers, and a confirm text, each final
 * and stored exactly as the subclass passes it.
 */
public abstract class TimePickerBaseBinding extends ViewDataBinding {

  public final TextView cancelText;

  public final HourPicker hourPicker;

  public final MinutePicker minutePicker;

  public final TextView confirmText;

  public TimePickerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView cancelText,
                               HourPicker hourPicker,
                               MinutePicker minutePicker,
                               TextView confirmText) {
    super(bindingComponent, root, localFieldCount);

    this.cancelText = cancelText;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.confirmText = confirmText;
  }
}
