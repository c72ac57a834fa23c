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
    // The recycler id takes slot 1 and the root slot 0, so mapBindings is sized 2.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.rowRecycler, 1);
  }

  public final LinearLayout rootLayout;

  /**
   * Non-zero start keeps l() true until g() clears it.
   */
  public long dirtyFlags = -1;

  public RecyclerRowBinding(DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIdMap));
  }

  // Сбрасывает флаги ожидающих привязок.
  @Override
  public void g() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  // true, пока флаги не сброшены.
  @Override
  public boolean l() {
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Replaces the flags with 1, then calls r() after the lock is released.
   */
  public void markDirty() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    r();
  }

  public RecyclerRowBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, 0, (RecyclerView) bindings[1]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    markDirty();
  }
}
