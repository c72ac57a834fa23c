/*
 * Builds the duration-style cover header binding. mapBindings fills a seven-slot array from the
 * root, and the array constructor casts the slots into the base fields. It then clears the plain
 * tags and sets the dirty flag. Only that flag is ever touched later: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class CoverHeaderBindingImpl extends CoverHeaderBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Nonzero while a rebind is pending, zero after executeBindings().
   */
  public long mDirtyFlags;

  public CoverHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, index 0 for the root frame plus six mapped children.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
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

  public CoverHeaderBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    // Casts follow the base constructor's order: objects[3], the iconImage id, goes first, and
    // objects[0], the root, becomes frameContainer.
    super(bindingComponent, root, 0,
        (ImageView) objects[3],
        (FrameLayout) objects[0],
        (ImageView) objects[6],
        (TextView) objects[5],
        (LinearLayout) objects[1],
        (LinearLayout) objects[2],
        (TextView) objects[4]);
    // Briefly all bits; invalidateAll() below leaves 1 before requestRebind() runs.
    mDirtyFlags = -1;
    frameContainer.setTag(null);
    leftPanel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    // The rightPanelAlt id fills the rightPanel field through index 2.
    sViewsWithIds.put(ViewIds.rightPanelAlt, 2);
    sViewsWithIds.put(ViewIds.iconImage, 3);
    sViewsWithIds.put(ViewIds.subtitleLabel, 4);
    sViewsWithIds.put(ViewIds.durationText, 5);
    sViewsWithIds.put(ViewIds.bannerImage, 6);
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
