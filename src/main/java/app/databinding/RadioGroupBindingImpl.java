/*
 * Binding for a layout with a radio group and five radio buttons under a LinearLayout root. The
 * static viewIdMap tells mapBindings where to put each view in a seven-slot array, and the array
 * constructor casts those slots into the base fields in radio order. dirtyFlags starts at -1,
 * invalidateAll sets it to 1 and requests a rebind, and executeBindings only resets it to 0
 * because nothing is bound. All access to the flag is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class RadioGroupBindingImpl extends RadioGroupBinding {

  /**
   * Filled in the static block, so it is complete before the first constructor calls mapBindings.
   */
  public static final SparseIntArray viewIdMap;

  static {
    // Ids map to slots 1–6 with slot 0 the root, so mapBindings is sized 7; slot order does not
    // follow the radio order.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.radioGroup, 1);
    viewIdMap.put(ViewIds.fifthRadio, 2);
    viewIdMap.put(ViewIds.secondRadio, 3);
    viewIdMap.put(ViewIds.firstRadio, 4);
    viewIdMap.put(ViewIds.thirdRadio, 5);
    viewIdMap.put(ViewIds.fourthRadio, 6);
  }

  /**
   * The LinearLayout root taken from slot 0.
   */
  public final LinearLayout rootLayout;

  /**
   * Non-zero at start, so hasPendingBindings() is true before any executeBindings() call.
   */
  public long dirtyFlags = -1;

  public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View rootView) {
    // 7 is the highest slot, 6, plus one, so adding a view needs both a new map entry and a larger
    // size here.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, viewIdMap));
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
    // requestRebind runs after the lock is released.
    requestRebind();
  }

  public RadioGroupBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Radios go to the superclass first to fifth (slots 4, 3, 5, 6, 2), then the group at slot 1.
    super(bindingComponent, rootView, 0, (RadioButton) bindings[4], (RadioButton) bindings[3], (RadioButton) bindings[5], (RadioButton) bindings[6], (RadioButton) bindings[2], (RadioGroup) bindings[1]);

    // Slot 0 is cast to LinearLayout, so the layout's root must be one.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    // Last step, after every field is assigned; it replaces the initial -1 with 1 before asking
    // for a rebind.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change causes a rebind.
    return false;
  }
}
