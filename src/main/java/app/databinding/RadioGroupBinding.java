/*
 * Abstract ViewDataBinding base holding a RadioGroup and five RadioButton fields. Its constructor
 * forwards component, root and field count to ViewDataBinding, then stores the views in parameter
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton option1;

  @NonNull
  public final RadioButton option2;

  @NonNull
  public final RadioButton option3;

  @NonNull
  public final RadioButton option4;

  @NonNull
  public final RadioButton option5;

  @NonNull
  public final RadioGroup group;

  /**
   * The five RadioButton parameters share one type, so swapped arguments compile silently; callers
   * must pass them as option1 to option5.
   */
  public RadioGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton option1, RadioButton option2, RadioButton option3,
      RadioButton option4, RadioButton option5, RadioGroup group) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.group = group;
  }
}
