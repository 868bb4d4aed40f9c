/*
 * Implements AppDao against a RoomDatabase. The constructor builds one insertion adapter, one
 * deletion adapter and two shared statements, and each takes its SQL text from
 * StringDecoder.decode. insert, delete and deleteNonApkApps each wrap their write in their own
 * database transaction. getNonApkApps runs a query and maps every cursor row into a fresh AppInfo.
 * The insert binds 22 positional parameters and the read looks up 22 named columns, so the field
 * order in bind and the column list in the read must stay in step with the appTable schema.
 */
package com.brisarel.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brisarel.app.v4.AppInfo;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppDaoImpl implements AppDao {

    /**
     * Database that every operation runs against, and the source of the begin, mark-successful and
     * end calls that bracket each write.
     */
    public final RoomDatabase __db;

    /**
     * Writes one AppInfo per call by binding its 22 fields by position into the statement from
     * createQuery. AppDao declares REPLACE on conflict for this insert.
     */
    public final EntityInsertionAdapter<AppInfo> __insertionAdapterOfAppInfo;

    /**
     * Removes one AppInfo. It matches only on the pkg and apkPath values it binds.
     */
    public final EntityDeletionOrUpdateAdapter<AppInfo> __deletionAdapterOfAppInfo;

    /**
     * Reusable statement behind deleteNonApkApps. acquire hands out a compiled statement and
     * release returns it so later calls can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteNonApkApps;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllApks;

    /**
     * Adapters and statements are only created here. Their SQL is prepared when a statement is
     * first acquired, so constructing this object runs no query.
     */
    public AppDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfAppInfo = new EntityInsertionAdapter<AppInfo>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AppInfo value) {
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                if (value.pkg == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.pkg);
                }
                if (value.md5 == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.md5);
                }
                if (value.apkPath == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.apkPath);
                }
                // Numeric fields are primitives, so they bind directly with no null check.
                statement.bindLong(5, value.score);
                if (value.virusName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.virusName);
                }
                if (value.categoryCn == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.categoryCn);
                }
                if (value.categoryEn == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.categoryEn);
                }
                if (value.summaryCn == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.summaryCn);
                }
                if (value.summaryEn == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.summaryEn);
                }
                // SQLite has no boolean type, so flags are stored as 1 or 0. For example,
                // isFromStatic true binds 1 at index 11 and false binds 0, and the same holds for
                // isSystemApp at 20 and isApk at 22.
                final int _tmp;
                _tmp = value.isFromStatic ? 1 : 0;
                statement.bindLong(11, _tmp);
                statement.bindLong(12, value.deepScan);
                statement.bindLong(13, value.versionCode);
                if (value.versionName == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.versionName);
                }
                if (value.certSha1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.certSha1);
                }
                statement.bindLong(16, value.deepScanFinished);
                statement.bindLong(17, value.sizeInBytes);
                if (value.source == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, value.source);
                }
                statement.bindLong(19, value.upload);
                final int _tmp_1;
                _tmp_1 = value.isSystemApp ? 1 : 0;
                statement.bindLong(20, _tmp_1);
                statement.bindLong(21, value.lastScanTime);
                final int _tmp_2;
                _tmp_2 = value.isApk ? 1 : 0;
                statement.bindLong(22, _tmp_2);
            }
        };
        // The delete uses only two values from the passed AppInfo. Every other field is ignored.
        this.__deletionAdapterOfAppInfo = new EntityDeletionOrUpdateAdapter<AppInfo>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AppInfo value) {
                // Index 1 must be pkg and index 2 must be apkPath to line up with the delete
                // statement's placeholders.
                if (value.pkg == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.pkg);
                }
                if (value.apkPath == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.apkPath);
                }
            }
        };
        // Used by deleteNonApkApps. It takes no parameters, so nothing is bound before it runs.
        this.__preparedStmtOfDeleteNonApkApps = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
        this.__preparedStmtOfDeleteAllApks = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public void insert(final AppInfo app) {
        // Room throws here if a suspending transaction is in progress, because this blocking
        // method cannot join it.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfAppInfo.insert(app);
            // Marking success before endTransaction is what makes the transaction commit. If the
            // insert throws, this line is skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every exit, so the transaction begun above is closed whether the insert
            // succeeded or failed.
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final AppInfo app) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, and this method does not pass it on.
            // Deleting an AppInfo with no matching row is not an error.
            __deletionAdapterOfAppInfo.handle(app);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteNonApkApps() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // endTransaction. This returns it to the shared slot even if the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonApkApps.acquire();
        __db.beginTransaction();
        try {
            // Runs the bulk delete. The affected-row count it returns is not passed back to the
            // caller.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteNonApkApps.release(_stmt);
        }
    }

    @Override
    public List<AppInfo> getNonApkApps() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // The query has no bind arguments, hence the argument count of 0 passed to acquire.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        __db.assertNotSuspendingTransaction();
        // Runs without copying the cursor into memory and without a cancellation signal. The
        // cursor stays open until the finally block below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop rather than per row.
            // getColumnIndexOrThrow throws if a name is absent from the result, so a schema
            // mismatch fails here instead of producing wrong data.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfPackage = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfMd5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfApkPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfVirusName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfCategoryCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfCategoryEn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSummaryCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSummaryEn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfIsFromStatic = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfDeepScan = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfVersionName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfCertSha1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfDeepScanFinished = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSizeInBytes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUpload = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfIsSystemApp = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLastScanTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfIsApk = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Presized to the row count so the list does not regrow. A result with zero rows gives
            // an empty list, never null.
            final List<AppInfo> _result = new ArrayList<AppInfo>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row 0, and
            // the loop ends when it returns false.
            while (_cursor.moveToNext()) {
                final AppInfo _item;
                _item = new AppInfo();
                // Nullable text columns are checked with isNull, so a SQL NULL becomes a Java null
                // rather than an empty string.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(_cursorIndexOfName);
                }
                if (_cursor.isNull(_cursorIndexOfPackage)) {
                    _item.pkg = null;
                } else {
                    _item.pkg = _cursor.getString(_cursorIndexOfPackage);
                }
                if (_cursor.isNull(_cursorIndexOfMd5)) {
                    _item.md5 = null;
                } else {
                    _item.md5 = _cursor.getString(_cursorIndexOfMd5);
                }
                if (_cursor.isNull(_cursorIndexOfApkPath)) {
                    _item.apkPath = null;
                } else {
                    _item.apkPath = _cursor.getString(_cursorIndexOfApkPath);
                }
                // Primitive fields are read with getInt or getLong and have no null check,
                // mirroring how bind writes them.
                _item.score = _cursor.getInt(_cursorIndexOfScore);
                if (_cursor.isNull(_cursorIndexOfVirusName)) {
                    _item.virusName = null;
                } else {
                    _item.virusName = _cursor.getString(_cursorIndexOfVirusName);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryCn)) {
                    _item.categoryCn = null;
                } else {
                    _item.categoryCn = _cursor.getString(_cursorIndexOfCategoryCn);
                }
                if (_cursor.isNull(_cursorIndexOfCategoryEn)) {
                    _item.categoryEn = null;
                } else {
                    _item.categoryEn = _cursor.getString(_cursorIndexOfCategoryEn);
                }
                if (_cursor.isNull(_cursorIndexOfSummaryCn)) {
                    _item.summaryCn = null;
                } else {
                    _item.summaryCn = _cursor.getString(_cursorIndexOfSummaryCn);
                }
                if (_cursor.isNull(_cursorIndexOfSummaryEn)) {
                    _item.summaryEn = null;
                } else {
                    _item.summaryEn = _cursor.getString(_cursorIndexOfSummaryEn);
                }
                final int _tmp;
                // Flags read back as true when nonzero. A stored 1 gives true and 0 gives false,
                // and any other nonzero value such as 2 also gives true.
                _tmp = _cursor.getInt(_cursorIndexOfIsFromStatic);
                _item.isFromStatic = _tmp != 0;
                _item.deepScan = _cursor.getInt(_cursorIndexOfDeepScan);
                _item.versionCode = _cursor.getInt(_cursorIndexOfVersionCode);
                if (_cursor.isNull(_cursorIndexOfVersionName)) {
                    _item.versionName = null;
                } else {
                    _item.versionName = _cursor.getString(_cursorIndexOfVersionName);
                }
                if (_cursor.isNull(_cursorIndexOfCertSha1)) {
                    _item.certSha1 = null;
                } else {
                    _item.certSha1 = _cursor.getString(_cursorIndexOfCertSha1);
                }
                _item.deepScanFinished = _cursor.getInt(_cursorIndexOfDeepScanFinished);
                // sizeInBytes and lastScanTime are read with getLong so that values beyond the
                // 32-bit range survive. For example, a size of 3,000,000,000 bytes would not fit
                // in getInt.
                _item.sizeInBytes = _cursor.getLong(_cursorIndexOfSizeInBytes);
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _item.source = null;
                } else {
                    _item.source = _cursor.getString(_cursorIndexOfSource);
                }
                _item.upload = _cursor.getInt(_cursorIndexOfUpload);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsSystemApp);
                _item.isSystemApp = _tmp_1 != 0;
                _item.lastScanTime = _cursor.getLong(_cursorIndexOfLastScanTime);
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsApk);
                _item.isApk = _tmp_2 != 0;
                // A new AppInfo is built for each row, so no two entries in the returned list
                // share an object.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen on every exit, including
            // when a column lookup or a read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that this DAO relies on no type converters. Every column maps directly to a String,
     * integer or boolean field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
