/*
 * Room row for one saved video in table video_history. The string and time fields hold values
 * already formatted by the screen that saves them, and the @Ignore flag is screen state that Room
 * never stores.
 */
package com.ixtemex.recording.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved video: type "screen" for recordings (tab one), "edit" for edited clips (tab two).
 */
@Entity(tableName = "video_history")
public class VideoHistoryEntity {
    /**
     * Leave 0 on a new entity so Room assigns the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;
    /**
     * Text with its unit, e.g. "4.77MB" as written by VideoEditActivity.
     */
    private String size;
    /**
     * Already formatted as HH:MM:SS, not a number of milliseconds.
     */
    private String duration;
    /**
     * Epoch milliseconds from VTBTimeUtils.currentDateParserLong().
     */
    private long createTime;
    private String type;
    // UI only: whether the row's action panel is open.
    @Ignore
    private boolean showEdit;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public String getDuration() { return duration; }
    public void setDuration(String duration) { this.duration = duration; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(long createTime) { this.createTime = createTime; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public boolean isShowEdit() { return showEdit; }
    public void setShowEdit(boolean showEdit) { this.showEdit = showEdit; }
}
