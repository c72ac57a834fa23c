// Stand-in for SimpleRatingBar's ScaleRatingBar (com.willy.ratingbar; not served on Maven Central): the rating bar
// of the rating dialog's layout, see BaseRatingBar.
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * No scale animation when the rating changes, unlike the library's ScaleRatingBar.
 */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
