/*
 * Activity base that, on creation, registers itself in ActivityStack, binds two services,
 * registers with RxBus and applies the saved theme background; onDestroy undoes each of these. The
 * theme bean is parsed from JSON in preferences, with a default bean as fallback. It is drawn into
 * the themeBackgroundView image as a colour, a local file or a bundled image. The activity itself
 * is the connection for MusicPlayerService, while a separate connection passes the MusicService
 * binder to PlayerManager.
 */
package ui.base;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.hwangjr.rxbus.RxBus;
import app.media.CoverImages;
import app.media.JsonUtils;
import app.playback.PlaybackService;
import player.PlayerManager;
import prefs.ReverbPrefs;
import app.res.ColorRes;
import app.res.StringDecoder;
import app.res.ViewIds;
import app.setup.ActivitySetup;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.Glide;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.ThemeInfoBean;
import songs.play.free.play.music.free.play.musico.player.service.MusicService;
import songs.play.free.play.music.free.play.musico.service.MusicPlayerService;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ThemeActivity;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ThemeViewModel;

public abstract class BaseThemeActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseVmActivity<B, VM> implements ServiceConnection {


    /**
     * The binder from MusicService is cast to PlaybackService and handed to the PlayerManager
     * singleton, if one exists.
     */
    public ServiceConnection musicServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            PlayerManager player = PlayerManager.getInstance();
            if (player != null) {
                player.setPlaybackService((PlaybackService) service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * 检查主题是否解锁
     *
     * @param themeInfoBean 主题信息对象
     * @return 如果主题未解锁，则立即应用主题并返回 false；否则返回 true
     */
    public final boolean isThemeUnlocked(ThemeInfoBean themeInfoBean) {
        // In the locked branch, applyTheme runs again and re-reads the stored theme JSON before
        // drawing anything.
        if (!themeInfoBean.isUnlock()) {
            // 创建一个 ThemeViewModel 实例，用于处理主题相关的操作
            ThemeViewModel themeViewModel = new ThemeViewModel();
            // 交给 ThemeViewModel 处理未解锁的主题
            themeViewModel.handleLockedTheme(themeInfoBean);
            // 应用主题
            applyTheme();
            // 主题未解锁，返回 false
            return false;
        }
        // 主题已解锁，返回 true
        return true;
    }

    /**
     * Checked in onCreate before super.onCreate; a subclass returns false to skip
     * ActivitySetup.apply.
     */
    public boolean shouldLoadTheme() {
        return true;
    }

    public void applyTheme() {
        // Compares simple names only, so any class named ThemeActivity skips loading, whatever its
        // package.
        if (TextUtils.equals(getClass().getSimpleName(), ThemeActivity.class.getSimpleName())) {
            return;
        }

        ThemeInfoBean themeInfoBean = (ThemeInfoBean) JsonUtils.fromJson(ReverbPrefs.getThemeInfoJson(), ThemeInfoBean.class);
        // The fallback bean is built with its unlock flag true, so it passes isThemeUnlocked.
        if (themeInfoBean == null) {
            themeInfoBean = new ThemeInfoBean(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        }
        if (!isThemeUnlocked(themeInfoBean)) {
            return;
        }

        String themeSmallName = themeInfoBean.getSmallName();
        String themeOriginalName = themeInfoBean.getOriginalName();

        // The view is null when the layout lacks that id; each branch checks this before drawing,
        // yet setThemeName still runs.
        ImageView imageView = binding.getRoot().findViewById(ViewIds.themeBackgroundView);

        // If the small name equals one decoded constant, the plain theme colour is drawn and an
        // empty name is reported. If it equals a second constant and a local path is set, that
        // file is loaded. Any other case maps the original name to a drawable id through
        // CoverImages.
        if (TextUtils.equals(themeSmallName, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(ColorRes.themeBackgroundColor));
            setThemeName("");
            if (imageView != null) {
                imageView.setImageDrawable(colorDrawable);
            }
        } else if (TextUtils.equals(themeSmallName, StringDecoder.decode(new byte[]{}, new byte[]{}))
                && !TextUtils.isEmpty(themeInfoBean.getLocalThemePath())) {
            String localThemePath = themeInfoBean.getLocalThemePath();
            if (imageView != null) {
                Glide.with(imageView).load(localThemePath).into(imageView);
            }
            setThemeName(themeSmallName);
        } else {
            int resourceId = CoverImages.getResourceId(themeOriginalName);
            setThemeName(themeOriginalName);
            if (imageView != null) {
                // Glide.with(this) ties the request to the activity's lifecycle; onLoadCleared
                // does nothing, so the last drawable stays on the view.
                Glide.with(this).load(resourceId).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super
                            Drawable> transition) {
                        showDrawable(drawable, transition);
                    }

                    public void showDrawable(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
            }
        }
    }

    public void setThemeName(String themeName) {
        //子类可重写以获取主题名称
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pushed before super.onCreate, so the stack holds the activity while BaseVmActivity
        // inflates the layout and runs initView.
        ActivityStack.getInstance().push(this);
        if (shouldLoadTheme()) {
            // Runs before super.onCreate, so it comes ahead of the content view being set in
            // BaseVmActivity.
            ActivitySetup.apply(this);
        }
        super.onCreate(savedInstanceState);
        bindService(new Intent(this, MusicPlayerService.class), this, BIND_AUTO_CREATE);

        RxBus.get().register(this);
        // applyTheme needs binding, which exists only after super.onCreate has set the content
        // view.
        applyTheme();
        bindService(new Intent(this, MusicService.class), musicServiceConnection, BIND_AUTO_CREATE);
    }


    /**
     * 在 BaseThemeActivity 被回收的时候执行。
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 关闭并移除当前的 Activity
        ActivityStack.getInstance().finishActivity(this);
        // 取消注册该 Activity
        RxBus.get().unregister(this);
        // 关闭该 Activity 与服务的绑定
        unbindService(this);
        // The two unbindService calls pair with the two bindService calls in onCreate.
        unbindService(musicServiceConnection);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Logs a decoded prefix followed by the component name and the binder's hash code.
        System.out.println(StringDecoder.decode(new byte[]{},
                new byte[]{}) + name.toString() + "  " + service.hashCode());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + name.toString());
    }
}
