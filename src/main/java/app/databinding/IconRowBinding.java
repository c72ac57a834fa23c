/*
 * Binds a row with a label and an icon inside a LinearLayout that is also the root. No separate
 * root field is kept, because the root is stored as the base class's container. Three slots are
 * mapped by id. The array constructor passes them to IconTextBaseBinding, clears the root's tag
 * and starts the pending state under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class IconRowBinding extends IconTextBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.rowLabel, 1);
    viewIdMap.put(ViewIds.rowIcon, 2);
  }

  /**
   * Non-zero at start, so hasPendingBindings() stays true until executeBindings().
   */
  public long dirtyFlags = -1;

  public IconRowBinding(DataBindingComponent bindingComponent, View rootView) {
    // Three slots cover the viewIdMap indices: 0 for the root, 1 for rowLabel and 2 for rowIcon.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIdMap));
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

  public IconRowBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Slot 0, the root, becomes container, slot 2 becomes the icon and slot 1 the label, which
    // matches IconTextBaseBinding's parameter order.
    super(bindingComponent, rootView, 0, (LinearLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[1]);

    // Uses container because slot 0 is the root. This clears the root's plain tag, and setRootTag
    // then attaches this binding to the root.
    this.container.setTag(null);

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
