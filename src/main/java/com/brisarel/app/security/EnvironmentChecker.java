/*
 * Runs independent static probes of the device and the current process. They cover system settings
 * (ADB, developer options, pointer location), debug flags, proxy properties, root indicators, and
 * hook frameworks found through installed packages, /proc/<pid>/maps or the live call stack. They
 * also cover VPN networks and enabled non-system accessibility services with their
 * signing-certificate MD5. Each probe answers on its own and no state is shared;
 * SystemPropertyReader and PackageChecker supply property reads and package lookups.
 */
package com.brisarel.app.security;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Debug;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 运行环境检测
 */
public class EnvironmentChecker {
    // 待检测的su文件路径数组
    public static final String[] SU_PATHS = new String[]{"/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su"};

    /**
     * 是否开启PointerLocation
     *
     * @return true 开启
     */
    public static boolean isPointerLocationEnabled(Context context) {
        // A missing setting reads as 0, so only a stored positive value counts as enabled.
        return Settings.System.getInt(context.getContentResolver(), "pointer_location", 0) > 0;
    }

    /**
     * ADB模式是否开启
     *
     * @return true 开启
     */
    public static boolean isAdbEnabled(Context context) {
        // The Global key name is looked up through Settings.Secure; an absent value defaults to 0,
        // meaning disabled.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /**
     * 是否debugable
     *
     * @return true be debuggable
     */
    public static boolean isDebuggable(Context context) {
        // True when the app is built with the debuggable flag or a debugger is attached right now;
        // either one is enough.
        boolean debuggable = (context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        boolean debuggerConnected = Debug.isDebuggerConnected();
        return debuggable || debuggerConnected;
    }

    /**
     * 开发者模式是否开启
     *
     * @return true 开启
     */
    public static boolean isDevelopmentEnabled(Context context) {
        return Settings.Secure.getInt(context.getContentResolver(), "development_settings_enabled", 0) > 0;
    }

    /**
     * 是否被Monkey调度
     *
     * @return true be monkey
     */
    public static boolean isUserAMonkey() {
        return ActivityManager.isUserAMonkey();
    }

    /**
     * 是否通过代理部署
     *
     * @return true 代理
     */
    public static boolean isWifiProxyEnabled() {
        String proxyAddress = System.getProperty("http.proxyHost");
        String portStr = System.getProperty("http.proxyPort");
        // A missing port becomes -1, which counts as no proxy; a port string that is not a number
        // makes parseInt throw out of this method.
        int proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        // Both a non-empty host and a port are required. Example: host set but no port gives
        // proxyPort -1 and the result is false.
        return !TextUtils.isEmpty(proxyAddress) && !(proxyPort == -1);
    }

    /**
     * 是否被Xposed或者其他类型的Hook框架
     *
     * @return true
     */
    public static boolean isXposedPresent(Context context) {
        boolean result = false;
        //检测XPosed应用
        PackageManager packageManager = context.getPackageManager();
        boolean hasXposedApp = PackageChecker.isPackageInstalled(packageManager, "de.robv.android.xposed.installer");
        // An installed hook-framework package is enough to answer true without reading the memory
        // maps.
        if (hasXposedApp || PackageChecker.isPackageInstalled(packageManager, "com.saurik.substrate")) {
            return true;
        }

        //通过进程内存映射中加载的库判断是否存在Hook框架
        BufferedReader reader;
        try {
            HashSet<String> libraries = new HashSet<>();
            // Each line of the maps file describes one mapped region of this process, ending with
            // the mapped file's path when there is one.
            reader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/maps"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.endsWith(".so") || line.endsWith(".jar")) {
                    // The text after the last space is kept as the path; the set drops repeats
                    // from libraries mapped in several regions.
                    libraries.add(line.substring(line.lastIndexOf(" ") + 1));
                }
            }
            for (String library : libraries) {
                // Matching is by substring, so any path containing either marker counts.
                if (library.contains("com.saurik.substrate") || library.contains("XposedBridge.jar")) {
                    result = true;
                    break;
                }
            }
        } catch (Exception e) {
            // Any failure opening or reading the maps file makes the whole check report false.
            return false;
        }
        try {
            reader.close();
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Null and empty lists are treated the same, as no items.
     */
    public static boolean hasItems(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 获取无障碍服务列表
     *
     * @return 第三方无障碍应用列表
     */
    public static List<AccessibilityAppInfo> getAccessibilityApps(Context context) {
        AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            List<AccessibilityServiceInfo> serviceInfos = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            if (serviceInfos != null) {
                // 判断无障碍服务列表里面的应用是否为系统应用
                // 过滤出所有第三方无障碍服务
                List<AccessibilityAppInfo> accessibilityApps = new ArrayList<>();
                for (AccessibilityServiceInfo serviceInfo : serviceInfos) {
                    // The service id is a flattened ComponentName ("package/class"), so
                    // unflattening yields the owning package.
                    String packageName = ComponentName.unflattenFromString(serviceInfo.getId()).getPackageName();
                    if (!isSystemApp(context, packageName)) {
                        // Only services whose package is not a system app are collected, each
                        // paired with its signing MD5.
                        String signatureMd5 = getSignatureMd5(context, packageName);
                        accessibilityApps.add(new AccessibilityAppInfo(packageName, signatureMd5));
                    }
                }
                return accessibilityApps;
            }
        }
        // Null, not an empty list, is returned when the manager or its service list is
        // unavailable; an empty list means services were queried and all were system apps.
        return null;
    }

    /**
     * 获取签名的md5
     */
    public static String getSignatureMd5(Context context, String packageName) {
        StringBuffer hexString = new StringBuffer();
        try {
            Signature[] signs = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            // Only the first signature is hashed, so for packages with several signers the result
            // reflects just that one.
            Signature sig = signs[0];
            byte[] keystore = sig.toByteArray();
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(keystore);
            /**
             * Should sign with "MD5", return a 32 chars hex-string.
             * Such as 479fa92d1eb2dd476f87b1ded7569ef2
             */
            byte[] temp = md.digest();
            for (int i = 0; i < temp.length; ++i) {
                // Masking with 0xFF turns the signed byte into 0 to 255 before hex conversion.
                // Example: byte -1 becomes 255 and "ff"; byte 10 becomes "a" and is padded to
                // "0a", keeping each byte two characters.
                String hex = Integer.toHexString(0xFF & temp[i]);
                if (hex.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(hex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hexString.toString();
    }

    /**
     * 判断app是否是系统app
     */
    public static boolean isSystemApp(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 16384);
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            return (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package counts as non-system, so getAccessibilityApps would still list
            // it.
            return false;
        }
    }

    /**
     * 是否获取root权限
     *
     * @return true root
     */
    public static boolean isRooted() {
        //方法一：通过系统属性“ro.secure”判断
        boolean roSecure = SystemPropertyReader.getBooleanProperty("ro.secure", true);
        // The default true means an unreadable ro.secure is treated as secure, so only an explicit
        // false short-circuits to rooted.
        if (!roSecure) {
            return true;
        }
        //方法二：通过检测su文件
        return hasSuBinary();
    }

    /**
     * 是否存在su文件
     *
     * @return true 存在
     */
    public static boolean hasSuBinary() {
        // 如果找到su文件，那么直接返回true
        for (String suPath : SU_PATHS) {
            File file = new File(suPath);
            // The first su path found ends the scan; no path existing means false.
            if (file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否使用虚拟专用网
     *
     * @return true 使用vpn
     */
    public static boolean isVpnEnabled(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network[] allNetworks = connectivityManager.getAllNetworks();
            for (Network network : allNetworks) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // A network counts only if it uses VPN transport and lacks the NOT_VPN capability;
                // any exception, such as a null capabilities object, ends the scan with false.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) &&
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 框架是否被hook
     *
     * @return true hook
     */
    public static boolean isFrameworkHooked() {
        try {
            // The throw exists only to capture the current thread's call stack for inspection.
            throw new Exception("empty");
        } catch (Exception e) {
            StackTraceElement[] elements = e.getStackTrace();
            int zygoteInitCallCount = 0;
            for (StackTraceElement item : elements) {
                String className = item.getClassName();
                String methodName = item.getMethodName();
                //调用栈中第二次出现ZygoteInit视为被注入
                if (className.equals("com.android.internal.os.ZygoteInit") &&
                        (++zygoteInitCallCount == 2)) {
                    return true;
                } else if (className.equals("com.saurik.substrate.MS$2") &&
                        "invoked".equals(methodName)) {
                    //Substrate环境检测
                    return true;

                } else if (className.equals("de.robv.android.xposed.XposedBridge") &&
                        "main".equals(methodName)) {
                    //检测XPosed启动入口
                    return true;

                } else if (className.equals("de.robv.android.xposed.XposedBridge") &&
                        "handleHookedMethod".equals(methodName)) {
                    //检测XPosed Hook之后的方法返回结果
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Result item pairing an accessibility service's package name with its signing-certificate MD5
     * hex, which may be empty if the hash failed.
     */
    public static class AccessibilityAppInfo {
        public String packageName;
        public String signature;

        public AccessibilityAppInfo(String packageName, String signature) {
            this.packageName = packageName;
            this.signature = signature;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getSignature() {
            return signature;
        }
    }
}
