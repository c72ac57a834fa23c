// Stand-in for the image-crop view that ImageCropActivity uses (a copy of an image-picker library's CropImageView that
// the first commit lacks): shows the picture filling the view with a centred focus frame, and saves the part inside
// the frame, scaled to the asked size, as a JPEG file. Only the members the app calls.
package songs.play.free.play.music.free.play.musico.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageView extends AppCompatImageView {
    public enum FocusStyle {
        SQUARE
    }

    public interface OnBitmapSaveCompleteListener {
        void onBitmapSaveSuccess(File file);

        void onBitmapSaveError(File file);
    }

    private int focusWidth = 250;
    private int focusHeight = 250;
    private OnBitmapSaveCompleteListener listener;
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        maskPaint.setColor(0x99000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setFocusStyle(FocusStyle focusStyle) {
        // The style argument is ignored here and the frame is always a focusWidth x focusHeight
        // rectangle, unlike the library view, which keeps the style it is given and shapes the
        // frame from it.
        invalidate();
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
        invalidate();
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
        invalidate();
    }

    public void setOnBitmapSaveCompleteListener(OnBitmapSaveCompleteListener listener) {
        this.listener = listener;
    }

    private RectF focusRect() {
        float width = Math.min(focusWidth, getWidth());
        float height = Math.min(focusHeight, getHeight());
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF focus = focusRect();
        canvas.drawRect(0, 0, getWidth(), focus.top, maskPaint);
        canvas.drawRect(0, focus.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, focus.top, focus.left, focus.bottom, maskPaint);
        canvas.drawRect(focus.right, focus.top, getWidth(), focus.bottom, maskPaint);
        canvas.drawRect(focus, framePaint);
    }

    // Saves the picture inside the focus frame into a new file in folder, expectWidth x expectHeight pixels.
    public void saveBitmap(File folder, int expectWidth, int expectHeight, boolean saveRectangle) {
        // saveRectangle is ignored, so the file always holds the rectangular frame content, unlike
        // the library view, which uses this flag to choose between a rectangle and a circle when
        // its style is circular.
        File file = new File(folder, "crop_" + System.currentTimeMillis() + ".jpg");
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            notifySaved(file, false);
            return;
        }
        Bitmap picture = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas pictureCanvas = new Canvas(picture);
        drawable.setBounds(0, 0, picture.getWidth(), picture.getHeight());
        drawable.draw(pictureCanvas);

        // view coordinates -> picture coordinates
        RectF area = focusRect();
        area.offset(-getPaddingLeft(), -getPaddingTop());
        Matrix toPicture = new Matrix();
        getImageMatrix().invert(toPicture);
        toPicture.mapRect(area);
        int left = Math.max(0, Math.round(area.left));
        int top = Math.max(0, Math.round(area.top));
        int width = Math.min(picture.getWidth() - left, Math.round(area.width()));
        int height = Math.min(picture.getHeight() - top, Math.round(area.height()));
        if (width <= 0 || height <= 0) {
            notifySaved(file, false);
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(picture, left, top, width, height);
        Bitmap scaled = Bitmap.createScaledBitmap(cropped, expectWidth, expectHeight, true);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            notifySaved(file, scaled.compress(Bitmap.CompressFormat.JPEG, 90, out));
        } catch (IOException e) {
            notifySaved(file, false);
        }
    }

    private void notifySaved(File file, boolean saved) {
        if (listener == null) {
            return;
        }
        if (saved) {
            listener.onBitmapSaveSuccess(file);
        } else {
            listener.onBitmapSaveError(file);
        }
    }
}
