/*
 * Gives the splash screen one check: whether the shared MusicDatabase holds no songs yet, which
 * decides whether a media scan must run before the main screen opens.
 */
package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;

import app.db.MusicDatabase;

/**
 * 主界面
 */
public class MainViewModel extends BaseViewModel {

    public MusicDatabase repository;

    public MainViewModel() {
        this.repository = MusicDatabase.getInstance();
    }

    /**
     * 检查是否需要扫描
     *
     * @return true：需要扫描（列表为空）；false：不需要扫描（列表中已有数据）
     */
    public boolean isLibraryEmpty() {
        return repository.isEmpty();
    }
}
