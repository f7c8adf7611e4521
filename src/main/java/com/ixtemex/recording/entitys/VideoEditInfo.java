/*
 * Serializable holder of a path and a long time value; toString prints both fields in quotes.
 */
package com.ixtemex.recording.entitys;

import java.io.Serializable;

public class VideoEditInfo implements Serializable {
    public String path;
    public long time;

    @Override
    public String toString() {
        return "VideoEditInfo{" +
                "path='" + path + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
