/*
 * Checks the rating prompt's life cycle. showIfNeeded adds RatingDialog under its class name as
 * tag, and a submitted rating marks the app as rated in ReverbPrefs. After that, a later
 * showIfNeeded adds nothing. RatingDialog.asked is a static flag, cleared before each call so only
 * the rated state can keep the dialog away.
 */
package app.dialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.res.ViewIds;
import prefs.ReverbPrefs;

/** J17: the rating prompt shows while the app is not rated, records a submitted score and is not asked again. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {

    /**
     * The same properties as the other dialog test, set before any activity is built.
     */
    @BeforeClass
    public static void hostSettings() {
        System.setProperty("musico.server.url", "http://localhost:1/");
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void submittedRatingIsRecorded() {
        FragmentManager fragmentManager = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        // asked is static and could be left true by an earlier test in the same process.
        RatingDialog.asked = false;
        RatingDialog.showIfNeeded(fragmentManager);
        // Idling commits the dialog's transaction so findFragmentByTag can see it.
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialog dialog = (RatingDialog) fragmentManager.findFragmentByTag(RatingDialog.class.getName());
        assertNotNull(dialog);

        RatingDialog.setRating(dialog, 4f);
        // The click after setRating(4f) must record the rating; the idle lets posted work finish
        // before ReverbPrefs is read.
        dialog.getView().findViewById(ViewIds.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ReverbPrefs.isRated());

        RatingDialog.asked = false;
        // With asked cleared again, a null lookup shows that the submitted dialog was removed and
        // that no new one was added.
        RatingDialog.showIfNeeded(fragmentManager);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(fragmentManager.findFragmentByTag(RatingDialog.class.getName()));
    }
}
