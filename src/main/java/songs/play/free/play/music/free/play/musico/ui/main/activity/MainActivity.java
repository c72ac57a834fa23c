/*
 * Hosts the main screen: a five-page pager of library fragments with linked tabs, a mini player
 * bar, a side drawer of navigation rows and an update prompt. initView wires listeners and
 * observers. Scan completion flows through completeLiveData into updatePlaybackState, and config
 * readiness flows into checkForUpdate, which compares the configured version with the installed
 * one and may show the update dialog. Bus subscriptions react to download, song-info and
 * scan-request events. onPageSelected records the page and onPageScrollStateChanged acts once the
 * pager settles, logging the tab and counting switches in the shared AppConfig.tabSwitchCount.
 */
package songs.play.free.play.music.free.play.musico.ui.main.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.folder.FolderListFragment;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.media.AppLauncher;

import media.PlayItem;

import player.PlaybackController;
import player.PlayerManager;

import app.res.ColorRes;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import app.config.AppConfig;

import app.db.MusicDatabase;

import app.databinding.MainScreenBinding;

import app.dialog.RatingDialog;

import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;

import app.singer.SingerFragment;

import app.analytics.AnalyticsLogger;
import prefs.LocaleManager;
import prefs.ReverbPrefs;

import helper.ViewHelper;

import playlist.PlayListFragment;

import ui.albums.AlbumsFragment;

import ui.base.ActivityStack;
import ui.base.BaseThemeActivity;
import ui.base.DataBindingFragment;

import ui.songs.SongListFragment;

import java.util.List;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.ChangeMusicInfoBean;
import songs.play.free.play.music.free.play.musico.bean.DownloadEvent;
import songs.play.free.play.music.free.play.musico.bean.LanguageBean;
import songs.play.free.play.music.free.play.musico.referrer.ReferrerStream;
import songs.play.free.play.music.free.play.musico.referrer.BaseReferrer;
import songs.play.free.play.music.free.play.musico.ui.AboutMeActivity;
import songs.play.free.play.music.free.play.musico.ui.downloader.DownloadTaskListActivity;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.MainViewModel;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ScanLocationMediaViewModel;
import songs.play.free.play.music.free.play.musico.ui.play.activity.EqualizerActivity;
import songs.play.free.play.music.free.play.musico.ui.play.viewmodel.MusicPlayViewModel;
import songs.play.free.play.music.free.play.musico.ui.search.activity.SearchActivity;
import songs.play.free.play.music.free.play.musico.widget.MusicPlayItemView;

public class MainActivity extends BaseThemeActivity<MainScreenBinding, MainViewModel> implements View.OnClickListener, ViewPager.OnPageChangeListener, MusicPlayItemView.OnSongChangeListener {

    /**
     * Created in initView rather than at declaration, because its context is the activity itself.
     */
    public MusicPlayViewModel musicPlayViewModel;
    /**
     * Created with the activity so initView can observe completeLiveData before any scan request
     * arrives through onScanRequested.
     */
    public ScanLocationMediaViewModel scanLocationViewModel = new ScanLocationMediaViewModel();

    /**
     * Holds the last position reported by onPageSelected, or -1 until the pager reports a
     * selection.
     */
    public int selectedTab = -1;
    /**
     * Holds the tab last handled when scrolling settled; -1 makes the first settle always count as
     * a change.
     */
    public int previousTab = -1;

    /**
     * The number of settled tab changes between two showInterstitialAd calls; the shared counter
     * is compared against it.
     */
    public int adInterval = 6;

    /**
     * Order matters here: the view models exist before observers are registered, and the adapter
     * is set before the tabs are linked so the tabs can read their titles from getPageTitle.
     */
    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        musicPlayViewModel = new MusicPlayViewModel();
        musicPlayViewModel.setContext(this);
        // Use tab, slide switch
        TabPagerAdapter adapter = new TabPagerAdapter();
        // A limit of 5 with five pages keeps every fragment alive while the user swipes, so no tab
        // is rebuilt when it is revisited.
        binding.pager.setOffscreenPageLimit(5);
        binding.pager.addOnPageChangeListener(this);
        binding.pager.setAdapter(adapter);

        ViewHelper.attach(this, 0, binding.playerBar);

        binding.searchIcon.setOnClickListener(this);
        binding.drawerButton.setOnClickListener(this);

        // Builds one tab per adapter page, using getPageTitle, and keeps the tab selection and the
        // pager position in step.
        binding.tabs.setupWithViewPager(binding.pager);

        // A finished local scan ends up in updatePlaybackState, which tells listeners to refresh
        // and tidies up playback.
        scanLocationViewModel.completeLiveData.observe(this, status -> {
            updatePlaybackState((Boolean) status);
        });

        //检测更新
        checkForUpdate();
        // The update check can then run again once remote config arrives, because the first call
        // may have seen config that was not loaded yet.
        MusicApplication.getInstance().configReady.observe(this, result -> {
            onConfigReady((Boolean) result);
        });

        initPlaceholder();
        binding.playItemView.setUpdateListener(this);

        setupReferrerBanner();

        binding.downloadsRow.setOnClickListener(this);
        binding.equalizerRow.setOnClickListener(this);
        binding.themeRow.setOnClickListener(this);
        binding.languageRow.setOnClickListener(this);
        binding.mainContent.setOnClickListener(this);
        binding.aboutRow.setOnClickListener(v -> openAboutMe(v));
        binding.menuIcon.setVisibility(View.GONE);

        AppConfig.retryCount = 0;
    }

    /**
     * Fallback used by setThemeName when no theme name is stored.
     */
    private void setThemePrimaryColor() {
        int colorId = ColorRes.colorSmallH;
        int primaryColor = getResources().getColor(colorId);
        ColorDrawable colorDrawable = new ColorDrawable(primaryColor);
        setToolbarColor(ColorRes.colorF);
    }

    /**
     * Picks a toolbar color pair by comparing the name with a series of decoded theme names in
     * order. The first match wins, and a name that matches none falls through to the final else,
     * which uses colorSmallA and colorN.
     */
    @Override
    public void setThemeName(String themeName) {
        if (TextUtils.isEmpty(themeName)) {
            setThemePrimaryColor();
        } else {
            int defaultColorId = ColorRes.colorSmallH;
            getResources().getColor(defaultColorId);
            // Every branch follows the same pattern, so adding a theme means adding one more
            // else-if with its own pair of color resources.
            if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallF;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorG);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallJ;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorO);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallN;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorP);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallL;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorQ);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallM;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorR);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallO;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorS);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallU;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorT);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallV;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorU);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallR;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorV);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallQ;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorH);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallT;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorI);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallW;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorJ);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallP;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorK);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallS;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorL);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorSmallX;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorM);
            } else if (TextUtils.equals(themeName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                int colorId = ColorRes.colorX;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorF);
            } else {
                int colorId = ColorRes.colorSmallA;
                int primaryColor = getResources().getColor(colorId);
                setToolbarColor(ColorRes.colorN);
            }
        }
    }

    /**
     * Builds an intent from the given string with a decoded action. Any exception, from parsing or
     * from starting the activity (for example when no installed app handles the intent), is
     * printed and swallowed, so callers never see a failure.
     */
    public static void openUrl(Context context, String reviewUrl) {
        Uri uri;
        try {
            uri = Uri.parse(reviewUrl);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs before the layout is inflated, so the saved language is applied before any view reads
     * string resources. Clearing firstLaunch in the shared config means later creations of this
     * activity in the same process skip the locale step.
     */
    @Override
    public int getLayoutId() {
        if (AppConfig.firstLaunch) {
            String code = ReverbPrefs.getLanguageCode();
            // The code stored in preferences is looked up in AppConfig.languageByCode, and its
            // entry supplies the locale passed to LocaleManager.
            LanguageBean languageBean = AppConfig.languageByCode.get(code);
            LocaleManager.getInstance().setLocale(this, languageBean.getLocaleCode());
            AppConfig.firstLaunch = false;
        }
        return PrimaryResIds.activityMain;
    }

    private void initPlaceholder() {

    }

    @Override
    public MainViewModel createViewModel() {
        return new MainViewModel();
    }

    /**
     * Posts four bus events with empty payloads so subscribers reload, then reconciles playback
     * with the library. With an empty library, a loaded player is stopped and the mini player is
     * reset. Otherwise, an empty queue with nothing playing stops the playback service.
     */
    public final void updatePlaybackState(Boolean status) {
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

        // The try also covers a null loadingState value: unboxing it throws, and the exception is
        // printed instead of crashing the scan callback.
        try {
            if (viewModel.isLibraryEmpty()) {
                if ((Boolean) MusicApplication.loadingState.getValue()) {
                    PlayerManager.ensureInit();
                    PlayerManager.getPlayer().stop();
                }
                // The views are reset even when loadingState is false, so an empty library always
                // clears the bar.
                binding.playItemView.resetViews();
            } else {
                if ((Boolean) MusicApplication.loadingState.getValue()) {
                    PlayerManager.ensureInit();
                    if (PlayerManager.getPlayer().getPlayList().isEmpty()) {
                        PlayerManager.ensureInit();
                        if (!PlayerManager.getPlayer().isPlaying()) {
                            PlaybackController.stopService();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Driven by the configReady observer; a false value is ignored, and the next true value
     * triggers the check.
     */
    public final void onConfigReady(Boolean ready) {
        if (ready) {
            checkForUpdate();
        }
    }

    /**
     * getCount, getItem and getPageTitle must stay in step: every position from 0 to 4 needs both
     * a fragment and a title. Any other position gets an empty title.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter() {
            // Uses the activity's fragment manager, so the pager's fragments belong to this
            // activity.
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            return 5;
        }

        @Override
        public Fragment getItem(int position) {
            // The position checks are independent ifs, but the positions are distinct, so exactly
            // one of them matches for positions 0 to 4.
            DataBindingFragment fragment = null;
            if (0 == position) {
                fragment = new SongListFragment();
            }
            if (1 == position) {
                fragment = new PlayListFragment();
            }
            if (2 == position) {
                fragment = new FolderListFragment();
            }
            if (3 == position) {
                fragment = new AlbumsFragment();
            }
            if (4 == position) {
                fragment = new SingerFragment();
            }

            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            if (0 == position) {
                title = getResources().getString(SecondaryResIds.titleSongs);
            } else if (1 == position) {
                title = getResources().getString(SecondaryResIds.tabPlaylists);
            } else if (2 == position) {
                title = getResources().getString(SecondaryResIds.titleFolders);
            } else if (3 == position) {
                title = getResources().getString(SecondaryResIds.titleAlbums);
            } else if (4 == position) {
                title = getResources().getString(SecondaryResIds.titleSingers);
            }
            return title;
        }

    }

    /**
     * While fragmentHolder is visible, the first touch anywhere only hides it. Returning true
     * consumes that touch, so it never reaches the views underneath.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (binding.fragmentHolder.getVisibility() == View.VISIBLE) {
            binding.fragmentHolder.setVisibility(View.GONE);
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Only a status of 2 reacts. The dialog goes to the activity at the top of ActivityStack
     * rather than to this one, so it appears over whichever screen is in front, provided that
     * screen is an AppCompatActivity.
     */
    @Subscribe(tags = {@Tag("RXBUS_TAG_download")})
    public void downloadMusicEvent(DownloadEvent music) {
        if (music.status == 2) {
            Activity activity = ActivityStack.getInstance().peek();
            if (activity instanceof AppCompatActivity) {
                RatingDialog.showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
            }
        }
    }

    /**
     * Compares the configured version with the installed versionName and shows the dialog only
     * when the configured one is strictly newer. A missing config version or a part that is not a
     * number throws, and the catch then skips the prompt.
     */
    public void checkForUpdate() {
        try {
            Context context = getApplicationContext();
            String thisVersion = context.getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            String lastVersion = MusicApplication.config.version;
            if (compareVersions(lastVersion, thisVersion) > 0) {
                // The dialog is posted to the UI thread, so it is shown on the main thread
                // whichever thread calls this method.
                runOnUiThread(this::showUpdateDialog);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Compares dotted version names part by part as numbers: "1.10" is newer than "1.9". */
    public static int compareVersions(String first, String second) {
        // The dot is escaped because split takes a regular expression. An unescaped dot would
        // match every character and leave no parts.
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Missing trailing parts count as 0. For "2" against "2.0.1", parts 0 and 1 compare
            // equal (2 and 2, then 0 and 0), and part 2 gives 0 against 1, so the result is -1. A
            // part that is not a number throws NumberFormatException.
            int diff = Integer.compare(i < a.length ? Integer.parseInt(a[i]) : 0, i < b.length ? Integer.parseInt(b[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * The installed package name is the default. A non-empty config packageName that differs from
     * it takes precedence, so the update prompt can point to another store listing.
     */
    public final String getAppPackageName() {
        String packageName = MusicApplication.getInstance().getPackageName();
        if (!TextUtils.isEmpty(MusicApplication.config.packageName) && !MusicApplication.config.packageName.equals(MusicApplication.getInstance().getPackageName())) {
            packageName = MusicApplication.config.packageName;
        }
        return packageName;
    }

    /**
     * Opens the store listing. The dialog is built with autoDismiss false, so it stays on screen
     * after this click.
     */
    public final void onUpdateConfirmed(MaterialDialog dialog, DialogAction which) {
        openUrl(this, "market://details?id=" + getAppPackageName());
    }

    /**
     * Wired only to the negative button, which exists only when the update is not forced.
     */
    public static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }


    /**
     * Changes the song name and artist in the live play queue for every item whose path matches
     * the event's path, so the player shows edited tags without reloading the list. Nothing
     * happens unless the player has been loaded, and an empty or null queue or a null event is
     * ignored.
     */
    @Subscribe(tags = {@Tag("")})
    public void freshChangeMusicInfoRxBus(ChangeMusicInfoBean changeMusicInfoBean) {
        if ((Boolean) MusicApplication.loadingState.getValue()) {
            PlayerManager.ensureInit();
            List<PlayItem> playItemList = PlayerManager.getPlayer().getPlayList();
            if (playItemList != null && !playItemList.isEmpty() && changeMusicInfoBean != null) {
                String originPath = changeMusicInfoBean.getPath();
                String name = changeMusicInfoBean.getFinalSongName();
                String artist = changeMusicInfoBean.getFinalArtist();
                // Several queue items can share a path, and every match is updated, not just the
                // first.
                for (PlayItem playItem : playItemList) {
                    if (TextUtils.equals(playItem.getPath(), originPath)) {
                        playItem.setSongName(name);
                        playItem.setArtist(artist);
                    }
                }
            }

        }
    }

    /**
     * Asks for a permission before scanning. The scan's completion later comes back through
     * completeLiveData to updatePlaybackState, and a denial leaves everything as it was.
     */
    @Subscribe(tags = {@Tag("Scan_location_muisc")})
    public void onScanRequested(String pathName) {
        XXPermissions.with(this)
                .permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List permissions, boolean allGranted) {
                        scanLocationViewModel.startScan();
                    }

                    @Override
                    public void onDenied(List permissions, boolean doNotAskAgain) {

                    }
                });
    }

    /**
     * Builds the update dialog from remote config. The configured notice is the text when it is
     * non-empty; otherwise a decoded default is used. cancelable false blocks back and outside
     * taps, so the user can only leave through a button. Any Throwable while building or showing
     * is swallowed.
     */
    public final void showUpdateDialog() {
        try {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this).title(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String uptext = "";
            if (!TextUtils.isEmpty(MusicApplication.config.notice)) {
                uptext = MusicApplication.config.notice;
            } else {
                uptext = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            builder.content(uptext)
                    .positiveText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .autoDismiss(false)
                    .cancelable(false)
                    .positiveColorRes(ColorRes.colorSmallC)
                    .onPositive((dialog, which) -> onUpdateConfirmed(dialog, which));
            // Only a non-forced update gets a dismiss button. A forced update leaves the user with
            // just the store button.
            if (!MusicApplication.config.force) {
                builder.negativeText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .negativeColorRes(ColorRes.colorSmallB)
                        .onNegative((dialog, which) -> dismissDialog(dialog, which));
            }
            builder.show();
        } catch (Throwable ignore) {
        }

    }

    /**
     * Records the position only. The logging and counting wait for onPageScrollStateChanged, so a
     * page that merely flashes past during a swipe is not counted.
     */
    @Override
    public void onPageSelected(int position) {
        selectedTab = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void setToolbarColor(int color) {
    }

    /**
     * Called from onPageScrollStateChanged once the switch counter reaches adInterval.
     */
    public final void showInterstitialAd() {
        RatingDialog.canShow2(getSupportFragmentManager());
    }

    /**
     * Reacts only when the pager comes to rest on a different tab than last time, so a swipe that
     * returns to the same page logs nothing and is not counted.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (previousTab == -1 || previousTab != selectedTab) {
                previousTab = selectedTab;

                if (0 == selectedTab) {
                    AnalyticsLogger.logTab0();
                }

                if (1 == selectedTab) {
                    AnalyticsLogger.logTab1();
                }

                if (2 == selectedTab) {
                    AnalyticsLogger.logTab2();
                }

                if (3 == selectedTab) {
                    AnalyticsLogger.logTab3();
                }

                if (4 == selectedTab) {
                    AnalyticsLogger.logTab4();
                }

                // every adInterval tab switches, reset the counter and show the dialog
                AppConfig.tabSwitchCount += 1;
                // With adInterval 6, the counter goes 1 through 5 with no dialog. The sixth
                // settled change resets it to 0 and calls showInterstitialAd. The counter lives in
                // AppConfig, so its value survives a recreated activity.
                if (AppConfig.tabSwitchCount >= adInterval) {
                    AppConfig.tabSwitchCount = 0;
                    showInterstitialAd();
                }
            }
        }
    }

    /**
     * Fills the drawer header from the side_down entry of the config referrer. The header is
     * hidden when there is no referrer, when that entry is missing or when it reports itself
     * invalid. Otherwise it shows the entry's title and opens its target on click.
     */
    public final void setupReferrerBanner() {
        if (binding.navHeader == null) {
            return;
        }
        ReferrerStream referrerStream = MusicApplication.config.getReferrer();
        if (referrerStream == null || referrerStream.side_down == null || referrerStream.side_down.isInvalid()) {
            binding.navHeader.setVisibility(View.GONE);
            return;
        }
        BaseReferrer specialReferrer = referrerStream.side_down;
        String title = specialReferrer.title;
        binding.titleText.setText(title);
        binding.navHeader.setVisibility(View.VISIBLE);
        binding.navHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty web app URL takes precedence; only without one does the click open
                // the entry's package.
                if (!TextUtils.isEmpty(specialReferrer.webappurl)) {
                    // 每次点击时打开webapp页
                    AppLauncher.openUrl(MainActivity.this, specialReferrer.webappurl);
                } else {
                    AppLauncher.openPackage(MainActivity.this, specialReferrer.getPkg(true));
                }

                try {
                    // The drawer side follows the current locale's language: a match with the
                    // decoded code closes the right drawer, and any other language closes the
                    // left. onClick uses the same test.
                    String language = getResources().getConfiguration().locale.getLanguage(); // 获取当前的语言
                    if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        binding.drawer.closeDrawer(Gravity.RIGHT);
                    } else {
                        binding.drawer.closeDrawer(Gravity.LEFT);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Back first closes an open left drawer and stops there. Only when it is closed does the
     * default back handling run.
     */
    @Override
    public void onBackPressed() {
        try {
            if (binding.drawer.isDrawerOpen(Gravity.LEFT)) {
                binding.drawer.closeDrawer(Gravity.LEFT);
                return;
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    /**
     * Drawer rows open their screen and then close the drawer on the side chosen by the locale
     * test; search opens its screen without touching the drawer. Theme and language are handled by
     * a second, separate if chain after the first.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == ViewIds.menuButton) {
            String language = getResources().getConfiguration().locale.getLanguage();
            try {
                if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    binding.drawer.openDrawer(Gravity.RIGHT);
                } else {
                    binding.drawer.openDrawer(Gravity.LEFT);
                }
            } catch (Exception e) {
            }
        } else if (viewId == ViewIds.downloadItem) {
            // The click is logged before the screen starts.
            AnalyticsLogger.logDownloadClick();
            Intent intent = new Intent(this, DownloadTaskListActivity.class);
            startActivity(intent);

            try {
                String language = getResources().getConfiguration().locale.getLanguage(); // 获取当前的语言
                if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    binding.drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    binding.drawer.closeDrawer(Gravity.LEFT);
                }
            } catch (Exception e) {
            }
        } else if (viewId == ViewIds.equalizerItem) {
            Intent intent = new Intent(this, EqualizerActivity.class);
            startActivity(intent);

            AnalyticsLogger.logEqualizerClick(StringDecoder.decode(new byte[]{}, new byte[]{}));

            String language = getResources().getConfiguration().locale.getLanguage(); // 获取当前的语言
            try {
                if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    binding.drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    binding.drawer.closeDrawer(Gravity.LEFT);
                }
            } catch (Exception e) {
            }
        } else if (viewId == ViewIds.searchItem) {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        }
        // This if is not joined to the chain above, so it is checked even after one of the earlier
        // branches has run.
        if (viewId == ViewIds.themeItem) {
            AnalyticsLogger.logThemeClick();
            Intent intent = new Intent(this, ThemeActivity.class);
            startActivity(intent);

            String language = getResources().getConfiguration().locale.getLanguage(); // 获取当前的语言
            try {
                if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    binding.drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    binding.drawer.closeDrawer(Gravity.LEFT);
                }
            } catch (Exception e) {
            }
        } else if (viewId == ViewIds.languageItem) {
            Intent intent = new Intent(this, LanguageSupportListActivity.class);
            startActivity(intent);

            String language = getResources().getConfiguration().locale.getLanguage(); // 获取当前的语言
            try {
                if (TextUtils.equals(language, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    binding.drawer.closeDrawer(Gravity.RIGHT);
                } else {
                    binding.drawer.closeDrawer(Gravity.LEFT);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Always closes the left drawer, whatever the locale, before opening the about screen.
     */
    private void openAboutMe(View v) {
        binding.drawer.closeDrawer(Gravity.LEFT);
        Intent intent = new Intent(this, AboutMeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * The player view is unbound once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.playItemView.unbindPlayer();
    }

    /**
     * Bumps the stored play count for the song's base key, then posts a bus event so listeners
     * refresh.
     */
    @Override
    public void onSongChanged(PlayItem song) {
        // 记录歌曲播放次数；
        String key = song.getKey();
        // The key is cut at the first occurrence of idPrefix, so variants of one song add to the
        // same count. For a key "abc" followed by idPrefix and "7", the count goes to "abc". split
        // reads idPrefix as a regular expression, and a key that starts with it yields an empty
        // first part.
        if (key.contains(AppConfig.idPrefix)) {
            String[] keyValue = key.split(AppConfig.idPrefix);
            key = keyValue[0];
        }
        MusicDatabase.getInstance().incrementPlayCount(key);
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }
}
