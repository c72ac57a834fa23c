package songs.play.free.play.music.free.play.musico.ui.singer.viewmodel;

import androidx.lifecycle.t_2;

import java.util.List;

import app.db.MusicDatabase;

import r7.a_2;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import x6.j_2;
import x6.k_2;

public class SingerViewModel extends BaseViewModel {
    public t_2 singerList;
    public t_2 artistList;
    public MusicDatabase musicManager;

    public SingerViewModel() {
        super();
        singerList = new t_2();
        artistList = new t_2();
        musicManager = MusicDatabase.getInstance();
    }

    public final void loadArtistList(k_2 emitter) {
        List singerItems = musicManager.getAllSingersList();
        artistList.j(singerItems);
    }

    public final void loadSingerList(k_2 emitter) {
        List singerItems = musicManager.getAllSingersList();
        singerList.j(singerItems);
    }

    public final void applySingerList(List list, k_2 emitter) {
        singerList.j(list);
    }

    public void requestArtists() {
        disposables.c(j_2.g(emitter -> {
                    loadArtistList(emitter);
                }).p(a_2.e())
                .l());
    }

    public void requestSingers() {
        disposables.c(j_2.g(emitter -> {
                    loadSingerList(emitter);
                }).p(a_2.c())
                .l());
    }

    public void submitSingers(List list) {
        disposables.c(j_2.g(emitter -> {
                    applySingerList(list, emitter);
                }).p(a_2.c())
                .l());
    }
}
