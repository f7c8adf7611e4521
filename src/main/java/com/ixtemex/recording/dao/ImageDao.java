/*
 * Room access to the image table: add one row, remove a batch, read all rows by descending id.
 */
package com.ixtemex.recording.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.ixtemex.recording.entitys.ImageEntity;

import java.util.List;

@Dao
public interface ImageDao {
    @Insert
    void insert(ImageEntity entity);

    /**
     * Rows are matched by primary key.
     */
    @Delete
    void delete(List<ImageEntity> list);

    /** All images, newest first. */
    @Query("SELECT * FROM image ORDER BY id DESC")
    List<ImageEntity> queryAll();
}
