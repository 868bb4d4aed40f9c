// Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store, whose native library cannot load here), with the
// members the app calls under their real names.
// Values are stored for real, each store in its own file under the running app's files/mmkv/, written through on
// every encode. Like MMKV, reading a key that is missing or holds another type gives the default and never throws.
package com.tencent.mmkv;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> OPEN = new HashMap<>();

    private static final byte BOOL = 1;
    private static final byte INT = 2;
    private static final byte LONG = 3;
    private static final byte STRING = 4;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** The root directory of the stores: the running app's files/mmkv (there is no native library to load). */
    public static String initialize(Context context) {
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    /** The store of that id, opened once per file. */
    public static MMKV mmkvWithID(String mmapID) {
        File file = new File(new File(appContext().getFilesDir(), "mmkv"), mmapID);
        synchronized (OPEN) {
            String path = file.getAbsolutePath();
            MMKV kv = OPEN.get(path);
            if (kv == null) {
                kv = new MMKV(file);
                OPEN.put(path, kv);
            }
            return kv;
        }
    }

    public synchronized boolean containsKey(String key) {
        return this.values.containsKey(key);
    }

    /** False when missing or not a boolean. */
    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        Object value = this.values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    /** 0 when missing or not an int. */
    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        Object value = this.values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    /** 0 when missing or not a long. */
    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        Object value = this.values.get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    /** Null when missing or not a string. */
    public synchronized String decodeString(String key) {
        Object value = this.values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean encode(String key, int value) {
        return put(key, value);
    }

    public boolean encode(String key, long value) {
        return put(key, value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, value);
    }

    /** A null value removes the key, as in MMKV. */
    public boolean encode(String key, String value) {
        return put(key, value);
    }

    private synchronized boolean put(String key, Object value) {
        if (value == null) {
            this.values.remove(key);
        } else {
            this.values.put(key, value);
        }
        return save();
    }

    private void load() {
        if (!this.file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(this.file))) {
            int count = in.readInt();
            for (int n = 0; n < count; n++) {
                String key = readText(in);
                byte type = in.readByte();
                if (type == BOOL) {
                    this.values.put(key, in.readBoolean());
                } else if (type == INT) {
                    this.values.put(key, in.readInt());
                } else if (type == LONG) {
                    this.values.put(key, in.readLong());
                } else if (type == STRING) {
                    this.values.put(key, readText(in));
                } else {
                    break;
                }
            }
        } catch (IOException e) {
            // A damaged file keeps what could be read, as MMKV recovers what it can.
        }
    }

    // The whole store goes to a new file that then replaces the old one.
    private boolean save() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(this.values.size());
            for (Map.Entry<String, Object> entry : this.values.entrySet()) {
                writeText(out, entry.getKey());
                Object value = entry.getValue();
                if (value instanceof Boolean) {
                    out.writeByte(BOOL);
                    out.writeBoolean((Boolean) value);
                } else if (value instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) value);
                } else if (value instanceof Long) {
                    out.writeByte(LONG);
                    out.writeLong((Long) value);
                } else {
                    out.writeByte(STRING);
                    writeText(out, (String) value);
                }
            }
        } catch (IOException e) {
            return false;
        }
        File dir = this.file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        File tmp = new File(this.file.getPath() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes.toByteArray());
            out.getFD().sync();
        } catch (IOException e) {
            return false;
        }
        return tmp.renameTo(this.file);
    }

    private static String readText(DataInputStream in) throws IOException {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return new String(data, StandardCharsets.UTF_8);
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(data.length);
        out.write(data);
    }

    private static Context appContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the running Application cannot be looked up", e);
        }
        throw new IllegalStateException("MMKV needs a running Application");
    }
}
