package app.folder;

import app.disposable.b_2;

import app.adapter.FolderAdapter;

import songs.play.free.play.music.free.play.musico.bean.FolderInfo;

import x6.n_2;

public class FolderLoadObserver implements n_2 {
    private final FolderListFragment fragment;
    private final FolderAdapter adapter;

    public FolderLoadObserver(FolderListFragment fragment, FolderAdapter folderAdapter) {
        this.fragment = fragment;
        this.adapter = folderAdapter;
    }

    @Override
    public void d(b_2 d) {
        FolderListFragment.getDisposables(fragment).c(d);
    }

    @Override
    public void b(Throwable e) {
        FolderListFragment.setIdle(fragment, true);
    }

    @Override
    public void a() {
        FolderListFragment.setIdle(fragment, true);
        FolderListFragment.getDisposables(fragment).d();
    }

    @Override
    public void c(Object o) {
        FolderInfo e = (FolderInfo) o;
        addFolder(e);
    }

    public void addFolder(FolderInfo entity) {
        adapter.b0(entity);
        FolderListFragment.setIdle(fragment, false);
    }
}
