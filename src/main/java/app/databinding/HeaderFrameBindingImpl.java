/*
 * Concrete header binding with no variables. A static id-to-index table lets mapBindings collect
 * the root and its three children into an array, and the second constructor casts those slots into
 * the base-class fields. The dirty flag is the only state: invalidateAll sets it and asks for a
 * rebind, executeBindings clears it without touching any view, and hasPendingBindings reports
 * whether it is non-zero. All access to the flag is synchronized on the binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

/**
 * Four views: the root LinearLayoutCompat at 0, then headerIcon at 1, headerLabel at 2 and
 * frameContainer at 3.
 */
public class HeaderFrameBindingImpl extends HeaderFrameBinding {

  /**
   * Filled in the static block before any instance exists, so mapBindings always sees the complete
   * table.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Non-zero means a rebind is pending; it is read and written only under the binding's own lock.
   */
  public long mDirtyFlags;
  @NonNull
  public final LinearLayoutCompat mboundView0;

  /**
   * Delegates to the array constructor with the views that mapBindings found.
   */
  public HeaderFrameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is one past frameContainer's index 3.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      // No expressions are bound, so a binding pass only clears the flag.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Only the check is done under the lock; returning true after releasing it makes no
    // difference, because nothing else is read.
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
    // Called after the synchronized block, so the lock is not held while the rebind is scheduled.
    requestRebind();
  }

  public HeaderFrameBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    // Here frameContainer is index 3, a child view, unlike the header bindings where it is the
    // root at 0.
    super(bindingComponent, root, 0,
        (ImageView) objects[1],
        (TextView) objects[2],
        (FrameLayout) objects[3]);
    // Overwritten with 1 by invalidateAll() before requestRebind() runs.
    mDirtyFlags = -1;
    // The cast requires the layout's root at index 0 to be a LinearLayoutCompat.
    mboundView0 = (LinearLayoutCompat) objects[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, after every field is set, so the rebind it schedules sees a complete binding.
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.headerIcon, 1);
    sViewsWithIds.put(ViewIds.headerLabel, 2);
    sViewsWithIds.put(ViewIds.frameContainer, 3);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change here ever triggers a rebind.
    return false;
  }
}
