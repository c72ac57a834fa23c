/*
 * Creates the editor binding by having mapBindings place four views by index. The array
 * constructor casts three of them into the base fields and keeps the LinearLayout root itself. It
 * clears the root's plain tag, attaches the binding to the root and marks it dirty. Nothing is
 * bound later, so the dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;

public class EditorBindingImpl extends EditorBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  /**
   * The root at index 0. It is kept here because the base class has no field for it.
   */
  @NonNull
  public final LinearLayout mboundView0;

  public EditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots, matching indices 0 to 3 in the id map.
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

  public EditorBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    super(bindingComponent, root, 0,
        (TextView) objects[2],
        (TextView) objects[3],
        (EditText) objects[1]);
    // Replaced by 1 in invalidateAll() before requestRebind() runs.
    mDirtyFlags = -1;
    mboundView0 = (LinearLayout) objects[0];
    // Clears the plain tag; setRootTag(root) next stores this binding under a keyed tag instead.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.editText, 1);
    sViewsWithIds.put(ViewIds.editorTitle, 2);
    sViewsWithIds.put(ViewIds.editorSubtitle, 3);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, so no variable can be set on this binding.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
