/*
 * Lets the user crop an image whose uri string comes in the launching intent, then returns the
 * saved file's absolute path. initView loads the uri into CropImageView with Glide and sets an
 * 800x800 square focus. Confirm asks the view to save a 1000x1000 bitmap, and the view reports
 * back through onBitmapSaveSuccess or onBitmapSaveError. Cancel returns RESULT_CANCELED.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;

import app.res.PrimaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import app.config.AppConfig;

import ui.base.BaseThemeActivity;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.widget.CropImageView;

public class ImageCropActivity extends BaseThemeActivity implements View.OnClickListener, CropImageView.OnBitmapSaveCompleteListener {

    public Bitmap bitmap;

    public CropImageView cropView;

    public boolean keepAspect;

    public int outputWidth, outputHeight;

    /**
     * The result code is 57, not RESULT_OK (-1), so a caller must test for this exact value in
     * onActivityResult to read the path extra.
     */
    public static int resultCode = 57;

    public static String EXTRA_PATH = StringDecoder.decode(new byte[]{},new byte[]{});

    @Override
    public int getLayoutId() {
        return PrimaryResIds.activityImageCrop;
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        TextView confirmButton = findViewById(ViewIds.confirmButton);
        confirmButton.setOnClickListener(this);
        findViewById(ViewIds.cancelButton).setOnClickListener(this);

         cropView = findViewById(ViewIds.cropView);
        cropView.setOnBitmapSaveCompleteListener(this);

        // These values are passed to saveBitmap on confirm and differ from the 800x800 focus box
        // set below.
        outputWidth = 1000;
        outputHeight = 1000;
        keepAspect = true;

        Intent intent = getIntent();
        String path = intent.getStringExtra(StringDecoder.decode(new byte[]{},new byte[]{}));


        cropView.setFocusStyle(CropImageView.FocusStyle.SQUARE);
        cropView.setFocusWidth(800);
        cropView.setFocusHeight(800);
        // Uri.parse throws NullPointerException if the intent carried no path extra.
        Uri uri = Uri.parse(path);

        Glide.with(cropView).asBitmap().load(uri).into(cropView);
    }


    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == ViewIds.cancelButton) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (viewId == ViewIds.confirmButton) {
            // The outcome of the save does not come from this call; it arrives through
            // onBitmapSaveSuccess or onBitmapSaveError.
            File saveToFile = new File(AppConfig.appFilesSubPath);

            cropView.saveBitmap(saveToFile, outputWidth, outputHeight, keepAspect);
        }
    }


    @Override
    public void onBitmapSaveSuccess(File file) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PATH,file.getAbsolutePath());
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void onBitmapSaveError(File file) {
        // Finishes without calling setResult, so the caller gets RESULT_CANCELED with no data.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the listener so the view stops referencing this activity; the bitmap field is
        // recycled only when it is set and not yet recycled.
        cropView.setOnBitmapSaveCompleteListener(null);

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
