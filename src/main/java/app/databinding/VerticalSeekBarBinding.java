/*
 * Binds a LinearLayout root holding one VerticalSeekBar, and accepts no variables. The short
 * constructor maps two slots by id. The array constructor passes the bar to SeekBarBaseBinding,
 * keeps the root here and marks the binding pending. The only state is dirtyFlags, which is
 * guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.widget.VerticalSeekBar;

public class VerticalSeekBarBinding extends SeekBarBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.verticalSeekBar, 1);
  }

  public final LinearLayout rootLayout;

  /**
   * Non-zero start keeps hasPendingBindings() true until executeBindings() sets 0.
   */
  public long dirtyFlags = -1;

  public VerticalSeekBarBinding(DataBindingComponent bindingComponent, View rootView) {
    // Two slots hold the root at 0 and verticalSeekBar at 1.
    this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIdMap));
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
   * Always writes 1, so pending state is a single on/off value; requestRebind() runs outside the lock.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public VerticalSeekBarBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    // Slot 1 must hold a VerticalSeekBar, otherwise the cast throws ClassCastException before the
    // root is stored.
    super(bindingComponent, rootView, 0, (VerticalSeekBar) bindings[1]);

    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(rootView);
    // Turns the initial -1 into 1 and requests a rebind. executeBindings later sets 0, after which
    // hasPendingBindings returns false.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for any id because this layout declares no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
