/*
 * A plain View with only the inflation constructor; it draws nothing beyond what View itself
 * draws.
 */
package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The scanning view of the radar-scan layout. */
public class RadarScanView extends View {
    public RadarScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
