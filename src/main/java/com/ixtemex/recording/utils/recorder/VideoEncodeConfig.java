/*
 * Holds one immutable set of video encoder settings and turns them into a MediaFormat for an
 * encoder fed from a Surface. toFormat is package-private, so only code in this package builds the
 * format, and toString prints the same values on one line.
 */
package com.ixtemex.recording.utils.recorder;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

/**
 * Settings of the video encoder; a null codecProfileLevel leaves the codec's default.
 */
public class VideoEncodeConfig {
    public final int width;
    public final int height;
    public final int bitrate;
    public final int framerate;
    public final int iframeInterval;
    public final String codecName;
    public final String mimeType;
    public final MediaCodecInfo.CodecProfileLevel codecProfileLevel;

    public VideoEncodeConfig(int width, int height, int bitrate, int framerate, int iframeInterval,
                             String codecName, String mimeType, MediaCodecInfo.CodecProfileLevel codecProfileLevel) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.framerate = framerate;
        this.iframeInterval = iframeInterval;
        this.codecName = codecName;
        this.mimeType = mimeType;
        this.codecProfileLevel = codecProfileLevel;
    }

    MediaFormat toFormat() {
        MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
        // COLOR_FormatSurface tells the encoder that its frames come from an input Surface and not
        // from byte buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, framerate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframeInterval);
        // Profile and level are set together or not at all, so a null codecProfileLevel leaves
        // both to the codec.
        if (codecProfileLevel != null) {
            format.setInteger(MediaFormat.KEY_PROFILE, codecProfileLevel.profile);
            format.setInteger(MediaFormat.KEY_LEVEL, codecProfileLevel.level);
        }
        return format;
    }

    @Override
    public String toString() {
        // With codecName c, mime video/avc, 1280x720, 4000000 bps, 30 fps, interval 1 and no
        // profile, this prints Video{c video/avc 1280x720 4000000bps 30fps i1}.
        return "Video{" + codecName + " " + mimeType + " " + width + "x" + height + " " + bitrate + "bps " + framerate
                + "fps i" + iframeInterval + (codecProfileLevel == null ? "" : " profile " + codecProfileLevel.profile
                + " level " + codecProfileLevel.level) + '}';
    }
}
