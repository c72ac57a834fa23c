/*
 * Concrete swipe-list binding with no bound variables. The static sViewsWithIds table feeds
 * mapBindings, and the array constructor casts its two-slot result into refreshLayout and
 * recyclerView. The dirty flag, guarded by the binding's lock, is set by invalidateAll and cleared
 * by executeBindings.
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
 * Two views: the SwipeRefreshLayout is the root at index 0, and the list is at index 1.
 */
public class SwipeListBindingImpl extends SwipeListBinding {

  /**
   * The static block fills this before any constructor calls mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * -1 from construction until invalidateAll sets it to 1; executeBindings returns it to 0.
   */
  public long mDirtyFlags;

  public SwipeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 2 covers indices 0 and 1. Any new map entry needs this raised.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // Nothing is evaluated, so clearing the flag is the whole binding pass.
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
    // Scheduled after the lock is released.
    requestRebind();
  }

  public SwipeListBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    super(bindingComponent, root, 0,
        (SwipeRefreshLayout) objects[0],
        (RecyclerView) objects[1]);
    // Non-zero from the start, so the binding counts as pending even before invalidateAll runs.
    mDirtyFlags = -1;
    // Only the root lacks an id entry, so only its tag is cleared. The list is reached through
    // sViewsWithIds.
    refreshLayout.setTag(null);
    setRootTag(root);
    // Runs last, so every field and tag is in place before a rebind is requested.
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.refreshRecyclerView, 1);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is declined.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here triggers a rebind.
    return false;
  }
}
