/*
 * Passes the context, attributes and default style straight to AppCompatImageView and adds no
 * behaviour of its own.
 */
package image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Base of the app's image views. */
public class BaseImageView extends AppCompatImageView {
    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
