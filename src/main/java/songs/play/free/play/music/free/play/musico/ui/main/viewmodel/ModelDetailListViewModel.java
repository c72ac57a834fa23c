package songs.play.free.play.music.free.play.musico.ui.main.viewmodel;

import app.disposable.b_2;

import androidx.lifecycle.t_2;

import java.util.List;

import app.db.MusicDatabase;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

import x6.j_2;
import x6.k_2;

/**
 * 详情列表共用模型
 * 查询结果通过LiveData发布
 */
public class ModelDetailListViewModel extends BaseViewModel {

    public final t_2<List<MusicInfo>> modelList = new t_2<>();

    public MusicDatabase repository;

    public ModelDetailListViewModel() {
        this.repository = MusicDatabase.getInstance();
    }

    public void loadSinger(String sourceName) {
        b_2 disposable = j_2.g(emitter -> querySinger(sourceName, emitter))
                .p(r7.a_2.c())
                .l();
        disposables.c(disposable);
    }

    public final void querySinger(String sourceName, k_2 emitter) {
        List<MusicInfo> musicInfoList = repository.findMusicByKeyword(sourceName);
        modelList.j(musicInfoList);
    }

    public void loadAlbum(String sourceName) {
        b_2 disposable = j_2.g(emitter -> queryAlbum(sourceName, emitter))
                .p(r7.a_2.c())
                .l();
        disposables.c(disposable);
    }

    public final void queryAlbum(String sourceName, k_2 emitter) {
        List<MusicInfo> musicInfoList = repository.findMusicBySinger(sourceName);
        modelList.j(musicInfoList);
    }

    public void loadFolder(String sourceName) {
        b_2 disposable = j_2.g(emitter -> queryFolder(sourceName, emitter))
                .p(r7.a_2.c())
                .l();
        disposables.c(disposable);
    }

    public final void queryFolder(String sourceName, k_2 emitter) {
        List<MusicInfo> musicInfoList = repository.findMusicBySingerName(sourceName);
        modelList.j(musicInfoList);
    }

    public void replaceSinger(String oldName, String newName) {
        repository.updatePlayListName(oldName, newName);
    }

    public void replaceAlbum(String oldName, String newName) {
        repository.updateFolderName(oldName, newName);
    }
}
