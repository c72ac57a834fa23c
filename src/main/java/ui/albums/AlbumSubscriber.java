package ui.albums;

import io.reactivex.disposables.Disposable;

import songs.play.free.play.music.free.play.musico.bean.AlbumInfo;

import io.reactivex.Observer;

public class AlbumSubscriber implements Observer<AlbumInfo> {
    private final AlbumsFragment fragment;


    public AlbumSubscriber(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(AlbumInfo o) {
        onAlbumLoaded(o);
    }


    public void onAlbumLoaded(AlbumInfo o) {
        AlbumsFragment.getAdapter(fragment).addData(o);
        AlbumsFragment.setLoaded(fragment, false);
    }


    @Override
    public void onError(Throwable e) {
        AlbumsFragment.setLoaded(fragment, true);
    }

    @Override
    public void onSubscribe(Disposable d) {
        AlbumsFragment.getDisposables(fragment).add(d);
    }

    @Override
    public void onComplete() {
        AlbumsFragment.setLoaded(fragment, true);
        AlbumsFragment.getDisposables(fragment).clear();
    }
}
