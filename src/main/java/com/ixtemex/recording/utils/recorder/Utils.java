package com.ixtemex.recording.utils.recorder;

import android.media.MediaCodecInfo;

public class Utils {

    /**
     * "Default" (or null) gives null: the codec's own profile. Otherwise a name made of two
     * MediaCodecInfo.CodecProfileLevel constants, e.g. "AVCProfileHigh-AVCLevel31"; null when unknown.
     */
    public static MediaCodecInfo.CodecProfileLevel toProfileLevel(String name) {
        if (name == null || "Default".equals(name)) {
            return null;
        }
        String[] parts = name.split("-");
        if (parts.length != 2) {
            return null;
        }
        try {
            MediaCodecInfo.CodecProfileLevel level = new MediaCodecInfo.CodecProfileLevel();
            level.profile = MediaCodecInfo.CodecProfileLevel.class.getField(parts[0]).getInt(null);
            level.level = MediaCodecInfo.CodecProfileLevel.class.getField(parts[1]).getInt(null);
            return level;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
