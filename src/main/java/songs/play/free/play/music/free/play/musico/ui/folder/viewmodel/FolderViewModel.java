/*
 * Builds the folder list on an io thread and posts it to folderList. The list starts with a
 * synthetic entry whose count is -1, followed by the folders. loadFolders reads those folders from
 * the MusicDatabase singleton, while reloadFolders uses a list the caller passes in. Both wrap
 * their builder in an Observable subscribed on Schedulers.io and keep the subscription in
 * disposables.
 */
package songs.play.free.play.music.free.play.musico.ui.folder.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import java.util.ArrayList;
import java.util.List;

import app.res.SecondaryResIds;
import app.res.StringDecoder;

import songs.play.free.play.music.free.play.musico.base.BaseViewModel;
import songs.play.free.play.music.free.play.musico.bean.FolderInfo;

import app.db.MusicDatabase;

import io.reactivex.Observable;
import io.reactivex.Emitter;

import io.reactivex.schedulers.Schedulers;

public class FolderViewModel extends BaseViewModel {
    /**
     * Gets a new ArrayList on every load through postValue, so observers receive it on the main
     * thread.
     */
    public final MediatorLiveData folderList = new MediatorLiveData();
    public MusicDatabase folderRepository = MusicDatabase.getInstance();

    public void loadFolders() {
        disposables.add(Observable.create(this::loadAllFolders)
                .subscribeOn(Schedulers.io())
                .subscribe());
    }

    public final void loadAllFolders(Emitter emitter) {
        List<FolderInfo> listResult = new ArrayList<>();
        List<FolderInfo> folderInfos = folderRepository.getFolders();
        FolderInfo allFolderInfo = new FolderInfo();
        allFolderInfo.setName(context.getString(SecondaryResIds.folderSpecialName));
        // The count -1 and fixed name mark the leading entry; because it is added before addAll,
        // it always sits at index 0 of the posted list.
        allFolderInfo.setCount(-1);
        allFolderInfo.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        listResult.add(allFolderInfo);
        listResult.addAll(folderInfos);
        folderList.postValue(listResult);
    }

    /**
     * Does the same work as loadAllFolders but skips the database read and uses the caller's list
     * as is.
     */
    public final void loadFoldersWithAll(List<FolderInfo> folderInfos, Emitter emitter) {
        List<FolderInfo> listResult = new ArrayList<>();
        FolderInfo allFolderInfo = new FolderInfo();
        allFolderInfo.setName(context.getString(SecondaryResIds.folderSpecialName));
        allFolderInfo.setCount(-1);
        allFolderInfo.setPath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        listResult.add(allFolderInfo);
        listResult.addAll(folderInfos);
        folderList.postValue(listResult);
    }

    public void reloadFolders(List<FolderInfo> folderInfos) {
        disposables.add(Observable.create(emitter -> loadFoldersWithAll(folderInfos, emitter))
                .subscribeOn(Schedulers.io())
                .subscribe());
    }
}
