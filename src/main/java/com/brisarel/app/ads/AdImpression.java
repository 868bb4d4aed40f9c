/*
 * Tracks one ad impression built from an AdInfo source, from showing through revenue and
 * dismissal. show() always logs an event, then on its first non-forced call notifies the ad
 * service, the listener and AdPolicy and stamps showTime; reportShow later measures display time
 * from that stamp and counts reports. trackRevenue reports revenue to the default service,
 * EventTracker and Adjust once per impression unless forced. One lazily built AdRequestInfo is
 * passed to every listener callback and updated in place, and failure texts stored by onShowFailed
 * and onLoadFailed appear in later events. dismiss and notifyFailed end listener delivery by
 * clearing the listener.
 */
package com.brisarel.app.ads;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.brisarel.app.analytics3.EventTracker;
import com.brisarel.app.text.StringDecoder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public abstract class AdImpression implements AdStateListener {

    /**
     * Supplies every id, price and network value that this impression reports.
     */
    public final AdInfo source;
    /**
     * Wall-clock creation time in milliseconds; isAvailable measures expiry from it.
     */
    public final long createdAt;
    /**
     * Stays 0 until the first reportShow finishes, so that report sends a gap of 0; afterwards it
     * holds the time of the latest report.
     */
    public long lastReportTime;
    /**
     * Set only when show() gets past its duplicate check; if reportShow runs before any show, this
     * is 0 and elapsed becomes the full current epoch time.
     */
    public long showTime;
    public int showCount;
    /**
     * Holds the last onLoadFailed error text, not a type value; null until a load failure and sent
     * as-is in show, report and revenue events.
     */
    public String adType;
    /**
     * Holds the last onShowFailed error text, which also goes into the show, report and revenue
     * events.
     */
    public String adId;
    public final Lazy<String> sessionId;
    /**
     * Cleared by dismiss and notifyFailed, so after either one no further callbacks arrive until
     * setListener is called again.
     */
    public AdCallback listener;
    /**
     * Guard flags for show and trackRevenue; forced calls bypass them and never set them.
     */
    public boolean shown;
    public final Lazy<AdRequestInfo> eventData;
    public boolean revenueTracked;
    public boolean forceExpired;

    public AdImpression(AdInfo source) {
        this.source = source;
        this.createdAt = System.currentTimeMillis();
        // The session id is produced on first access and then stays fixed for this impression.
        this.sessionId = LazyKt.lazy(SessionIdInitializer.instance);
        // Not built here; the first getEventData call runs buildEvent, so the source must be ready
        // by then.
        this.eventData = LazyKt.lazy(AdImpression.this::buildEvent);
    }

    /**
     * Static readers used by the event callbacks below; each returns the field's value at the
     * moment the callback runs, not at the moment it was created.
     */
    public static final AdRequestInfo access$buildEvent(AdImpression impression) {
        return impression.buildEvent();
    }

    public static final int access$getShowCount(AdImpression impression) {
        return impression.showCount;
    }

    public static final String access$getAdType(AdImpression impression) {
        return impression.adType;
    }

    public static final long access$getLastReportTime(AdImpression impression) {
        return impression.lastReportTime;
    }

    public static final String access$getAdId(AdImpression impression) {
        return impression.adId;
    }

    // Rethrows checked exceptions from the event builders without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // True once the impression was forced to expire or has outlived its lifetime.
    @Override
    public boolean isAvailable() {
        // The limit is 27,045,000 ms, about 7.5 hours; the comparison is strict, so an elapsed
        // time of exactly 27,045,000 still returns false and 27,045,001 returns true.
        return this.forceExpired || System.currentTimeMillis() - this.createdAt > 27045000L;
    }

    @Override
    public void onShowFailed(String error) {
        // A null error stays null in adId but becomes an empty payload; this call also forces the
        // event data to be built if it was not yet.
        this.adId = error;
        this.getEventData().setPayload(error != null ? error : "");
    }

    @Override
    public void onLoadFailed(String error) {
        this.adType = error;
    }

    /**
     * Null network firm and network placement ids become empty strings; calling this directly
     * yields a new object that is separate from the cached one returned by getEventData.
     */
    public final AdRequestInfo buildEvent() {
        String networkFirmId = source.getNetworkFirmId();

        String networkPlacement = source.getNetworkPlacementId();

        return new AdRequestInfo(
                networkFirmId != null ? networkFirmId : "",
                source.getUnitId(),
                source.getTopOnPlacementId(),
                this.getSessionId(),
                source.getEcpm(),
                source.getPublisherRevenue(),
                source.getAdId(),
                source.getPlacementId(),
                networkPlacement != null ? networkPlacement : "",
                source.getNetworkName()
        );
    }

    /**
     * The same instance is returned on every call, so the retry count, load time and payload set
     * on it build up on one object that every callback sees.
     */
    public final AdRequestInfo getEventData() {
        return eventData.getValue();
    }

    public final AdInfo getSource() {
        return source;
    }

    public final String getSessionId() {
        return sessionId.getValue();
    }

    public final void reportShow(boolean isForce) {
        // Incremented before use, so the first report sends 1, the second 2, and so on.
        showCount++;
        // Example: show at 1,000 and reportShow at 4,000 give an elapsed time of 3,000 ms.
        final long elapsed = System.currentTimeMillis() - showTime;
        this.getEventData().setRetryCount(showCount);
        this.getEventData().setLoadTime(elapsed);

        // The listener sees the updated retry count and load time before the tracking event is
        // sent.
        if (listener != null) {
            listener.onUpdate(getEventData());
        }

        EventTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                (Function1) new Function1() {
                    public final void invoke(JSONObject props) {
                        try {
                            Intrinsics.checkNotNullParameter(props, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getPlacementId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAdId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getUnitId());
                            String value = source.getNetworkFirmId();
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value != null ? value : "");
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getTopOnPlacementId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elapsed);
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getShowCount(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getAdType(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getAdId(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getSegmentId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAbTestId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getNetworkPlacementId());
                            value = source.getExtra();
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value != null ? value : "");
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionId());
                            // Gap since the previous report, for example 15,000 minus 10,000 gives
                            // 5,000; the first report sends 0.
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getLastReportTime(AdImpression.this) != 0L ? System.currentTimeMillis() - access$getLastReportTime(AdImpression.this) : 0L);
                        } catch (Throwable error) {
                            throw rethrow(error);
                        }
                    }

                    @Override
                    public Object invoke(Object arg) {
                        this.invoke((JSONObject) arg);
                        return Unit.INSTANCE;
                    }
                }
        );

        // Updated only after trackEvent returns.
        this.lastReportTime = System.currentTimeMillis();
    }

    /**
     * Delivers onDismissed at most once per listener, because the listener is cleared right after.
     */
    public final void dismiss() {
        if (listener != null) {
            listener.onDismissed(getEventData());
        }

        listener = null;
    }

    /**
     * Same single-delivery rule as dismiss, but through onFail.
     */
    public final void notifyFailed() {
        if (listener != null) {
            listener.onFail(getEventData());
        }

        listener = null;
    }

    public final void trackRevenue(double value, final boolean isForce) {
        // A non-forced call goes through only once; a forced call always goes through and leaves
        // the flag untouched, so a later non-forced call can still go through once.
        if (!isForce) {
            if (revenueTracked) {
                return;
            }

            revenueTracked = true;
        }

        // The eCPM from the source is reported, not the value argument.
        AdSdk.getDefaultService().trackRevenue(this, source.getEcpm());

        EventTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                (Function1) new Function1() {
                    public final void invoke(JSONObject props) {
                        try {
                            Intrinsics.checkNotNullParameter(props, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getPlacementId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAdId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getUnitId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getEcpm());
                            String value = source.getNetworkFirmId();
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value != null ? value : "");
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getTopOnPlacementId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getAdType(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getAdId(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getSegmentId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAbTestId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getNetworkPlacementId());
                            value = source.getExtra();
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value != null ? value : "");
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionId());
                        } catch (Throwable error) {
                            throw rethrow(error);
                        }
                    }

                    @Override
                    public Object invoke(Object arg) {
                        this.invoke((JSONObject) arg);
                        return Unit.INSTANCE;
                    }
                }
        );

        // Adjust receives the publisher revenue along with the network firm id and the TopOn
        // placement id; the placement is always empty.
        AdjustAdRevenue adRevenue = new AdjustAdRevenue(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adRevenue.setRevenue(source.getPublisherRevenue(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        adRevenue.setAdRevenueNetwork(source.getNetworkFirmId());
        adRevenue.setAdRevenueUnit(source.getTopOnPlacementId());
        adRevenue.setAdRevenuePlacement("");
        Adjust.trackAdRevenue(adRevenue);
    }

    public final void show(boolean force) {
        // The event is logged before the duplicate check, so a repeated non-forced show still logs
        // an event even though it skips the rest of the method.
        EventTracker.trackEvent(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                (Function1) new Function1() {
                    public final void invoke(JSONObject props) {
                        try {
                            Intrinsics.checkNotNullParameter(props, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getPlacementId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAdId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getUnitId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getEcpm());
                            String value = source.getNetworkFirmId();
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value != null ? value : "");
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getTopOnPlacementId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getAdType(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), access$getAdId(AdImpression.this));
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getSegmentId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getAbTestId());
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source.getNetworkPlacementId());
                            value = source.getExtra();
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value != null ? value : "");
                            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSessionId());
                        } catch (Throwable error) {
                            throw rethrow(error);
                        }
                    }

                    @Override
                    public Object invoke(Object arg) {
                        this.invoke((JSONObject) arg);
                        return Unit.INSTANCE;
                    }
                }
        );

        // Only the first non-forced call, or any forced call, reaches the service, the listener
        // and AdPolicy.
        if (!force) {
            if (shown) {
                return;
            }

            shown = true;
        }

        AdSdk.getDefaultService().trackEvent(this, source.getEcpm());

        if (listener != null) {
            listener.onShown(getEventData());
        }

        // Stamped after onShown, so reportShow times the display from this point; each forced call
        // resets it.
        showTime = System.currentTimeMillis();
        // Records the impression under the source ad id.
        AdPolicy.recordImpression(source.getAdId());
    }

    public final void setListener(AdCallback callback) {
        listener = callback;
    }

    public final void setForceExpired(boolean force) {
        forceExpired = force;
    }

    /**
     * Applies default arguments: bit 1 of the mask replaces isForce with false, and a non-null
     * marker throws UnsupportedOperationException.
     */
    public static void reportShowDefault(AdImpression impl, boolean isForce, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if ((mask & 1) != 0) {
            isForce = false;
        }

        impl.reportShow(isForce);
    }

    public static void trackRevenueDefault(AdImpression impl, double amount, boolean isForce, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Uses bit 2 because isForce is the second parameter here; for example, a mask of 3 still
        // sets isForce to false.
        if ((mask & 2) != 0) {
            isForce = false;
        }

        impl.trackRevenue(amount, isForce);
    }

    public static void showDefault(AdImpression impl, boolean isForce, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if ((mask & 1) != 0) {
            isForce = false;
        }

        impl.show(isForce);
    }
}
