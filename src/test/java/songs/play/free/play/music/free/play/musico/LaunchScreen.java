/*
 * launch follows the chain of started activities, letting each settle through rest(), and stops on
 * the last one. It then paints every visible window into one bitmap the size of that activity's
 * decor view, in window-type order, dimming and placing each window the way a window manager
 * would. Along the way, dump() and name() print each window's view tree to standard output. The
 * PNG path comes from the launch.out system property.
 */
package songs.play.free.play.music.free.play.musico;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Not a test (surefire skips the name): the host's part of starting the app. Robolectric creates the
 * Application from the manifest; this grants the permissions the manifest asks for (as a user would in
 * the system settings), starts the launcher activity and every activity the app starts after it, runs
 * the main looper until it rests, prints the shown windows with their view trees and saves a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchScreen {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        // requestedPermissions is null when the manifest asks for none.
        if (permissions != null) {
            shadowOf(app).grantPermissions(permissions);
            System.out.println("granted " + String.join(", ", permissions));
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        Activity shown = null;
        // Each pass builds the activity the intent names, lets it settle, then takes the next
        // activity it started, so shown ends as the last activity of the chain.
        while (intent != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("start " + cls.getName());
            shown = Robolectric.buildActivity(cls, intent).setup().get();
            rest();
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("shown: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        View root = shown.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        List<View> windows = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        // The activity's base window has the lowest type value and ordinary dialogs the next, so
        // ascending order paints the screen first and popups over it. The sort is stable, so
        // windows of equal type keep the window manager's order.
        windows.sort(Comparator.comparingInt(w -> ((WindowManager.LayoutParams) w.getLayoutParams()).type));
        for (View window : windows) {
            if (window.getVisibility() != View.VISIBLE) continue;
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            System.out.println("window " + params.getTitle());
            dump(window, "  ");
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // The dim goes over everything painted so far and under this window; a dimAmount
                // of 0.6 gives alpha 153.
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            // the window manager's part: place the window by its gravity on the screen
            Rect at = new Rect();
            // A gravity of 0 is taken as centered. A 600x400 window on a 720x1280 bitmap lands at
            // left 60, top 440.
            Gravity.apply(params.gravity == 0 ? Gravity.CENTER : params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), at);
            // save and restore keep each translation to a single window.
            canvas.save();
            // The decor view already spans the bitmap, so it is drawn at the origin without a
            // gravity offset.
            canvas.translate(window == root ? 0 : at.left, window == root ? 0 : at.top);
            window.draw(canvas);
            canvas.restore();
        }
        String out = System.getProperty("launch.out", "target/screen.png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screenshot " + bmp.getWidth() + "x" + bmp.getHeight() + " -> " + out);
    }

    /** Runs the main looper until nothing is left to do now (at most ten seconds of app time). */
    private static void rest() throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Runs up to 100 rounds of 100 ms of looper time. Five idle rounds in a row end it early,
        // and any round that leaves work behind resets the count, so at least 0.5 s of app time
        // always passes.
        for (int i = 0, quiet = 0; i < 100 && quiet < 5; i++) {
            looper.idleFor(Duration.ofMillis(100));
            // Real time lets background threads post their results to the main looper between
            // rounds.
            Thread.sleep(10);
            quiet = looper.isIdle() ? quiet + 1 : 0;
        }
    }

    private static void dump(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + name(v) + " [" + v.getLeft() + "," + v.getTop()
                + " " + v.getWidth() + "x" + v.getHeight() + "]" + (v.getVisibility() == View.VISIBLE ? "" : " hidden") + text);
        // Hidden groups print their own line but not their children.
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String name(View v) {
        try {
            return v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception e) {
            return "";
        }
    }
}
