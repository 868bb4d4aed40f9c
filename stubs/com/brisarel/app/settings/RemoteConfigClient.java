/*
 * Stand-in for the remote config server that fills the app's remote settings (SettingsHolder). No network here:
 * the settings are read from a data file that a run or a test supplies.
 *
 * Where the file is: the path in the system property `brisarel.remoteconfig.settings` if it is set, else
 * `remote_settings.json` in the app's files dir (Context.getFilesDir()).
 * What it holds: one JSON object, each of its keys a setting and its value the setting's value (true/false, a
 * number, a text, or an object or list that the reader of that key parses). With no file, or one that is not a JSON
 * object, the fetch gives no settings, as a fetch that cannot reach the server leaves the defaults.
 */
package com.brisarel.app.settings;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class RemoteConfigClient {
    public static final String SETTINGS_PROPERTY = "brisarel.remoteconfig.settings";
    public static final String SETTINGS_FILE_NAME = "remote_settings.json";

    private RemoteConfigClient() {
    }

    public static File settingsFile(Context context) {
        String path = System.getProperty(SETTINGS_PROPERTY);
        if (path != null && !path.isEmpty()) {
            return new File(path);
        }
        return new File(context.getFilesDir(), SETTINGS_FILE_NAME);
    }

    /** The settings, by key; empty when there is no readable settings object. */
    public static Map<String, Object> fetch(Context context) {
        Map<String, Object> settings = new HashMap<>();
        File file = settingsFile(context);
        if (!file.isFile()) {
            return settings;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                settings.put(key, json.get(key));
            }
        } catch (IOException | JSONException e) {
            settings.clear();
        }
        return settings;
    }
}
