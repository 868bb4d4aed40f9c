// Stand-in for com.anythink.core.api.ATSDK (TopOn/AnyThink ads SDK; not served), and the one ad network behind
// the native and interstitial stand-ins. A request for a placement answers as a network can:
// - it fills (loaded) with an ad of the network set by setServedAd (network firm id, eCPM; 0 and 0.0 unless a run
//   sets them), whose publisher revenue is one thousandth of the eCPM;
// - it fails with AdError "1" when the placement id is empty, "2" (no fill) when the serving network's firm id is
//   filtered out for that placement by setFilterNetworkFirmIdList, or with the error a test sets by
//   setLoadError(code, desc) (null code: fill again).
// init keeps the app id and key; nothing is sent anywhere.
package com.anythink.core.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ATSDK {
    public static final String ERROR_NO_PLACEMENT = "1";
    public static final String ERROR_NO_FILL = "2";

    private static final Map<String, List<String>> FILTERED_FIRM_IDS = new HashMap<>();
    private static volatile String appId;
    private static volatile String appKey;
    private static volatile String loadErrorCode;
    private static volatile String loadErrorDesc;
    private static volatile int servedNetworkFirmId;
    private static volatile double servedEcpm;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setFilterNetworkFirmIdList(String placementId, List<String> networkFirmIds) {
        synchronized (FILTERED_FIRM_IDS) {
            FILTERED_FIRM_IDS.put(placementId, networkFirmIds == null ? new ArrayList<String>() : new ArrayList<>(networkFirmIds));
        }
    }

    /** Makes every following request fail with this error; a null code lets requests fill again. */
    public static void setLoadError(String code, String desc) {
        loadErrorCode = code;
        loadErrorDesc = desc;
    }

    /** The network that fills requests: its firm id and the eCPM of its ads. */
    public static void setServedAd(int networkFirmId, double ecpm) {
        servedNetworkFirmId = networkFirmId;
        servedEcpm = ecpm;
    }

    /** The network's answer to one request: null when it fills, else the error. */
    public static AdError requestError(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError(ERROR_NO_PLACEMENT, "placement id is empty");
        }
        String code = loadErrorCode;
        if (code != null) {
            return new AdError(code, loadErrorDesc);
        }
        synchronized (FILTERED_FIRM_IDS) {
            List<String> filtered = FILTERED_FIRM_IDS.get(placementId);
            if (filtered != null && filtered.contains(String.valueOf(servedNetworkFirmId))) {
                return new AdError(ERROR_NO_FILL, "no fill");
            }
        }
        return null;
    }

    /** The info of the ad the network fills a request of this placement and format with. */
    public static ATAdInfo servedAdInfo(String placementId, String adFormat) {
        double ecpm = servedEcpm;
        return new ATAdInfo(placementId, servedNetworkFirmId, ecpm, ecpm / 1000.0, adFormat);
    }
}
