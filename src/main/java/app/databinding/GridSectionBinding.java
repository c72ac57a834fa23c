/*
 * Abstract ViewDataBinding base for a layout of ten LinearLayout rows, a TextView header and two
 * plain View fields, all held as final public fields. The constructor forwards component, root and
 * field count to ViewDataBinding, then stores its thirteen view arguments in declaration order;
 * GridSectionBindingImpl supplies them from mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridSectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout rowSeven;

  @NonNull
  public final LinearLayout rowEight;

  @NonNull
  public final View divider2;

  @NonNull
  public final LinearLayout rowNine;

  @NonNull
  public final LinearLayout rowTen;

  /**
   * Twelve of the thirteen view parameters would accept a LinearLayout, so swapped arguments still
   * compile; callers must keep this exact order.
   */
  public GridSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rowOne, LinearLayout rowTwo, TextView header,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      View divider, LinearLayout rowSeven, LinearLayout rowEight, View divider2,
      LinearLayout rowNine, LinearLayout rowTen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.header = header;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.divider = divider;
    this.rowSeven = rowSeven;
    this.rowEight = rowEight;
    this.divider2 = divider2;
    this.rowNine = rowNine;
    this.rowTen = rowTen;
  }
}
