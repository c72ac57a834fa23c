package songs.play.free.play.music.free.play.musico.ui.play.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.t_2;

import java.util.List;
import java.util.Map;

import l5.b_2;

import ob.e_2;

import res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import ta.d_2;

import app.db.MusicDatabase;

import app.config.AppConfig;

public class MusicPlayViewModel extends BaseViewModel {

    public final t_2 liveState = new t_2();
    public MusicDatabase playbackManager;

    public MusicPlayViewModel() {
        playbackManager = MusicDatabase.getInstance();
    }

    public void savePlaybackInfo(String data, String artist) {
        playbackManager.updateSingerName(data, artist);
    }

    public void updatePlayPosition(String id, int position) {
        e_2.u();
        List<d_2> pm_db_queues = e_2.x().x();

        String playItemId = id;

        // Compare ids without the part after the separator
        if (id.contains(AppConfig.ID_SEPARATOR)) {
            playItemId = id.split(AppConfig.ID_SEPARATOR)[0];
        }
        playbackManager.updateCount(playItemId, position);

        for (d_2 pmDbQueue : pm_db_queues) {
            String pmItemId = pmDbQueue.j();
            if (pmItemId.contains(AppConfig.ID_SEPARATOR)) {
                pmItemId = pmItemId.split(AppConfig.ID_SEPARATOR)[0];
            }

            if (TextUtils.equals(pmItemId, playItemId)) {
                Map<String, String> extView = (Map<String, String>)pmDbQueue.m();
                if (extView != null) {
                    playbackManager.updateCount(playItemId, position);
                    extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + position);
                    pmDbQueue.v(extView);
                }
            }
        }
        b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public void updateEntryPosition(d_2 playListEntry, int position) {
        e_2.u();
        List<d_2> pm_db_queues = e_2.x().x();

        String playItemId = playListEntry.j();

        if (playItemId.contains(AppConfig.ID_SEPARATOR)) {
            playItemId = playItemId.split(AppConfig.ID_SEPARATOR)[0];
        }
        for (d_2 pmDbQueue : pm_db_queues) {
            String pmItemId = pmDbQueue.j();
            if (pmItemId.contains(AppConfig.ID_SEPARATOR)) {
                pmItemId = pmItemId.split(AppConfig.ID_SEPARATOR)[0];
            }

            if (TextUtils.equals(pmItemId, playItemId)) {
                Map<String, String> extView = (Map<String, String>)pmDbQueue.m();
                if (extView != null) {
                    playbackManager.updateCount(playItemId, position);
                    extView.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + position);
                    playListEntry.v(extView);
                }
            }
        }
        b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }
}
