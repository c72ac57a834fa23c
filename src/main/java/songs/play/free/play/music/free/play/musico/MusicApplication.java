/*
 * Application object that sets up playback, storage, analytics, HTTP settings and remote
 * configuration at process start, and tracks the foreground activity. onCreate stores the
 * singleton and connects to the playback controller. Its onReady restores the saved repeat modes
 * from ReverbPrefs into PlayerManager and AppConfig, posts readyState, then posts loadingState
 * every 500 ms. fetchConfig applies a cached Config at once, then replaces it with the server's
 * copy, saves it and posts configReady. The lifecycle callbacks count started activities and keep
 * currentActivity, which onActivityResumed and onAutoRefresh use to show the rating dialog only
 * over this package's own activities.
 */
package songs.play.free.play.music.free.play.musico;

import app.playback.PlaybackInfo;
import app.config.AppConfig;
import settings.ConfigCache;
import app.db.MusicDatabase;
import app.dialog.RatingDialog;
import app.media.FileNames;
import app.res.StringDecoder;
import audio.effects.EqualizerEffect;
import media.controller.RepeatMode;
import player.PlaybackController;
import player.PlayerManager;
import app.analytics.AnalyticsLogger;
import prefs.ReverbPrefs;
import media.PlayItem;
import media.SongListener;
import ui.base.BaseApplication;
import io.reactivex.Observable;
import com.hwangjr.rxbus.RxBus;
import http.HttpSettings;
import sdk.SdkManager;
import region.CountryChecker;
import receiver.PlayerReceiver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.io.IOException;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import com.liulishuo.filedownloader.FileDownloader;

import songs.play.free.play.music.free.play.musico.constants.Config;
import songs.play.free.play.music.free.play.musico.referrer.ReferrerUtil;
import songs.play.free.play.music.free.play.musico.service.MusicPlayerService;

import com.blankj.utilcode.util.GsonUtils;
import androidx.multidex.MultiDex;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 应用入口
 */

public class MusicApplication extends BaseApplication {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    public static MusicApplication instance;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached so that classes in
        // secondary dex files can load before onCreate.
        MultiDex.install(this);
    }

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; at zero or below,
     * currentActivity is cleared.
     */
    public int activityCount = 0;
    public Activity currentActivity = null;
    /**
     * Forwards player events to the static onPlaybackEvent; it is registered on PlayerManager in
     * onReady.
     */
    public SongListener eventHandler = info -> onPlaybackEvent(info);

    /**
     * Posted true after a Config from the server has been parsed and applied.
     */
    public MediatorLiveData configReady = new MediatorLiveData();
    /**
     * Proxy.NO_PROXY makes the config request bypass any system proxy.
     */
    public OkHttpClient httpClient = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).build();

    /**
     * Posted false by onError and true every 500 ms after onReady.
     */
    public static final MutableLiveData loadingState = new MutableLiveData(Boolean.FALSE);
    /**
     * Posted true once onReady has applied the repeat modes.
     */
    public static final MutableLiveData readyState = new MutableLiveData(Boolean.FALSE);

    public static MediatorLiveData globalState = new MediatorLiveData();
    /**
     * Defaults to true; applyConfig may replace it with CountryChecker's answer when config.ov is
     * at least 102.
     */
    public static boolean featureEnabled = true;


    public Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Stored before the ads check so that currentActivity follows the last resumed
            // activity even when ads are off.
            currentActivity = activity;
            if (!AppConfig.adsEnabled) return;
            // Only activities in this application's package are considered, which keeps the
            // AppCompatActivity cast to this app's own classes.
            if (!activity.getClass().getName().startsWith(MusicApplication.class.getPackage().getName())) {
                return;
            }
            RatingDialog.showIfNeeded(((AppCompatActivity) currentActivity).getSupportFragmentManager());
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityCount--;
            // Uses <= 0 so that a count that drifts below zero still clears currentActivity.
            if (activityCount <= 0) {
                currentActivity = null;
            }
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + activityCount);

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    /**
     * mkdirs also creates any missing parent directories; its result is not checked.
     */
    public final void createDirectories() {
        File appFilesSubPath = new File(AppConfig.appFilesSubPath);
        if (!appFilesSubPath.exists()) {
            appFilesSubPath.mkdirs();
        }

        File appFilesBackupPath = new File(AppConfig.appFilesBackupPath);
        if (!appFilesBackupPath.exists()) {
            appFilesBackupPath.mkdirs();
        }
    }

    public static MusicApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before the other setup steps, so code they run can call
        // getInstance.
        instance = this;
        initPlayerSettings();
        createDirectories();
        AnalyticsLogger.init(this);
        HttpSettings.getInstance().setUserAgent(ReverbPrefs.getUserAgent());
        HttpSettings.getInstance().setCertificateCheck(ReverbPrefs.getCertificateCheck());
        SdkManager.getInstance().init(this);
        // Undeliverable RxJava errors go to printError instead of the default handler, which would
        // rethrow them and crash the process.
        RxJavaPlugins.setErrorHandler((error) -> printError(error));
        CompositeDisposable disposables = new CompositeDisposable();
        // Ten minutes after start, onAutoRefresh runs on the main thread; it clears disposables
        // first, which disposes this interval, so it fires only once.
        disposables.add(Observable.interval(10L, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread()).subscribe(given -> onAutoRefresh(disposables, given)));
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // Only pre-initialises the analytics SDK; the full init is in initSdks, which onCreate
        // does not call.
        UMConfigure.preInit(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs last; its response arrives on an OkHttp background thread, not the main thread.
        fetchConfig();
    }

    public final void onAutoRefresh(CompositeDisposable disposables, Long it) {
        disposables.clear();
        // adsEnabled is switched on even when no dialog can be shown below.
        AppConfig.adsEnabled = true;
        // Skips when no activity is in front or the front one is finishing, so no closing screen's
        // fragment manager is used.
        if (currentActivity == null || currentActivity.isFinishing()) return;
        if (!currentActivity.getClass().getName().startsWith(MusicApplication.class.getPackage().getName())) return;
        RatingDialog.showIfNeeded(((AppCompatActivity) currentActivity).getSupportFragmentManager());

    }

    /**
     * Reconnects to the playback controller with a new callback, which repeats the mode restore in
     * onReady.
     */
    public void startPlayer() {
        initPlayerSettings();
    }

    /**
     * PlayerManager.init() is called before each getInstance() use in this method.
     */
    public void initPlayerSettings() {
        PlaybackController.connect(this, new PlaybackController.Callback() {

            @Override
            public void onReady() {
                PlayerManager.init();
                PlayerManager.getInstance().setSongListener(eventHandler);
                PlayerManager.init();
                PlayerManager.getInstance().setSessionIdListener(sessionId -> onAudioSessionChanged(sessionId));
                // Saved modes map to player repeat modes: primary 1 → (100, false), 2 → (100,
                // true), 3 → (200, true); secondary 2 → (300, true). The AppConfig indexes record
                // which choice is active.
                int primaryMode = ReverbPrefs.getPrimaryMode();
                int secondaryMode = ReverbPrefs.getSecondaryMode();
                if (secondaryMode == 2) {
                    PlayerManager.init();
                    PlayerManager.getInstance().setRepeatMode(300, true);
                    AppConfig.secondaryIndex = 2;
                } else {
                    AppConfig.secondaryIndex = 1;
                }
                // With no saved primary mode (0 or less), primaryIndex is derived from the
                // player's current repeat mode instead; a mode other than 100, 200 or 300 leaves
                // it unchanged.
                if (primaryMode > 0) {
                    if (primaryMode == 1) {
                        PlayerManager.init();
                        PlayerManager.getInstance().setRepeatMode(100, false);
                    }
                    if (primaryMode == 2) {
                        PlayerManager.init();
                        PlayerManager.getInstance().setRepeatMode(100, true);
                    }
                    if (primaryMode == 3) {
                        PlayerManager.init();
                        PlayerManager.getInstance().setRepeatMode(200, true);
                    }
                    AppConfig.primaryIndex = primaryMode;
                } else {
                    PlayerManager.init();
                    RepeatMode repeatMode = PlayerManager.getInstance().getRepeatMode();
                    boolean loop = repeatMode.isLoop();
                    int mode = repeatMode.getRepeatMode();
                    if (mode == 100) {
                        if (loop) {
                            AppConfig.primaryIndex = 2;
                        } else {
                            AppConfig.primaryIndex = 1;
                        }
                    }
                    if (mode == 200) {
                        AppConfig.primaryIndex = 3;
                    }
                    // A player mode of 300 only raises secondaryIndex to 2 here, and primaryIndex
                    // keeps its previous value.
                    if (mode == 300) {
                        AppConfig.secondaryIndex = 2;
                    }
                }
                // postValue lets this run off the main thread; observers receive the value on the
                // main thread.
                readyState.postValue(true);
                // The interval keeps emitting every 500 ms and its subscription is not stored, so
                // loadingState is posted true again on each tick.
                Observable.interval(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(given -> onDelayElapsed(given));

            }

            public static void onDelayElapsed(Long it) {
                loadingState.postValue(true);

            }

            public static void onAudioSessionChanged(int sessionId) {
                // Session id 0 is ignored; a non-zero id is stored, and the equalizer is reapplied
                // when ReverbPrefs has it enabled.
                if (sessionId != 0) {
                    AppConfig.audioSessionId = sessionId;
                    if (ReverbPrefs.isEqualizerEnabled()) {
                        EqualizerEffect.apply();
                    }
                }
            }

            @Override
            public void onError() {
                // Each error marks loading as false and starts another connect at once, with no
                // delay.
                loadingState.postValue(false);
                initPlayerSettings();
            }
        });


    }

    /**
     * Filters events by item id. For one decoded stage, it updates the song's timestamp and posts
     * an RxBus event, and when the player position is 0 it also logs the file extension.
     */
    public static void onPlaybackEvent(PlaybackInfo info) {
        String stage = info.getStage();
        PlayItem item = info.getItem();
        // Items with a null or empty id, or an id containing a decoded string or
        // AppConfig.userAgent, are ignored.
        if (item == null) return;
        String id = item.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }
        if (id.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return;
        }
        if (id.contains(AppConfig.userAgent)) {
            return;
        }
        if (TextUtils.equals(stage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            PlayerManager.init();
            long lastPosition = PlayerManager.getInstance().getPosition();
            long duration = item.getDuration();
            String songId = item.getId();
            // split treats idPrefix as a regular expression and keeps the part before it, so "42"
            // + prefix + "x" gives "42". Integer.valueOf then needs a numeric id, or it throws
            // NumberFormatException.
            if (songId.contains(AppConfig.idPrefix)) {
                songId = songId.split(AppConfig.idPrefix)[0];
            }
            MusicDatabase.getInstance().updateTimestamp(Integer.valueOf(songId));
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // A play is logged only at position 0 and only for URLs containing a decoded
            // substring, with the duration passed as text.
            if (0L == lastPosition) {
                String url = item.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                if (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String format = FileNames.getFileExtension(url);
                    AnalyticsLogger.logPlay(format, "" + duration);
                }
            }
        }

    }

    public void fetchConfig() {
        // The cached Config is applied synchronously first, so its values are in place before the
        // network answer.
        Config cache = ConfigCache.load();

        if (cache != null) {
            applyConfig(cache);
        }
        // The musico.server.url system property overrides the request URL; otherwise a decoded
        // default is used.
        Request request = new Request.Builder().url(System.getProperty("musico.server.url", StringDecoder.decode(new byte[]{}, new byte[]{}))).get().build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // body().string() reads and closes the body; the else branch closes
                    // unsuccessful responses explicitly.
                    String json = response.body().string();
                    Config config = GsonUtils.fromJson(json, Config.class);
                    // Gson can return null, for example for an empty body; then nothing is saved,
                    // applied or posted.
                    if (config != null) {
                        ConfigCache.save(config);
                        applyConfig(config);
                        configReady.postValue(true);
                        // Errors from preloadImage are caught so they cannot escape the callback
                        // after the config has already been applied.
                        try {
                            ReferrerUtil.preloadImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    response.close();
                }
            }
        });

    }

    public void applyConfig(Config config) {
        // Assigns the static field, so static code and getInstance callers see the latest config.
        this.config = config;
        // Configs with ov below 102 leave featureEnabled as it was.
        if (config.ov >= 102) {
            featureEnabled = CountryChecker.check(this, config.specialcountry + StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig.pathKeyA, config.level);
        }
    }


    public static Config config = new Config();

    /**
     * Initialises PlayerManager first, then plays the songs starting at index.
     */
    public static void playList(List songs, int index) {
        PlayerManager.init();
        PlayerManager.getInstance().play(songs, index);

    }

    public static void printError(Throwable throwable) {
        throwable.printStackTrace();
    }

    public void initSdks() {
        // Completes the analytics init that onCreate only pre-initialised.
        UMConfigure.init(this, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), UMConfigure.DEVICE_TYPE_PHONE, "");
        FileDownloader.setup(this);


        Intent intent = new Intent(this, MusicPlayerService.class);
        // The connection callbacks do nothing; the binding with BIND_AUTO_CREATE creates
        // MusicPlayerService if needed and keeps it running while bound.
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {

            }

            public void onServiceDisconnected(ComponentName className) {

            }
        };
        bindService(intent, connection, BIND_AUTO_CREATE);


        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // RECEIVER_NOT_EXPORTED restricts the receiver to broadcasts from this app; it listens for
        // one decoded action.
        registerReceiver(new PlayerReceiver(), filter, RECEIVER_NOT_EXPORTED);
    }
}
