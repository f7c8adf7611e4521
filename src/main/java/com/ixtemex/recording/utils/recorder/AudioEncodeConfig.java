/*
 * Immutable audio encoder settings that ScreenRecorder turns into a MediaFormat through
 * toFormat(). ScreenRecorder tries the codec named by codecName first and falls back to any
 * encoder for mimeType.
 */
package com.ixtemex.recording.utils.recorder;

import android.media.MediaFormat;

/**
 * Settings of the audio encoder; profile is a MediaCodecInfo.CodecProfileLevel.AACObject* value.
 */
public class AudioEncodeConfig {
    public final String codecName;
    public final String mimeType;
    public final int bitRate;
    public final int sampleRate;
    public final int channelCount;
    public final int profile;

    public AudioEncodeConfig(String codecName, String mimeType, int bitRate, int sampleRate, int channelCount, int profile) {
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.bitRate = bitRate;
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.profile = profile;
    }

    MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
        // Largest input chunk in bytes, 8192 for stereo. That covers the 2048 × channels bytes
        // ScreenRecorder reads per chunk.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 4096 * channelCount);
        return format;
    }

    @Override
    public String toString() {
        return "Audio{" + codecName + " " + mimeType + " " + bitRate + "bps " + sampleRate + "Hz " + channelCount
                + "ch profile " + profile + '}';
    }
}
