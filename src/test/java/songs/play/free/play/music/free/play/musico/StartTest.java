/*
 * Starts the app as a user would, against a local MusicServer that serves a fixed config and an
 * empty song list. It checks the splash consent flow, the exit button, the main screen's tabs and
 * drawer, the served config and its cache, the update offer and the rating prompt. The server and
 * the real-service binding are set up once for the class and removed after it, while each test
 * starts from cleared shared preferences. The static helpers idle the main looper, wait for the
 * config, find a showing dialog fragment by type and count the registered PlayerReceivers.
 */
package songs.play.free.play.music.free.play.musico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.AppConfig;
import app.databinding.MainScreenBinding;
import app.dialog.ActionDialog;
import app.dialog.PolicyDialog;
import app.res.ViewIds;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import receiver.PlayerReceiver;
import server.MusicServer;
import settings.ConfigCache;

import songs.play.free.play.music.free.play.musico.ui.AboutMeActivity;
import songs.play.free.play.music.free.play.musico.ui.downloader.DownloadTaskListActivity;
import songs.play.free.play.music.free.play.musico.ui.main.activity.LanguageSupportListActivity;
import songs.play.free.play.music.free.play.musico.ui.main.activity.MainActivity;
import songs.play.free.play.music.free.play.musico.ui.main.activity.SplashActivity;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ThemeActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.EqualizerActivity;
import songs.play.free.play.music.free.play.musico.ui.search.activity.SearchActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static MusicServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File catalogue = File.createTempFile("catalogue", ".json");
        catalogue.deleteOnExit();
        // The notice "served" is what the config test looks for, both in memory and in the cache.
        Files.write(catalogue.toPath(), "{\"config\":{\"ov\":102,\"specialcountry\":\"BR\",\"notice\":\"served\"},\"songs\":[]}"
                .getBytes(StandardCharsets.UTF_8));
        server = new MusicServer(catalogue, 0);
        System.setProperty("musico.server.url", server.url());
        // the host binds the app's services as Android does (Robolectric hands out a null binder otherwise)
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so that classes run later in the same JVM do not get real service bindings.
        System.clearProperty("robolectric.bindRealServices");
    }

    @Before
    public void freshInstall() {
        // Consent and other saved choices live in these preferences, so clearing them makes each
        // test a first launch.
        SPUtils.getInstance().clear();
    }

    @Test
    public void firstLaunchAsksConsentThenLaterLaunchesSkipIt() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        PolicyDialog policy = shown(splash, PolicyDialog.class);
        policy.getView().findViewById(ViewIds.agreeButton).performClick();
        idle();
        assertNull(shown(splash, PolicyDialog.class));
        // the storage permission's name is hidden (""), never granted: Splash stops at its permission dialog
        assertNotNull(shown(splash, ActionDialog.class));
        // The first launch leaves one PlayerReceiver registered.
        assertEquals(1, playerReceivers());

        SplashActivity later = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Preferences were cleared only before the test, so the consent given above still holds
        // and the policy dialog stays away.
        assertNull(shown(later, PolicyDialog.class));
        assertNotNull(shown(later, ActionDialog.class));
        // Each splash start registers one receiver, and the first is still registered, so the
        // count is two.
        assertEquals(2, playerReceivers());
    }

    @Test
    public void exitFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        shown(splash, PolicyDialog.class).getView().findViewById(ViewIds.exitButton).performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsFiveTabsAndItsDrawerOpensEachScreen() {
        // not the process's first main screen: the first applies the blank locale of the hidden language codes
        AppConfig.firstLaunch = false;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MainScreenBinding binding = main.binding;
        assertEquals(5, binding.tabs.getTabCount());
        binding.drawerButton.performClick();
        // Twenty frames of 50 ms give the drawer one second of looper time to finish sliding.
        for (int frame = 0; frame < 20; frame++) {
            // the frames a device draws: the drawer slides in from computeScroll()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            binding.drawer.computeScroll();
        }
        assertTrue(binding.drawer.isDrawerOpen(Gravity.LEFT));
        // Rows and screens pair by index, and each click's started activity is read and removed
        // before the next click.
        View[] rows = {binding.searchIcon, binding.downloadsRow, binding.equalizerRow, binding.themeRow, binding.languageRow, binding.aboutRow};
        Class<?>[] screens = {SearchActivity.class, DownloadTaskListActivity.class, EqualizerActivity.class,
                ThemeActivity.class, LanguageSupportListActivity.class, AboutMeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void configurationFromTheServerIsAppliedAndCached() throws InterruptedException {
        awaitConfig();
        // Both the live config and the config read back from the cache must carry the served
        // notice.
        assertEquals("served", MusicApplication.config.notice);
        assertEquals("served", ConfigCache.load().notice);
        // the device (en-US) is not in the special countries
        assertFalse(MusicApplication.featureEnabled);
    }

    @Test
    public void aNewerVersionOnTheServerOffersItsStorePage() throws InterruptedException {
        awaitConfig();
        AppConfig.firstLaunch = false;
        MusicApplication app = MusicApplication.getInstance();
        // The installed version is 1.9 and the server's is 1.10. The test expects the offer, so
        // 1.10 must count as newer even though it sorts first as a plain string.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        MusicApplication.config.version = "1.10";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        MaterialDialog update = (MaterialDialog) ShadowDialog.getLatestDialog();
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Reset before the assertion, so the static config does not carry the newer version into
        // later tests.
        MusicApplication.config.version = null;
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void theTimedRatingPromptSkipsAnotherAppsScreen() {
        // A bare Activity, not one of the app's screens, is in front when the timed prompt fires.
        Robolectric.buildActivity(Activity.class).setup();
        MusicApplication.getInstance().onAutoRefresh(new CompositeDisposable(), 0L);
        AppConfig.adsEnabled = false;
        assertNull(ShadowDialog.getLatestDialog());
    }

    static void awaitConfig() throws InterruptedException {
        MusicApplication app = MusicApplication.getInstance();
        // Waits up to 100 rounds of 50 ms, five seconds in all. Boolean.TRUE.equals treats a value
        // not yet set (null) as not ready. On timeout it returns silently and leaves the
        // assertions to fail.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(app.configReady.getValue()); i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends DialogFragment> T shown(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a dialog that is currently showing counts; a dismissed or not yet shown one
            // gives null.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog().isShowing()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    static int playerReceivers() {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
            // Only receivers of type PlayerReceiver are counted; other registered receivers are
            // ignored.
            count += receiver instanceof PlayerReceiver ? 1 : 0;
        }
        return count;
    }
}
