package com.ixtemex.recording.entitys;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A captured frame image (tab three). Serializable: it travels as the "imageDetails" extra.
 */
@Entity(tableName = "image")
public class ImageEntity implements Serializable {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;
    // UI only: selected for deletion.
    @Ignore
    private boolean se;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public boolean isSe() { return se; }
    public void setSe(boolean se) { this.se = se; }
}
