/*
 * Walks the decor view trees of the player screen, the about screen, the rating dialog and the
 * picture picker, and counts the views that have click listeners. Each counted view must lie
 * inside its visible rectangle and show an image or text somewhere in its subtree. The numbers
 * passed in are minimum counts, so adding controls keeps the test passing while losing one fails
 * it.
 */
package songs.play.free.play.music.free.play.musico;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.AvatarPickDialog;
import app.dialog.RatingDialog;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import songs.play.free.play.music.free.play.musico.ui.AboutMeActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivityTest;

/** On a 360x640dp screen, every shown control that the code listens on lies whole on screen and shows something. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ControlsOnScreenTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void hostSettings() {
        System.setProperty("musico.server.url", "http://localhost:1/");
        // Makes the app's service bindings reach the real service objects, so the player screen
        // can be built around a playing queue.
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @Test
    public void playerAboutRatingAndPicturePicker() throws Exception {
        MusicPlayActivityTest.playSongs(folder, "a");
        assertControlsShow(Robolectric.buildActivity(MusicPlayActivity.class).setup().get().getWindow().getDecorView(), 12);
        assertControlsShow(Robolectric.buildActivity(AboutMeActivity.class).setup().get().getWindow().getDecorView(), 3);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The flag is static; setting it first makes showIfNeeded behave the same whatever ran
        // before.
        RatingDialog.asked = false;
        RatingDialog.showIfNeeded(host.getSupportFragmentManager());
        // DialogFragment.show commits its transaction asynchronously; idling the main looper runs
        // it, so getDialog() returns the built dialog.
        shadowOf(Looper.getMainLooper()).idle();
        RatingDialog rating = (RatingDialog) host.getSupportFragmentManager().findFragmentByTag(RatingDialog.class.getName());
        assertControlsShow(rating.getDialog().getWindow().getDecorView(), 7);
        rating.dismiss();
        AvatarPickDialog picker = new AvatarPickDialog();
        picker.show(host.getSupportFragmentManager(), "pick");
        shadowOf(Looper.getMainLooper()).idle();
        assertControlsShow(picker.getDialog().getWindow().getDecorView(), 2);
    }

    private static void assertControlsShow(View window, int expected) {
        // A one-element array serves as a counter that the recursive visit can increment.
        int[] found = {0};
        visit(window, found);
        assertTrue("controls shown: " + found[0], found[0] >= expected);
    }

    private static void visit(View view, int[] found) {
        // A hidden view is skipped with its whole subtree, so controls inside a hidden container
        // are neither checked nor counted.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.hasOnClickListeners()) {
            Rect visible = new Rect();
            // Views without a resource id (NO_ID is -1) are named by toString() in the failure
            // message instead of by an entry name.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
            // getGlobalVisibleRect is false when nothing of the view is visible, and equal width
            // and height mean no edge is clipped. A 100 px wide button with 20 px off screen gives
            // an 80 px rectangle and fails.
            assertTrue(name + " lies whole on screen", view.getGlobalVisibleRect(visible)
                    && visible.width() == view.getWidth() && visible.height() == view.getHeight());
            assertTrue(name + " shows something", showsSomething(view));
            found[0]++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visit(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static boolean showsSomething(View view) {
        // A zero-size view counts as showing nothing, even when it has text or a drawable set.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                || view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return true;
        }
        // A container passes when any descendant shows something, so a clickable row with an icon
        // child qualifies.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
