/*
 * Holds one RecyclerView for list layouts. The constructor passes localFieldCount to
 * ViewDataBinding and keeps the given RecyclerView in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBaseBinding(Object bindingComponent, View root, int localFieldCount,
                             RecyclerView recyclerView) {
    super(bindingComponent, root, localFieldCount);

    this.recyclerView = recyclerView;
  }
}
