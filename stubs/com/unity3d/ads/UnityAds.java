// Stand-in for the Unity Ads SDK (an ad service, no network here): initialize stores the
// listener and tells it that the placements asked about so far are ready; a placement is ready
// once the SDK is initialized; show starts and completes the ad through the listener.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState {ERROR, SKIPPED, COMPLETED}

    public enum UnityAdsError {INVALID_ARGUMENT}

    private static final Set<String> placements = new LinkedHashSet<>();
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = listener;
        for (String placement : placements.toArray(new String[0])) {
            listener.onUnityAdsReady(placement);
        }
    }

    /**
     * True once initialized, unlike the SDK, which first waits for the ad to download.
     */
    public static boolean isReady(String placementId) {
        placements.add(placementId);
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        if (listener == null) {
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INVALID_ARGUMENT, "No placement");
            return;
        }
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
