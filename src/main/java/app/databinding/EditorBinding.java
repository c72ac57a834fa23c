/*
 * Holds an editor layout's title, subtitle and text input as typed fields. These are set once by a
 * subclass constructor after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EditorBinding extends ViewDataBinding {

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView editorSubtitle;

  @NonNull
  public final TextView editorTitle;

  /**
   * The order runs title, subtitle, edit text. Both TextViews share a type, so swapping them still
   * compiles.
   */
  public EditorBinding(@Nullable Object bindingComponent, @NonNull View root,
      int localFieldCount, TextView editorTitle, TextView editorSubtitle, EditText editText) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.editorSubtitle = editorSubtitle;
    this.editorTitle = editorTitle;
  }
}
