// Stand-in for com.bytedance.applog.AppLog (ByteDance DataRangers analytics; not served). Nothing is sent anywhere:
// events and profile properties are kept in memory in the order they came, and registered data observers are
// kept, for a run or a test to read. No device id is ever assigned (there is no server), so observers are not
// called, and no user unique id is set: getUserUniqueID() is "".
package com.bytedance.applog;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AppLog {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<Event>());
    private static final List<IDataObserver> OBSERVERS = Collections.synchronizedList(new ArrayList<IDataObserver>());
    private static final JSONObject PROFILE = new JSONObject();
    private static volatile InitConfig initConfig;

    private AppLog() {
    }

    public static void init(Context context, InitConfig config) {
        initConfig = config;
    }

    public static void onEventV3(String event) {
        EVENTS.add(new Event(event, new JSONObject()));
    }

    public static void onEventV3(String event, JSONObject params) {
        EVENTS.add(new Event(event, copy(params)));
    }

    public static void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(params.get(key)));
                } catch (JSONException e) {
                    // a key JSON cannot hold is left out, as the SDK does
                }
            }
        }
        EVENTS.add(new Event(event, json));
    }

    public static void profileSet(JSONObject properties) {
        if (properties == null) {
            return;
        }
        synchronized (PROFILE) {
            Iterator<String> keys = properties.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    PROFILE.put(key, properties.opt(key));
                } catch (JSONException e) {
                    // a key JSON cannot hold is left out
                }
            }
        }
    }

    public static String getUserUniqueID() {
        return "";
    }

    public static void addDataObserver(IDataObserver observer) {
        if (observer != null) {
            OBSERVERS.add(observer);
        }
    }

    /** The events taken so far, oldest first. */
    public static List<Event> recordedEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** The profile properties set so far. */
    public static JSONObject profile() {
        synchronized (PROFILE) {
            return copy(PROFILE);
        }
    }

    public static List<IDataObserver> dataObservers() {
        synchronized (OBSERVERS) {
            return new ArrayList<>(OBSERVERS);
        }
    }

    public static InitConfig initConfig() {
        return initConfig;
    }

    private static JSONObject copy(JSONObject json) {
        if (json == null) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** One event taken by onEventV3. */
    public static final class Event {
        public final String name;
        public final JSONObject params;
        /** The thread that sent it: background work sends its events beside the app's screens. */
        public final String thread = Thread.currentThread().getName();

        Event(String name, JSONObject params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return this.name + " " + this.params;
        }
    }
}
