/*
 * Image view that is always square, sized from its width.
 */
package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class EqualImageView extends AppCompatImageView {
    public EqualImageView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public EqualImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the size part of the width spec, whatever its mode, and uses it for both sides, so
        // a 300 pixel width spec gives 300 by 300 no matter what height super measured.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
}
