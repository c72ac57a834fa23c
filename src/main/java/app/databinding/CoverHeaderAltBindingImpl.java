/*
 * Builds the cover header binding from an inflated root. The two-argument constructor has
 * mapBindings collect seven views into an array. The array constructor casts them into the base
 * fields, clears their plain tags and marks the binding dirty. There are no variables or observed
 * fields, so executeBindings only resets the flag that invalidateAll sets and hasPendingBindings
 * reads, always under the instance lock.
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

public class CoverHeaderAltBindingImpl extends CoverHeaderAltBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Zero means nothing is pending; any other value means a rebind is due.
   */
  public long mDirtyFlags;

  public CoverHeaderAltBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: one slot for each index 0 to 6 used by the id map and the casts below.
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

  public CoverHeaderAltBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    super(bindingComponent, root, 0,
        (TextView) objects[5],
        (ImageView) objects[3],
        (FrameLayout) objects[0],
        (ImageView) objects[6],
        (LinearLayout) objects[1],
        (LinearLayout) objects[2],
        (TextView) objects[4]);
    // -1 sets every bit, but invalidateAll() overwrites it with 1 before requestRebind() is
    // called.
    mDirtyFlags = -1;
    frameContainer.setTag(null);
    leftPanel.setTag(null);
    // Stores this binding on the root under a keyed tag, so the root can later be matched back to
    // it.
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 has no id entry here, so the leftPanel slot depends on mapBindings finding that view
    // by its binding tag.
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.rightPanelBase, 2);
    sViewsWithIds.put(ViewIds.iconImage, 3);
    sViewsWithIds.put(ViewIds.subtitleCaption, 4);
    sViewsWithIds.put(ViewIds.titleLabel, 5);
    sViewsWithIds.put(ViewIds.bannerImage, 6);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Rejects every variable id, because this binding declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
