/*
 * Shows the player's current queue as a list in which a drag reorders tracks, a child click
 * removes a track and a row click jumps playback to it. Each player call is gated on
 * MusicApplication.loadingState being true and preceded by PlayerManager.ensureInitialized().
 * initView loads the queue and writes entries into each item's extras, observes playback state so
 * onSongEvent can move the playing marker, and attaches an ItemTouchHelper whose drop handler
 * writes the adapter's order back to the player. Song ids are cut at the first match of
 * AppConfig.idPrefix, used by split as a regular expression, so an id of the form A + prefix + B
 * is compared as A.
 */
package songs.play.free.play.music.free.play.musico.ui.play.activity;

import app.playback.PlaybackInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import drag.ItemDragStarter;
import drag.ItemTouchCallback;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import app.adapter.TrackAdapter;
import app.config.AppConfig;
import app.databinding.TopBarListBinding;
import app.res.ConstIds;
import app.res.PrimaryResIds;
import app.res.StringDecoder;

import player.PlayerManager;

import songs.play.free.play.music.free.play.musico.MusicApplication;
import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import media.PlayItem;

import ui.base.BaseThemeActivity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class PlaySongQueueActivity extends BaseThemeActivity<TopBarListBinding, BaseViewModel> implements ItemDragStarter, OnItemChildClickListener, OnItemClickListener {

    /**
     * Created in initView and also read by the drag callback and onSongEvent, so neither may run
     * before initView.
     */
    public TrackAdapter queueAdapter;
    /**
     * Created in initView; onStartDrag relies on it being set.
     */
    public ItemTouchHelper itemTouchHelper;
    /**
     * Held as a field so one observer instance is registered in initView; it forwards each update
     * to onSongEvent.
     */
    public Observer<PlaybackInfo> songObserver = info -> {
        onSongEvent(info);
    };

    @Override
    public int getLayoutId() {
        return PrimaryResIds.ACTIVITY_PLAY_SONG_QUEUE;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        queueAdapter = new TrackAdapter(this);
        queueAdapter.setOnItemChildClickListener(this);
        queueAdapter.setOnItemClickListener(this);
        binding.recyclerView.setAdapter(queueAdapter);
        try {
            // The Boolean cast is unboxed here, so a null value throws and ends in the catch
            // below, leaving the list empty.
            if ((Boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.ensureInitialized();
                List<PlayItem> songList = PlayerManager.getPlayer().getQueue();
                PlayerManager.ensureInitialized();
                String currentSongId = PlayerManager.getPlayer().getCurrentSongId();
                PlayerManager.ensureInitialized();
                // Registered against this activity as lifecycle owner.
                PlayerManager.getPlayer().getPlaybackState().observe(this, songObserver);
                if (currentSongId.contains(AppConfig.idPrefix)) {
                    currentSongId = currentSongId.split(AppConfig.idPrefix)[0];
                }
                for (PlayItem playItem : songList) {
                    String songId = playItem.getSongId();
                    if (songId.contains(AppConfig.idPrefix)) {
                        songId = songId.split(AppConfig.idPrefix)[0];
                    }
                    // The extras map is cast unchecked and items without extras are skipped. Each
                    // item with extras gets one entry written, and the item whose trimmed id
                    // equals the trimmed current id gets a second write.
                    Map<String, String> extras = (Map<String, String>) playItem.getExtras();
                    if (extras != null) {
                        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (TextUtils.equals(songId, currentSongId)) {
                            extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
                queueAdapter.setNewData(songList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Long-press dragging is disabled, so drags start only through onStartDrag.
        ItemTouchCallback callback = new ItemTouchCallback(queueAdapter) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // When a drag ends, the adapter's order becomes the player's queue. The current id
                // and playing flag must be read before clearQueue; the current song is then
                // restored, and playback resumes only if it was playing before.
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    try {
                        if ((Boolean) MusicApplication.loadingState.getValue()) {
                            // 获取当前播放的 songId
                            PlayerManager.ensureInitialized();
                            String currentSongId = PlayerManager.getPlayer().getCurrentSongId();
                            PlayerManager.ensureInitialized();
                            boolean isPlaying = PlayerManager.getPlayer().isPlaying();
                            List<PlayItem> list = queueAdapter.getData();
                            PlayerManager.ensureInitialized();
                            PlayerManager.getPlayer().clearQueue();
                            PlayerManager.ensureInitialized();
                            PlayerManager.getPlayer().setQueue(list);
                            if (!isPlaying) {
                                PlayerManager.ensureInitialized();
                                PlayerManager.getPlayer().setCurrentSong(currentSongId);
                            } else {
                                PlayerManager.ensureInitialized();
                                PlayerManager.getPlayer().setCurrentSong(currentSongId);
                                PlayerManager.ensureInitialized();
                                PlayerManager.getPlayer().play();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // Posted so the scroll runs after initView returns and the adapter is attached.
        binding.recyclerView.post(() -> scrollToCurrentSong(layoutManager));
        String currentLanguage = getResources().getConfiguration().locale.getLanguage();
        // When the locale's language equals the decoded string, the top bar's back icon is
        // replaced.
        if (TextUtils.equals(currentLanguage, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            binding.topBar.getIvLeft().setImageResource(ConstIds.ICON_BACK);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a track that is not playing can be removed; raw ids are compared here, without
        // prefix trimming. The player and the adapter both drop the item so that list positions
        // keep matching queue indexes.
        PlayItem item = (PlayItem) adapter.getItem(position);

        if ((Boolean) MusicApplication.loadingState.getValue()) {
            // 检查是否为当前播放歌曲
            PlayerManager.ensureInitialized();
            String currentSongId = PlayerManager.getPlayer().getCurrentSongId();
            if (!TextUtils.equals(item.getSongId(), currentSongId)) {
                // 非当前播放歌曲，从队列中移除
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().removeItem(item.getSongId());
                adapter.remove(position);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight uses the trimmed id, while playAt uses the adapter position, which relies
        // on the list order matching the player's queue.
        PlayItem item = (PlayItem) adapter.getItem(position);
        String id = item.getSongId();
        if (id.contains(AppConfig.idPrefix)) {
            id = id.split(AppConfig.idPrefix)[0];
        }
        queueAdapter.markPlaying(id);
        try {
            if ((Boolean) MusicApplication.loadingState.getValue()) {
                PlayerManager.ensureInitialized();
                PlayerManager.getPlayer().playAt(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the player's current index at the top of the visible list (offset 0).
     */
    public static void scrollToCurrentSong(LinearLayoutManager layoutManager) {
        if ((Boolean) MusicApplication.loadingState.getValue()) {
            PlayerManager.ensureInitialized();
            layoutManager.scrollToPositionWithOffset(PlayerManager.getPlayer().getCurrentIndex(), 0);
        }
    }

    @Override
    public BaseViewModel createViewModel() {
        return new BaseViewModel();
    }

    /**
     * Reacts only when the stage equals the decoded string, then moves the playing marker to the
     * trimmed id of the event's item.
     */
    public final void onSongEvent(PlaybackInfo info) {
        if (TextUtils.equals(info.getStage(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String id = info.getItem().getSongId();
            if (id.contains(AppConfig.idPrefix)) {
                id = id.split(AppConfig.idPrefix)[0];
            }
            queueAdapter.markPlaying(id);
        }
    }

    /**
     * Hands the holder to itemTouchHelper; with long-press drag disabled, this is the only way a
     * drag begins.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }
}
