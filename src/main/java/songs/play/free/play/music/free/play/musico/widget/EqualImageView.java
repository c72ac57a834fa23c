package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class EqualImageView extends AppCompatImageView {
    public EqualImageView(Context context, AttributeSet attributeSet) {
        this(context,attributeSet,0);
    }

    public EqualImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int size = View.MeasureSpec.getSize(i);
        setMeasuredDimension(size, size);
    }
}
