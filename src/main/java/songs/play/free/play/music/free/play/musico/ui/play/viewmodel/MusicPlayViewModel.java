/*
 * Keeps a song's favorite value in step between the database and the player's queue. Both update
 * methods cut each id at the first match of AppConfig.idPrefix, so a queue entry whose id carries
 * a suffix still matches the plain song id. Each matching entry with an extras map gets the new
 * value stored under a decoded key. An RxBus event is posted afterwards so subscribers can
 * refresh.
 */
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
    public MusicDatabase database;

    public MusicPlayViewModel() {
        database = MusicDatabase.getInstance();
    }

    public void saveMusicImage(String songId, String imagePath) {
        database.updateMusicImage(songId, imagePath);
    }

    public void updateFavoriteById(String id, int favorite) {
        // PlayerManager.init() is called before every getPlayer(). The loop below iterates the
        // returned play list directly, so that list must not be null.
        PlayerManager.init();
        List<PlayItem> queue = PlayerManager.getPlayer().getPlayList();

        String playItemId = id;

        // Compare ids without the part after the separator
        if (id.contains(AppConfig.idPrefix)) {
            // split treats AppConfig.idPrefix as a regular expression, and element 0 is the text
            // before its first match. For example, "12" followed by the separator and a suffix
            // gives "12".
            playItemId = id.split(AppConfig.idPrefix)[0];
        }
        // The database is written here even when no queue entry matches the id.
        database.updateCount(playItemId, favorite);

        for (PlayItem queueItem : queue) {
            String queueItemId = queueItem.getId();
            if (queueItemId.contains(AppConfig.idPrefix)) {
                queueItemId = queueItemId.split(AppConfig.idPrefix)[0];
            }

            if (TextUtils.equals(queueItemId, playItemId)) {
                // Only entries that already have an extras map are updated. The unchecked cast
                // assumes the map holds string keys and values.
                Map<String, String> extras = (Map<String, String>)queueItem.getExtras();
                if (extras != null) {
                    database.updateCount(playItemId, favorite);
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + favorite);
                    queueItem.setExtras(extras);
                }
            }
        }
        // Posted once after the loop with an empty payload, whether or not anything matched.
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void updateFavorite(PlayItem item, int favorite) {
        PlayerManager.init();
        List<PlayItem> queue = PlayerManager.getPlayer().getPlayList();

        String playItemId = item.getId();

        if (playItemId.contains(AppConfig.idPrefix)) {
            playItemId = playItemId.split(AppConfig.idPrefix)[0];
        }
        for (PlayItem queueItem : queue) {
            String queueItemId = queueItem.getId();
            if (queueItemId.contains(AppConfig.idPrefix)) {
                queueItemId = queueItemId.split(AppConfig.idPrefix)[0];
            }

            if (TextUtils.equals(queueItemId, playItemId)) {
                Map<String, String> extras = (Map<String, String>)queueItem.getExtras();
                if (extras != null) {
                    // Here the database is written only for a queue match that has extras, so a
                    // song absent from the queue is not saved.
                    database.updateCount(playItemId, favorite);
                    extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + favorite);
                    item.setExtras(extras);
                }
            }
        }
        RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }
}
