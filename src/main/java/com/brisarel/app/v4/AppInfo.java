/*
 * Stores one scanned app or APK as a Room row in appTable, keyed by the pair of package name and
 * APK path, with scan-state, category, summary and version columns. Ordering and equality use
 * different fields. compareTo sorts by score, highest first. equals and hashCode look only at pkg,
 * so two rows with the same package but different APK paths count as equal in sets and maps, even
 * though the table stores both.
 */
package com.brisarel.app.v4;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

@Entity(tableName = "appTable", primaryKeys = {"pkg", "apk_path"}, indices = {@Index(value = {"pkg", "apk_path"}, unique = true)})
public class AppInfo implements Comparable<AppInfo> {
    // Must be non-null because it is half of the composite primary key and of the unique index.
    @NonNull
    @ColumnInfo(name = "apk_path")
    public String apkPath;
    @ColumnInfo(name = "cert_sha1")
    public String certSha1;
    @ColumnInfo(name = "category_cn")
    public String categoryCn;
    @ColumnInfo(name = "category_en")
    public String categoryEn;
    @ColumnInfo(name = "deep_scan")
    public int deepScan;
    @ColumnInfo(name = "deep_scan_finished")
    public int deepScanFinished;
    @ColumnInfo(name = "is_apk")
    public boolean isApk;
    @ColumnInfo(name = "is_from_static")
    public boolean isFromStatic;
    @ColumnInfo(name = "is_system_app")
    public boolean isSystemApp;
    @ColumnInfo(name = "last_scan_time")
    public long lastScanTime;
    @ColumnInfo(name = "md5")
    public String md5;
    @ColumnInfo(name = "name")
    public String name;
    @NonNull
    @ColumnInfo(name = "pkg")
    public String pkg;
    @ColumnInfo(name = "score")
    public int score;
    @ColumnInfo(name = "size_in_bytes")
    public long sizeInBytes;
    @ColumnInfo(name = "source")
    public String source;
    @ColumnInfo(name = "summary_cn")
    public String summaryCn;
    @ColumnInfo(name = "summary_en")
    public String summaryEn;
    @ColumnInfo(name = "upload")
    public int upload;
    @ColumnInfo(name = "version_code")
    public int versionCode;
    @ColumnInfo(name = "version_name")
    public String versionName;
    @ColumnInfo(name = "virus_name")
    public String virusName;

    @Override // java.lang.Comparable
    public int compareTo(AppInfo other) {
        if (this == other) {
            return 0;
        }
        return other.score - this.score;
    }

    @Override
    public int hashCode() {
        // Hashes on pkg alone to stay consistent with equals; a null pkg hashes to 0.
        return pkg == null ? 0 : pkg.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) other;
        // Compares package names only; pkg is declared @NonNull, so it is expected to be set
        // before comparison.
        return this.pkg.equals(appInfo.pkg);
    }
}
