/*
 * Holds one lazily built Room database with the video history and image tables and hands out their
 * two DAOs; callers go through getInstance.
 */
package com.ixtemex.recording.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixtemex.recording.entitys.ImageEntity;
import com.ixtemex.recording.entitys.VideoHistoryEntity;

/**
 * The app's Room database, built once. Main-thread queries are allowed: the fragments query there.
 */
@Database(entities = {VideoHistoryEntity.class, ImageEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {
    private static DatabaseManager instance;

    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            // Builds with the application context, so the single instance holds no activity. The
            // synchronized method keeps two threads from building two databases.
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, "recording.db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract VideoHistoryDao getHistoryDao();

    public abstract ImageDao getImageDao();
}
