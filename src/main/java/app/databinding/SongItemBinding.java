/*
 * Binds a track row of seven slots through TrackRowBinding and accepts no variables. viewIdMap
 * names six of the slots. Slot 1 has no id entry, so mapBindings can fill it only from a view that
 * the layout tags for that slot. The array constructor passes all seven slots to the superclass,
 * clears the tags on the two views stored as adRow and frame, and starts the pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class SongItemBinding extends TrackRowBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.trackInfoLayout, 2);
    viewIdMap.put(ViewIds.trackCoverImage, 3);
    viewIdMap.put(ViewIds.trackTitleText, 4);
    viewIdMap.put(ViewIds.trackSubtitleText, 5);
    viewIdMap.put(ViewIds.trackActionImage, 6);
  }

  /**
   * Non-zero until executeBindings() sets 0; the constructor's invalidateAll replaces -1 with 1.
   */
  public long dirtyFlags = -1;

  public SongItemBinding(DataBindingComponent bindingComponent, View rootView) {
    // Seven slots are needed because viewIdMap reaches index 6, even though index 1 is absent from
    // the map.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 7, null, viewIdMap));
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
   * Replaces the flags with 1, then calls requestRebind() outside the lock.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public SongItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // The slots are passed in the order 1, 3 (trackCoverImage), 4 (trackTitleText), 2
    // (trackInfoLayout), 0 (the root FrameLayout), 6 (trackActionImage), 5 (trackSubtitleText). A
    // type mismatch in any slot throws ClassCastException.
    super(bindingComponent, rootView, 0, (LinearLayout) bindings[1], (ImageView) bindings[3], (TextView) bindings[4], (LinearLayout) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[6], (TextView) bindings[5]);

    // adRow and frame are superclass fields set by the call above. Their tags are cleared before
    // setRootTag attaches this binding to rootView.
    this.adRow.setTag(null);
    this.frame.setTag(null);

    setRootTag(rootView);
    invalidateAll();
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
