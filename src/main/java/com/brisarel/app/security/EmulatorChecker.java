package com.brisarel.app.security;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * 模拟器检测
 */
public class EmulatorChecker {
    // Device files that only the emulator's qemu pipes create.
    public static final String[] QEMU_FILES = new String[]{"/dev/socket/qemud", "/dev/qemu_pipe", "/dev/goldfish_pipe"};

    /**
     * 是否运行在模拟器中
     *
     * @return true 模拟器
     */
    public static boolean isEmulator(Context context) {
        if ("1".equals(SystemPropertyReader.getProperty("ro.kernel.qemu", "0"))) {
            return true;
        }
        if (hasEmulatorBuild()) {
            return true;
        }
        for (String path : QEMU_FILES) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Build values that the SDK emulator images and Genymotion set.
     */
    public static boolean hasEmulatorBuild() {
        return (Build.FINGERPRINT != null && (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")))
                || (Build.MODEL != null && (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")))
                || (Build.MANUFACTURER != null && Build.MANUFACTURER.contains("Genymotion"))
                || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || (Build.HARDWARE != null && (Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")));
    }
}
