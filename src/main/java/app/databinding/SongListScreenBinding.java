/*
 * Binds a list screen with a FitsSystemFrameLayout root, an overlay and background image, a
 * content layout, a list and a list container, and accepts no variables. The short constructor
 * maps six slots by id. The array constructor gives five of them to ToolbarListBaseBinding and
 * keeps the root here. The only state is dirtyFlags, which is guarded by the instance lock and
 * runs from -1 to 1 in the constructor and then to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;

public class SongListScreenBinding extends ToolbarListBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.overlayImage, 1);
    viewIdMap.put(ViewIds.contentLayout, 2);
    viewIdMap.put(ViewIds.backgroundImage, 3);
    viewIdMap.put(ViewIds.listRecycler, 4);
    viewIdMap.put(ViewIds.listContainer, 5);
  }

  public final FitsSystemFrameLayout rootLayout;

  /**
   * Non-zero start keeps hasPendingBindings() true until executeBindings() sets it to 0.
   */
  public long dirtyFlags = -1;

  public SongListScreenBinding(DataBindingComponent bindingComponent, View rootView) {
    // Six slots cover the viewIdMap indices 0 to 5, one per mapped id.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, viewIdMap));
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

  /**
   * Flags become 1 whatever their value; requestRebind() runs outside the lock.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public SongListScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Parameters follow ToolbarListBaseBinding: closeButton 3, container 5, content 2, list 4,
    // overlay 1; a type mismatch in the layout throws ClassCastException.
    super(bindingComponent, rootView, 0, (ImageView) bindings[3], (FrameLayout) bindings[5], (LinearLayout) bindings[2], (RecyclerView) bindings[4], (ImageView) bindings[1]);

    this.rootLayout = (FitsSystemFrameLayout) bindings[0];
    // Clears the root's plain tag. setRootTag then stores this binding on the same view, so the
    // binding can be found from its root.
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    // Leaves dirtyFlags at 1, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any variable id because this layout declares none.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because localFieldCount is 0, so no observed field can change.
    return false;
  }
}
