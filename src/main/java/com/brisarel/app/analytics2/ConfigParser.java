/*
 * Builds a map of four named string lists from one JSON object read from RemoteSettings, falling
 * back to a built-in JSON string when the stored one is blank. A local reader turns one top-level
 * array into an ArrayList, and parseLists fills the map by calling it once per name. JSON errors,
 * which are checked exceptions in Java, are passed through rethrowUnchecked unchanged, so the
 * method declares none.
 */
package com.brisarel.app.analytics2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.brisarel.app.text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigParser {

    public static final HashMap<String, List<String>> parseLists() {
        try {
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            String rawJson = RemoteSettings.getString(key);
            // RemoteSettings.getString returns "" for a missing key, so absent, empty and
            // whitespace-only values all take the fallback below.
            String json = StringsKt.isBlank(rawJson) ? null : rawJson;
            if (json == null) {
                json = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Invalid JSON, including a bad remote value, throws JSONException here, and it leaves
            // the method through the outer catch.
            final JSONObject jsonObject = new JSONObject(json);
            // Reads the string array stored under a name; empty when the name is absent
            final class ListReader extends Lambda<ArrayList<String>> implements Function1<String, ArrayList<String>> {
                public ListReader() {
                    super(1);
                }

                @Override
                public final ArrayList<String> invoke(String name) {
                    try {
                        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ArrayList<String> arrayList = new ArrayList<>();
                        // optJSONArray gives null both for a missing name and for a value that is
                        // not an array, so either case yields an empty list rather than an error.
                        JSONArray optJSONArray = jsonObject.optJSONArray(name);
                        if (optJSONArray != null) {
                            int length = optJSONArray.length();
                            for (int i = 0; i < length; i++) {
                                // A failing element read throws JSONException, which is rethrown
                                // unchanged, so one bad element fails the whole parse instead of
                                // being skipped.
                                arrayList.add(optJSONArray.getString(i));
                            }
                        }
                        return arrayList;
                    } catch (JSONException e) {
                        throw rethrowUnchecked(e);
                    }
                }
            }
            Function1<String, ArrayList<String>> reader = new ListReader();
            // Each put pairs a result key with the array name it reads, and a repeated key would
            // replace the earlier list.
            HashMap<String, List<String>> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reader.invoke(StringDecoder.decode(new byte[]{}, new byte[]{})));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reader.invoke(StringDecoder.decode(new byte[]{}, new byte[]{})));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reader.invoke(StringDecoder.decode(new byte[]{}, new byte[]{})));
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    reader.invoke(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return map;
        } catch (JSONException e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrowUnchecked(e) where
        // a value or a throw is required; the method never returns normally.
        throw (T) thrown;
    }
}
