/*
 * Shows a read-only details dialog for one song. Name, artist, album, formatted duration and path
 * come straight from the MusicInfo given to the constructor. Genre and year are read from the
 * file's tag on a background thread and filled in once parsing finishes. The edit button hands the
 * same MusicInfo to EditSongInfoFragment and closes this dialog; with no MusicInfo, only the
 * buttons are wired and an error toast is shown.
 */
package app.dialog;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsLogger;
import app.databinding.BaseTextGridBinding;
import app.res.R;
import app.res.StringDecoder;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import songs.play.free.play.music.free.play.musico.bean.MusicInfo;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

 public class SongInfoFragment extends BaseDialog<BaseTextGridBinding> {

    public MusicInfo musicInfo;

    public SongInfoFragment() {
    }

    public SongInfoFragment(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    /**
     * Emits null instead of an error when parsing throws, so the subscriber must handle a null
     * file.
     */
    public static void loadAudioFile(String path, ObservableEmitter emitter) {
        Mp3File mp3File = null;
        try {
            mp3File = new Mp3File(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.onNext(mp3File);
    }



    /**
     * Prefers the ID3v2 tag over ID3v1; a null file or null tag leaves the genre and year fields
     * untouched.
     */
    private void showAudioInfo(Mp3File audioFile) {
        ID3v1 tag = null;
        if (audioFile != null) {
            if (audioFile.hasId3v2Tag()) {
                tag = audioFile.getId3v2Tag();
            } else {
                tag = audioFile.getId3v1Tag();
            }
        }
        if (tag != null) {
            // Array positions are one ahead of the tag's genre index, matching the edit dialog's
            // spinner, so genre 0 reads entry 1.
            String type = Arrays.asList(getResources().getStringArray(R.array.typeArray)).get(tag.getGenre() + 1);
            String year = tag.getYear();

            // TextUtils.isEmpty also catches null, so a missing year shows as blank text.
            if (TextUtils.isEmpty(year)) {
                year = "";
            }
            binding.genreText.setText(type);
            binding.yearText.setText(year);

        }
    }

    @Override
    public int getLayoutId() {
        AnalyticsLogger.logSongInfoScreen();
        return R.layout.base_text_grid;
    }

    @Override
    public void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        view.findViewById(R.id.edit_info).setOnClickListener(this::onClick);
        if (musicInfo == null) {
            Toast.makeText(getContext(), getString(R.string.fetch_info_err), Toast.LENGTH_SHORT).show();
            return;
        }
        String absolutePath = musicInfo.getPath();
        // The file loads on an io thread and its result is shown on the main thread, so genre and
        // year appear after the fields set below.
        Observable.create(emitter ->
                        loadAudioFile(absolutePath, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> showAudioInfo((Mp3File) result));
        String singer = musicInfo.getSinger();
        String album = musicInfo.getAlbum();
        String name = musicInfo.getName();
        binding.nameText.setText(name);
        binding.artistText.setText(singer);
        binding.albumText.setText(album);
        String durationTime = formatDuration(musicInfo.getDuration());
        binding.durationText.setText(durationTime);
        binding.pathText.setText(absolutePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.editLabel.setVisibility(View.GONE);
        }



    }
    /**
     * Splits milliseconds into whole minutes and leftover seconds, e.g. 125000 gives 2 and 5; any
     * part under 10 gets a decoded prefix, and a decoded separator joins them.
     */
    public String formatDuration(long duration) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration - TimeUnit.MINUTES.toMillis(minutes));
        String secondsStr = "" + seconds;
        if (seconds < 10)
            secondsStr = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + seconds;
        String minutesStr = "" + minutes;
        if (minutes < 10)
            minutesStr = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + minutes;
        return minutesStr + StringDecoder.decode(new byte[]{},
                new byte[]{}) + secondsStr;
    }
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.edit_info) {
            // Opens the edit dialog before dismissing this one, so the parent fragment manager is
            // still reachable.
            EditSongInfoFragment editSongInfoFragment = new EditSongInfoFragment(musicInfo);
            editSongInfoFragment.show(getParentFragmentManager(), EditSongInfoFragment.class.getName());
            dismissAllowingStateLoss();
        }
    }
}
