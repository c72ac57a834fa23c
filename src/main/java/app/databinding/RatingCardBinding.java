/*
 * Abstract ViewDataBinding base for a card with an image, a ScaleRatingBar, a title and a
 * subtitle, stored in final fields after the superclass call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.willy.ratingbar.ScaleRatingBar;

public abstract class RatingCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  /**
   * title and subtitle are both TextView, so swapping them still compiles; RatingCardBindingImpl
   * passes slots 4 and 2 for them.
   */
  public RatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ScaleRatingBar ratingBar, CardView card, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.ratingBar = ratingBar;
    this.card = card;
    this.title = title;
    this.subtitle = subtitle;
  }
}
