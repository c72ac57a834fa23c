/*
 * Lists download tasks held by DownloadManager and acts on them. A row click opens a dialog that,
 * on confirm, removes the task from the manager and the adapter and saves what remains; a click on
 * a row's child view builds a play queue from all rows and opens the player at that row. RxBus
 * download events refresh the list. The static handlers take the activity as an argument and are
 * wired to listeners in initView.
 */
package songs.play.free.play.music.free.play.musico.ui.downloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.adapter.DownloadAdapter;
import app.analytics.AnalyticsLogger;
import ui.base.BaseThemeActivity;
import app.config.AppConfig;
import app.databinding.FrameRecyclerBinding;
import app.download.DownloadManager;
import media.PlayItem;
import app.res.ColorRes;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.DownloadEvent;
import songs.play.free.play.music.free.play.musico.bean.MusicDownBean;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

public final class DownloadTaskListActivity extends BaseThemeActivity<FrameRecyclerBinding, BaseViewModel> {
   /**
    * Created in initView; the delete path and the event handler both use it.
    */
   public DownloadAdapter adapter;

   public static final void onBackButtonClick(DownloadTaskListActivity activity, View it) {
      activity.finish();
   }

   /**
    * The cast assumes every adapter item is a MusicDownBean.
    */
   public static final void onDownloadItemClick(DownloadTaskListActivity activity, BaseQuickAdapter adapter, View view, int position) {
      Object item = adapter.getItem(position);
      activity.showDeleteDialog((MusicDownBean) item);
      AnalyticsLogger.logDownloadItemClick();
   }

   /**
    * Each row becomes one PlayItem, so the queue matches the list order and position indexes the
    * clicked row within it.
    */
   public static final void onPlayAllClick(DownloadTaskListActivity activity, BaseQuickAdapter adapter, View view, int position) {
      AnalyticsLogger.logPlayAllClick();
      ArrayList playItemList = new ArrayList<>();

      for (Object element : adapter.getData()) {
         MusicDownBean bean = (MusicDownBean) element;
         // Example for the id below: the third row (list size 2) at a clock whose millisecond
         // remainder is 457 gets 2000 + 457 + AppConfig.userAgent.
         PlayItem playItem = new PlayItem(null, null, null, null, null, null, 0L, null, null, 511, null);
         // each position takes its own thousand, so items made in the same millisecond keep distinct ids
         playItem.setId(playItemList.size() * 1000 + System.currentTimeMillis() % 1000 + AppConfig.userAgent);
         playItem.setTitle(bean.title);
         playItem.setArtist(bean.artistName);
         playItem.setCover(bean.image);
         // Play the downloaded file when it is still reachable, otherwise fall back to the download URL
         if (bean.downloadStats == 2 && !TextUtils.isEmpty(bean.location)) {
            String location = bean.location;
            String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            boolean accessible = false;
            // A location with the decoded prefix is treated as a content URI and probed through
            // the resolver; anything else is checked as a plain file path.
            if (location.startsWith(prefix)) {
               try {
                  // Opening and at once closing the descriptor only tests that it can be opened;
                  // any exception leaves accessible false.
                  ParcelFileDescriptor descriptor = activity.getContentResolver()
                          .openFileDescriptor(Uri.parse(bean.location), StringDecoder.decode(new byte[]{}, new byte[]{}));
                  descriptor.close();
                  accessible = true;
               } catch (Exception e) {
               }

               // The stored location is set first and replaced by the download URL when the probe
               // failed.
               playItem.setPath(bean.location);
               if (!accessible) {
                  playItem.setPath(bean.downloadUrl);
               }
            } else if (new File(location).exists()) {
               playItem.setPath(bean.location);
            } else {
               playItem.setPath(bean.downloadUrl);
            }
         } else {
            playItem.setPath(bean.downloadUrl);
         }

         playItemList.add(playItem);
      }

      // Hands the whole queue and the clicked index to the application before the player screen
      // opens.
      MusicApplication.playList(playItemList, position);
      activity.startActivity(new Intent(activity, MusicPlayActivity.class));
   }

   public static final void onDeleteConfirmed(MusicDownBean bean, DownloadTaskListActivity activity, MaterialDialog dialog, DialogAction action) {
      // Defers deletion by 100 ms on the main looper, so the steps in deleteDownloadTask run on
      // the UI thread.
      new Handler(Looper.getMainLooper()).postDelayed(() -> {
         deleteDownloadTask(bean, activity);
      }, 100L);
   }

   public static final void deleteDownloadTask(MusicDownBean bean, DownloadTaskListActivity activity) {
      // Order: drop the task from the manager, drop its row, then persist the manager's remaining
      // saved beans.
      DownloadManager.getInstance().removeDownload(bean);
      activity.adapter.removeItem(bean);
      DownloadManager.saveBeans(DownloadManager.getInstance().getSafeSavedBeans());
   }

   public static final void onDeleteCancelled(MaterialDialog dialog, DialogAction action) {
      dialog.dismiss();
   }

   @Override
   public void initView(Bundle savedInstanceState, View view) {
      this.binding.topBar.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
      AnalyticsLogger.logPageView();
      this.binding.topBar.setLayoutVisibility(View.GONE);
      // When the locale's language equals the decoded code, the alternate left icon is used
      // instead of the default.
      if (TextUtils.equals(this.getResources().getConfiguration().locale.getLanguage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
         this.binding.topBar.getIvLeft().setImageResource(ConstIds.iconLeftAlternate);
      } else {
         this.binding.topBar.getIvLeft().setImageResource(ConstIds.iconLeftDefault);
      }

      this.binding.topBar.getIvLeft().setOnClickListener((v) -> {
         onBackButtonClick(this, v);
      });
      this.adapter = new DownloadAdapter();
      // Plain row clicks lead to the delete dialog; child-view clicks, set below, start playback.
      this.adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
         onDownloadItemClick(this, quickAdapter, itemView, position);
      });

      if (this.adapter != null) {
         this.adapter.setOnItemChildClickListener((quickAdapter, itemView, position) -> {
            onPlayAllClick(this, quickAdapter, itemView, position);
         });
      }

      this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      this.binding.recyclerView.setAdapter(this.adapter);
      if (this.adapter != null) {
         // Initial rows come from DownloadManager's current list.
         this.adapter.setNewData(DownloadManager.getInstance().getBeanList());
      }

   }

   @Override
   public int getLayoutId() {
      return PrimaryResIds.activityDownloadTaskList;
   }

   @Override
   public BaseViewModel createViewModel() {
      return new BaseViewModel();
   }

   public final void showDeleteDialog(MusicDownBean bean) {
      MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
              .widgetColor(this.getResources().getColor(ColorRes.colorPrimary))
              .titleColor(this.getResources().getColor(ColorRes.colorPrimary))
              .title(StringDecoder.decode(new byte[]{}, new byte[]{}))
              .dividerColorRes(ColorRes.colorSecondary)
              .positiveColorRes(ColorRes.colorPrimary)
              .negativeColorRes(ColorRes.colorSecondary);
      // The dialog text is a resource format filled with the task title.
      String format = this.getResources().getString(SecondaryResIds.deleteDialogContent);
      String content = String.format(format, bean.title);
      // Only the positive button deletes; the negative one just dismisses.
      builder.content(content)
              .contentGravity(GravityEnum.START)
              .positiveText(StringDecoder.decode(new byte[]{}, new byte[]{}))
              .negativeText(StringDecoder.decode(new byte[]{}, new byte[]{}))
              .onPositive((dialog, action) -> onDeleteConfirmed(bean, this, dialog, action))
              .onNegative((dialog, action) -> onDeleteCancelled(dialog, action))
              .show();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
   }

   /**
    * Called for DownloadEvent posts on this tag; a null event is ignored.
    */
   @Subscribe(
      tags = {@Tag("RXBUS_TAG_download")}
   )
   public final void downloadMusicEvent(DownloadEvent event) {
      if (event != null) {
         List beanList = DownloadManager.getInstance().getBeanList();
         // With a null or empty manager list the adapter is given a fresh empty list so stale rows
         // vanish; in every case it then redraws all rows from its current data.
         if (beanList == null || beanList.isEmpty()) {
            if (this.adapter != null) {
               this.adapter.setNewData(new ArrayList<>());
            }
         }

         if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
         }
      }

   }
}
