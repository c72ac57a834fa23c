/*
 * Builds the pull-to-refresh list binding. mapBindings fills two slots, and the array constructor
 * casts them into the base fields, clears the root's plain tag, attaches the binding and marks it
 * dirty. Nothing is ever bound, so executeBindings only clears the flag that hasPendingBindings
 * reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.ViewIds;

/**
 * The root SwipeRefreshLayout is at 0, and the list is at 1 through refreshAltRecyclerView, which
 * is not the id SwipeListBindingImpl maps.
 */
public class RefreshListAltBindingImpl extends RefreshListAltBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Zero once executeBindings() has run, 1 after invalidateAll().
   */
  public long mDirtyFlags;

  public RefreshListAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root and the list.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public RefreshListAltBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    super(bindingComponent, root, 0,
        (SwipeRefreshLayout) objects[0],
        (RecyclerView) objects[1]);
    // All bits set until invalidateAll() below replaces them with 1.
    mDirtyFlags = -1;
    // The root here is refreshLayout itself, so its tag is cleared through the base field with no
    // separate root field.
    refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.refreshAltRecyclerView, 1);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Refuses every variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
