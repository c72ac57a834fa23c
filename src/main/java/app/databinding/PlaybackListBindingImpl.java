/*
 * Builds a playback list binding whose root is a FitsSystemFrameLayout. mapBindings gathers eight
 * views. The array constructor casts seven of them, in the superclass constructor's order, and
 * keeps the root at index 0 itself. After clearing the root's plain tag and attaching the binding,
 * it marks the binding dirty. Later calls only set or clear that dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

public class PlaybackListBindingImpl extends BaseMusicItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  /**
   * Nonzero means a rebind is pending.
   */
  public long mDirtyFlags;
  /**
   * The root at index 0, stored here since the superclass takes only the other seven views.
   */
  @NonNull
  public final FitsSystemFrameLayout mboundView0;

  public PlaybackListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots: the root plus the seven views in the id map.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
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

  public PlaybackListBindingImpl(
      @NonNull DataBindingComponent bindingComponent,
      @NonNull View root,
      @NonNull Object[] objects) {
    // The views go up as recyclerView 6, musicItemView 7, then durationText 4, subtitleText 3,
    // coverImage 1, topBar 2 and titleText 5. The position in the superclass constructor decides
    // which field each text fills.
    super(bindingComponent, root, 0,
        (RecyclerView) objects[6],
        (MusicPlayItemView) objects[7],
        (TextView) objects[4],
        (TextView) objects[3],
        (ImageView) objects[1],
        (TopBar) objects[2],
        (TextView) objects[5]);
    // All bits set only briefly, since invalidateAll() below replaces it with 1 before requestRebind() runs.
    mDirtyFlags = -1;
    mboundView0 = (FitsSystemFrameLayout) objects[0];
    // Clears the plain tag before setRootTag(root) records this binding on the root.
    mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // View id -> index in the mapped bindings array.
  static {
    sViewsWithIds = new SparseIntArray();
    // Indices 1 to 7 must stay in step with the casts in the array constructor.
    sViewsWithIds.put(ViewIds.bindingRoot, 0);
    sViewsWithIds.put(ViewIds.coverImage, 1);
    sViewsWithIds.put(ViewIds.topBar, 2);
    sViewsWithIds.put(ViewIds.subtitleText, 3);
    sViewsWithIds.put(ViewIds.durationText, 4);
    sViewsWithIds.put(ViewIds.titleText, 5);
    sViewsWithIds.put(ViewIds.recyclerView, 6);
    sViewsWithIds.put(ViewIds.musicItemView, 7);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
