/*
 * Binds a mini player row of seven views and accepts no variables. Unlike most bindings in this
 * package, slot 0 is found by ViewIds.playItem rather than bindingRoot. That view is passed on as
 * the base class's container instead of being kept in a field here. The array constructor reorders
 * the seven slots into ProgressBaseBinding's parameter order and starts the pending state under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class ProgressRowBinding extends ProgressBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.playItem, 0);
    viewIdMap.put(ViewIds.progressBar, 1);
    viewIdMap.put(ViewIds.progressIconOne, 2);
    viewIdMap.put(ViewIds.progressTitle, 3);
    viewIdMap.put(ViewIds.progressSubtitle, 4);
    viewIdMap.put(ViewIds.progressIconThree, 5);
    viewIdMap.put(ViewIds.progressIconTwo, 6);
  }

  /**
   * Non-zero start keeps hasPendingBindings() true until executeBindings() resets it.
   */
  public long dirtyFlags = -1;

  public ProgressRowBinding(DataBindingComponent bindingComponent, View rootView) {
    // Seven slots cover viewIdMap's indices 0 to 6, so adding an id with index 7 would also need
    // this count raised.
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
    requestRebind();
  }

  public ProgressRowBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Tracing the slots: the cover takes slot 2 (progressIconOne), the menu slot 6
    // (progressIconTwo), play/pause slot 5 (progressIconThree), the bar slot 1, the title slot 3
    // and the position text slot 4 (progressSubtitle).
    super(bindingComponent, rootView, 0, (ImageView) bindings[2], (LinearLayout) bindings[0], (ImageView) bindings[6], (ImageView) bindings[5], (ProgressBar) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);

    // The container is slot 0, the playItem view, so its tag is cleared before setRootTag attaches
    // the binding to rootView.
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
