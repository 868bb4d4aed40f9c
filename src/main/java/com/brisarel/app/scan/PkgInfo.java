/*
 * Describes one package, either installed or an archive file on disk, and turns it into a scan
 * result or a JSON payload. toScanResult copies the identity and flag fields into a new
 * ScanResult. toJson writes short keys and, when no SHA-1 is cached yet, calls populateSignatures.
 * That call reads the signing certificates and stores the certificate SHA-1 back on this object.
 * Once a non-empty SHA-1 is stored, later toJson calls reuse it and do not query PackageManager
 * again.
 */
package com.brisarel.app.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import com.brisarel.app.config.ScanConfig;
import com.brisarel.app.util.HexUtil;

public class PkgInfo {
    public String pkgName;

    /**
     * Package size in bytes; toJson divides it by 1024 twice to get megabytes for the certificate
     * size check.
     */
    public long size;

    public String md5;
    public String source;
    public String pkgPath;
    public String appName;
    public String sha1;

    public int versionCode;
    public String versionName;
    /**
     * Written to JSON only when true, so the c key is absent for packages not yet marked uploaded.
     */
    public boolean uploaded = false;
    public boolean flagged;


    public PkgInfo(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSha1(String sha1) {
        this.sha1 = sha1;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPkgPath(String pkgPath) {
        this.pkgPath = pkgPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setVersionCode(int v) {
        this.versionCode = v;
    }


    public void setVersionName(String vn) {
        this.versionName = vn;
    }

    public String getAppName() {
        return appName;
    }

    public String getSha1() {
        return sha1;
    }

    public String getMd5() {
        return md5;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPkgPath() {
        return pkgPath;
    }

    public long getSize() {
        return size;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public boolean isFlagged() {
        return flagged;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("PkgInfo{");
        sb.append("pkgName='").append(pkgName).append('\'');
        sb.append(", pkgPath='").append(pkgPath).append('\'');
        sb.append(", md5='").append(md5).append('\'');
        sb.append(", pkgSize=").append(size);
        sb.append(", pkgSource='").append(source).append('\'');
        sb.append(", appName='").append(appName).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public ScanResult toScanResult() {
        // The new result starts unscored at -1; versionCode, versionName and source are not
        // carried over.
        ScanResult result = new ScanResult(pkgName, md5);
        result.setPkgPath(pkgPath);
        result.setSize(size);
        result.setFlagged(flagged);
        result.setSha1(sha1);
        result.setAppName(appName);
        return result;
    }

    public JSONObject toJson(Context ctx, boolean isLocalFile) {
        JSONObject json = new JSONObject();
        try {
            json.put("nm", pkgName);
            json.put("md5", md5);
            json.put("sz", size);
            json.put("src", source);
            json.put("vc", versionCode);
            json.put("vn", versionName);

            // Null and empty both count as missing, so an oversized package that was given an
            // empty SHA-1 is checked again on every call. For example, 52,428,800 bytes is 50.0
            // MB, and that figure is compared with ScanConfig.MAX_CHECK_APK_SIZE.
            if (sha1 == null || "".equals(sha1)) {
                // the signing certificate is only read for packages within the size limit (in MB)
                if ((size / 1024f / 1024f) <= ScanConfig.MAX_CHECK_APK_SIZE)
                    populateSignatures(ctx, this, isLocalFile);
                else
                    sha1 = "";
            }
            // cs1 is written even when empty. If the certificate read failed, sha1 stays null, and
            // org.json's put with a null value removes the key instead of storing it.
            json.put("cs1", sha1);

            if (uploaded) json.put("c", uploaded);

            json.toString();
        } catch (JSONException e) {
            // JSON errors are only logged, so the caller can receive a partly filled object.
            Log.e("TL", "toJSON JSONException: " + e.getMessage());
        }
        return json;
    }

    /**
     * Reads the signing certificates from the installed package by name or, for local files, by
     * parsing the archive at pkgPath. For each certificate it records the details and the SHA-1.
     * It works on the info argument rather than this, so it can fill another PkgInfo; toJson
     * passes itself.
     */
    public final void populateSignatures(Context ctx, PkgInfo info, boolean isLocalFile) {
        String pkgName = info.getPkgName();
        ArrayList<CertInfo> cs = new ArrayList<>();

        try {
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            PackageManager pm = ctx.getPackageManager();

            PackageInfo packageInfo;

            if (!isLocalFile) packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
            else
                packageInfo = pm.getPackageArchiveInfo(info.getPkgPath(), PackageManager.GET_SIGNATURES);

            // getPackageArchiveInfo returns null for an archive it cannot parse; in that case sha1
            // is left unchanged.
            if (packageInfo == null) return;
            Signature[] ss = packageInfo.signatures;

            for (Signature s : ss) {
                byte[] certBytes = s.toByteArray();
                InputStream in = new ByteArrayInputStream(certBytes);
                // Each signature's bytes are decoded as an X.509 certificate.
                X509Certificate cert = (X509Certificate) cf.generateCertificate(in);

                CertInfo info2 = new CertInfo();
                info2.setIssuer(cert.getIssuerDN().toString());
                // Validity bounds are stored in seconds, e.g. 1,500,000,000,000 ms becomes
                // 1,500,000,000.
                info2.setStartTime(cert.getNotBefore().getTime() / 1000);
                info2.setExpireTime(cert.getNotAfter().getTime() / 1000);
                // Serial as lowercase hex with no prefix, e.g. 255 becomes ff.
                info2.setSerial(cert.getSerialNumber().toString(16));
                cs.add(info2);

                // The digest covers the whole encoded certificate. Each loop pass overwrites sha1,
                // so when there are several signers the last one's digest is kept.
                MessageDigest md = MessageDigest.getInstance("SHA1");
                md.update(cert.getEncoded());
                info.setSha1(HexUtil.toHex(md.digest()));
                in.close();
            }

        } catch (PackageManager.NameNotFoundException e) {
            // Failures are logged and swallowed. sha1 keeps its earlier value, which may have been
            // set by an earlier signature in the loop.
            Log.e("TL", "Package name not found");
        } catch (CertificateException e) {
            Log.e("TL", "certificate error");
        } catch (Exception e) {
            Log.e("TL", "populateSha1 Exception: " + e.getMessage());
        }
    }
}
