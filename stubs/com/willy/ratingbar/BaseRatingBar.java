// Stand-in for SimpleRatingBar (com.willy.ratingbar; not served on Maven Central): a row of stars that holds a
// rating, set by tapping a star, and tells its listener. Only the members this app calls.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class BaseRatingBar extends LinearLayout {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    private static final int NUM_STARS = 5;
    private float rating;
    private int filledDrawableRes = android.R.drawable.btn_star_big_on;
    private OnRatingChangeListener listener;

    /**
     * The library's XML attributes are not read: there are always five stars, and only taps set
     * the rating, in whole stars; the library reads its star count and drawables from attributes
     * and also takes drags and half stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NUM_STARS; i++) {
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setOnClickListener(v -> setRating(stars, true));
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        showStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public void setFilledDrawableRes(int drawableRes) {
        filledDrawableRes = drawableRes;
        showStars();
    }

    public float getRating() {
        return rating;
    }

    private void setRating(float rating, boolean fromUser) {
        this.rating = rating;
        showStars();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    // Filled stars up to the rating; the others are the same star, faded.
    private void showStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            star.setImageResource(filledDrawableRes);
            star.setAlpha(i < rating ? 1f : 0.3f);
        }
    }
}
