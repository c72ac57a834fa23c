/*
 * A FrameLayout that turns on fitsSystemWindows in its inflation constructor, so the system pads
 * its content by the system-bar insets.
 */
package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Root of the screens: a FrameLayout that pads its content clear of the system bars. */
public class FitsSystemFrameLayout extends FrameLayout {
    public FitsSystemFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
