package songs.play.free.play.music.free.play.musico.ui.albums;

import androidx.lifecycle.t_2;

import java.util.List;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import app.db.MusicDatabase;

import x6.j_2;
import x6.k_2;

public class AlbumsViewModel extends BaseViewModel {

    public t_2 albums = new t_2();
    public t_2 albumsStatus = new t_2();

    public MusicDatabase repository = MusicDatabase.getInstance();

    public final void postAlbumList(List lists, k_2 emitter) {
        albums.j(lists);
    }

    public final void queryAlbums(k_2 emitter) {
        List lists = repository.getAllAlbums();
        albums.j(lists);
    }

    public void fetchAlbumsFromList(List lists) {
        disposables.c(j_2.g(emitter -> postAlbumList(lists, emitter))
                .p(r7.a_2.c())
                .l());
    }

    public void fetchAlbums() {
        disposables.c(j_2.g(emitter -> queryAlbums(emitter))
                .p(r7.a_2.c())
                .l());
    }

}
