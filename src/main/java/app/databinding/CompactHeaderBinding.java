/*
 * Binds a header layout with an icon, a title and an inner container, and accepts no variables.
 * The short constructor maps four views by id into an array. The array constructor casts slots 1
 * to 3 into ImageTextBaseBinding's order and keeps slot 0, a LinearLayoutCompat, as rootLayout.
 * The only state is dirtyFlags, which is read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CompactHeaderBinding extends ImageTextBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.headerIcon, 1);
    viewIdMap.put(ViewIds.headerTitle, 2);
    viewIdMap.put(ViewIds.headerContainer, 3);
  }

  public final LinearLayoutCompat rootLayout;

  /**
   * Starts non-zero so hasPendingBindings() reports pending work until executeBindings() resets it.
   */
  public long dirtyFlags = -1;

  public CompactHeaderBinding(DataBindingComponent bindingComponent, View rootView) {
    // The count 4 is the array size, so it must exceed the largest index in viewIdMap, which is 3.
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
   * Always writes 1 before it calls requestRebind(). Because executeBindings only zeroes the
   * flags, a rebind does not touch any view.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public CompactHeaderBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Slot 1 is the headerIcon, slot 2 the headerTitle and slot 3 the headerContainer. A view of
    // another type in any slot throws ClassCastException.
    super(bindingComponent, rootView, 0, (ImageView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[3]);

    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(rootView);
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
