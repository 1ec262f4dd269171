/*
 * Loads and shows full-screen interstitial ads from AdMob, Facebook or Unity Ads, picking the
 * network by comparing adType with three type names stored in the "tour" SharedPreferences file.
 * loadAndShow loads an ad and shows it when it arrives. preload, isPreloadReady and showPreloaded
 * load an ad first and show it later. Both paths end in showAd, either directly or after a kartar
 * activity returns through onWaitScreenResult. All state lives in static fields shared by every
 * call: the activities, the prefs handle, the ad objects, slot names and autoShow. The same file
 * holds per-day "line" show counts and "thirds" click or completion counts, and isDue keeps its
 * own per-slot call counter there. loadSettings and setAdType must run before the other methods,
 * because they supply the type names and the strings used to build keys.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

public class ninth {
    /**
     * Slot name of the most recent show request, set by showPreloaded and showLoaded.
     */
    public static String shownSlot;
    /**
     * Slot passed to the last preload call. The listeners of preloaded ads read it when a click or
     * finish happens, so a later preload call moves an earlier ad's counts to the newer slot.
     */
    public static String preloadSlot;
    /**
     * Slot of the last loadAndShow call, read the same way by that path's listeners when their
     * events fire.
     */
    public static String loadSlot;
    /**
     * Set by both loadAndShow and preload, so it holds the slot of whichever ran last.
     */
    public static String lastSlot;
    /**
     * Unity ids parsed from loadAndShow's adId. Both are reset to empty on every Unity call before
     * parsing.
     */
    public static String placementId = "";
    public static String gameId = "";
    /**
     * Unity ids for the preload path, kept apart so a loadAndShow call does not overwrite the
     * placement that showAd shows when autoShow is false.
     */
    public static String preloadPlacementId = "";
    public static String preloadGameId = "";
    /**
     * Application context taken in showPreloaded. isPreloadReady, showPreloaded and showAd use it
     * for their toasts.
     */
    private static Context appContext;
    /**
     * Activity of the last loadAndShow or preload call. isPreloadReady and showPreloaded compare
     * its class with the caller's, showLoaded starts kartar from it, and Unity ads are shown on
     * it.
     */
    private static Activity currentActivity;
    /**
     * facebookAd belongs to the preload path and facebookAutoAd to loadAndShow. releaseAds
     * destroys both.
     */
    private static InterstitialAd facebookAd, facebookAutoAd;
    /**
     * Rebuilt for each AdMob load with no extra settings.
     */
    private static AdRequest adRequest;
    /**
     * One shared handle to the "tour" file, reassigned by almost every method and listener. showAd
     * reads whichever handle was set last, so some earlier method must have run first.
     */
    private static SharedPreferences prefs;
    /**
     * Tells showAd which path's ad to show: true after showLoaded and false after showPreloaded.
     */
    private static boolean autoShow;
    /**
     * AdMob ad loaded by preload and shown later by showAd.
     */
    public static com.google.android.gms.ads.InterstitialAd preloadAd;
    /**
     * Activity passed to showPreloaded. kartar is started from it when a wait is asked for.
     */
    private static Activity preloadShowActivity;
    /**
     * AdMob ad for loadAndShow, which is shown from its own onAdLoaded through showLoaded.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Key under which showAd, and showLoaded before it opens kartar, store a string read from the
     * file before an ad appears.
     */
    private static final String pendingKey = "classy";
    private static String adTag;
    /**
     * String parsed as the request code when "windsor" is absent.
     */
    private static String defaultRequestCode;
    /**
     * Removed from java.sql.Date strings, so a yyyy-MM-dd date becomes eight digits inside counter
     * keys.
     */
    private static String dateDash;
    /**
     * Appended to logged and toasted load errors.
     */
    private static String errorSuffix;
    /**
     * Default for string lookups, and the replacement text when dashes are removed from dates.
     */
    private static String emptyString ;
    /**
     * Request code used to start kartar. onWaitScreenResult accepts only results that carry this
     * same code.
     */
    private static int requestCode;
    /**
     * These are the three network names read from the file, and adType must equal one of them
     * before any load or show can happen.
     */
    private static String unityAdType;
    private static String facebookType;
    private static String admobType;
    private static String adType;
    /**
     * Context for error toasts, set to the activity of the last loadAndShow or preload call.
     */
    private static Context toastContext;
    /**
     * Counts loadAndShow and preload calls since loadSettings first ran. isPreloadReady returns
     * false while it is zero.
     */
    private static int sessionCount ;
    /**
     * The name is stored lowercased, so it matches only if the stored type names are lowercase
     * too. A null name throws.
     */
    public static void setAdType(String name) {
        // Every later branch compares adType with the three stored type names. It must be set
        // before loadAndShow, preload, isPreloadReady or showAd run, or they hit a null
        // dereference.
        adType = name.toLowerCase();
    }
    /**
     * Reads the type names, key strings and request code once. The body runs only while
     * facebookType is null, so later calls keep the first values and do not reset sessionCount.
     */
    public static void loadSettings(Activity currentActivity){
        if(facebookType==null){
            prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
            sessionCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("appendices",emptyString);
            defaultRequestCode = prefs.getString("param",emptyString);
            facebookType=prefs.getString("cayman",emptyString);
            admobType=prefs.getString("noun",emptyString);
            unityAdType=prefs.getString("trace",emptyString);
            // The "windsor" string is parsed when present, and the "param" string otherwise. A
            // value that is not a whole number throws NumberFormatException out of this method,
            // because nothing here catches it.
            requestCode = Integer.parseInt(prefs.getString("windsor",defaultRequestCode));
            dateDash = "-";
        }
    }
    /**
     * Returns how many times the slot's ad was recorded as shown today. showPreloaded and
     * showLoaded add to these counts, and a slot with no entry yet gives 0.
     */
    public static long showsToday(Activity activity, String slot){
        // The key joins "line", today's java.sql.Date string with dateDash removed, and the name.
        // For 2020-01-05 and "g" it gives "line20200105g", so counts reset each calendar day. It
        // depends on loadSettings having set dateDash and emptyString first, because replace throws
        // on null.
        String lineKey  = "line"+new Date(System.currentTimeMillis()).toString().replace(dateDash, emptyString) + slot;
        prefs = activity.getSharedPreferences("tour", Context.MODE_PRIVATE);
        return prefs.getLong(lineKey, 0);
    }
    /**
     * Returns today's count of clicks, app leaves or finished Unity views for the slot, or 0 if
     * there are none.
     */
    public static long clicksToday(Activity activity, String slot){
        // This is the same per-day key scheme as showsToday, with the "thirds" prefix. It reads the
        // counters that the ad listeners increase.
        String lineKey = "thirds" + new Date(System.currentTimeMillis()).toString().replace(dateDash, emptyString) + slot;
        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        return prefs.getLong(lineKey, 0);
    }
    /**
     * Counts one call for the slot and reports whether an ad is due now. It is due only after
     * sessionSkip calls, then on every adFrequency-th call, and only while the slot's "carlson"
     * total is below maxAds. All three Long arguments are unboxed, so a null throws.
     */
    public static Boolean isDue(Activity activity, String slot, Long sessionSkip, Long adFrequency, Long maxAds){
        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        // Nothing in this class resets this counter, so unlike the "line" and "thirds" keys it is
        // not counted per day.
        final String cadenceKey = "shashimohan" + slot;
        Long calls = prefs.getLong(cadenceKey, 0) + 1;
        editor.putLong(cadenceKey, calls);
        // apply updates the in-memory values at once, so the read below sees this write before it
        // reaches disk.
        editor.apply();

        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        Long total = prefs.getLong("carlson"+slot, 0);
        Long offset = calls - sessionSkip - 1; //So starts at zero

        // With sessionSkip 2 and adFrequency 3, calls 1 and 2 fail the first test. Call 3 has
        // offset 0 and is due, calls 4 and 5 give offsets 1 and 2, and call 6 is due again. An
        // adFrequency of 0 makes the modulo throw ArithmeticException once calls pass sessionSkip;
        // the && stops it from being evaluated before then.
        if(calls > sessionSkip && offset % adFrequency==0 && total < maxAds){
            return true;
        } else{
            return false;
        }
    }
    /**
     * Loads one ad for the current network and shows it as soon as it is ready. Only the AdMob
     * path goes through showLoaded, so only it records "line" shows and honours waitMillis.
     * Facebook and Unity ads are shown directly from their callbacks.
     */
    public static void loadAndShow(final String adId, final Activity current, final Long waitMillis, final String slot){
        prefs = current.getSharedPreferences("tour",Context.MODE_PRIVATE);
        try{
            currentActivity = current;
            toastContext = current;
            loadSlot = slot;
            lastSlot = slot;
            // Lets isPreloadReady report ready once any load has been asked for.
            sessionCount++;

            // An adType that matches none of the three names leaves this chain without loading
            // anything.
            if (adType.equals(admobType)){
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(current);
                adMobInterstitial.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The load callback can arrive after releaseAds has cleared the field.
                        // This check stops a show for a released ad.
                        if (adMobInterstitial!=null){
                            // This passes through showLoaded, which records a "line" count and may
                            // route through kartar before the ad is actually shown.
                            ninth.showLoaded(currentActivity, waitMillis, slot);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Failures are printed, and shown as a toast only while the stored
                        // "females" flag is true. The same flag gates every toast in this class.
                        System.out.println(errorCode+errorSuffix);
                        if(prefs.getBoolean("females",false)){
                            Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {
                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        // Each click or leave adds one to two "thirds" counters for today. One is
                        // keyed by the slot held in loadSlot, the other by the stored "cabinets"
                        // value.
                        String today = new Date(System.currentTimeMillis()).toString();
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+loadSlot;
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                        // The second counter's key uses the stored "cabinets" string in place of
                        // the slot, which gives one total shared across slots.
                        lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                        editor.apply();
                        // Points the shared handle back at currentActivity's handle for the same
                        // "tour" file.
                        prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);

                    }
                });
                adMobInterstitial.loadAd(adRequest);
            } else if (adType.equals(facebookType)){
                facebookAutoAd = new InterstitialAd(current, adId);
                facebookAutoAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("females",false)){
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Skips the show if releaseAds destroyed and cleared this ad while it was
                        // loading.
                        if (facebookAutoAd!=null) {
                            facebookAutoAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+loadSlot;
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                        lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                facebookAutoAd.loadAd();
            } else if (adType.equals(unityAdType)){
                // adId must have the form gameId#placementId, so "123#video" gives gameId "123"
                // and placementId "video". Any other number of parts leaves both empty and only
                // shows the stored "equations" message.
                String[] ids  = adId.split("#");
                gameId = "";
                placementId = "";
                if (ids.length==2){
                    gameId = ids[0];
                    placementId = ids[1];
                    // If the placement is already ready, it is shown at once.
                    if (!UnityAds.isReady(placementId)){
                        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                // The listener fires for each placement that becomes ready, so
                                // only the one asked for here is shown.
                                if (s.equals(placementId)){
                                    UnityAds.show(currentActivity, placementId);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the "thirds" counters, while
                                // SKIPPED adds nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+loadSlot;
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                                    lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+loadSlot;
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                                    lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("females",false)){
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        };
                        // Initializing with the listener starts the load. The fourth argument is
                        // the Unity test-mode switch, taken from the same "females" flag.
                        UnityAds.initialize(currentActivity, gameId, unityAdsListener,prefs.getBoolean("females",false));
                    } else {
                        UnityAds.show(currentActivity, placementId);
                    }
                } else if(prefs.getBoolean("females",false)){
                    Toast.makeText(toastContext, prefs.getString("equations",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
            // Any exception during setup, such as adType still being null, is printed and
            // swallowed, so the caller gets no sign that no ad will appear.
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * This preloads without showing. The ad is shown later through showPreloaded and showAd. It
     * writes to preloadSlot and the preloadAd, facebookAd and preloadPlacementId fields, which are
     * kept apart from loadAndShow's fields.
     */
    public static void preload(final String adId, final Activity current, final String slot){
        prefs = current.getSharedPreferences("tour",Context.MODE_PRIVATE);
        try{
            currentActivity = current;
            toastContext = current;
            preloadSlot = slot;
            lastSlot = slot;
            // Counted the same way as loadAndShow calls for isPreloadReady.
            sessionCount++;

            if (adType.equals(admobType)){
                preloadAd = new com.google.android.gms.ads.InterstitialAd(current);
                preloadAd.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                preloadAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("comparable", errorCode+errorSuffix);
                        if(prefs.getBoolean("females",false)){
                            Toast.makeText(toastContext, errorCode+errorSuffix, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdOpened() {

                    }

                    @Override
                    public void onAdClosed() {

                    }
                    @Override
                    public void onAdLeftApplication() {
                        SharedPreferences.Editor editor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        // preloadSlot is read when the click happens, not when the ad was loaded.
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+preloadSlot;
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                        lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                    }
                });
                preloadAd.loadAd(adRequest);
            } else if (adType.equals(facebookType)){
                facebookAd = new InterstitialAd(current, adId);
                facebookAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e("comparable", adError.getErrorMessage()+errorSuffix);
                        if(prefs.getBoolean("females",false)){
                            Toast.makeText(toastContext, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+preloadSlot;
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                        lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }
                });
                facebookAd.loadAd();
            } else if (adType.equals(unityAdType)){
                String[] ids  = adId.split("#");
                preloadGameId = "";
                preloadPlacementId = "";
                if (ids.length==2){
                    preloadGameId = ids[0];
                    preloadPlacementId = ids[1];
                    // When the placement is already ready nothing more is done here, and
                    // isPreloadReady will report it ready.
                    if (!UnityAds.isReady(preloadPlacementId)){
                        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {

                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+preloadSlot;
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                                    lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+preloadSlot;
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                                    lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String s) {
                                System.out.println(s);
                                if(prefs.getBoolean("females",false)){
                                    Toast.makeText(toastContext, s, Toast.LENGTH_LONG).show();
                                }
                            }
                        };
                        UnityAds.initialize(currentActivity, preloadGameId, unityAdsListener,prefs.getBoolean("females",false));
                    }
                }
            } else if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, toastContext.getSharedPreferences("tour", Context.MODE_PRIVATE).getString("equations",emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex){
            // Errors go to both standard output and the error log.
            System.out.println(ex.getMessage());
            Log.e("comparable", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Returns true only when the calling activity has the same class as the one that last loaded
     * an ad, at least one load has been asked for since loadSettings, and the preloaded ad reports
     * ready.
     */
    public static boolean isPreloadReady(Activity activity){
        if (currentActivity==null){
            return false;
        }
        if (activity==null){
            return false;
        }

        prefs = activity.getSharedPreferences("tour", Context.MODE_PRIVATE);
        // Local class names are compared, so a different instance of the same activity class
        // passes.
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }

        try{
            if(sessionCount == 0){
                return false;
            } else if (adType.equals(admobType)){
                if (preloadAd==null){
                    return false;
                }
                return preloadAd.isLoaded();
            } else if (adType.equals(facebookType)){
                if (facebookAd==null){
                    return false;
                }
                return facebookAd.isAdLoaded();
            } else if (adType.equals(unityAdType)){
                return UnityAds.isReady(preloadPlacementId);
            } else {
                // An unknown network name falls through to the final false after the optional
                // toast.
                if(prefs.getBoolean("females",false)){
                    Toast.makeText(appContext, prefs.getString("equations",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
            Log.e("comparable", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("females",false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
        return false;
    }
    /**
     * Shows the preloaded ad only from the same activity class. A non-zero waitMillis opens
     * kartar first, and onWaitScreenResult then shows the ad when kartar returns RESULT_OK.
     */
    public static void showPreloaded(Activity activity, long waitMillis, String slot){
        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        autoShow = false;
        try{
            // Kept in a field so kartar can be started from this activity.
            preloadShowActivity = activity;
            appContext = activity.getApplicationContext();

            // currentActivity is set only by loadAndShow or preload. Calling this first throws
            // NullPointerException, which the catch below turns into a log line.
            if(!currentActivity.getLocalClassName().equals(preloadShowActivity.getLocalClassName())){
                // A local handle read through the application context. It shadows the static field
                // only inside this branch.
                SharedPreferences prefs = appContext.getSharedPreferences("tour", Context.MODE_PRIVATE);
                if(prefs.getBoolean("females",false)){
                    Toast.makeText(appContext, prefs.getString("assure",emptyString), Toast.LENGTH_LONG).show();
                }
            } else {
                shownSlot = slot;
                SharedPreferences.Editor editor = prefs.edit();

                String today = new Date(System.currentTimeMillis()).toString();
                // Counts are recorded when the show is asked for, not when the ad actually
                // appears. For slot "g" this adds one to "line" plus today's digits plus "g", and
                // one to the key built from "cabinets".
                String lineKey = "line"+today.replace(dateDash,emptyString)+slot;
                editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                lineKey = "line"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                editor.apply();
                prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);

                // With waitMillis 0 the ad is shown at once. Any other value is passed to kartar
                // as the "supervised" extra, along with the stored "watershed" string.
                if(waitMillis!=0){
                    Intent intent = new Intent(appContext, kartar.class);
                    intent.putExtra("supervised", waitMillis);
                    intent.putExtra("watershed", prefs.getString("watershed",emptyString));
                    // The result is started with the stored requestCode, not waitMillis.
                    // onWaitScreenResult matches on that same stored value.
                    preloadShowActivity.startActivityForResult(intent, requestCode);
                } else {
                    showAd();
                }
            }
        } catch (Exception ex){
            Log.e("comparable", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("females",false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Records a show for the slot and then shows loadAndShow's ad. It shows it directly when
     * waitMillis is 0, or after kartar returns through onWaitScreenResult.
     */
    public static void showLoaded(Activity activity, long waitMillis, String slot){
        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        // autoShow picks which ad showAd shows. true selects loadAndShow's ad, and showPreloaded's
        // false selects preload's ad.
        autoShow = true;
        try{
            shownSlot = slot;
            SharedPreferences.Editor editor = prefs.edit();

            String today = new Date(System.currentTimeMillis()).toString();
            String lineKey = "line"+today.replace(dateDash,emptyString)+slot;
            editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

            lineKey = "line"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
            editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

            editor.apply();
            prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
            if(waitMillis!=0){
                // This writes pendingKey here, before kartar opens, because showAd writes it
                // again only after the activity returns.
                prefs.edit().putString(pendingKey, prefs.getString("kaushik",emptyString)).apply();
                Intent intent = new Intent(toastContext, kartar.class);
                intent.putExtra("supervised", waitMillis);
                intent.putExtra("watershed", prefs.getString("watershed",emptyString));
                // kartar is started from the activity that asked for the load, so Android delivers
                // its result to that activity's onActivityResult.
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                showAd();
            }
        } catch (Exception ex){
            if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Only the ads for the current adType are released. AdMob references are just set to null,
     * Facebook ads get destroy() and are set to null, and unity needs nothing.
     */
    public static void releaseAds(Activity destroyActivity){
        try{
            // If adType was never set, nothing is released.
            if(ninth.adType!=null){
                if (ninth.adType.equals(ninth.admobType)){
                    if (preloadAd!=null){
                        // Only the references are cleared. The null check in loadAndShow's
                        // onAdLoaded then stops a late show.
                        preloadAd = null;
                    }
                    if (adMobInterstitial!=null){
                        adMobInterstitial = null;
                    }
                } else if (ninth.adType.equals(ninth.facebookType)){
                    if (facebookAd!=null){
                        facebookAd.destroy();
                        facebookAd = null;
                    }
                    if (facebookAutoAd!=null){
                        facebookAutoAd.destroy();
                        facebookAutoAd = null;
                    }
                } else if (ninth.adType.equals(ninth.unityAdType)){    } else {
                    if(prefs.getBoolean("females",false)){
                        Toast.makeText(destroyActivity, prefs.getString("equations",emptyString), Toast.LENGTH_LONG).show();
                    }
                }
            }
        } catch (Exception ex){
            Log.e("comparable", ex.getMessage());
            if(prefs.getBoolean("females",false)){
                Toast.makeText(destroyActivity, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Shows the pending ad when kartar finishes with RESULT_OK under the stored requestCode. A
     * cancelled result or any other request code shows nothing. The autoShow value set earlier
     * decides which ad is shown.
     */
    static void onWaitScreenResult(int resultRequestCode, int resultCode, Intent data){
        if (resultRequestCode == requestCode && resultCode == Activity.RESULT_OK){
            ninth.showAd();
        }
    }
    /**
     * Shows the ad chosen by adType and then by autoShow. A missing AdMob or Facebook ad is
     * skipped without a message. Unity is asked to show on currentActivity without first checking
     * that the placement is ready.
     */
    static void showAd(){
        try{
            // This is read once and written under pendingKey in each show branch, so it is stored
            // before show runs, even if show then throws.
            String shownMarker = prefs.getString("polk",emptyString);
            if (ninth.adType.equals(ninth.admobType)){
                if (ninth.autoShow){
                    if (adMobInterstitial!=null){
                        prefs.edit().putString(pendingKey, shownMarker).apply();
                        adMobInterstitial.show();
                    }
                } else {
                    if (preloadAd!=null){
                        prefs.edit().putString(pendingKey, shownMarker).apply();
                        preloadAd.show();
                    }
                }
            } else if (ninth.adType.equals(ninth.facebookType)){
                if (ninth.autoShow){
                    if (facebookAutoAd!=null){
                        prefs.edit().putString(pendingKey, shownMarker).apply();
                        facebookAutoAd.show();
                    }
                } else {
                    if (facebookAd!=null){
                        prefs.edit().putString(pendingKey, shownMarker).apply();
                        facebookAd.show();
                    }
                }
            } else if (ninth.adType.equals(ninth.unityAdType)){
                if (ninth.autoShow){
                    prefs.edit().putString(pendingKey, shownMarker).apply();
                    // placementId comes from loadAndShow and preloadPlacementId from preload.
                    // Either is empty if its adId did not split into exactly two parts.
                    UnityAds.show(currentActivity, placementId);
                } else {
                    prefs.edit().putString(pendingKey, shownMarker).apply();
                    UnityAds.show(currentActivity, preloadPlacementId);
                }
            } else {
                if(prefs.getBoolean("females",false)){
                    Toast.makeText(appContext, prefs.getString("equations",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
            // Show failures are logged, and toasted only under the "females" flag.
            Log.e("comparable", ex.getMessage());
            if(ninth.prefs.getBoolean("females",false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
