/*
 * Mutable record keyed by a file path given at construction. Package name, source, MD5, name and
 * version code start as null or zero and are filled in later through the setters. Every field is
 * public, so callers can also read or write the fields directly and bypass the accessors.
 */
package com.brisarel.app.scan;

public class FileRecord {
    public String pkg;
    public String source;
    public String md5;
    public String path;
    public String name;
    public int versionCode;

    public FileRecord(String path) {
        this.path = path;
    }


    public String getSource() {
        return source;
    }

    public String getPkg() {
        return pkg;
    }

    public String getMd5() {
        return md5;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
