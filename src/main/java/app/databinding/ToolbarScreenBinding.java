package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.FitsSystemFrameLayout;
import songs.play.free.play.music.free.play.musico.widget.TopBar;

/**
 * Binds a screen with a top bar, an overlay image, a content container, a card and a list inside
 * it, and accepts no variables. The short constructor maps six slots by id. The array constructor
 * passes five of them to RecyclerCardBinding and keeps the FitsSystemFrameLayout root here. The
 * only state is dirtyFlags: the constructor moves it from -1 to 1, executeBindings sets 0, and
 * every access holds the instance lock.
 */
public class ToolbarScreenBinding extends RecyclerCardBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.overlayImage, 1);
    viewIdMap.put(ViewIds.topBar, 2);
    viewIdMap.put(ViewIds.contentContainer, 3);
    viewIdMap.put(ViewIds.card, 4);
    viewIdMap.put(ViewIds.cardList, 5);
  }

  public final FitsSystemFrameLayout rootLayout;

  /**
   * Non-zero at start, so hasPendingBindings() reports pending work before the first invalidateAll.
   */
  public long dirtyFlags = -1;

  public ToolbarScreenBinding(DataBindingComponent bindingComponent, View rootView) {
    // Six slots cover viewIdMap's indices 0 to 5, so the array is large enough for every mapped
    // view.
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
   * Sets the flags to 1 rather than adding bits, then calls requestRebind() outside the lock.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public ToolbarScreenBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // The slots are passed in the order 4 (card), 1 (overlayImage), 5 (cardList), 2 (topBar) and 3
    // (contentContainer). A view of another type in any slot throws ClassCastException here.
    super(bindingComponent, rootView, 0, (CardView) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[5], (TopBar) bindings[2], (LinearLayout) bindings[3]);

    this.rootLayout = (FitsSystemFrameLayout) bindings[0];
    // Clears the root's plain tag, and setRootTag then stores this binding on the same root.
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    // dirtyFlags becomes 1 here, so hasPendingBindings returns true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variable id, so nothing set through this method is stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
