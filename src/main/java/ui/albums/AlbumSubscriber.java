package ui.albums;

import app.disposable.b_2;

import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;

import x6.n_2;

public class AlbumSubscriber implements n_2<AlbumInfo> {
    private final AlbumsFragment fragment;


    public AlbumSubscriber(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void c(AlbumInfo o) {
        onAlbumLoaded(o);
    }


    public void onAlbumLoaded(AlbumInfo o) {
        AlbumsFragment.getAdapter(fragment).b0(o);
        AlbumsFragment.setLoaded(fragment, false);
    }


    @Override
    public void b(Throwable e) {
        AlbumsFragment.setLoaded(fragment, true);
    }

    @Override
    public void d(b_2 d) {
        AlbumsFragment.getDisposables(fragment).c(d);
    }

    @Override
    public void a() {
        AlbumsFragment.setLoaded(fragment, true);
        AlbumsFragment.getDisposables(fragment).d();
    }
}
