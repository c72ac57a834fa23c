/*
 * Receives albums emitted one at a time by AlbumsFragment.reloadAlbums and writes them straight
 * into the fragment's public adapter, loaded flag and disposables.
 */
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
    public void onNext(AlbumInfo album) {
        onAlbumLoaded(album);
    }


    /**
     * Clearing loaded while items still arrive makes refreshAlbums skip new fetches until
     * onComplete or onError sets it back to true.
     */
    public void onAlbumLoaded(AlbumInfo album) {
        fragment.adapter.addData(album);
        fragment.loaded = false;
    }


    @Override
    public void onError(Throwable e) {
        fragment.loaded = true;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onComplete() {
        fragment.loaded = true;
        // Clearing disposes this finished subscription and any other the composite holds.
        fragment.disposables.clear();
    }
}
