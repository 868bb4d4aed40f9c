/*
 * Builds analytics events as JSON property bags and sends them through AppLog.onEventV3. Each
 * typed helper checks its required arguments for null, defines a local Function1 that copies those
 * arguments into a JSONObject, and passes it to trackEvent. trackEvent creates a fresh JSONObject,
 * lets the block fill it and then sends it. In the typed helpers, the name sent to AppLog and
 * every property key come from StringDecoder, and the caller's eventName travels only as one of
 * the properties. Checked exceptions thrown by JSONObject.put leave through rethrow as if they
 * were unchecked.
 */
package com.brisarel.app.analytics3;

import com.bytedance.applog.AppLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.brisarel.app.text.StringDecoder;

import org.json.JSONObject;

public final class EventTracker {
    /**
     * The block runs synchronously and to completion before the send, so every property it adds is
     * included; if it throws, AppLog is never called.
     */
    public static final void trackEvent(final String eventName, final Function1<? super JSONObject, Unit> block) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(block, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final JSONObject jsonObject = new JSONObject();
        block.invoke(jsonObject);
        AppLog.onEventV3(eventName, jsonObject);
    }
    
    /**
     * Only the first four strings are null-checked; errorMsg, triggerSource, screenName,
     * sectionName and versionCode may be null and are treated differently below.
     */
    public static final void trackDetailed(final String eventName, final String category, final String action, final String label, final int resultCode, final String errorMsg, final long durationMs, final String triggerSource, final String screenName, final String sectionName, final String versionCode) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The local class captures this call's final parameters, so each call builds its own
        // instance holding its own values.
        final class DetailedEventProperties extends Lambda implements Function1 {
            DetailedEventProperties() {
                super(1);
            }

            public final void invoke(final JSONObject jsonObject) {
                // JSONObject.put declares JSONException, and this invoke cannot declare it, so
                // every put sits inside one try whose catch rethrows unchecked.
                try {
                    Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)eventName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)category);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)action);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)label);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
                    // A null errorMsg becomes an empty string, so this key is present on every
                    // detailed event.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (errorMsg != null) ? errorMsg : "");
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), durationMs);
                    // These four values may be null, and org.json's put with a null value removes
                    // the key, so on the fresh object an absent value simply leaves its key out.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)triggerSource);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)screenName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)sectionName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)versionCode);
                } catch (Throwable thrown) {
                    // rethrow never returns; the throw only satisfies the compiler's flow
                    // analysis.
                    throw rethrow(thrown);
                }
            }
            
            /**
             * Function1 is used raw, so callers reach this erased invoke(Object); it casts to
             * JSONObject and returns Unit.INSTANCE as Kotlin expects, and any other argument type
             * fails with ClassCastException.
             */
            @Override
            public /* bridge */ Object invoke(final Object o) {
                this.invoke((JSONObject)o);
                return Unit.INSTANCE;
            }
        }
        // The name passed to trackEvent is decoded here, not taken from eventName, which is
        // recorded only as a property.
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new DetailedEventProperties());
    }
    
    /**
     * Kotlin default-argument entry point. Bit i of mask marks parameter i (counted from zero) as
     * defaulted, and bits 0x80 to 0x400 map to triggerSource, screenName, sectionName and
     * versionCode, which default to null. For example, mask 0x180 nulls source and screen and
     * passes section and version through. marker is ignored.
     */
    public static /* synthetic */ void trackDetailed$default(final String eventName, final String category, final String action, final String label, final int resultCode, final String errorMsg, final long durationMs, final String triggerSource, final String screenName, final String sectionName, final String versionCode, int mask, final Object marker) {
        String source = triggerSource;
        String screen = screenName;
        String section = sectionName;
        if ((mask & 0x80) != 0x0) {
            source = null;
        }
        if ((mask & 0x100) != 0x0) {
            screen = null;
        }
        if ((mask & 0x200) != 0x0) {
            section = null;
        }
        String version = versionCode;
        if ((mask & 0x400) != 0x0) {
            version = null;
        }
        trackDetailed(eventName, category, action, label, resultCode, errorMsg, durationMs, source, screen, section, version);
    }
    
    /**
     * The same pattern as trackDetailed, reduced to the four required string properties, all
     * null-checked.
     */
    public static final void trackTextEvent(final String eventName, final String category, final String action, final String label) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(category, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(action, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(label, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final class TextEventProperties extends Lambda implements Function1 {
            TextEventProperties() {
                super(1);
            }

            public final void invoke(final JSONObject jsonObject) {
                try {
                    Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)eventName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)category);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)action);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)label);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            
            @Override
            public /* bridge */ Object invoke(final Object o) {
                this.invoke((JSONObject)o);
                return Unit.INSTANCE;
            }
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new TextEventProperties());
    }
    
    /**
     * count is stored as an int and value as a long, so both keep their exact integer values in
     * the JSON.
     */
    public static final void trackNumericEvent(final String eventName, final int count, final long value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final class NumericEventProperties extends Lambda implements Function1 {
            NumericEventProperties() {
                super(1);
            }

            public final void invoke(final JSONObject jsonObject) {
                try {
                    Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)eventName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            
            @Override
            public /* bridge */ Object invoke(final Object o) {
                this.invoke((JSONObject)o);
                return Unit.INSTANCE;
            }
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new NumericEventProperties());
    }
    
    /**
     * The flag is stored as a JSON boolean alongside eventName.
     */
    public static final void trackFlagEvent(final String eventName, final boolean value) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final class FlagEventProperties extends Lambda implements Function1 {
            FlagEventProperties() {
                super(1);
            }

            public final void invoke(final JSONObject jsonObject) {
                try {
                    Intrinsics.checkNotNullParameter(jsonObject, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (Object)eventName);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            
            @Override
            public /* bridge */ Object invoke(final Object o) {
                this.invoke((JSONObject)o);
                return Unit.INSTANCE;
            }
        }
        trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new FlagEventProperties());
    }

    // Rethrows a checked exception (such as JSONException) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // Type erasure makes the cast unchecked at runtime, so the original exception propagates
        // unchanged. At call sites T is inferred as an unchecked type, which lets callers write
        // throw rethrow(x) without a throws clause.
        throw (T) thrown;
    }
}
