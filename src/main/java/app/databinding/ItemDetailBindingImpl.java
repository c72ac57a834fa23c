/*
 * Builds the item detail binding in two steps. mapBindings collects eighteen views by index, and
 * the array constructor casts seventeen of them into the base fields. It then keeps the
 * FrameLayout root, clears its plain tag, attaches the binding and calls invalidateAll. The object
 * has no variables or observed fields, so its only state is the dirty flag guarded by the instance
 * lock.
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

public class ItemDetailBindingImpl extends ItemDetailBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Zero means no pending bindings; invalidateAll() sets it to 1.
   */
  public long mDirtyFlags;
  /**
   * The root at index 0, held here because no base field covers it.
   */
  @NonNull
  public final FrameLayout mboundView0;

  public ItemDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 slots: index 0 for the root plus 1 to 17 for the base fields.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
  }

  /**
   * Clears every dirty bit, so hasPendingBindings() returns false until invalidateAll() runs again.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that executeBindings() and invalidateAll() write it
    // with, so a concurrent write is seen in full.
    synchronized (this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets exactly 1 rather than OR-ing bits, then asks the framework to schedule executeBindings().
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  public ItemDetailBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    // Each cast must match the view's type and its mapped index, given in the base constructor's
    // parameter order. For example, addToQueueRow at 9 comes first.
    super(bindingComponent, root, 0,
        (LinearLayout) objects[9],
        (LinearLayout) objects[8],
        (TextView) objects[4],
        (TextView) objects[15],
        (LinearLayout) objects[14],
        (ImageView) objects[5],
        (TextView) objects[3],
        (LinearLayout) objects[7],
        (LinearLayout) objects[6],
        (LinearLayout) objects[16],
        (LinearLayout) objects[12],
        (View) objects[11],
        (LinearLayout) objects[10],
        (LinearLayout) objects[13],
        (ImageView) objects[1],
        (ImageView) objects[2],
        (LinearLayout) objects[17]);
    // All bits set, but invalidateAll() below overwrites it with 1 before requestRebind() is called.
    mDirtyFlags = -1;
    mboundView0 = (FrameLayout) objects[0];
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    // Id names and field names differ, and only the index decides the field. For example,
    // leftPanel's index 9 becomes addToQueueRow, rightPanel's 8 becomes deleteRow, badgeText's 3
    // becomes titleText, actionIcon's 5 becomes infoButton, and captionText's 15 becomes
    // artistText.
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.coverImage, 1);
    sViewsWithIds.put(ViewIds.thumbnailImage, 2);
    sViewsWithIds.put(ViewIds.badgeText, 3);
    sViewsWithIds.put(ViewIds.nameText, 4);
    sViewsWithIds.put(ViewIds.actionIcon, 5);
    sViewsWithIds.put(ViewIds.footerPanel, 6);
    sViewsWithIds.put(ViewIds.contentPanel, 7);
    sViewsWithIds.put(ViewIds.rightPanel, 8);
    sViewsWithIds.put(ViewIds.leftPanel, 9);
    sViewsWithIds.put(ViewIds.sidePanel, 10);
    sViewsWithIds.put(ViewIds.dividerView, 11);
    sViewsWithIds.put(ViewIds.bottomPanel, 12);
    sViewsWithIds.put(ViewIds.extraPanel, 13);
    sViewsWithIds.put(ViewIds.actionPanel, 14);
    sViewsWithIds.put(ViewIds.captionText, 15);
    sViewsWithIds.put(ViewIds.headerPanel, 16);
    sViewsWithIds.put(ViewIds.trailPanel, 17);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
