package app.dialog;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.analytics.AnalyticsLogger;
import app.databinding.BaseEditFormBinding;
import app.res.R;
import app.res.StringDecoder;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;
import com.mpatric.mp3agic.NotSupportedException;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import songs.play.free.play.music.free.play.musico.bean.ChangeMusicInfoBean;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ScanLocationMediaViewModel;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;
import io.reactivex.disposables.CompositeDisposable;
import com.hwangjr.rxbus.RxBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import com.blankj.utilcode.util.KeyboardUtils;
import io.reactivex.disposables.Disposable;

 public class EditSongInfoFragment extends BaseDialog<BaseEditFormBinding> {

    public ID3v1 tag;
    public Mp3File audioFile;
    public int selectedIndex = -1;
    public String originalName = "";
    public String originalSinger = "";
    public String originalAlbum = "";


    public ScanLocationMediaViewModel scanViewModel;
    public SongViewModel songViewModel;
    public CompositeDisposable disposables = new CompositeDisposable();

    public MusicInfo musicInfo;

    public EditSongInfoFragment() {
    }

    public EditSongInfoFragment(MusicInfo musicInfo) {
        this.tag = null;
        this.audioFile = null;
        scanViewModel = new ScanLocationMediaViewModel();
        songViewModel = new SongViewModel();
        songViewModel.setContext(getContext());
        this.musicInfo = musicInfo;
    }

    @Override
    public int getLayoutId() {
        AnalyticsLogger.logEditScreen();
        return R.layout.base_edit_form;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
    }

    /**
     * Loads the audio file from disk on a background thread.
     * When done, emits the parsed file (or null on failure) to the observer.
     */

    public final void loadAudioFile(ObservableEmitter emitter) {
        String path = musicInfo.getPath();
        Mp3File file;
        try {
            file = new Mp3File(path);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        emitter.onNext(file);
    }

    /**
     * Called when the audio file is loaded (on the UI thread).
     * Picks the file's tag, then pre-fills the genre spinner.
     */
    public final void applyAudioFile(Mp3File audioFile) {
        // use the primary tag when the file has one, else the fallback tag
        tag = audioFile != null
                ? (audioFile.hasId3v2Tag() ? audioFile.getId3v2Tag() : audioFile.getId3v1Tag())
                : null;
        this.audioFile = audioFile;
        if (tag != null) {
            // spinner positions are offset by one from the tag's genre index
            selectedIndex = tag.getGenre() + 1;
            binding.genreSpinner.setSelection(selectedIndex);
        }
    }

    /**
     * Compares the current tag values against what is in the UI fields and writes
     * any changes to the audio file.
     * If title, artist or album changed, the file is rewritten on disk, the view
     * models are updated and the change is posted on the bus so other screens refresh.
     * If only the genre changed, only the file is rewritten.
     */

    public final void saveTags(String newTitle, String newArtist, String newAlbum, ObservableEmitter emitter) {
        boolean titleChanged = false;
        boolean artistChanged = false;
        boolean albumChanged = false;
        boolean genreChanged = false;

        // compare each field against the value loaded from the file; unchanged fields are cleared
        if (!TextUtils.equals(newTitle, originalName)) {
            titleChanged = true;
            if (tag != null) tag.setTitle(newTitle);
        } else {
            newTitle = "";
        }
        if (!TextUtils.equals(newArtist, originalSinger)) {
            artistChanged = true;
            if (tag != null) tag.setArtist(newArtist);
        } else {
            newArtist = "";
        }
        if (!TextUtils.equals(newAlbum, originalAlbum)) {
            albumChanged = true;
            if (tag != null) tag.setAlbum(newAlbum);
        } else {
            newAlbum = "";
        }
        if (tag != null) {
            if (selectedIndex != tag.getGenre() + 1) {
                genreChanged = true;
                // -1 to convert from spinner position back to the tag's genre index
                tag.setGenre(selectedIndex - 1);
            }
        }
        if (titleChanged || artistChanged || albumChanged) {
            try {
                if (tag != null) {
                    File songFile = new File(musicInfo.getPath());
                    String tempPath = musicInfo.getParentPath() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + songFile.getName();
                    audioFile.save(tempPath);
                    // replace the original file with the copy saved at the temporary path
                    songFile.delete();
                    File tempFile = new File(tempPath);
                    tempFile.renameTo(songFile);
                    MediaScannerConnection.scanFile(getContext(),
                            new String[]{musicInfo.getPath()}, null, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            } catch (NotSupportedException e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            }
            // keep original values for fields the user did not change
            if (TextUtils.isEmpty(newTitle)) newTitle = originalName;
            if (TextUtils.isEmpty(newArtist)) newArtist = originalSinger;
            if (TextUtils.isEmpty(newAlbum)) newAlbum = originalAlbum;
            // update the local database, re-sync the singer and album tables, then broadcast the change
            scanViewModel.updateMusicInfo(musicInfo.getPath(), newTitle, newArtist, newAlbum);
            songViewModel.syncSingers();
            songViewModel.syncAlbums();

            String pathForEvent = musicInfo.getPath();
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            ChangeMusicInfoBean changeMusicInfoBean = new ChangeMusicInfoBean(
                    pathForEvent, newTitle, newArtist, newAlbum);
            RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), changeMusicInfoBean);

            emitter.onNext(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (genreChanged && tag != null) {
            // only genre changed — rewrite the file with the new tag
            try {
                File songFile = new File(musicInfo.getPath());
                String tempPath = musicInfo.getParentPath() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + songFile.getName();
                audioFile.save(tempPath);
                songFile.delete();
                File tempFile = new File(tempPath);
                tempFile.renameTo(songFile);
                MediaScannerConnection.scanFile(getContext(),
                        new String[]{musicInfo.getPath()}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            }
        }
        emitter.onComplete();
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        view.findViewById(R.id.finish_edit).setOnClickListener(this::onClick);
        if (musicInfo == null) {
            Toast.makeText(getContext(), getString(R.string.fetch_info_err), Toast.LENGTH_SHORT).show();
            return;
        }
        disposables.add(Observable.create(this::loadAudioFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> applyAudioFile((Mp3File) result)));
        originalName = musicInfo.getName();
        originalSinger = musicInfo.getSinger();
        originalAlbum = musicInfo.getAlbum();
        binding.titleEdit.setText(originalName);
        binding.artistEdit.setText(originalSinger);
        binding.albumEdit.setText(originalAlbum);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.getContext(),
                R.array.typeArray, R.layout.item_spinner_selected);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        binding.genreSpinner.setAdapter(adapter);
        binding.genreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedIndex = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
    /**
     * Handles button taps:
     *   iv_close    — dismisses the dialog without saving
     *   finish_edit — collects the field values, saves them on a background
     *                 thread and dismisses the dialog when done.
     */

    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
        if (view.getId() == R.id.finish_edit) {
            KeyboardUtils.hideSoftInput(binding.titleEdit);
            KeyboardUtils.hideSoftInput(binding.artistEdit);
            KeyboardUtils.hideSoftInput(binding.albumEdit);
            String title = binding.titleEdit.getText().toString().trim();
            String artist = binding.artistEdit.getText().toString().trim();
            String album = binding.albumEdit.getText().toString().trim();
            Observable.create(emitter -> saveTags(title, artist, album, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // collect subscription so we can dispose it when the view is destroyed
                            disposables.add(disposable);
                        }

                        @Override
                        public void onNext(Object msg) {
                            handleResult((String) msg);
                        }

                        /**
                         * Shows a toast when the emitted result matches the failure message.
                         */

                        public void handleResult(String msg) {
                            if (TextUtils.equals(msg, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                Toast.makeText(getContext(),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        Toast.LENGTH_SHORT).show();
                            }
                            TextUtils.equals(msg, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                            dismissAllowingStateLoss();
                        }
                    });
        }
    }
}
