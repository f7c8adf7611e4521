/*
 * Runs a whole recording on one HandlerThread. start() posts record(), which opens the muxer and
 * the video encoder, points the virtual display at the encoder's input surface and, when an audio
 * config is given, starts the AAC encoder and the microphone. It then loops, feeding PCM and
 * draining encoded output, until quit() sets the flag. After that it ends the streams, drains them
 * for a short time, releases everything and reports through the callback. Output that arrives
 * before the formats are known waits in a list until formatChanged() starts the muxer.
 */
package com.ixtemex.recording.utils.recorder;

import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Encodes the virtual display (H.264 from the encoder's input surface) and, when audio is given, the
 * microphone (AAC) into an mp4, with the synchronous MediaCodec API on its own HandlerThread.
 */
public class ScreenRecorder {
    private final VideoEncodeConfig video;
    private final AudioEncodeConfig audio;
    private final VirtualDisplay display;
    private final String dstPath;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private final List<Object[]> pending = new ArrayList<>(); // {isVideo, data, info} before the muxer starts
    private Callback callback;
    private HandlerThread thread;
    /**
     * Written by quit() on the caller's thread and read by the record() loop on the recorder
     * thread.
     */
    private volatile boolean quitting;
    private MediaMuxer muxer;
    private MediaCodec videoCodec, audioCodec;
    private Surface surface;
    private AudioRecord mic;
    private MediaFormat videoFormat, audioFormat;
    private int videoTrack, audioTrack;
    /**
     * Each end-of-stream flag is set by drain() when that codec emits its last buffer; audioEos
     * starts true when there is no audio.
     */
    private boolean muxerStarted, videoEos, audioEos;
    /**
     * startUs is the microphone start on the nanoTime clock in µs, and samples is the number of
     * PCM frames fed so far.
     */
    private long startUs, samples;
    /**
     * The first failure; release() does not overwrite it, and onStop receives it.
     */
    private Throwable error;

    /**
     * Every method is called on the recorder thread: onStart once the encoders run, onRecording
     * for each muxed video sample, and onStop once at the end with null or the error.
     */
    public interface Callback {
        void onStop(Throwable error);

        void onStart();

        void onRecording(long presentationTimeUs);
    }

    public ScreenRecorder(VideoEncodeConfig video, AudioEncodeConfig audio, VirtualDisplay display, String dstPath) {
        this.video = video;
        this.audio = audio;
        this.display = display;
        this.dstPath = dstPath;
    }

    /**
     * Must be set before start(), since record() calls the callback without a null check.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getSavedPath() {
        return dstPath;
    }

    public void start() {
        thread = new HandlerThread("ScreenRecorder");
        thread.start();
        // record() runs on the new thread, so every callback comes from that thread.
        new Handler(thread.getLooper()).post(this::record);
    }

    /** Stops and waits (at most 2 s) until the file is written; does nothing before start(). */
    public void quit() {
        quitting = true;
        if (thread != null) {
            try {
                // Returns after 2 s even if record() is still finishing, in which case the file
                // may not be complete yet.
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record() {
        try {
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            videoCodec = createEncoder(video.codecName, video.mimeType);
            videoCodec.configure(video.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            surface = videoCodec.createInputSurface();
            videoCodec.start();
            // The display starts drawing into the encoder's surface only after the encoder is
            // running.
            display.setSurface(surface);
            if (audio != null) {
                startAudio();
            }
            // With no audio, the final drain loop does not wait for an audio end of stream.
            audioEos = audio == null;
            callback.onStart();
            while (!quitting) {
                boolean fed = audio != null && feedAudio();
                // When audio was fed, the video drain does not wait, so the microphone keeps being
                // read; otherwise it waits up to 10 ms instead of spinning.
                drain(videoCodec, fed ? 0 : 10_000);
                if (audio != null) {
                    drain(audioCodec, 0);
                }
            }
            // End the streams and take what is left, for 0.3 s at most.
            videoCodec.signalEndOfInputStream();
            if (audio != null) {
                int index = audioCodec.dequeueInputBuffer(10_000);
                // If no input buffer frees up within 10 ms, audio is marked done, so the loop
                // below stops waiting for it.
                audioEos = index < 0;
                if (index >= 0) {
                    audioCodec.queueInputBuffer(index, 0, 0, ptsUs(), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                }
            }
            // 300,000,000 ns is the 0.3 s limit.
            long end = System.nanoTime() + 300_000_000L;
            while (!(videoEos && audioEos) && System.nanoTime() < end) {
                if (!videoEos) {
                    drain(videoCodec, 10_000);
                }
                if (!audioEos) {
                    drain(audioCodec, 0);
                }
            }
        } catch (Exception e) {
            error = e;
        }
        // Runs after success or failure; quitSafely then ends the thread, which lets quit()'s join
        // return.
        release();
        callback.onStop(error);
        Looper.myLooper().quitSafely();
    }

    private MediaCodec createEncoder(String name, String mimeType) throws IOException {
        try {
            return MediaCodec.createByCodecName(name);
        } catch (IllegalArgumentException | IOException e) {
            // Used when the named codec is unknown or cannot be created.
            return MediaCodec.createEncoderByType(mimeType);
        }
    }

    private void startAudio() throws IOException {
        audioCodec = createEncoder(audio.codecName, audio.mimeType);
        audioCodec.configure(audio.toFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        audioCodec.start();
        // A channel count of 2 opens a stereo input; any other count opens a mono one.
        int channels = audio.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int min = AudioRecord.getMinBufferSize(audio.sampleRate, channels, AudioFormat.ENCODING_PCM_16BIT);
        mic = new AudioRecord(MediaRecorder.AudioSource.MIC, audio.sampleRate, channels,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 8192 * audio.channelCount));
        mic.startRecording(); // throws when the microphone could not be opened
        // Taken right after recording starts, so ptsUs() counts from the first PCM frame.
        startUs = System.nanoTime() / 1000;
    }

    /** Time of the next PCM sample, counted from the microphone's start. */
    private long ptsUs() {
        // At 44,100 Hz, after 44,100 frames this is startUs + 1,000,000.
        return startUs + samples * 1_000_000L / audio.sampleRate;
    }

    /** Reads one chunk of PCM (blocking) into the AAC encoder; never more than 0.1 s ahead of the clock. */
    private boolean feedAudio() {
        // If the next timestamp is more than 100,000 µs ahead of now, nothing is fed and false is
        // returned, so the video drain may wait.
        int index = ptsUs() > System.nanoTime() / 1000 + 100_000 ? -1 : audioCodec.dequeueInputBuffer(0);
        if (index < 0) {
            return false;
        }
        ByteBuffer buffer = audioCodec.getInputBuffer(index);
        // Stereo reads at most 4096 bytes, i.e. 1024 frames or about 23.2 ms at 44,100 Hz.
        int read = mic.read(buffer, Math.min(buffer.capacity(), 2048 * audio.channelCount));
        if (read < 0) {
            // A negative result is an error code; the exception ends record()'s loop through its
            // catch.
            throw new IllegalStateException("AudioRecord.read: " + read);
        }
        // Taken before samples grows, so the chunk is stamped with the time of its first frame.
        long pts = ptsUs();
        // Bytes to frames at 16-bit PCM: 4096 / (2 × 2) = 1024.
        samples += read / (2 * audio.channelCount);
        audioCodec.queueInputBuffer(index, 0, read, pts, 0);
        return true;
    }

    private void drain(MediaCodec codec, long timeoutUs) {
        boolean isVideo = codec == videoCodec;
        int index;
        // Loops until the codec has nothing more; only the first dequeue waits timeoutUs, later
        // ones poll.
        while ((index = codec.dequeueOutputBuffer(info, timeoutUs)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
            timeoutUs = 0;
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                formatChanged(isVideo, codec.getOutputFormat());
            } else if (index >= 0) {
                // Codec config data (SPS/PPS, AAC config) is already in the output format.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                    write(isVideo, codec.getOutputBuffer(index), info);
                }
                // The buffer goes back to the codec right away, which is why write() copies
                // samples that cannot be muxed yet.
                codec.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    videoEos |= isVideo;
                    audioEos |= !isVideo;
                    // Sets only this codec's end flag and stops draining it.
                    return;
                }
            }
        }
    }

    /** Starts the muxer once the output formats of all the encoders are known. */
    private void formatChanged(boolean isVideo, MediaFormat format) {
        if (isVideo) {
            videoFormat = format;
        } else {
            audioFormat = format;
        }
        // Waits until the video format and, when there is audio, the audio format are both known.
        if (videoFormat == null || (audio != null && audioFormat == null)) {
            return;
        }
        videoTrack = muxer.addTrack(videoFormat);
        if (audio != null) {
            audioTrack = muxer.addTrack(audioFormat);
        }
        // Tracks must be added before start; the indices returned by addTrack choose the track in
        // write().
        muxer.start();
        muxerStarted = true;
        // Queued samples are written in the order they came out of the encoders.
        for (Object[] s : pending) {
            write((Boolean) s[0], (ByteBuffer) s[1], (MediaCodec.BufferInfo) s[2]);
        }
        pending.clear();
    }

    private void write(boolean isVideo, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if (!muxerStarted) {
            byte[] data = new byte[info.size];
            // This moves the codec buffer's position, which does not matter because the buffer is
            // released right after.
            buffer.get(data); // getOutputBuffer set position and limit to the sample
            MediaCodec.BufferInfo copy = new MediaCodec.BufferInfo();
            copy.set(0, info.size, info.presentationTimeUs, info.flags);
            pending.add(new Object[]{isVideo, ByteBuffer.wrap(data), copy});
            return;
        }
        muxer.writeSampleData(isVideo ? videoTrack : audioTrack, buffer, info);
        if (isVideo) {
            // Only video samples drive onRecording, passing the presentation time in µs.
            callback.onRecording(info.presentationTimeUs);
        }
    }

    /** Releases everything; a muxer that fails to finish the file is reported by onStop. */
    private void release() {
        // Detaches the display first, so it stops drawing into the surface released below.
        display.setSurface(null);
        if (mic != null) {
            mic.release(); // stops it too
        }
        for (MediaCodec codec : new MediaCodec[]{videoCodec, audioCodec}) {
            if (codec != null) {
                codec.release();
            }
        }
        if (surface != null) {
            surface.release();
        }
        if (muxer != null) {
            try {
                // Stopping a muxer that never started throws, so stop is called only after start;
                // any failure here is kept only if there was no earlier error.
                if (muxerStarted) {
                    muxer.stop();
                }
            } catch (IllegalStateException e) {
                error = error == null ? e : error;
            }
            muxer.release();
        }
    }
}
