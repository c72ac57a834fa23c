/*
 * Search screen that sends each edit of the search box to SearchViewModel and shows the observed
 * results in one SearchResultAdapter. The results hold songs, singers, albums, folders and
 * referrer entries. Tapping a song replaces the playback list and opens the player; tapping a
 * singer or album opens ModelDetailListActivity, and tapping a folder opens
 * PlayListDetailActivity. A "more" tap stores the item in the selected fields plus selectedType,
 * then opens a ThemeDialog whose buttons call playSelected, insertSelectedNext or
 * appendSelectedToQueue. For a song these act on player.PlayerManager directly; for a group they
 * set pendingAction and load songs, whose observed list reaches playOrQueueList.
 */
package songs.play.free.play.music.free.play.musico.ui.search.activity;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentSender;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.adapter.MusicListAdapter;
import app.adapter.SearchResultAdapter;

import ui.base.BaseThemeActivity;

import app.analytics.AnalyticsLogger;
import prefs.ReverbPrefs;

import app.config.AppConfig;

import app.databinding.SearchTopBarBinding;

import app.dialog.MessageDialog;
import app.dialog.PlayListDialog;
import app.dialog.SongInfoFragment;
import app.dialog.ThemeDialog;

import res.R;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.bean.SearchListInfo;
import songs.play.free.play.music.free.play.musico.bean.SingerInfo;
import songs.play.free.play.music.free.play.musico.referrer.BaseReferrer;
import songs.play.free.play.music.free.play.musico.ui.main.activity.ModelDetailListActivity;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ModelDetailListViewModel;
import songs.play.free.play.music.free.play.musico.ui.play.activity.MusicPlayActivity;
import songs.play.free.play.music.free.play.musico.ui.playlist.activity.PlayListDetailActivity;
import songs.play.free.play.music.free.play.musico.ui.search.viewmodel.SearchViewModel;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

import app.media.AppLauncher;
import app.media.CoverImages;
import app.media.MusicConverter;
import app.media.RingtoneSetter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.core.app.ActivityOptionsCompat;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 歌曲搜索页面，展示搜索结果
 */
public class SearchActivity extends BaseThemeActivity<SearchTopBarBinding, SearchViewModel> {

    /**
     * Set only in musicMoreListener from the adapter the tap came from; the song branch of
     * playSelected reads its data together with selectedPosition, so a song "more" tap must come
     * first.
     */
    private MusicListAdapter musicAdapter;
    /**
     * Performs the media rescan and pre-Q file deletion used by the delete flows.
     */
    private SongViewModel songViewModel;
    /**
     * Its modelList is observed in initView, so every load started by a group branch of the action
     * methods ends in playOrQueueList.
     */
    private ModelDetailListViewModel modelDetailViewModel;

    /**
     * 批量操作的动作
     */
    private String pendingAction = "";
    /**
     * 类型
     */
    private String selectedType = "";
    /**
     * 当前选中的item基本信息
     */
    private int selectedPosition = -1;
    /**
     * Read by the ringtone, add-to-playlist and delete flows; set back to null after a delete,
     * after which showAddToPlaylistDialog shows a failure toast and showDeleteDialog does nothing.
     */
    private MusicInfo selectedMusic;
    /**
     * The selected singer, album and folder are each read only by the matching selectedType branch
     * of playSelected, insertSelectedNext and appendSelectedToQueue.
     */
    private SingerInfo selectedSinger;
    private AlbumInfo selectedAlbum;
    private FolderInfo selectedFolder;

    /*删除数据*/
    private int requestDeleteCode = 57;

    /**
     * Last filtered query, handed to the adapter together with each result list in
     * showSearchResults.
     */
    private String keyword = "";
    /**
     * A single adapter holds every kind of result row, and initView attaches all of its click
     * listeners.
     */
    private SearchResultAdapter searchAdapter = new SearchResultAdapter();

    @Override
    public SearchViewModel createViewModel() {
        return new SearchViewModel();
    }

    /**
     * Besides returning the layout, each call records a page view through AnalyticsLogger.
     */
    @Override
    public int getLayoutId() {

        AnalyticsLogger.trackPage();
        return R.layout.search_top_bar;
    }

    /**
     * The listeners are attached before the adapter is set and before the observers are
     * registered, so rows bound from the first result list are already clickable.
     */
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        songViewModel = new SongViewModel();
        modelDetailViewModel = new ModelDetailListViewModel();
        // The detail view model gets this activity as its context before any load is started from
        // a dialog.
        modelDetailViewModel.setContext(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //结果监听
        searchAdapter.setSongClickListener(musicPlayClickListener);
        searchAdapter.setSongMoreListener(musicMoreListener);
        searchAdapter.setSingerClickListener(singerClickListener);
        searchAdapter.setSingerMoreListener(singerMoreListener);
        searchAdapter.setAlbumClickListener(albumClickListener);
        searchAdapter.setAlbumMoreListener(albumMoreListener);
        searchAdapter.setFolderClickListener(folderClickListener);
        searchAdapter.setFolderMoreListener(folderMoreListener);
        searchAdapter.setActionListener(referrerClickListener);
        binding.recyclerView.setAdapter(searchAdapter);
        // Each emission of search results replaces the whole list shown by the adapter.
        viewModel.searchResults.observe(this, given -> {
            showSearchResults(given);
        });
        // Every change to the text starts a new search; no delay or batching is done here.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher());
        binding.searchInput.requestFocus();
        // Pressing the keyboard action button only hides the keyboard; returning true consumes the
        // event, so no other default action runs.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtils.hideSoftInput(binding.searchInput);
            return true;
        });
        // Songs loaded for a singer, album or folder arrive here and are played or queued
        // according to pendingAction.
        modelDetailViewModel.modelList.observe(this, given -> {
            playOrQueueList(given);
        });
        // The card view stays hidden for the whole life of this screen, since nothing below shows
        // it again.
        binding.cardView.setVisibility(View.GONE);
    }

    /**
     * Only onTextChanged does work; the before and after callbacks are empty.
     */
    public class SearchTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //                拼装关键词
            String userText = binding.searchInput.getText().toString().trim();
            // Both replaceAll calls treat their decoded argument as a regular expression and
            // remove every match; deleteMusicAndDismiss repeats the same filtering when it
            // searches again.
            userText = userText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            userText = userText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            // The keyword is stored before the search starts, so showSearchResults passes the same
            // query the results were built for.
            keyword = userText;
            // An empty query clears the list without a search; for example, a field holding only
            // spaces trims to empty and the list is cleared.
            if (TextUtils.isEmpty(userText)) {
//                清空结果
                searchAdapter.clear();
                return;
            }
            viewModel.search(userText);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    //    查询结果
    private void showSearchResults(List<SearchListInfo> list) {
        // The keyword is set before the new data, so rows bound by setNewData already see the
        // current query.
        searchAdapter.setKeyword(keyword);
        searchAdapter.setNewData(list);
    }

//    批量播放或加入播放队列
    private void playOrQueueList(List<MusicInfo> musicInfoList) {
        try {
            // Play branch: replaces the playback list with the loaded songs, starts at index 0 and
            // opens the player screen.
            if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Intent playIntent = new Intent(this, MusicPlayActivity.class);
                MusicApplication.playList(MusicConverter.toSongs(musicInfoList), 0);
                startActivity(playIntent);
            }
            if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // Play-next branch: the items are built in reverse order of the loaded list so
                // that inserting each one right after the current song leaves them in their
                // original order.
                List<media.PlayItem> items = new ArrayList<>();
                for (int j = musicInfoList.size() - 1; j >= 0; --j) {
                    MusicInfo info = musicInfoList.get(j);
                    media.PlayItem item = new media.PlayItem();
                    // The item id joins the song id with AppConfig.buildTimestampedId();
                    // onRingtoneClick later checks whether the playing id contains a song id.
                    item.setId(info.getId() + AppConfig.buildTimestampedId());
                    String uriTarget = info.getUri();
                    // Uses the content uri when there is one, and otherwise falls back to the file
                    // path.
                    item.setUrl(TextUtils.isEmpty(uriTarget) ? info.getPath() : uriTarget);
                    item.setTitle(info.getName());
                    item.setArtist(info.getSinger());
                    item.setCover(info.getImageArtUri());
                    item.setDuration(info.getDuration());
                    // Extras carry the love flag as text (the "" + turns it into a string) and the
                    // album id.
                    Map<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                    item.setExtras(data);
                    items.add(item);
                }
                // Every getPlayer() call in this file is preceded by PlayerManager.init().
                player.PlayerManager.init();
                List<media.PlayItem> dataSource = player.PlayerManager.getPlayer().getPlayList();
                // With no existing list, the reversed items are flipped back and set as the whole
                // playback list in their original order.
                if (dataSource == null || dataSource.isEmpty()) {
                    Collections.reverse(items);
                    player.PlayerManager.init();
                    player.PlayerManager.getPlayer().updatePlayList(items);
                }
                else {
                    // 逐个插入到当前播放位置之后
                    for (media.PlayItem item : items) {
                        player.PlayerManager.init();
                        // Worked case: loaded songs A, B, C and current index 2 of a list of 5;
                        // the loop visits C, B, A and, if the current index stays at 2, inserts
                        // each at 3, giving A, B, C after the current song.
                        int targetIndex = player.PlayerManager.getPlayer().getCurrentIndex() + 1;
                        player.PlayerManager.init();
                        // When the current song is the last one, the target equals the list size,
                        // so the item is appended instead of inserted.
                        if (targetIndex == player.PlayerManager.getPlayer().getPlayList().size()) {
                            player.PlayerManager.init();
                            player.PlayerManager.getPlayer().addItem(item);
                        } else {
                            player.PlayerManager.init();
                            player.PlayerManager.getPlayer().insertItem(targetIndex, item);
                        }
                    }
                }
                showToast(getString(R.string.string_added_successfully));
            }
            // Append branch: adds every loaded song to the end of the playback list, keeping the
            // loaded order.
            if (TextUtils.equals(pendingAction, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                for (MusicInfo info : musicInfoList) {
                    media.PlayItem item = new media.PlayItem();
                    item.setId(info.getId() + AppConfig.buildTimestampedId());
                    String uriTarget = info.getUri();
                    item.setUrl(TextUtils.isEmpty(uriTarget) ? info.getPath() : uriTarget);
                    item.setTitle(info.getName());
                    item.setArtist(info.getSinger());
                    item.setCover(info.getImageArtUri());
                    item.setDuration(info.getDuration());
                    Map<String, String> data = new HashMap<>();
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + info.getLove());
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getAlbumId());
                    item.setExtras(data);
                    player.PlayerManager.init();
                    player.PlayerManager.getPlayer().addItem(item);
                }
                showToast(getString(R.string.string_added_successfully));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //    歌手
    OnItemClickListener singerClickListener = (adapter, view, position) -> {
        SingerInfo info = (SingerInfo) adapter.getItem(position);
        String singerName = info.getName();
        Intent intent = new Intent(this, ModelDetailListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), singerName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getId());
        // If building the transition throws, the catch is empty and no activity is started.
        try {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SearchActivity.this, adapter.getViewByPosition(position, R.id.album_cover),getString(R.string.transition_album_cover));
            startActivity(intent, options.toBundle());
        } catch (Exception e) {
        }
    };
    //    专辑
    OnItemClickListener albumClickListener = (adapter, view, position) -> {
        AlbumInfo info = (AlbumInfo) adapter.getItem(position);
        String albumName = info.getName();
        Intent intent = new Intent(this, ModelDetailListActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), albumName);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getImageArtUri());
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getId());
        try {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SearchActivity.this, adapter.getViewByPosition(position, R.id.album_cover), getString(R.string.transition_album_cover));
            startActivity(intent, options.toBundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    };
    //    文件夹
    OnItemClickListener folderClickListener = (adapter, view, position) -> {
        // A folder opens PlayListDetailActivity with a decoded type tag, the folder path and its
        // name, without a transition.
        Intent intent = new Intent(this, PlayListDetailActivity.class);
        FolderInfo info = (FolderInfo) adapter.getItem(position);
        String path = info.getPath();
        String name = info.getName();
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), path);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        startActivity(intent);
    };
    //    歌曲点击，直接播放
    OnItemClickListener musicPlayClickListener = (adapter, view, position) -> {
        Intent playIntent = new Intent(this, MusicPlayActivity.class);
        MusicApplication.playList(MusicConverter.toSongs((List) adapter.getData()), position);
        View viewTransition =  adapter.getViewByPosition(position, R.id.album_cover);
        // If the shared-element animation can't be built, the player is opened without it.
        try {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(SearchActivity.this, viewTransition,getString(R.string.transition_music_play));
            startActivity(playIntent, options.toBundle());
        } catch (Exception e) {
            //                直接跳转
            startActivity(playIntent);
        }
    };

    //    歌曲点击，弹出操作弹窗
    OnItemChildClickListener musicMoreListener = (adapter, view, position) -> {
        // The cast requires that song "more" taps come from a MusicListAdapter; the adapter and
        // position are kept so playSelected can replay the same list.
        MusicInfo itemInfo = (MusicInfo) adapter.getItem(position);
        selectedMusic = itemInfo;
        musicAdapter = (MusicListAdapter) adapter;
        selectedPosition = position;
        selectedType = StringDecoder.decode(new byte[]{}, new byte[]{});
        showMusicItemDialog(itemInfo.getName(), itemInfo.getSinger(), itemInfo.getImageArtUri());
    };

    /**
     * 歌手点击--更多
     */
    OnItemChildClickListener singerMoreListener = (adapter, view, position) -> {
        // The dialog subtitle is the song count followed by a decoded suffix; the album and folder
        // handlers build it the same way.
        SingerInfo itemInfo = (SingerInfo) adapter.getItem(position);
        selectedSinger = itemInfo;
        selectedType = StringDecoder.decode(new byte[]{}, new byte[]{});
        showItemDialog(itemInfo.getName(), itemInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}), itemInfo.getImageArtUri()
        );
    };
    /**
     * 专辑点击--更多
     */
    OnItemChildClickListener albumMoreListener = (adapter, view, position) -> {
        AlbumInfo itemInfo = (AlbumInfo) adapter.getItem(position);
        selectedAlbum = itemInfo;
        selectedType = StringDecoder.decode(new byte[]{}, new byte[]{});
        showItemDialog(itemInfo.getName(), itemInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}), itemInfo.getImageArtUri()
        );
    };
    /**
     * 文件夹点击--更多
     */
    OnItemChildClickListener folderMoreListener = (adapter, view, position) -> {
        // Folders have no cover art, so a drawable resource name is passed as the dialog icon.
        FolderInfo itemInfo = (FolderInfo) adapter.getItem(position);
        selectedFolder = itemInfo;
        selectedType = StringDecoder.decode(new byte[]{}, new byte[]{});
        showItemDialog(itemInfo.getName(), itemInfo.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}), CoverImages.getResourceName(R.drawable.ic_folder_cover)
        );
    };

    //    推荐项点击，打开网页或应用
    SearchResultAdapter.OnItemActionListener referrerClickListener = info -> {
        // A web app url takes priority; the package is opened only when the url is empty, and rows
        // without a referrer do nothing.
        BaseReferrer referrerItem = info.referrerItem;
        if (referrerItem != null) {
            if (!TextUtils.isEmpty(referrerItem.webappurl)) {
                AppLauncher.openUrl(this, referrerItem.webappurl);
            } else {
                AppLauncher.openPackage(this, referrerItem.getPkg(true));
            }
        }
    };

    //    歌单类弹出窗
    private void showItemDialog(String name, String singer, String iconUrl) {
        // The group dialog's delete slot is wired to play-next and its edit slot to
        // append-to-queue, not to deleting or editing.
        ThemeDialog themeDialog = new ThemeDialog();
        themeDialog.setTexts(name, singer, iconUrl);
        themeDialog.setPlayListener(v -> onPlayClick(v));
        themeDialog.setDeleteListener(v -> onPlayNextClick(v));
        themeDialog.setEditListener(v -> onAppendQueueClick(v));
        themeDialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void showMusicItemDialog(String name, String singer, String iconUrl) {
        // For a single song the dialog slots map to: copy to set ringtone, play to play, delete to
        // play next, edit to append, report to add to playlist, and share to delete.
        ThemeDialog themeDialog = new ThemeDialog();
        themeDialog.setTexts(name, singer, iconUrl);
        themeDialog.setCopyListener(v -> onSetRingtoneClick(v));
        themeDialog.setPlayListener(v -> onPlayMoreClick(v));
        themeDialog.setDeleteListener(v -> onPlayNextMoreClick(v));
        themeDialog.setEditListener(v -> onAppendQueueMoreClick(v));
        themeDialog.setReportListener(v -> onAddToPlaylistClick(v));
        themeDialog.setShareListener(v -> onDeleteClick(v));
        themeDialog.show(getSupportFragmentManager(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 播放
     */
    public void onPlayClick(View view) {
        // The song-dialog and group-dialog handlers are separate methods but reach the same three
        // action methods, which branch on selectedType.
        playSelected();
    }

    /**
     * 下一首播放
     */
    public void onPlayNextClick(View view) {
        insertSelectedNext();
    }

    /**
     * 添加到播放列表
     */
    public void onAppendQueueClick(View view) {
        appendSelectedToQueue();
    }

    /**
     * 设置铃声
     */
    public void onSetRingtoneClick(View view) {
        showRingtoneDialog();
    }

    /**
     * 播放
     */
    public void onPlayMoreClick(View view) {
        playSelected();
    }

    /**
     * 下一首播放
     */
    public void onPlayNextMoreClick(View view) {
        insertSelectedNext();
    }

    /**
     * 添加到播放列表
     */
    public void onAppendQueueMoreClick(View view) {
        appendSelectedToQueue();
    }

    /**
     * 添加到歌单
     */
    public void onAddToPlaylistClick(View view) {
        showAddToPlaylistDialog();
    }

    /**
     * 删除
     */
    public void onDeleteClick(View view) {
        showDeleteDialog();
    }

    /**
     * The song branch replays musicAdapter's data from selectedPosition at once; each group branch
     * only sets pendingAction and starts an asynchronous load, and playback happens later in
     * playOrQueueList when modelList emits.
     */
    private void playSelected() {
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            Intent playIntent = new Intent(this, MusicPlayActivity.class);
            MusicApplication.playList(MusicConverter.toSongs(musicAdapter.getData()), selectedPosition);
            startActivity(playIntent);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The singer's name is the key passed to loadFolder; the album branch passes its name
            // to loadSinger, and the folder branch passes its path to loadAlbum.
            String targetId = selectedSinger.getName();
            modelDetailViewModel.loadFolder(targetId);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedAlbum.getName();
            modelDetailViewModel.loadSinger(targetId);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedFolder.getPath();
            modelDetailViewModel.loadAlbum(targetId);
        }
    }

    /**
     * For a song, builds one play item and puts it directly after the current song; unlike
     * playOrQueueList, its extras carry only the love flag.
     */
    private void insertSelectedNext() {
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            media.PlayItem item = new media.PlayItem();
            item.setId(selectedMusic.getId() + AppConfig.buildTimestampedId());
            String uriTarget = selectedMusic.getUri();
            item.setUrl(TextUtils.isEmpty(uriTarget) ? selectedMusic.getPath() : uriTarget);
            item.setTitle(selectedMusic.getName());
            item.setArtist(selectedMusic.getSinger());
            item.setCover(selectedMusic.getImageArtUri());
            item.setDuration(selectedMusic.getDuration());
            Map<String, String> data = new HashMap<>();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + selectedMusic.getLove());
            item.setExtras(data);
            try {
                player.PlayerManager.init();
                int nextIndex = player.PlayerManager.getPlayer().getCurrentIndex() + 1;
                player.PlayerManager.init();
                // Worked case: current index 4 in a list of 5 gives 5, equal to the size, so the
                // item is appended; current index 1 gives an insert at 2.
                if (nextIndex == player.PlayerManager.getPlayer().getPlayList().size()) {
                    player.PlayerManager.init();
                    player.PlayerManager.getPlayer().addItem(item);
                } else {
                    player.PlayerManager.init();
                    player.PlayerManager.getPlayer().insertItem(nextIndex, item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The toast sits outside the try, so it shows whatever the outcome of the insert.
            showToast(getString(R.string.string_added_successfully));

        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedSinger.getName();
            modelDetailViewModel.loadFolder(targetId);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedAlbum.getName();
            modelDetailViewModel.loadSinger(targetId);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedFolder.getPath();
            modelDetailViewModel.loadAlbum(targetId);
        }
    }

    /**
     * For a song, appends one item to the end of the playback list; there is no try here, so a
     * player exception propagates to the click handler.
     */
    private void appendSelectedToQueue() {
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            media.PlayItem item = new media.PlayItem();
            item.setId(selectedMusic.getId() + AppConfig.buildTimestampedId());
            String uriTarget = selectedMusic.getUri();
            item.setUrl(TextUtils.isEmpty(uriTarget) ? selectedMusic.getPath() : uriTarget);
            item.setTitle(selectedMusic.getName());
            item.setArtist(selectedMusic.getSinger());
            item.setCover(selectedMusic.getImageArtUri());
            item.setDuration(selectedMusic.getDuration());
            Map<String, String> data = new HashMap<>();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + selectedMusic.getLove());
            item.setExtras(data);
            player.PlayerManager.init();
            player.PlayerManager.getPlayer().addItem(item);
            showToast(getString(R.string.string_added_successfully));
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedSinger.getName();
            modelDetailViewModel.loadFolder(targetId);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedAlbum.getName();
            modelDetailViewModel.loadSinger(targetId);
        }
        if (TextUtils.equals(selectedType, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            pendingAction = StringDecoder.decode(new byte[]{}, new byte[]{});
            String targetId = selectedFolder.getPath();
            modelDetailViewModel.loadAlbum(targetId);
        }
    }

    /**
     * 添加到歌单
     * 跳出dialog
     */
    private void showAddToPlaylistDialog() {
        // Needs a song picked by a song "more" tap; the playlist dialog receives only the song id.
        if (selectedMusic != null) {
            int musicId = selectedMusic.getId();
            new PlayListDialog(musicId)
                    .show(getSupportFragmentManager(), PlayListDialog.class.getName());
        } else {
            showToast(getString(R.string.string_operation_failed));
        }
    }

    /**
     * Opens the song info sheet for the selected song and sets the ReverbPrefs tip flag to false
     * each time.
     */
    private void showRingtoneDialog() {
        MusicInfo item = selectedMusic;
        SongInfoFragment songInfoFragment = new SongInfoFragment(item);
        songInfoFragment.show(getSupportFragmentManager(), SongInfoFragment.class.getName());
        ReverbPrefs.setTipShown(false);
    }

    /**
     * Reacts only to the ringtone view. Without permission to write system settings, it opens a
     * decoded settings action for this package with request code 914, which onActivityResult below
     * doesn't handle.
     */
    public void onRingtoneClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ringtone) {
            if (!Settings.System.canWrite(this)) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivityForResult(intent, 914);
            } else {
                MusicInfo item = selectedMusic;
                // With permission, sets the song file as the ringtone, then logs one of two events
                // depending on whether the playing id contains the song id; for example, a playing
                // id built from song 42 keeps the first event for song 42.
                RingtoneSetter.setAsRingtone(this, RingtoneManager.TYPE_RINGTONE, item.getPath(), item.getName());
                player.PlayerManager.init();
                String currentId = player.PlayerManager.getPlayer().getCurrentId();
                String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (TextUtils.isEmpty(currentId) || !currentId.contains("" + item.getId())) {
                    eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                AnalyticsLogger.trackEvent(eventName);
            }
        }
    }

    public void onViewClick(View view) {
        view.getId();
    }


    /**
     * Continues a delete that needed user consent: on RESULT_OK it deletes by content uri, rescans
     * and clears the selection; any other result shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == requestDeleteCode) {
            if (resultCode == RESULT_OK) {
                if (selectedMusic != null) {
                    // Values are read before selectedMusic is set back to null, because the rescan
                    // call below still needs them.
                    final int id = selectedMusic.getId();
                    final String singer = "" + selectedMusic.getSinger();
                    final String album = "" + selectedMusic.getAlbum();
                    final String path = "" + selectedMusic.getPath();
                    final Uri fileUri = Uri.parse(selectedMusic.getUri());
                    final ContentResolver resolver = MusicApplication.getInstance().getContentResolver();
                    resolver.delete(fileUri, null, null);
                    songViewModel.scanSongFile(id, singer, album, path);
                    selectedMusic = null;
                }
            } else {
                Toast.makeText(
                        SearchActivity.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Toast.LENGTH_SHORT
                ).show();
            }
        }
    }

    //    删除歌曲数据
    private void showDeleteDialog() {
        // Values are captured as finals so the confirm callback deletes the song shown in the
        // dialog even if the selection changes before confirmation.
        if (selectedMusic != null) {
            final int id = selectedMusic.getId();
            final String singer = selectedMusic.getSinger();
            final String album = selectedMusic.getAlbum();
            final String path = selectedMusic.getPath();
            final String name = selectedMusic.getName();
            final String uri = selectedMusic.getUri();
            final MessageDialog dialog = new MessageDialog(name);
            dialog.setConfirmListener(() -> deleteMusicAndDismiss(id, singer, album, path, uri, dialog));
            dialog.show(getSupportFragmentManager(), MessageDialog.class.getName());
        }
    }

    /**
     * Before Android Q, deletion is delegated to songViewModel. From Q on, the song is rescanned
     * and then removed by content uri, or by file when there is no uri.
     */
    private void deleteMusicAndDismiss(int id, String singer, String album, String path, String uriString, MessageDialog dialog) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            songViewModel.deleteSongFile(id, singer, album, path, uriString);
            selectedMusic = null;
        } else {
            try {
                final File file = new File(path);
                songViewModel.scanSongFile(id, singer, album, path);
                final ContentResolver resolver = MusicApplication.getInstance().getContentResolver();
                if (TextUtils.isEmpty(uriString)) {
                    file.delete();
                } else {
                    resolver.delete(Uri.parse(uriString), null, null);
                }
                selectedMusic = null;
            } catch (RecoverableSecurityException securityException) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        RemoteAction userAction = securityException.getUserAction();
                        PendingIntent actionIntent = userAction.getActionIntent();
                        startIntentSenderForResult(
                                actionIntent.getIntentSender(),
                                requestDeleteCode,
                                null, 0, 0, 0, null
                        );
                    }
                } catch (IntentSender.SendIntentException sendIntentException) {
                    sendIntentException.printStackTrace();
                }
            }
        }
        //                重新搜索结果
        String userText = binding.searchInput.getText().toString().trim();
        userText = userText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        userText = userText.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        viewModel.search(userText);
        dialog.dismiss();
    }

}
