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

import e6.g_2;
import e6.u_2;
import e6.y_2;

import java.io.File;
import java.io.IOException;

import x6.j_2;
import x6.k_2;
import x6.n_2;

import songs.play.free.play.music.free.play.musico.bean.ChangeMusicInfoBean;
import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import songs.play.free.play.music.free.play.musico.ui.main.viewmodel.ScanLocationMediaViewModel;
import songs.play.free.play.music.free.play.musico.ui.song.viewmodel.SongViewModel;

 public class EditSongInfoFragment extends BaseDialog<BaseEditFormBinding> {

    public g_2 tag;
    public u_2 audioFile;
    public int selectedIndex = -1;
    public String originalName = "";
    public String originalSinger = "";
    public String originalAlbum = "";


    public ScanLocationMediaViewModel scanViewModel;
    public SongViewModel songViewModel;
    public a7.a_2 disposables = new a7.a_2();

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
        disposables.d();
    }

    /**
     * Loads the audio file from disk on a background thread.
     * When done, emits the parsed file (or null on failure) to the observer.
     */

    public final void loadAudioFile(k_2 emitter) {
        String path = musicInfo.getPath();
        u_2 file;
        try {
            file = new u_2(path);
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        emitter.c(file);
    }

    /**
     * Called when the audio file is loaded (on the UI thread).
     * Picks the file's tag, then pre-fills the genre spinner.
     */
    public final void applyAudioFile(u_2 audioFile) {
        // use the primary tag when the file has one, else the fallback tag
        tag = audioFile != null
                ? (audioFile.g() ? audioFile.d() : audioFile.e())
                : null;
        this.audioFile = audioFile;
        if (tag != null) {
            // spinner positions are offset by one from the tag's genre index
            selectedIndex = tag.d() + 1;
            binding.typeSpinner.setSelection(selectedIndex);
        }
    }

    /**
     * Compares the current tag values against what is in the UI fields and writes
     * any changes to the audio file.
     * If title, artist or album changed, the file is rewritten on disk, the view
     * models are updated and the change is posted on the bus so other screens refresh.
     * If only the genre changed, only the file is rewritten.
     */

    public final void saveTags(String newTitle, String newArtist, String newAlbum, k_2 emitter) {
        boolean titleChanged = false;
        boolean artistChanged = false;
        boolean albumChanged = false;
        boolean genreChanged = false;

        // compare each field against the value loaded from the file; unchanged fields are cleared
        if (!TextUtils.equals(newTitle, originalName)) {
            titleChanged = true;
            if (tag != null) tag.f(newTitle);
        } else {
            newTitle = "";
        }
        if (!TextUtils.equals(newArtist, originalSinger)) {
            artistChanged = true;
            if (tag != null) tag.b(newArtist);
        } else {
            newArtist = "";
        }
        if (!TextUtils.equals(newAlbum, originalAlbum)) {
            albumChanged = true;
            if (tag != null) tag.a(newAlbum);
        } else {
            newAlbum = "";
        }
        if (tag != null) {
            if (selectedIndex != tag.d() + 1) {
                genreChanged = true;
                // -1 to convert from spinner position back to the tag's genre index
                tag.c(selectedIndex - 1);
            }
        }
        if (titleChanged || artistChanged || albumChanged) {
            try {
                if (tag != null) {
                    File mFile = new File(musicInfo.getPath());
                    String mPath = musicInfo.getParentPath() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + mFile.getName();
                    audioFile.r(mPath);
                    // replace the original file with the copy saved at the temporary path
                    mFile.delete();
                    File mNewFile = new File(mPath);
                    mNewFile.renameTo(mFile);
                    MediaScannerConnection.scanFile(getContext(),
                            new String[]{musicInfo.getPath()}, null, null);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (y_2 e) {
                e.printStackTrace();
            }
            // keep original values for fields the user did not change
            if (TextUtils.isEmpty(newTitle)) newTitle = originalName;
            if (TextUtils.isEmpty(newArtist)) newArtist = originalSinger;
            if (TextUtils.isEmpty(newAlbum)) newAlbum = originalAlbum;
            // update the local database, refresh the song lists, then broadcast the change
            scanViewModel.updateSongInfo(musicInfo.getPath(), newTitle, newArtist, newAlbum);
            songViewModel.refreshSongs();
            songViewModel.releaseSongs();

            String pathForEvent = musicInfo.getPath();
            l5.b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            l5.b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            l5.b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            l5.b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            ChangeMusicInfoBean mChangeMusicInfoBean = new ChangeMusicInfoBean(
                    pathForEvent, newTitle, newArtist, newAlbum);
            l5.b_2.a().h(StringDecoder.decode(new byte[]{}, new byte[]{}), mChangeMusicInfoBean);

            emitter.c(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (genreChanged && tag != null) {
            // only genre changed — rewrite the file with the new tag
            try {
                File mFile = new File(musicInfo.getPath());
                String mPath = musicInfo.getParentPath() + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + mFile.getName();
                audioFile.r(mPath);
                mFile.delete();
                File mNewFile = new File(mPath);
                mNewFile.renameTo(mFile);
                MediaScannerConnection.scanFile(getContext(),
                        new String[]{musicInfo.getPath()}, null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        emitter.a();
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        view.findViewById(R.id.finish_edit).setOnClickListener(this::onClick);
        if (musicInfo == null) {
            Toast.makeText(getContext(), getString(R.string.fetch_info_err), Toast.LENGTH_SHORT).show();
            return;
        }
        disposables.c(j_2.g(this::loadAudioFile)
                .p(r7.a_2.c())
                .j(z6.a_2.b())
                .m(result -> applyAudioFile((u_2) result)));
        originalName = musicInfo.getName();
        originalSinger = musicInfo.getSinger();
        originalAlbum = musicInfo.getAlbum();
        binding.noteEdit.setText(originalName);
        binding.secondEdit.setText(originalSinger);
        binding.firstEdit.setText(originalAlbum);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this.getContext(),
                R.array.typeArray, R.layout.item_spinner_selected);
        adapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        binding.typeSpinner.setAdapter(adapter);
        binding.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
            t2.l_2.c(binding.noteEdit);
            t2.l_2.c(binding.secondEdit);
            t2.l_2.c(binding.firstEdit);
            String title = binding.noteEdit.getText().toString().trim();
            String artist = binding.secondEdit.getText().toString().trim();
            String album = binding.firstEdit.getText().toString().trim();
            j_2.g(emitter -> saveTags(title, artist, album, emitter))
                    .p(r7.a_2.c())
                    .j(z6.a_2.b())
                    .e(new n_2() {
                        @Override
                        public void d(a7.b_2 disposable) {
                            // collect subscription so we can dispose it when the view is destroyed
                            disposables.c(disposable);
                        }

                        @Override
                        public void c(Object msg) {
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
                        public void b(Throwable e) {
                        }

                        @Override
                        public void a() {
                            dismissAllowingStateLoss();
                        }
                    });
        }
    }
}
