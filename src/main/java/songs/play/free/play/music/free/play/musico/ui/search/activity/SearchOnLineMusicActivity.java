/*
 * Runs an online song search screen: initView builds a pager of song-list fragments from
 * SongPageFactory, and an editor action on the search field sends the trimmed keyword to every
 * fragment. Fragments report back through songActionListener, either starting a download behind a
 * progress dialog or playing the song and opening MusicPlayActivity. Download progress arrives as
 * RxBus events tagged "RXBUS_TAG_download", which are matched to downloadBean by URL and drawn
 * into the dialog views captured in onDialogShow. materialDialog is non-null only while the dialog
 * is showing, and every progress update checks it first.
 */
package songs.play.free.play.music.free.play.musico.ui.search.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.res.ColorRes;
import res.DrawableIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;

import ui.base.BaseThemeActivity;

import app.music.list.BaseSongFragment;
import app.music.list.SongActionListener;
import app.music.list.SongPageFactory;

import app.databinding.MusicPlayBinding;
import app.config.AppConfig;
import app.download.DownloadManager;
import app.media.CoverImages;
import app.media.MediaFiles;

import app.analytics.AnalyticsLogger;
import com.blankj.utilcode.util.KeyboardUtils;
import player.PlayerManager;
import media.PlayItem;
import com.blankj.utilcode.util.SizeUtils;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.DownloadEvent;
import songs.play.free.play.music.free.play.musico.bean.MusicDownBean;
import songs.play.free.play.music.free.play.musico.ui.downloader.DownloadTaskListActivity;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import kotlin.text.StringsKt;

public final class SearchOnLineMusicActivity extends BaseThemeActivity<MusicPlayBinding, BaseViewModel> {
   /**
    * Dialog text views read by reflection in onDialogShow; the progress branch of
    * downloadMusicEvent writes to both of them.
    */
   public TextView titleView;
   public TextView progressView;
   /**
    * Set by the show listener and cleared by the dismiss listener or by downloadMusicEvent, so a
    * non-null value means a dialog is on screen.
    */
   public MaterialDialog materialDialog;
   /**
    * Filled once in initView; the pager adapter reads it through getSongFragments on each call.
    */
   public List<BaseSongFragment> songFragments;
   /**
    * The most recently requested download; incoming events are compared against its downloadUrl.
    */
   public MusicDownBean downloadBean;
   /**
    * Shared formatter, set to at most two fraction digits before each percentage is formatted.
    */
   public final NumberFormat percentFormat;
   /**
    * Colors the current size in the dialog title; secondarySpan colors the separator and total
    * size.
    */
   public ForegroundColorSpan primarySpan;
   public ForegroundColorSpan secondarySpan;
   public final SongActionListener songActionListener;
   public final ViewPager.SimpleOnPageChangeListener pageChangeListener;

   public SearchOnLineMusicActivity() {
      this.percentFormat = NumberFormat.getInstance();
      // Both span colors are parsed once, when the activity is constructed.
      this.primarySpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      this.secondarySpan = new ForegroundColorSpan(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
      // Callbacks that the song fragments invoke for download, list-load and play actions.
      this.songActionListener = new SongActionListener() {
            @Override
            public void onDownloaded(String channel, String title, String artistName, String downloadUrl, String image, String duration) {
               AnalyticsLogger.logDownloadClick(title, channel);
               MusicDownBean bean = new MusicDownBean();
               bean.title = title;
               bean.artistName = artistName;
               bean.downloadUrl = downloadUrl;
               bean.image = image;
               bean.durationstr = duration;
               // For one specific channel value the bean gets a replacement channel string; for
               // every other channel bean.channel is left as MusicDownBean's default.
               if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                  bean.channel = StringDecoder.decode(new byte[]{}, new byte[]{});
               }

               // Routes through onSongSelected to showDownloadDialog, which stores the bean and
               // starts the download.
               SearchOnLineMusicActivity.this.onSongSelected(bean);
            }

            @Override
            public void onListLoaded(String channel, String keyword, String list) {
               AnalyticsLogger.logListLoaded(channel, keyword, list);
            }

            @Override
            public void onPlayed(String channel, String title, String artistName, String mediaUrl, String imageUrl) {
               AnalyticsLogger.logPlayClick(title, channel);
               // Playback is handed to the player first, then the play screen is opened with a
               // boolean extra set to true.
               SearchOnLineMusicActivity.this.playSong(title, artistName, mediaUrl, imageUrl, channel);
               Intent intent = new Intent(SearchOnLineMusicActivity.this, MusicPlayActivity.class);
               intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
               SearchOnLineMusicActivity.this.startActivity(intent);
            }
         };
      // Logs analytics only when page 0 or page 1 is selected; later pages log nothing.
      this.pageChangeListener = new PageChangeListener();
   }

   /**
    * Clearing the reference makes downloadMusicEvent ignore any events that arrive after the
    * dialog is gone.
    */
   public static final void onDialogDismiss(SearchOnLineMusicActivity activity, DialogInterface dialogInterface) {
      activity.materialDialog = null;
   }

   public static final void onDialogShow(SearchOnLineMusicActivity activity, DialogInterface dialogInterface) {
      // The dialog is captured here and not in showDownloadDialog, because the builder's show call
      // returns it only after this listener has run.
      activity.materialDialog = (MaterialDialog) dialogInterface;
      // Skips styling if the activity was destroyed before the dialog appeared.
      if (!activity.isDestroyed()) {
         MaterialDialog dialog = activity.materialDialog;
         if (dialog.getProgressBar() != null) {
            ViewGroup.LayoutParams layoutParams = activity.materialDialog.getProgressBar().getLayoutParams();
            // Stretches the progress bar to full width and sets its height to 3dp, converted to
            // pixels.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = SizeUtils.dp2px(3.0F);
            activity.materialDialog.getProgressBar().setLayoutParams(layoutParams);
         }

         // Any failure, such as a missing field name, is printed and swallowed; titleView and
         // progressView then keep whatever they held before.
         try {
            Drawable drawable = activity.getResources().getDrawable(DrawableIds.downloadProgress);
            activity.materialDialog.getProgressBar().setProgressDrawable(drawable);
            // Reads the dialog's private text views by reflection to show size and percentage.
            Class dialogClass = activity.materialDialog.getClass();
            Field titleField = dialogClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            titleField.setAccessible(true);
            Object titleObject = titleField.get(activity.materialDialog);
            TextView title = (TextView) titleObject;
            activity.titleView = title;
            title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Field progressField = dialogClass.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            progressField.setAccessible(true);
            Object progressObject = progressField.get(activity.materialDialog);
            TextView progress = (TextView) progressObject;
            activity.progressView = progress;
            progress.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   /**
    * Always hides the keyboard and returns true, so every editor action is consumed, whatever its
    * actionId. An empty field triggers no search.
    */
   public static final boolean onEditorAction(SearchOnLineMusicActivity activity, TextView textView, int actionId, KeyEvent event) {
      KeyboardUtils.hideSoftInput(activity.binding.searchInput);
      if (!TextUtils.isEmpty(activity.binding.searchInput.getText())) {
         // Surrounding whitespace is stripped before the keyword is passed on, so "  rock " is
         // sent as "rock".
         String keyword = StringsKt.trim(activity.binding.searchInput.getText().toString()).toString();
         for (BaseSongFragment fragment : activity.songFragments) {
            try {
               // Each fragment loads on its own; an exception from one page is dropped so that the
               // remaining pages still receive the keyword.
               fragment.loadData(keyword);
            } catch (Exception ignored) {
            }
         }
      }

      return true;
   }

   public static final void onClearClick(SearchOnLineMusicActivity activity, View view) {
      activity.binding.searchInput.setText("");
   }

   public static final void onDownloadListClick(SearchOnLineMusicActivity activity, View view) {
      activity.startActivity(new Intent(activity, DownloadTaskListActivity.class));
   }

   @Override
   public void initView(Bundle bundle, View view) {
      AnalyticsLogger.logSearchOpen();
      // An initial keyword may come from the launching intent. When it is empty or missing, the
      // pages are created with "" and the input field is left untouched.
      String keyword = this.getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (TextUtils.isEmpty(keyword)) {
         keyword = "";
      } else {
         this.binding.searchInput.setText(keyword);
      }

      this.binding.topBar.setLayoutVisibility(View.GONE);
      this.binding.topBar.setRightAddVisibility(View.GONE);
      this.binding.topBar.setRightIconVisible(false);
      // Builds a dash-joined filter from the config, adding art and sex only when they are
      // non-empty. For example, B "x", C "y", art "z" and an empty sex give "x-y-z".
      String filterWord = AppConfig.pathKeyB + "-" + AppConfig.pathKeyC;
      if (!TextUtils.isEmpty(MusicApplication.config.art)) {
         filterWord = filterWord + "-" + MusicApplication.config.art;
      }

      String fullFilterWord = !TextUtils.isEmpty(MusicApplication.config.sex) ? filterWord + "-" + MusicApplication.config.sex : filterWord;
      // The filter is passed only when config.openFilterWord is true; otherwise the pages get "".
      this.songFragments = SongPageFactory.createPages(keyword, !MusicApplication.config.openFilterWord ? "" : fullFilterWord, this.songActionListener, -1, -1, DrawableIds.pagePrimaryDrawable, DrawableIds.pageSecondaryDrawable);
      this.binding.tabs.setupWithViewPager(this.binding.pager);
      ViewPager pager = this.binding.pager;
      // Keeps every page alive off-screen, so each fragment holds its results while the user
      // swipes between tabs.
      pager.setOffscreenPageLimit(this.songFragments.size());
      this.binding.pager.addOnPageChangeListener(this.pageChangeListener);
      final List<String> pageTitles = new ArrayList<>();
      int size = this.songFragments.size();
      int index = 0;
      // The index is incremented before it is added, so three fragments are titled "Server1",
      // "Server2" and "Server3".
      while (index < size) {
         index++;
         pageTitles.add("Server" + index);
      }

      FragmentManager fragmentManager = this.getSupportFragmentManager();
      // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible fragment reaches the resumed
      // state.
      FragmentPagerAdapter adapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
         @Override
         public int getCount() {
            List<BaseSongFragment> fragments = SearchOnLineMusicActivity.this.getSongFragments();
            return fragments.size();
         }

         @Override
         public Fragment getItem(int position) {
            List<BaseSongFragment> fragments = SearchOnLineMusicActivity.this.getSongFragments();
            return fragments.get(position);
         }

         @Override
         public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
         }
      };
      this.binding.pager.setAdapter(adapter);
      this.binding.searchInput.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(this, textView, actionId, event));
      this.binding.clearButton.setOnClickListener(clicked -> onClearClick(this, clicked));
      this.binding.downloadsButton.setOnClickListener(clicked -> onDownloadListClick(this, clicked));
      this.setupTabs();
   }

   @Override
   public BaseViewModel createViewModel() {
      return new BaseViewModel();
   }

   public final void showDownloadDialog(MusicDownBean bean) {
      // Stored before the dialog is built, so progress events for this URL can be matched as soon
      // as the download begins.
      this.downloadBean = bean;

      try {
         // The dialog has a determinate bar with max 100 and cannot be cancelled; only the
         // negative button, handled by NegativeCallback, closes it. Because both calls share one
         // try, a failure while building the dialog also skips startDownload.
         new MaterialDialog.Builder(this).widgetColor(this.getResources().getColor(ColorRes.dialogWidget, null)).titleColor(this.getResources().getColor(ColorRes.dialogTitle, null)).title(String.format(this.getString(SecondaryResIds.downloadTitleFormat), bean.title)).content(SecondaryResIds.downloadContent).contentGravity(GravityEnum.CENTER).progress(false, 100, true).dismissListener(dialogInterface -> onDialogDismiss(this, dialogInterface)).showListener(dialogInterface -> onDialogShow(this, dialogInterface)).cancelable(false).callback(new NegativeCallback()).negativeFocus(true).negativeColor(Color.GRAY).show().setActionButton(DialogAction.NEGATIVE, StringDecoder.decode(new byte[]{}, new byte[]{}));
         DownloadManager.getInstance().startDownload(this, bean);
      } catch (Throwable ignored) {
      }

   }

   @Override
   public int getLayoutId() {
      return PrimaryResIds.searchActivityLayout;
   }

   public final List<BaseSongFragment> getSongFragments() {
      return this.songFragments;
   }

   @Subscribe(
      tags = {@Tag("RXBUS_TAG_download")}
   )
   public final void downloadMusicEvent(DownloadEvent event) {
      // Events are ignored unless a dialog is showing and a download has been requested.
      if (this.materialDialog != null && this.downloadBean != null) {
         MusicDownBean bean = event.bean;
         if (bean != null) {
            String downloadUrl = bean.downloadUrl;
            MusicDownBean currentBean = this.downloadBean;
            // Only events for the download shown in the dialog are applied; events for other URLs
            // are dropped.
            if (downloadUrl.equals(currentBean.downloadUrl)) {
               int status = event.status;
               // Status 2 sets the completion text and closes the dialog, status 1 updates
               // progress, and status 3 closes the dialog without new text; any other status
               // changes nothing.
               if (status == 2) {
                  this.materialDialog.setContent(this.getString(SecondaryResIds.downloadComplete));
                  this.materialDialog.dismiss();
                  this.materialDialog = null;
               } else if (status == 1) {
                  // The displayed current size is a third of soBytes, and the total is twice that.
                  // For example, soBytes 3000 is shown as the sizes of 1000 and 2000 bytes.
                  int shownBytes = event.soBytes / 3;
                  int progress = event.progress;
                  int primaryProgress = progress / 3;
                  // The percentage is progress over the dialog maximum of 100. For example,
                  // progress 60 gives 0.6, which is formatted as "60%".
                  float fraction = (float) progress / this.materialDialog.getMaxProgress();
                  this.percentFormat.setMaximumFractionDigits(2);
                  String percent = this.percentFormat.format(Float.valueOf(fraction * 100));
                  this.progressView.setText(percent + "%");
                  String currentSize = MediaFiles.formatFileSize(shownBytes);
                  String totalSize = MediaFiles.formatFileSize(shownBytes * 2);
                  String separator = StringDecoder.decode(new byte[]{}, new byte[]{});
                  String sizeText = currentSize + separator + totalSize;
                  SpannableString spannable = new SpannableString(sizeText);
                  spannable.setSpan(this.primarySpan, 0, currentSize.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                  // The second span starts at the separator, so the separator and the total size
                  // share the secondary color.
                  spannable.setSpan(this.secondarySpan, sizeText.length() - (totalSize.length() + separator.length()), spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                  this.titleView.setText(spannable);
                  // The primary bar shows a third of the progress and the secondary bar the full
                  // value. For example, progress 60 sets them to 20 and 60.
                  this.materialDialog.getProgressBar().setProgress(primaryProgress);
                  this.materialDialog.getProgressBar().setSecondaryProgress(progress);
               } else if (status == 3) {
                  this.materialDialog.dismiss();
                  this.materialDialog = null;
               }
            }
         }

      }
   }

   public final void setupTabs() {
   }

   public final void playSong(String title, String artistName, String downloadUrl, String imgUrl, String channel) {
      PlayerManager.Companion companion = PlayerManager.Companion;
      // Pauses any current playback before the new single-item list replaces it.
      if (companion.getPlayer().isPlaying()) {
         companion.getPlayer().pause();
      }

      PlayItem playItem = new PlayItem(null, null, null, null, null, null, 0L, null, null, 511, null);
      // The id combines the last three digits of the current time in milliseconds with
      // AppConfig.userAgent.
      playItem.setId(System.currentTimeMillis() % 1000 + AppConfig.userAgent);
      playItem.setUrl(downloadUrl);
      playItem.setTitle(title);
      playItem.setArtist(artistName);
      // Requests for one specific channel get an extra header added to the item's header map.
      if (TextUtils.equals(channel, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         playItem.getHeaders().put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      // nextCover is called on every play, but its result is used only when no image URL was
      // supplied.
      String cover = CoverImages.nextCover();
      if (!TextUtils.isEmpty(imgUrl)) {
         cover = imgUrl;
      }

      playItem.setExtras(new HashMap<>());
      playItem.setCover(cover);
      ArrayList<PlayItem> playItems = new ArrayList<>();
      playItems.add(playItem);
      // Plays a list that holds only this song, starting at index 0.
      MusicApplication.playList(playItems, 0);
   }

   public final void onSongSelected(MusicDownBean bean) {
      this.showDownloadDialog(bean);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   public static final class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
      @Override
      public void onPageSelected(int position) {
         super.onPageSelected(position);
         if (position == 0) {
            AnalyticsLogger.logPageSelected(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         if (position == 1) {
            AnalyticsLogger.logPageSelected(StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   public static final class NegativeCallback extends MaterialDialog.ButtonCallback {
      @Override
      public void onNegative(MaterialDialog dialog) {
         // Dismissing fires the dismiss listener, which clears materialDialog; this callback
         // itself does nothing to the download.
         if (dialog != null) {
            dialog.dismiss();
         }

      }
   }
}
