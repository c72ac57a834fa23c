/*
 * Binds a time dialog with hour and minute pickers and two texts, and accepts no variables. The
 * short constructor maps five slots by id. The array constructor hands four views to
 * TimePickerBaseBinding and keeps the LinearLayout root here. dialogTitleText and
 * dialogConfirmText are also used in EditTextDialogBinding, but each class has its own viewIdMap,
 * so there they land in slots 2 and 3 and here in slots 3 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import com.ycuwq.datepicker.time.HourPicker;
import com.ycuwq.datepicker.time.MinutePicker;

public class TimePickerBinding extends TimePickerBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.hourPicker, 1);
    viewIdMap.put(ViewIds.minutePicker, 2);
    viewIdMap.put(ViewIds.dialogTitleText, 3);
    viewIdMap.put(ViewIds.dialogConfirmText, 4);
  }

  public final LinearLayout rootLayout;

  /**
   * Non-zero initially, so hasPendingBindings() is true until executeBindings() sets 0.
   */
  public long dirtyFlags = -1;

  public TimePickerBinding(DataBindingComponent bindingComponent, View rootView) {
    // Five slots cover indices 0 to 4: the root, hourPicker, minutePicker, dialogTitleText and
    // dialogConfirmText.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, viewIdMap));
  }

  // Сбрасывает флаги ожидающих привязок.
  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  // true, пока флаги не сброшены.
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  /**
   * The view found by ViewIds.dialogTitleText is the one stored as cancelText, and the view found
   * by dialogConfirmText is stored as confirmText.
   */
  public TimePickerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // cancelText (slot 3) is passed first, then hour 1, minute 2 and confirm 4, following
    // TimePickerBaseBinding's parameter order.
    super(bindingComponent, rootView, 0, (TextView) bindings[3], (HourPicker) bindings[1], (MinutePicker) bindings[2], (TextView) bindings[4]);

    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the root's plain tag before setRootTag stores this binding on it.
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    // Leaves dirtyFlags at 1, so hasPendingBindings returns true until executeBindings sets 0.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
