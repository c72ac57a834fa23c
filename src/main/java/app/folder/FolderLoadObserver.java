/*
 * Receives folders from FolderListFragment's staggered loader, adds each to the adapter, registers
 * its subscription with the fragment and sets the fragment's isIdle flag during and after loading.
 */
package app.folder;

import io.reactivex.disposables.Disposable;

import app.adapter.FolderAdapter;

import songs.play.free.play.music.free.play.musico.bean.FolderInfo;

import io.reactivex.Observer;

public class FolderLoadObserver implements Observer {
    private final FolderListFragment fragment;
    private final FolderAdapter adapter;

    public FolderLoadObserver(FolderListFragment fragment, FolderAdapter folderAdapter) {
        this.fragment = fragment;
        this.adapter = folderAdapter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        fragment.disposables.add(d);
    }

    @Override
    public void onError(Throwable e) {
        fragment.isIdle = true;
    }

    @Override
    public void onComplete() {
        fragment.isIdle = true;
        fragment.disposables.clear();
    }

    @Override
    public void onNext(Object o) {
        FolderInfo e = (FolderInfo) o;
        addFolder(e);
    }

    public void addFolder(FolderInfo entity) {
        adapter.addData(entity);
        // isIdle turns false on the first item and returns to true only on completion or error.
        fragment.isIdle = false;
    }
}
