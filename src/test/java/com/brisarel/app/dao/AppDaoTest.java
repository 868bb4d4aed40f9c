package com.brisarel.app.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.room.Room;

import com.brisarel.app.security.database.AppDatabase;
import com.brisarel.app.v4.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The store of scan results that AppSyncManager keeps: Room's DAO generated from AppDao's SQL.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDaoTest {
    private AppDatabase database;
    private AppDao dao;

    @Before
    public void open() {
        Application app = RuntimeEnvironment.getApplication();
        database = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        dao = database.getDao();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void scanResultsAreStoredReplacedAndDeleted() {
        dao.insert(app("com.example.a", "/data/app/a.apk", 9, false));
        dao.insert(app("com.example.b", "/data/app/b.apk", 2, false));
        dao.insert(app("com.example.c", "/sdcard/c.apk", 7, true));
        // The same package and path again replaces the stored row.
        AppInfo rescanned = app("com.example.a", "/data/app/a.apk", 3, false);
        rescanned.virusName = "Android.Benign";
        rescanned.lastScanTime = 1234L;
        dao.insert(rescanned);

        List<AppInfo> installed = dao.getNonApkApps();
        assertEquals(2, installed.size());
        AppInfo a = installed.get(0).pkg.equals("com.example.a") ? installed.get(0) : installed.get(1);
        assertEquals(3, a.score);
        assertEquals("Android.Benign", a.virusName);
        assertEquals(1234L, a.lastScanTime);
        assertEquals("App com.example.a", a.name);

        dao.delete(app("com.example.b", "/data/app/b.apk", 0, false));
        assertEquals(1, dao.getNonApkApps().size());

        dao.deleteNonApkApps();
        assertTrue(dao.getNonApkApps().isEmpty());
    }

    private static AppInfo app(String pkg, String path, int score, boolean isApk) {
        AppInfo info = new AppInfo();
        info.pkg = pkg;
        info.apkPath = path;
        info.name = "App " + pkg;
        info.score = score;
        info.isApk = isApk;
        return info;
    }
}
