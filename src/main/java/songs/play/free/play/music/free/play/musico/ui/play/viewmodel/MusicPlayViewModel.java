package songs.play.free.play.music.free.play.musico.ui.play.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import com.hwangjr.rxbus.RxBus;

import player.PlayerManager;

import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import media.PlayItem;

import app.db.MusicDatabase;

import app.config.AppConfig;

public class MusicPlayViewModel extends BaseViewModel {

    public final MutableLiveData liveState = new MutableLiveData();
    public MusicDatabase playbackManager;

    public MusicPlayViewModel() {
        playbackManager = MusicDatabase.getInstance();
    }

    public void savePlaybackInfo(String data, String artist) {
        playbackManager.updateMusicImage(data, artist);
    }

    public void updatePlayPosition(String id, int position) {
        PlayerManager.init();
        List<PlayItem> pm_db_queues = PlayerManager.getPlayer().getPlayList();

        String playItemId = id;

        // Compare ids without the part after the separator
        if (id.contains(AppConfig.idPrefix)) {
            playItemId = id.split(AppConfig.idPrefix)[0];
        }
        playbackManager.updateCount(playItemId, position);

        for (PlayItem pmDbQueue : pm_db_queues) {
            String pmItemId = pmDbQueue.getId();
            if (pmItemId.contains(AppConfig.idPrefix)) {
                pmItemId = pmItemId.split(AppConfig.idPrefix)[0];
            }

            if (TextUtils.equals(pmItemId, playItemId)) {
                Map<String, String> extView = (Map<String, String>)pmDbQueue.getExtras();
                if (extView != null) {
                    playbackManager.updateCount(playItemId, position);
                    extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + position);
                    pmDbQueue.setExtras(extView);
                }
            }
        }
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void updateEntryPosition(PlayItem playListEntry, int position) {
        PlayerManager.init();
        List<PlayItem> pm_db_queues = PlayerManager.getPlayer().getPlayList();

        String playItemId = playListEntry.getId();

        if (playItemId.contains(AppConfig.idPrefix)) {
            playItemId = playItemId.split(AppConfig.idPrefix)[0];
        }
        for (PlayItem pmDbQueue : pm_db_queues) {
            String pmItemId = pmDbQueue.getId();
            if (pmItemId.contains(AppConfig.idPrefix)) {
                pmItemId = pmItemId.split(AppConfig.idPrefix)[0];
            }

            if (TextUtils.equals(pmItemId, playItemId)) {
                Map<String, String> extView = (Map<String, String>)pmDbQueue.getExtras();
                if (extView != null) {
                    playbackManager.updateCount(playItemId, position);
                    extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + position);
                    playListEntry.setExtras(extView);
                }
            }
        }
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }
}
