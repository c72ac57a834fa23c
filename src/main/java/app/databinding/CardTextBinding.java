/*
 * Binds a card layout with three text views and accepts no variables. The short constructor has
 * mapBindings fill a four-slot array of views using viewIdMap, then hands that array to the array
 * constructor. The array constructor keeps slot 0, the CardView, as rootCard and passes slots 1 to
 * 3 to TextTripleBaseBinding. The only state is dirtyFlags: invalidateAll sets it, executeBindings
 * clears it and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;

public class CardTextBinding extends TextTripleBaseBinding {

  public static final SparseIntArray viewIdMap;

  static {
    // Each value is the slot index in the array that mapBindings returns, so indices 0 to 3 need
    // an array of size 4, the count the short constructor passes.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.bindingRoot, 0);
    viewIdMap.put(ViewIds.cardFirstText, 1);
    viewIdMap.put(ViewIds.cardSecondText, 2);
    viewIdMap.put(ViewIds.cardThirdText, 3);
  }

  public final CardView rootCard;

  /**
   * -1 is non-zero, so hasPendingBindings() returns true before the first invalidateAll.
   */
  public long dirtyFlags = -1;

  public CardTextBinding(DataBindingComponent bindingComponent, View rootView) {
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
    // Reading under the same lock that the writers use means a 0 written by executeBindings on
    // another thread is seen here.
    synchronized (this) {
      if (dirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * Sets the flags to 1, then calls requestRebind() after leaving the lock.
   */
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  public CardTextBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
    super(bindingComponent, rootView, 0, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);

    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);

    setRootTag(rootView);
    // Field initializers run after the super call, so dirtyFlags is -1 at this point and
    // invalidateAll turns it to 1.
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
