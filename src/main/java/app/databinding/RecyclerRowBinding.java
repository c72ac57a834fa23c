/*
 * Binds a LinearLayout root that holds one RecyclerView, and accepts no variables. Two slots are
 * mapped by id. The root is kept here as rootLayout, while the list goes to RecyclerBaseBinding.
 * The only state is dirtyFlags, which invalidateAll and executeBindings set to 1 and 0 under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;

public class RecyclerRowBinding extends RecyclerBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.rowRecycler, 1);
  }

  public final LinearLayout rootLayout;

  /**
   * Non-zero start keeps hasPendingBindings() true until executeBindings() clears it.
   */
  public long dirtyFlags = -1;

  public RecyclerRowBinding(DataBindingComponent bindingComponent, View rootView) {
    // Two slots hold the root at 0 and rowRecycler at 1, so raising viewIdMap's largest index
    // would also need this count raised.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIdMap));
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
   * Replaces the flags with 1, then calls requestRebind() after the lock is released.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public RecyclerRowBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Slot 1 must be a RecyclerView, otherwise the cast throws ClassCastException before any field
    // is set.
    super(bindingComponent, rootView, 0, (RecyclerView) bindings[1]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    // Turns the initial -1 into 1 and requests a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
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
