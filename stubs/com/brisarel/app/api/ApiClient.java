/*
 * Stand-in for the cloud virus scanner's client (`api.ApiClient`, an outside scan SDK that sends each
 * installed app's package name and MD5 to its cloud and gets back a score). No network here: the
 * verdicts are read from a data file that a run or a test supplies.
 *
 * Where the file is: the path in the system property `brisarel.virusscan.verdicts` if it is set,
 * else `virus_verdicts.txt` in the app's files dir (Context.getFilesDir()).
 * What it holds: one verdict a line, `KEY SCORE [THREAT NAME]`, where KEY is a package name or the
 * MD5 of the app's APK, SCORE an integer (8 and above malware, 6 and 7 a risky app, 0 to 5 safe, as
 * ScanResult.setScoreAndClassify bands them) and the optional rest of the line the threat's name.
 * Blank lines and lines starting with '#' are skipped. An app that no line names comes back unknown
 * (score -1), as the cloud answers for a sample it has not seen. With no readable file the scan
 * fails with ERROR_NO_VERDICTS, as a scan fails when the cloud cannot be reached.
 *
 * The scan runs on the calling thread (the app calls it from a worker thread); its callbacks are
 * posted in order to the main thread, as the SDK delivers them.
 */
package com.brisarel.app.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.brisarel.app.common.BaseComponent;
import com.brisarel.app.scan.PkgInfo;
import com.brisarel.app.scan.Region;
import com.brisarel.app.scan.ScanResult;
import com.brisarel.app.util.HexUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiClient {
    public static final String VERDICTS_PROPERTY = "brisarel.virusscan.verdicts";
    public static final String VERDICTS_FILE_NAME = "virus_verdicts.txt";
    public static final int ERROR_NO_VERDICTS = 1;

    public final Context context;
    public final Region region;
    public final int connectTimeout;
    public final int readTimeout;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ApiClient(ApiClientBuilder builder) {
        this.context = builder.context;
        this.region = builder.region;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    public static File verdictsFile(Context context) {
        String path = System.getProperty(VERDICTS_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(context.getFilesDir(), VERDICTS_FILE_NAME);
    }

    /**
     * Scans the installed apps that are neither system apps nor this app.
     */
    public void startScan(final BaseComponent listener) {
        mainHandler.post(listener::refresh);
        final Map<String, Verdict> verdicts;
        try {
            verdicts = readVerdicts(verdictsFile(context));
        } catch (IOException e) {
            mainHandler.post(() -> listener.onError(ERROR_NO_VERDICTS, e.toString()));
            return;
        }
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packages = new ArrayList<>();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (info.packageName.equals(context.getPackageName())
                    || (app != null && (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0)) {
                continue;
            }
            packages.add(info);
        }
        final List<ScanResult> results = new ArrayList<>();
        final int total = packages.size();
        for (int i = 0; i < total; i++) {
            final ScanResult result = query(pm, packages.get(i), verdicts);
            results.add(result);
            final int position = i + 1;
            mainHandler.post(() -> listener.onItemChanged(position, total, result));
        }
        mainHandler.post(() -> listener.onAllApps(results));
    }

    public ScanResult query(PackageManager pm, PackageInfo info, Map<String, Verdict> verdicts) {
        PkgInfo pkg = new PkgInfo(info.packageName);
        ApplicationInfo app = info.applicationInfo;
        if (app != null) {
            pkg.setAppName(String.valueOf(pm.getApplicationLabel(app)));
            if (app.sourceDir != null) {
                File apk = new File(app.sourceDir);
                pkg.setPkgPath(app.sourceDir);
                pkg.setSize(apk.length());
                pkg.setMd5(md5(apk));
            }
        }
        pkg.setVersionCode(info.versionCode);
        pkg.setVersionName(info.versionName);
        ScanResult result = pkg.toScanResult();
        Verdict verdict = verdicts.get(info.packageName);
        if (verdict == null && pkg.getMd5() != null) {
            verdict = verdicts.get(pkg.getMd5());
        }
        if (verdict == null) {
            result.setScoreAndClassify(-1);
        } else {
            result.setScoreAndClassify(verdict.score);
            if (verdict.threatName != null) {
                result.setThreatName(verdict.threatName);
            }
            result.setScanned(true);
        }
        return result;
    }

    public static Map<String, Verdict> readVerdicts(File file) throws IOException {
        Map<String, Verdict> verdicts = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] parts = line.split("\\s+", 3);
                if (parts.length < 2) {
                    throw new IOException("no score in line: " + line);
                }
                int score;
                try {
                    score = Integer.parseInt(parts[1]);
                } catch (NumberFormatException e) {
                    throw new IOException("bad score in line: " + line);
                }
                verdicts.put(parts[0], new Verdict(score, parts.length > 2 ? parts[2] : null));
            }
        }
        return verdicts;
    }

    public static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return HexUtil.toHex(md.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static final class Verdict {
        public final int score;
        public final String threatName;

        public Verdict(int score, String threatName) {
            this.score = score;
            this.threatName = threatName;
        }
    }

    public static class ApiClientBuilder {
        public final Context context;
        public Region region = Region.INTL;
        public int connectTimeout;
        public int readTimeout;

        public ApiClientBuilder(Context context) {
            this.context = context;
        }

        public ApiClientBuilder setRegion(Region region) {
            this.region = region;
            return this;
        }

        public ApiClientBuilder setConnectTimeout(int millis) {
            this.connectTimeout = millis;
            return this;
        }

        public ApiClientBuilder setReadTimeout(int millis) {
            this.readTimeout = millis;
            return this;
        }

        public ApiClient build() {
            return new ApiClient(this);
        }
    }
}
