/*
 * Shows a pull-to-refresh list of MusicInfo songs and carries out the per-song actions offered
 * from each row's more button. The view model supplies the list through LiveData. Every reload,
 * whether from pull-to-refresh, a bus event or a finished delete, goes through requestSongList and
 * ends in updateList. Tapping a row's more button stores that row in selectedInfo, and the menu
 * actions read this shared selection. On Android 10 and later a delete may need user consent,
 * whose answer returns through onActivityResult under deleteRequestCode. Tapping a row starts
 * playback of the whole list, or opens an ad entry's link or app.
 */
package ui.songs;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import player.PlayerManager;

import app.res.PrimaryResIds;
import app.res.SecondaryResIds;
import app.res.StringDecoder;
import app.res.ViewIds;

import app.adapter.MusicListAdapter;

import app.config.AppConfig;

import app.databinding.RefreshListAltBinding;

import app.folder.RecoverableActionHelper;
import app.folder.SecurityExceptionLogger;

import app.media.AppLauncher;
import app.media.MusicConverter;

import prefs.ReverbPrefs;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.referrer.BaseReferrer;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import media.PlayItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import ui.base.DataBindingFragment;

import app.dialog.MessageDialog;
import app.dialog.PlayListDialog;
import app.dialog.SongInfoFragment;
import app.dialog.ThemeDialog;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import androidx.core.app.ActivityOptionsCompat;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.RxBus;

public class SongListFragment extends DataBindingFragment<RefreshListAltBinding, SongViewModel> implements OnItemChildClickListener, OnItemClickListener {
    public MusicListAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Set by onItemChildClick; playNext, addToQueue, showDeleteDialog and showInfoDialog expect it
     * non-null, and onActivityResult reads it again after a delete consent.
     */
    public MusicInfo selectedInfo = null;
    public int selectedPosition = -1;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Request code that ties the delete-consent intent to onActivityResult.
     */
    public int deleteRequestCode = 57;

    private void showDeleteDialog() {
        // Copies the selection into locals now, so confirming later deletes this song even if
        // selectedInfo has changed in the meantime.
        int id = this.selectedInfo.getId();
        String singer = this.selectedInfo.getSinger();
        String album = this.selectedInfo.getAlbum();
        String path = this.selectedInfo.getPath();
        String name = this.selectedInfo.getName();
        String uri = this.selectedInfo.getUri();
        MessageDialog messageDialog = new MessageDialog(name);
        messageDialog.setConfirmListener(() -> deleteSong(id, singer, album, path, uri, messageDialog));
        messageDialog.show(getChildFragmentManager(), MessageDialog.class.getName());
    }

    private void playNext() {
        PlayItem playItem = new PlayItem();
        playItem.setId(this.selectedInfo.getId() + AppConfig.buildTimestampedId());
        String uri = this.selectedInfo.getUri();
        // Prefers the content URI and falls back to the file path when no URI is stored.
        if (TextUtils.isEmpty(uri)) {
            uri = this.selectedInfo.getPath();
        }
        playItem.setPath(uri);
        playItem.setTitle(this.selectedInfo.getName());
        playItem.setArtist(this.selectedInfo.getSinger());
        playItem.setCoverUri(this.selectedInfo.getImageArtUri());
        playItem.setDuration(this.selectedInfo.getDuration());
        HashMap hashMap = new HashMap();
        // The love value travels in the extras map as its string form.
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + this.selectedInfo.getLove());
        playItem.setExtras(hashMap);
        try {
            PlayerManager.init();
            // The target slot is just after the current track; e.g. playing index 2 of 5 inserts
            // at 3, while playing the last one, index 4, gives 5, which equals the size, so the
            // item is appended instead.
            int currentIndex = PlayerManager.getInstance().getCurrentIndex() + 1;
            PlayerManager.init();
            if (currentIndex == PlayerManager.getInstance().getPlayList().size()) {
                PlayerManager.init();
                PlayerManager.getInstance().add(playItem);
            } else {
                PlayerManager.init();
                PlayerManager.getInstance().insert(currentIndex, playItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showToast(getString(SecondaryResIds.songAdded));
    }

    private void showAddToPlaylistDialog() {
        // Of the menu actions, only this one checks for a missing selection.
        if (this.selectedInfo != null) {
            new PlayListDialog(this.selectedInfo.getId()).show(getChildFragmentManager(), PlayListDialog.class.getName());
        } else {
            showToast(getString(SecondaryResIds.noSongSelected));
        }
    }

    /**
     * Builds the same PlayItem as playNext but always appends it to the end of the play list.
     */
    private void addToQueue() {
        PlayItem playItem = new PlayItem();
        playItem.setId(this.selectedInfo.getId() + AppConfig.buildTimestampedId());
        String uri = this.selectedInfo.getUri();
        if (TextUtils.isEmpty(uri)) {
            uri = this.selectedInfo.getPath();
        }
        playItem.setPath(uri);
        playItem.setTitle(this.selectedInfo.getName());
        playItem.setArtist(this.selectedInfo.getSinger());
        playItem.setCoverUri(this.selectedInfo.getImageArtUri());
        playItem.setDuration(this.selectedInfo.getDuration());
        HashMap hashMap = new HashMap();
        hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + this.selectedInfo.getLove());
        playItem.setExtras(hashMap);
        try {
            PlayerManager.init();
            PlayerManager.getInstance().add(playItem);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showToast(getString(SecondaryResIds.songAdded));
    }

    public final void deleteSong(int id, String singer, String album, String path, String uri, MessageDialog messageDialog) {
        // Below Android 10 the view model performs the deletion. From Android 10 on, the file or
        // its content URI is deleted here and scanSongFile is then called with the song's details.
        if (Build.VERSION.SDK_INT < 29) {
            this.viewModel.deleteSongFile(id, singer, album, path, uri);
        } else {
            IntentSender intentSender = null;
            try {
                File file = new File(path);
                if (TextUtils.isEmpty(uri)) {
                    // The boolean result is not checked, so scanSongFile runs either way.
                    file.delete();
                } else {
                    MusicApplication.getInstance().getContentResolver().delete(Uri.parse(uri), null, null);
                }
                this.viewModel.scanSongFile(id, singer, album, path);
            } catch (RecoverableSecurityException e) {
                // onActivityResult re-reads selectedInfo rather than these arguments, so the
                // selection must still point at this song when the consent answer comes back.
                SecurityExceptionLogger.logException(e);
                // Ask the user to allow deleting the file; the result arrives in onActivityResult.
                try {
                    if (Build.VERSION.SDK_INT >= 26) {
                        if (Build.VERSION.SDK_INT >= 29) {
                            intentSender = RecoverableActionHelper.getUserAction(e).getActionIntent().getIntentSender();
                        }
                        startIntentSenderForResult(intentSender, this.deleteRequestCode, null, 0, 0, 0, null);
                    }
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                }
            }
        }
        // Dismissed on every path, including while the consent screen is showing.
        messageDialog.dismiss();
    }

    /**
     * Called by the songList observer; turns off the spinner started by initView or by a pull,
     * then replaces the adapter's contents with the new list.
     */
    public final void updateList(List<MusicInfo> list) {
        if (this.binding.refreshLayout.isRefreshing()) {
            this.binding.refreshLayout.setRefreshing(false);
        }
        this.adapter.getData().clear();
        this.adapter.notifyDataSetChanged();
        this.adapter.setNewData(list);
    }

    public final void refreshSongs() {
        this.viewModel.requestSongList();
    }

    @Override
    public void initView(Bundle bundle, View view) {
        this.layoutManager = new LinearLayoutManager(getContext());
        this.binding.recyclerView.setLayoutManager(this.layoutManager);
        this.adapter = new MusicListAdapter();
        this.binding.recyclerView.setItemAnimator(new SlideInLeftAnimator());
        this.binding.recyclerView.setAdapter(this.adapter);
        this.adapter.setOnItemChildClickListener(this);
        this.adapter.setOnItemClickListener(this);
        // Observing with the view lifecycle owner stops delivery after the view is destroyed, so
        // updateList does not reach a binding that no longer exists.
        this.viewModel.songList.observe(getViewLifecycleOwner(), songs -> updateList((List) songs));
        this.binding.refreshLayout.setOnRefreshListener(() -> refreshSongs());
        // The spinner stays on until the first list reaches updateList.
        this.binding.refreshLayout.setRefreshing(true);
        this.viewModel.requestSongList();
    }

    public final void onAddToPlaylistClick(View view) {
        showAddToPlaylistDialog();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // Only the more button reacts; other child clicks are ignored.
        if (view.getId() == ViewIds.itemMore) {
            MusicInfo musicInfo = (MusicInfo) quickAdapter.getItem(position);
            this.selectedInfo = musicInfo;
            this.selectedPosition = position;
            String name = musicInfo.getName();
            String singer = this.selectedInfo.getSinger();
            String imageArtUri = this.selectedInfo.getImageArtUri();
            ThemeDialog themeDialog = new ThemeDialog();
            themeDialog.setTexts(name, singer, imageArtUri);
            // The dialog slots are wired as they stand: report opens the playlist picker, share
            // the delete confirmation, delete plays next, edit queues the song and copy shows song
            // info.
            themeDialog.setReportListener(view1 -> onAddToPlaylistClick(view1));
            themeDialog.setShareListener(view1 -> onDeleteClick(view1));
            themeDialog.setDeleteListener(view1 -> onPlayNextClick(view1));
            themeDialog.setEditListener(view1 -> onAddToQueueClick(view1));
            themeDialog.setCopyListener(view1 -> onInfoClick(view1));
            themeDialog.show(getChildFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void onDeleteClick(View view) {
        showDeleteDialog();
    }

    public final void onPlayNextClick(View view) {
        playNext();
    }

    @Override
    public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        BaseInfo baseInfo = (MusicInfo) quickAdapter.getItem(position);
        // Ad rows are entries flagged by isADInfo.
        if (!baseInfo.isADInfo()) {
            Intent intent = new Intent(getContext(), MusicPlayActivity.class);
            // The whole adapter list becomes the play list, starting at the tapped position.
            MusicApplication.playList(MusicConverter.toSongs(quickAdapter.getData()), position);
            ImageView imageView = view.findViewById(ViewIds.itemCover);
            try {
                // Animates the row's cover into the player as a shared element; if building that
                // animation throws, the player opens without it.
                startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageView, getString(SecondaryResIds.coverTransition)).toBundle());
            } catch (Exception e) {
                startActivity(intent);
            }
        } else {
            BaseReferrer baseReferrer = baseInfo.referrerItem;
            if (baseReferrer != null) {
                // Ad rows open their web link when one is set and otherwise launch the referred
                // package; a row with no referrer does nothing.
                if (!TextUtils.isEmpty(baseReferrer.webappurl)) {
                    AppLauncher.openUrl(getContext(), baseReferrer.webappurl);
                } else {
                    AppLauncher.openPackage(getContext(), baseReferrer.getPkg(true));
                }
            }
        }
    }

    public final void onAddToQueueClick(View view) {
        addToQueue();
    }

    public final void onInfoClick(View view) {
        showInfoDialog();
    }

    public void showInfoDialog() {
        new SongInfoFragment(this.selectedInfo).show(getChildFragmentManager(), SongInfoFragment.class.getName());
        ReverbPrefs.setTipShown(false);
    }

    @Override
    public int getLayoutId() {
        return PrimaryResIds.songListLayout;
    }

    @Subscribe(tags = @Tag("freshMusicAlbumImage"))
    public void freshMusicImageRxBus(String paths) {
        // The payload is split by a separator pattern, and its first two parts go to
        // updateAlbumArt; a payload with fewer than two parts throws
        // ArrayIndexOutOfBoundsException.
        String[] split = paths.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.adapter.updateAlbumArt(split[0], split[1]);
    }

    @Subscribe(tags = @Tag("freshSongList"))
    public void freshRxBus(String unused) {
        // The payload is ignored, and any event reloads the list.
        this.viewModel.requestSongList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes a delete the user consented to: it deletes through the content URI, passes the
        // song's details to scanSongFile, clears the selection and reloads. Any other result code
        // shows a toast.
        if (requestCode == this.deleteRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                MusicInfo musicInfo = this.selectedInfo;
                if (musicInfo != null) {
                    int id = musicInfo.getId();
                    // Concatenating with an empty literal turns a null field into the text null
                    // instead of passing null on.
                    String singer = "" + this.selectedInfo.getSinger();
                    String album = "" + this.selectedInfo.getAlbum();
                    String path = "" + this.selectedInfo.getPath();
                    Uri uri = Uri.parse(this.selectedInfo.getUri());
                    MusicApplication.getInstance().getContentResolver().delete(uri, null, null);
                    this.viewModel.scanSongFile(id, singer, album, path);
                    this.selectedInfo = null;
                    this.viewModel.requestSongList();
                }
                // With RESULT_OK the toast is skipped even when no song was selected.
                return;
            }
            Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration lasts from onCreate to onDestroy, the fragment's lifetime rather than its
        // view's, so the bus handlers stay subscribed while the view is gone.
        RxBus.get().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the held subscriptions but keeps the container usable if the view is
        // created again.
        this.disposables.clear();
    }
}
