/*
 * Holds three text views for triple-text layouts. The constructor passes localFieldCount to
 * ViewDataBinding and stores each view in a final field as given, with no null check.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBaseBinding extends ViewDataBinding {

  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public TextTripleBaseBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView firstText,
                               TextView secondText,
                               TextView thirdText) {
    super(bindingComponent, root, localFieldCount);

    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
