/*
 * A bare FrameLayout with only the two-argument constructor that layout inflation calls; it adds
 * no behaviour of its own.
 */
package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A layer that the equalizer screen lays over its content. */
public class FloatingLayerLayout extends FrameLayout {
    public FloatingLayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
