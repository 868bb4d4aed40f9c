/*
 * Room database with one entity table for AppInfo at schema version 1; schema export is off, and
 * Room generates getDao's implementation.
 */
package com.brisarel.app.security.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.brisarel.app.dao.AppDao;
import com.brisarel.app.v4.AppInfo;

@Database(entities = {AppInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AppDao getDao();
}
