/*
 * Builds the top bar list binding. mapBindings collects four views, and the array constructor
 * casts three into the base fields. It keeps the FitsSystemFrameLayout root, clears its plain tag,
 * attaches the binding and marks it dirty. Afterwards only the dirty flag changes: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public class TopBarListBindingImpl extends TopBarListBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Zero means up to date; nonzero means a rebind is pending.
   */
  public long mDirtyFlags;
  /**
   * The root at index 0, held here because the base class has no field for it.
   */
  @NonNull
  public final FitsSystemFrameLayout mboundView0;

  public TopBarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots for indices 0 to 3 in the id map.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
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

  public TopBarListBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    // The list at 3 comes first because the base constructor takes it first, followed by the cover
    // at 1 and the top bar at 2.
    super(bindingComponent, root, 0,
        (RecyclerView) objects[3],
        (ImageView) objects[1],
        (TopBar) objects[2]);
    // Overwritten with 1 by invalidateAll() before requestRebind() runs.
    mDirtyFlags = -1;
    mboundView0 = (FitsSystemFrameLayout) objects[0];
    // Clears the plain tag before setRootTag(root) stores this binding on the root.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    // Each index here must match the cast in the array constructor, or a ClassCastException is
    // thrown when the binding is built.
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.coverImage, 1);
    sViewsWithIds.put(ViewIds.topBar, 2);
    sViewsWithIds.put(ViewIds.recyclerView, 3);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every id returns false, since no variable exists.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
