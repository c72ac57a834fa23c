package songs.play.free.play.music.free.play.musico.ui.folder.viewmodel;

import androidx.lifecycle.r_2;

import java.util.ArrayList;
import java.util.List;

import app.res.SecondaryResIds;
import res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;

import app.db.MusicDatabase;

import stream.Observable;
import stream.Emitter;

import scheduler.IoScheduler;

public class FolderViewModel extends BaseViewModel {
    public final r_2 folderList = new r_2();
    public MusicDatabase folderRepository = MusicDatabase.getInstance();

    public void loadFolders() {
        disposables.add(Observable.create(this::loadAllFolders)
                .subscribeOn(IoScheduler.getScheduler())
                .subscribe());
    }

    public final void loadAllFolders(Emitter emitter) {
        List<FolderInfo> listResult = new ArrayList<>();
        List<FolderInfo> folderInfos = folderRepository.getFolders();
        FolderInfo allFolderInfo = new FolderInfo();
        allFolderInfo.setName(context.getString(SecondaryResIds.secondaryResSmallI));
        allFolderInfo.setCount(-1);
        allFolderInfo.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        listResult.add(allFolderInfo);
        listResult.addAll(folderInfos);
        folderList.j(listResult);
    }

    public final void loadFoldersWithAll(List<FolderInfo> folderInfos, Emitter emitter) {
        List<FolderInfo> listResult = new ArrayList<>();
        FolderInfo allFolderInfo = new FolderInfo();
        allFolderInfo.setName(context.getString(SecondaryResIds.secondaryResSmallI));
        allFolderInfo.setCount(-1);
        allFolderInfo.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        listResult.add(allFolderInfo);
        listResult.addAll(folderInfos);
        folderList.j(listResult);
    }

    public void reloadFolders(List<FolderInfo> folderInfos) {
        disposables.add(Observable.create(emitter -> loadFoldersWithAll(folderInfos, emitter))
                .subscribeOn(IoScheduler.getScheduler())
                .subscribe());
    }
}
