/*
 * Binds a dialog layout with an edit field, a title text and a confirm text, and accepts no
 * variables. The short constructor maps four views by id. The array constructor passes three of
 * them to SearchBarBinding in that superclass's order and keeps the LinearLayout root here. The
 * only state is dirtyFlags, which is guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class EditTextDialogBinding extends SearchBarBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.inputEdit, 1);
    viewIdMap.put(ViewIds.dialogTitleText, 2);
    viewIdMap.put(ViewIds.dialogConfirmText, 3);
  }

  public final LinearLayout rootLayout;

  /**
   * Any non-zero value, including this initial -1, makes hasPendingBindings() return true.
   */
  public long dirtyFlags = -1;

  public EditTextDialogBinding(DataBindingComponent bindingComponent, View rootView) {
    // Slot 0 is the root, slot 1 inputEdit, slot 2 dialogTitleText and slot 3 dialogConfirmText,
    // so the array needs four slots.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIdMap));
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

  /**
   * requestRebind() is called only after the lock is released.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public EditTextDialogBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // The order passed is slot 2 (dialogTitleText), then slot 1 (inputEdit), then slot 3
    // (dialogConfirmText). Swapping the ids in viewIdMap would hand the superclass the wrong views
    // or throw ClassCastException.
    super(bindingComponent, rootView, 0, (TextView) bindings[2], (EditText) bindings[1], (TextView) bindings[3]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    invalidateAll();
  }

  /**
   * Returns false for every id because this binding declares no variables, so a value set here is
   * never stored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
