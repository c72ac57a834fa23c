/*
 * Runs the avatar dialog's gallery path end to end. The gallery button starts an activity for a
 * result, and a faked gallery result makes the dialog start ImageCropActivity. That activity is
 * built from the captured intent and confirmed, and its result is fed back to the dialog. The
 * dialog's listener must then receive the path of an existing file. Intents are read from the
 * host's shadow in the order they were started.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import app.res.ViewIds;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ImageCropActivity;

/** J18: an image picked from the gallery is cropped and its file handed to the caller. */
@RunWith(RobolectricTestRunner.class)
public class AvatarPickDialogTest {

    /**
     * Set once before the test runs: a server URL property for the app and Robolectric's real
     * service binding.
     */
    @BeforeClass
    public static void hostSettings() {
        System.setProperty("musico.server.url", "http://localhost:1/");
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void galleryImageIsCroppedAndHandedBack() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AvatarPickDialog dialog = new AvatarPickDialog();
        // A one-element array lets the listener lambda store the path it receives.
        String[] picked = new String[1];
        dialog.setImagePickListener(path -> picked[0] = path);
        dialog.show(host.getSupportFragmentManager(), "pick");
        // Idling the main looper runs the pending fragment transaction, so the dialog's view
        // exists before findViewById.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(ViewIds.galleryButton).performClick();
        ShadowActivity shadowHost = shadowOf(host);
        // Discards the gallery intent, so the next call below returns the crop intent.
        shadowHost.getNextStartedActivityForResult();
        // Simulates the gallery returning a file URI, after which the dialog is expected to start
        // the crop screen.
        dialog.onActivityResult(dialog.REQUEST_GALLERY, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///picked.jpg")));
        Intent cropIntent = shadowHost.getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), cropIntent.getComponent().getClassName());

        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, cropIntent).setup().get();
        // A 1200 by 1200 bitmap in a view laid out at 1000 by 1000 gives the crop view real sizes
        // to crop from.
        crop.cropView.setImageBitmap(Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888));
        crop.cropView.layout(0, 0, 1000, 1000);
        View confirm = crop.findViewById(ViewIds.confirmButton);
        confirm.performClick();
        assertEquals(ImageCropActivity.resultCode, shadowOf(crop).getResultCode());

        // The crop screen's own result code and data are handed back as the REQUEST_CROP result.
        dialog.onActivityResult(dialog.REQUEST_CROP, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        assertTrue(new File(picked[0]).isFile());
    }
}
