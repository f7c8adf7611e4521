package com.ixtemex.recording.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.ixtemex.recording.entitys.VideoHistoryEntity;

import java.util.List;

@Dao
public interface VideoHistoryDao {
    @Insert
    void insert(VideoHistoryEntity entity);

    @Update
    void update(VideoHistoryEntity entity);

    @Delete
    void delete(VideoHistoryEntity entity);

    /** Videos of one type, newest first. */
    @Query("SELECT * FROM video_history WHERE type = :type ORDER BY createTime DESC, id DESC")
    List<VideoHistoryEntity> queryAll(String type);

    /** Videos of one type whose name contains the text, newest first. */
    @Query("SELECT * FROM video_history WHERE type = :type AND name LIKE '%' || :name || '%' ORDER BY createTime DESC, id DESC")
    List<VideoHistoryEntity> queryAll(String type, String name);
}
