/*
 * Declares Room operations on AppInfo rows in appTable: an insert that overwrites on conflict, a
 * single-entity delete, and a read and bulk delete of rows whose is_apk is 0.
 */
package com.brisarel.app.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.brisarel.app.v4.AppInfo;

import java.util.List;

@Dao
public interface AppDao {
    @Insert(entity = AppInfo.class, onConflict = OnConflictStrategy.REPLACE)
    void insert(AppInfo app);

    @Query("SELECT * FROM appTable WHERE is_apk = 0")
    List<AppInfo> getNonApkApps();

    @Delete(entity = AppInfo.class)
    void delete(AppInfo app);

    @Query("DELETE FROM appTable WHERE is_apk = 0")
    void deleteNonApkApps();
}
