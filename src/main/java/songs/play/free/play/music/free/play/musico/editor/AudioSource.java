/*
 * Decodes the first audio track of a file with MediaExtractor and MediaCodec into one in-memory
 * PCM buffer. It then cuts that buffer into frames of SAMPLES_PER_FRAME samples per channel and
 * keeps one gain per frame. decode must run before any getter or writeFile, because it sets
 * sampleRate, channels, samples, numFrames and frameGains. writeFile reads a frame range back out
 * of that buffer into an AAC encoder. Both codec loops poll with TIMEOUT_US and block until the
 * stream ends, and RingEditorActivity runs them on worker threads.
 */
package songs.play.free.play.music.free.play.musico.editor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

import media.FrameBuilder;

/**
 * An audio file decoded to 16-bit PCM, with one gain value per frame of samples for the waveform.
 * writeFile encodes a range of frames to AAC and stores it behind the MP4 header of FrameBuilder.
 */
public class AudioSource {
    /**
     * Only decode acts on a false result. writeFile calls the listener but keeps encoding to the
     * end.
     */
    public interface ProgressListener {
        /** Returns false to stop the work. */
        boolean reportProgress(double fractionComplete);
    }

    /**
     * One frame holds SAMPLES_PER_FRAME * channels interleaved shorts, for example 2048 for
     * stereo.
     */
    public static final int SAMPLES_PER_FRAME = 1024;
    /**
     * Each dequeue call waits up to 10000 µs (10 ms) for a buffer before the loop polls again.
     */
    public static final long TIMEOUT_US = 10000;

    public int sampleRate;
    public int channels;
    public int numFrames;
    /**
     * One RMS value per frame in raw 16-bit sample units, so each value lies between 0 and about
     * 32768.
     */
    public int[] frameGains;
    /**
     * Interleaved 16-bit PCM of the whole decoded file, read in native byte order. Its limit is
     * the total count of shorts over all channels.
     */
    public ShortBuffer samples;

    public static AudioSource create(String path, ProgressListener listener) throws IOException {
        AudioSource source = new AudioSource();
        source.decode(path, listener);
        return source;
    }

    public ShortBuffer getSamples() {
        return samples;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannels() {
        return channels;
    }

    public int getNumFrames() {
        return numFrames;
    }

    /** Samples per channel, the count that AudioPlayer plays. */
    public int getNumSamples() {
        // For stereo, a limit of 88200 shorts gives 44100 samples per channel.
        return samples.limit() / channels;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public void decode(String path, ProgressListener listener) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(path);
        MediaFormat format = null;
        // Takes the first track whose MIME type starts with audio/, and the loop stops there. Only
        // that track is selected and read.
        for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            if (trackFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                extractor.selectTrack(i);
                format = trackFormat;
            }
        }
        // With no audio track, the extractor is released before the exception is thrown.
        if (format == null) {
            extractor.release();
            throw new IOException("No audio track in " + path);
        }
        sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        // A missing duration leaves 0, which turns off progress reports in the loop below.
        long durationUs = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        // All PCM collects in memory, about sampleRate * channels * 2 bytes per second, for
        // example 176400 bytes per second at 44100 Hz stereo.
        ByteArrayOutputStream pcm = new ByteArrayOutputStream();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        while (!outputDone) {
            // Feeding input and draining output alternate in one loop, so the codec can keep
            // accepting samples while decoded data is taken out.
            if (!inputDone) {
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    int size = extractor.readSampleData(codec.getInputBuffer(inputIndex), 0);
                    // readSampleData returns a negative size at the end of the track. An empty
                    // buffer flagged end-of-stream then tells the codec to flush its last output.
                    if (size < 0) {
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        inputDone = true;
                    } else {
                        codec.queueInputBuffer(inputIndex, 0, size, extractor.getSampleTime(), 0);
                        extractor.advance();
                    }
                }
            }
            // Negative return values, meaning no buffer ready yet or a status change, are skipped
            // and the loop polls again.
            int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputIndex >= 0) {
                ByteBuffer output = codec.getOutputBuffer(outputIndex);
                byte[] chunk = new byte[info.size];
                // Copies only the valid bytes, info.size of them starting at info.offset, before
                // the buffer goes back to the codec.
                output.position(info.offset);
                output.get(chunk);
                pcm.write(chunk, 0, chunk.length);
                codec.releaseOutputBuffer(outputIndex, false);
                outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                // Converts bytes to samples per channel, then to microseconds. For example, 441000
                // bytes of 44100 Hz stereo give 441000 / 4 = 110250 samples, which is 2500000 µs.
                long decodedUs = pcm.size() / (2L * channels) * 1000000L / sampleRate;
                // A false answer from the listener breaks out early. The PCM decoded so far is
                // still wrapped and measured below.
                if (durationUs > 0 && listener != null && !listener.reportProgress((double) decodedUs / durationUs)) {
                    break;
                }
            }
        }
        codec.stop();
        codec.release();
        extractor.release();
        // The bytes are viewed as shorts in native byte order, the same order writeFile uses when
        // it fills the encoder input.
        samples = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.nativeOrder()).asShortBuffer();
        // numFrames and frameGains are derived from samples and channels, so they must be
        // recomputed whenever those change.
        computeFrameGains();
    }

    /** Root mean square of each frame's samples (all channels). */
    public void computeFrameGains() {
        int samplesPerFrame = SAMPLES_PER_FRAME * channels;
        // Rounds up so that a short last frame still counts. For example, 5000 stereo shorts at
        // 2048 per frame give (5000 + 2047) / 2048 = 3 frames.
        numFrames = (samples.limit() + samplesPerFrame - 1) / samplesPerFrame;
        frameGains = new int[numFrames];
        for (int frame = 0; frame < numFrames; frame++) {
            int from = frame * samplesPerFrame;
            // The last frame is cut at the buffer end and divided by its own length, so the
            // missing samples do not lower its gain.
            int to = Math.min(samples.limit(), from + samplesPerFrame);
            double sum = 0;
            for (int i = from; i < to; i++) {
                // The sum is kept in double because one square can reach 32768 * 32768 =
                // 1073741824, and a few of those already overflow an int.
                sum += (double) samples.get(i) * samples.get(i);
            }
            // An empty buffer gives numFrames 0, so this division never sees to equal to from.
            frameGains[frame] = (int) Math.sqrt(sum / (to - from));
        }
    }

    /** Encodes numFrames frames from startFrame to AAC and writes them as an M4A file. */
    public void writeFile(File outFile, int startFrame, int numFrames, ProgressListener listener) throws IOException {
        // The bit rate is 64000 per channel, so 128000 for stereo, and the same value is passed on
        // to FrameBuilder.encode.
        int bitRate = 64000 * channels;
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channels);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        // duplicate shares the shorts but has its own position and limit, so moving cut leaves the
        // position of samples untouched. The numFrames used below is the parameter, not the field.
        ShortBuffer cut = samples.duplicate();
        // Frame numbers become short offsets, for example frame 10 in stereo starts at 10 * 1024 *
        // 2 = 20480. Both ends are clamped to the buffer, so a range past the end yields fewer
        // shorts or none.
        int from = Math.min(samples.limit(), startFrame * SAMPLES_PER_FRAME * channels);
        cut.position(from);
        cut.limit(Math.min(samples.limit(), from + numFrames * SAMPLES_PER_FRAME * channels));
        // total is the number of shorts to encode. It is the base of the progress fraction, and
        // when it is 0 no progress is reported.
        int total = cut.remaining();
        List<byte[]> encodedFrames = new ArrayList<>();
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        while (!outputDone) {
            if (!inputDone) {
                int inputIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                if (inputIndex >= 0) {
                    ByteBuffer input = codec.getInputBuffer(inputIndex);
                    // clear rewinds the buffer for writing. The shorts go in in native byte order,
                    // matching how decode read them.
                    input.clear();
                    input.order(ByteOrder.nativeOrder());
                    // Writes as many whole shorts as fit, for example at most 4096 shorts into an
                    // 8192-byte input buffer.
                    int count = Math.min(cut.remaining(), input.remaining() / 2);
                    for (int i = 0; i < count; i++) {
                        input.putShort(cut.get());
                    }
                    // The chunk that empties cut carries the end-of-stream flag itself. With total
                    // 0, the first queued buffer is empty and already flagged.
                    inputDone = !cut.hasRemaining();
                    codec.queueInputBuffer(inputIndex, 0, count * 2, 0, inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                    if (listener != null && total > 0) {
                        // Progress is the share of shorts already queued. For example, 20480 of
                        // 81920 still left gives 1 - 0.25 = 0.75.
                        listener.reportProgress(1.0 - (double) cut.remaining() / total);
                    }
                }
            }
            int outputIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
            if (outputIndex >= 0) {
                ByteBuffer output = codec.getOutputBuffer(outputIndex);
                byte[] frame = new byte[info.size];
                output.position(info.offset);
                output.get(frame);
                // Zero-length outputs are dropped, so no frame of size 0 is counted in frameSizes.
                if (frame.length > 0) {
                    encodedFrames.add(frame);
                }
                codec.releaseOutputBuffer(outputIndex, false);
                outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
            }
        }
        codec.stop();
        codec.release();
        // Sizes are taken in output order, the same order the frames are written in, so the header
        // and the frame data line up.
        int[] frameSizes = new int[encodedFrames.size()];
        for (int i = 0; i < frameSizes.length; i++) {
            frameSizes[i] = encodedFrames.get(i).length;
        }
        byte[] header = FrameBuilder.encode(sampleRate, channels, frameSizes, bitRate);
        // The header goes first, then every encoded frame. try-with-resources closes the stream
        // even when a write throws.
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            out.write(header);
            for (byte[] frame : encodedFrames) {
                out.write(frame);
            }
        }
    }
}
