/*
 * Binds a frame layout that holds a CropImageView and two texts, and accepts no variables. The
 * short constructor collects four views by id through viewIdMap. The array constructor reorders
 * them for CropBaseBinding, keeps the FrameLayout root and marks the binding pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.CropImageView;

public class CropFrameBinding extends CropBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.cropImage, 1);
    viewIdMap.put(ViewIds.cropFirstText, 2);
    viewIdMap.put(ViewIds.cropSecondText, 3);
  }

  public final FrameLayout rootFrame;

  /**
   * Non-zero initially, so hasPendingBindings() is true before any executeBindings().
   */
  public long dirtyFlags = -1;

  public CropFrameBinding(DataBindingComponent bindingComponent, View rootView) {
    // With viewIdMap, mapBindings places the root in slot 0, the crop image in slot 1 and the two
    // texts in slots 2 and 3, so 4 is the slot count.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIdMap));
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

  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public CropFrameBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // The base takes the texts first, so slots 2 and 3 come before slot 1. A view of another type
    // in a slot throws ClassCastException here.
    super(bindingComponent, rootView, 0, (TextView) bindings[2], (TextView) bindings[3], (CropImageView) bindings[1]);

    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);

    setRootTag(rootView);
    // Changes dirtyFlags from its initial -1 to 1 and requests a rebind. The later executeBindings
    // sets it to 0, after which hasPendingBindings returns false.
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
