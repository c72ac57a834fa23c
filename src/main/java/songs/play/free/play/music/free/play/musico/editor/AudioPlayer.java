/*
 * Streams 16-bit PCM samples from a ShortBuffer into an AudioTrack in stream mode. A background
 * thread copies chunks into the reusable pcm array and writes them to the track. The playback
 * position is the frame offset where the current run started plus the track's playback head. A
 * notification marker just before the last remaining frame stops playback and fires the completion
 * listener. seekTo stops the run, moves the start offset and the marker, then restarts if audio
 * was playing.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.Buffer;
import java.nio.ShortBuffer;

public class AudioPlayer {
    public interface PlaybackListener { void onComplete(); }
    /**
     * Created once in the constructor and reused across every play, stop and seek.
     */
    public AudioTrack track;
    public short[] pcm;
    public int channels;
    public boolean running;
    public Thread thread;
    public PlaybackListener listener;
    public int frameCount;
    /**
     * Frame index in the source where the current run starts. Only seekTo changes it, and the
     * writer thread reads it when it begins.
     */
    public int positionFrames;

    public ShortBuffer buffer;
    public int sampleRate;

    public AudioPlayer(AudioSource source) {
        this(source.getSamples(), source.getSampleRate(), source.getChannels(), source.getNumSamples());
    }

    public AudioPlayer(ShortBuffer samples, int sampleRate, int channels, int frames) {
        this.buffer = samples;
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.frameCount = frames;
        this.positionFrames = 0;
        int bufferSize = AudioTrack.getMinBufferSize(
                sampleRate,
                channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT
        );
        // Use at least one second of audio as the write buffer
        bufferSize = bufferSize >= this.channels * sampleRate * 2 ? bufferSize : this.channels * sampleRate * 2;
        // The size is in bytes and each short holds two bytes. At 44100 Hz stereo the floor is
        // 2*44100*2 = 176400 bytes, which gives 88200 shorts, or one second of frames.
        this.pcm = new short[bufferSize / 2];
        this.track = new AudioTrack(
                AudioManager.STREAM_MUSIC,
                sampleRate,
                channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT,
                pcm.length * 2,
                AudioTrack.MODE_STREAM
        );
        // The marker is counted from the track's own head, which starts at zero for each run, so
        // it targets the last frame of the data.
        track.setNotificationMarkerPosition(frames - 1);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                stop();
                if (listener != null) {
                    listener.onComplete();
                }
            }
            @Override
            public void onPeriodicNotification(AudioTrack track) {}
        });
        thread = null;
        running = true;
        listener = null;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public int getPositionMs() {
        // Example: start offset 22050 plus head 44100 at 44100 Hz gives 66150 * 1000 / 44100 =
        // 1500 ms.
        return (int) ((positionFrames + track.getPlaybackHeadPosition()) * (1000.0 / sampleRate));
    }

    public void play() {
        if (isPlaying()) {
            return;
        }
        if (isPaused()) {
            // The writer thread is still waiting on the paused track: resume it
            track.play();
            return;
        }
        running = true;
        // Discards anything left queued from an earlier run before new data is written.
        track.flush();
        track.play();
        thread = new Thread() {
            @Override
            public void run() {
                ((Buffer) buffer).position(positionFrames * channels);
                int sampleLimit = frameCount * channels;
                // The loop ends at the end of the data or when stop clears running. In stream mode
                // write blocks until the track has room, which paces the loop to playback.
                while (buffer.position() < sampleLimit && running) {
                    int n = sampleLimit - buffer.position();
                    if (n >= pcm.length) {
                        buffer.get(pcm);
                    }
                    else {
                        // Last chunk: pad the rest of the buffer with silence
                        for (int i = n; i < pcm.length; ++i) {
                            pcm[i] = 0;
                        }
                        buffer.get(pcm, 0, n);
                    }
                    // The full array is always written, so a short last chunk is followed by
                    // silence rather than stale samples.
                    track.write(pcm, 0, pcm.length);
                }
            }
        };
        thread.start();
    }

    public boolean isPaused() {
        return track.getPlayState() == AudioTrack.PLAYSTATE_PAUSED;
    }

    public void seekTo(int progress) {
        boolean wasPlaying = isPlaying();
        stop();
        // progress is in milliseconds. For example, 2500 ms at 44100 Hz gives 110250 frames, which
        // is then clamped to frameCount.
        positionFrames = (int)(sampleRate / 1000.0 * progress);
        if (positionFrames > frameCount) {
            positionFrames = frameCount;
        }
        // The new run's head starts at zero, so the marker is placed at the frames remaining after
        // the new start offset.
        track.setNotificationMarkerPosition(frameCount - 1 - positionFrames);
        if (wasPlaying) {
            play();
        }
    }

    public void pause() {
        if (isPlaying()) {
            track.pause();
        }
    }

    public void stop() {
        if (isPlaying() || isPaused()) {
            // running is cleared before the track is paused and stopped, so the writer loop exits
            // once its blocked write returns, and join can then finish.
            running = false;
            track.pause();
            track.stop();
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException exception) {}
                thread = null;
            }
            track.flush();
        }
    }

    public boolean isPlaying() {
        return track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }
}
