package app.dialog;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsLogger;
import app.databinding.BaseTextGridBinding;
import app.res.R;
import app.res.StringDecoder;

import e6.g_2;
import e6.u_2;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import x6.j_2;
import x6.k_2;

import songs.play.free.play.music.free.play.musico.bean.MusicInfo;

 public class SongInfoFragment extends BaseDialog<BaseTextGridBinding> {

    public MusicInfo musicInfo;

    public SongInfoFragment() {
    }

    public SongInfoFragment(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }

    public static void loadAudioFile(String path, k_2 emitter) {
        u_2 newestversion = null;
        try {
            newestversion = new u_2(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        emitter.c(newestversion);
    }



    private void showAudioInfo(u_2 audioFile) {
        g_2 id3v2Tag = null;
        if (audioFile != null) {
            if (audioFile.g()) {
                id3v2Tag = audioFile.d();
            } else {
                id3v2Tag = audioFile.e();
            }
        }
        if (id3v2Tag != null) {
            String type = Arrays.asList(getResources().getStringArray(R.array.typeArray)).get(id3v2Tag.d() + 1);
            String path = id3v2Tag.g();

            if (TextUtils.isEmpty(path)) {
                path = "";
            }
            binding.genreText.setText(type);
            binding.pathText.setText(path);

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
        j_2.g(emitter ->
                        loadAudioFile(absolutePath, emitter))
                .p(r7.a_2.c())
                .j(z6.a_2.b())
                .m(result -> showAudioInfo((u_2) result));
        String singer = musicInfo.getSinger();
        String album = musicInfo.getAlbum();
        String name = musicInfo.getName();
        binding.sizeText.setText(name);
        binding.subtitleText.setText(singer);
        binding.titleText.setText(album);
        String durationTime = formatDuration(musicInfo.getDuration());
        binding.albumText.setText(durationTime);
        binding.yearText.setText(absolutePath);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.durationText.setVisibility(View.GONE);
        }



    }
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
            EditSongInfoFragment editSongInfoFragment = new EditSongInfoFragment(musicInfo);
            editSongInfoFragment.show(getParentFragmentManager(), EditSongInfoFragment.class.getName());
            dismissAllowingStateLoss();
        }
    }
}
