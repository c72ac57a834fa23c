/*
 * Abstract ViewDataBinding base holding a label TextView, an EditText input and a hint TextView;
 * the constructor forwards component, root and field count, then stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView hint;

  public SearchBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView label, EditText input, TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.input = input;
    this.hint = hint;
  }
}
