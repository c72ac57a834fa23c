package songs.play.free.play.music.free.play.musico.ui.playlist.viewmodel;

import android.widget.Toast;

import androidx.lifecycle.t_2;

import java.util.ArrayList;
import java.util.List;

import event.MessageBus;

import app.res.ConstIds;
import app.res.SecondaryResIds;
import res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.PlayListInfo;

import app.db.MusicDatabase;

import app.media.CoverImages;

import r7.a_2;

import x6.j_2;
import x6.k_2;

public class PlayListViewModel extends BaseViewModel {

    public t_2<Boolean> playlistsState = new t_2<>();

    public t_2<List<PlayListInfo>> allPlaylists = new t_2<>();

    public t_2<List<PlayListInfo>> playlistsWithDefault = new t_2<>();

    public t_2<Boolean> pendingPlaylists = new t_2<>();

    public MusicDatabase repository;

    public PlayListViewModel() {
        repository = MusicDatabase.getInstance();
    }

    public void addSongToPlaylist(int playlistId, int songId) {
        if (repository.exists2(playlistId, songId)) {
            Toast.makeText(context, context.getString(SecondaryResIds.alreadyInPlaylist), Toast.LENGTH_SHORT).show();
        } else {
            repository.insertPair(playlistId, songId);

            MessageBus.getInstance().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            Toast.makeText(context, context.getString(SecondaryResIds.addedToPlaylist), Toast.LENGTH_SHORT).show();
        }
    }


    public void deletePlaylist(int playlistId) {
        repository.deleteSingerById(playlistId);
    }

    public final void queryPlaylistsWithDefault(k_2 emitter) {
        List<PlayListInfo> data = repository.getPlayLists();
        List<PlayListInfo> playlists = new ArrayList<>();
        PlayListInfo songs = new PlayListInfo();
        songs.setCount(0);
        songs.setId(-1);
        songs.setImageArtUri("");
        songs.setName(context.getString(SecondaryResIds.defaultPlaylistEntry));
        playlists.add(songs);
        playlists.addAll(data);
        playlistsWithDefault.j(playlists);
    }

    public final void queryPlaylistsWithAll(k_2 emitter) {
        List<PlayListInfo> data = repository.getPlayLists();
        if (data == null) {
            data = new ArrayList<>();
        }
        PlayListInfo songs = new PlayListInfo();
        songs.setId(-3);
        songs.setName(context.getResources().getString(SecondaryResIds.specialPlaylistName));
        songs.setImageArtUri(CoverImages.getResourceName(ConstIds.playlistCover));
        songs.setCount(repository.countMusic());
        data.add(0, songs);
        allPlaylists.j(data);
    }

    public void loadPlaylistsWithDefault() {
        disposables.c(j_2.g(emitter -> queryPlaylistsWithDefault(emitter)).p(a_2.a()).l());
    }

    public void loadPlaylistsWithAll() {
        disposables.c(j_2.g(emitter -> queryPlaylistsWithAll(emitter)).p(a_2.a()).l());
    }

}
