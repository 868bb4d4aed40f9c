// Stand-in for com.google.firebase.messaging.RemoteMessage (Firebase Cloud Messaging): one push message, made from
// the Bundle it arrived in; getData() holds its string values.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        Map<String, String> values = new LinkedHashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    values.put(key, (String) value);
                }
            }
        }
        this.data = Collections.unmodifiableMap(values);
    }

    public Map<String, String> getData() {
        return this.data;
    }
}
