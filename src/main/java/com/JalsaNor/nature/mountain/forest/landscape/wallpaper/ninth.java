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
    public static String game;
    public static String semester;
    public static String acute;
    public static String fluids;
    public static String claim = "";
    public static String raton = "";
    public static String manjeet = "";
    public static String likewise = "";
    private static Context appContext;
    private static Activity currentActivity;
    private static InterstitialAd facebookAd, facebookAutoAd;
    private static AdRequest adRequest;
    private static SharedPreferences prefs;
    private static boolean autoShow;
    public static com.google.android.gms.ads.InterstitialAd uttam;
    private static Activity recapActivity;
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private static final String pendingKey = "classy";
    private static String adTag;
    private static String defaultRequestCode;
    private static String dateDash;
    private static String errorSuffix;
    private static String emptyString ;
    private static int requestCode;
    private static String unityAdType;
    private static String facebookType;
    private static String admobType;
    private static String adType;
    private static Context toastContext;
    private static int sessionCount ;
    public static void dried(String adType1) {
        // Every later branch compares adType with the three stored type names. It must be set
        // before benz, nichols, spencer or sustaining run, or they hit a null dereference.
        adType = adType1.toLowerCase();
    }
    public static void fischer(Activity currentActivity){
        // facebookType doubles as the "already loaded" flag. The body runs only once per process,
        // and sessionCount is reset to zero only here.
        if(facebookType==null){
            prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
            sessionCount = 0;
            emptyString = "";
            errorSuffix = prefs.getString("appendices",emptyString);
            defaultRequestCode = prefs.getString("param",emptyString);
            facebookType=prefs.getString("cayman",emptyString);
            admobType=prefs.getString("noun",emptyString);
            unityAdType=prefs.getString("trace",emptyString);
            // If "windsor" is absent the code falls back to the "param" string. If that is empty
            // too, parseInt throws NumberFormatException and nothing catches it.
            requestCode = Integer.parseInt(prefs.getString("windsor",defaultRequestCode));
            dateDash = "-";
        }
    }
    public static long amir(Activity activity, String gameName1){
        // The key joins "line", today's java.sql.Date string with dateDash removed, and the name.
        // For 2020-01-05 and "g" it gives "line20200105g", so counts reset each calendar day. It
        // depends on fischer having set dateDash and emptyString first, because replace throws on
        // null.
        String lineKey  = "line"+new Date(System.currentTimeMillis()).toString().replace(dateDash, emptyString) + gameName1;
        prefs = activity.getSharedPreferences("tour", Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(lineKey, 0));
    }
    public static long bracket(Activity activity, String gameName1){
        // This is the same per-day key scheme as amir, with the "thirds" prefix. It reads the
        // counters that the ad listeners increase.
        String lineKey = "thirds" + new Date(System.currentTimeMillis()).toString().replace(dateDash, emptyString) + gameName1;
        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        return Long.valueOf(prefs.getLong(lineKey, 0));
    }
    public static Boolean albert(Activity activity, String gameName1, Long sessionSkip, Long adFrequency, Long maxAds){
        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        final String tesKey = "shashimohan" + gameName1;
        // This per-name counter is increased and saved on every call, including calls that return
        // false, so the cadence counts attempts, not shown ads.
        Long test = Long.valueOf(prefs.getLong(tesKey, 0)) + 1;
        editor.putLong(tesKey, test);
        editor.apply();

        prefs = activity.getSharedPreferences("tour",Context.MODE_PRIVATE);
        Long total = prefs.getLong("carlson"+gameName1, 0);
        // Offset is the number of calls past the skipped ones, counted from zero. With sessionSkip
        // 2 and adFrequency 3, calls 3, 6 and 9 give offsets 0, 3 and 6, and each one qualifies.
        Long offset = test - sessionSkip - 1; //So starts at zero

        // Returns true only once the skip count is passed, the offset is a multiple of
        // adFrequency, and the stored total for this name is still under maxAds. An adFrequency of
        // zero makes the remainder throw ArithmeticException.
        if(test > sessionSkip && offset % adFrequency==0 && total < maxAds){
            return true;
        } else{
            return false;
        }
    }
    /**
     * This loads the ad that shows itself once it is ready. The admob and facebook branches show
     * it from onAdLoaded, and the unity branch shows it from onUnityAdsReady. Any exception is
     * logged and toasted, not rethrown.
     */
    public static void benz(final String adId, final Activity current, final Long requestCode, final String gameRefId){
        prefs = current.getSharedPreferences("tour",Context.MODE_PRIVATE);
        try{
            currentActivity = current;
            toastContext = current;
            acute = gameRefId;
            fluids = gameRefId;
            adTag = adTag;
            sessionCount++;

            if (adType.equals(admobType)){
                adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(current);
                adMobInterstitial.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                adMobInterstitial.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The load callback can arrive after montenegro has cleared the field.
                        // This check stops a show for a released ad.
                        if (adMobInterstitial!=null){
                            // This passes through wrist, which records a "line" count and may
                            // route through kartar before the ad is actually shown.
                            ninth.wrist(currentActivity, requestCode, gameRefId);
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        System.out.println(errorCode+errorSuffix);
                        if(prefs.getBoolean("females",false)){
                            Toast.makeText(toastContext, String.valueOf(errorCode)+errorSuffix, Toast.LENGTH_LONG).show();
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
                        // keyed by the game id held in acute, the other by the stored "cabinets"
                        // value.
                        String today = new Date(System.currentTimeMillis()).toString();
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+acute;
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                        lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                        editor.apply();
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
                        if (facebookAutoAd!=null) {
                            facebookAutoAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        SharedPreferences.Editor editor = prefs.edit();

                        String today = new Date(System.currentTimeMillis()).toString();
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+acute;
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
                // The unity id must be "gameId#placementId". With any other number of parts
                // nothing loads, and only the "equations" toast is shown.
                String[] tmpIds  = adId.split("#");
                raton = "";
                claim = "";
                if (tmpIds.length==2){
                    raton = tmpIds[0];
                    claim = tmpIds[1];
                    // If the placement is already ready, it is shown at once.
                    if (!UnityAds.isReady(claim)){
                        IUnityAdsListener unityAdsListener = new IUnityAdsListener() {
                            @Override
                            public void onUnityAdsReady(String s) {
                                if (s.equals(claim)){
                                    UnityAds.show(currentActivity, claim);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String s) {

                            }

                            @Override
                            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                                // COMPLETED and ERROR both add to the counters, and SKIPPED adds
                                // nothing.
                                if (finishState == UnityAds.FinishState.COMPLETED) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+acute;
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                                    lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);

                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+acute;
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
                        UnityAds.initialize(currentActivity, raton, unityAdsListener,prefs.getBoolean("females",false));
                    } else {
                        UnityAds.show(currentActivity, claim);
                    }
                } else if(prefs.getBoolean("females",false)){
                    Toast.makeText(toastContext, prefs.getString("equations",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * This preloads without showing. The ad is shown later through recap and sustaining. It writes
     * to semester and the uttam, facebookAd and manjeet fields, which are kept apart from benz's
     * fields.
     */
    public static void nichols(final String adId, final Activity current, final String gameRefId){
        prefs = current.getSharedPreferences("tour",Context.MODE_PRIVATE);
        try{
            currentActivity = current;
            toastContext = current;
            adTag = adTag;
            semester = gameRefId;
            fluids = gameRefId;
            sessionCount++;

            if (adType.equals(admobType)){
                uttam = new com.google.android.gms.ads.InterstitialAd(current);
                uttam.setAdUnitId(adId);
                adRequest = new AdRequest.Builder().build();
                uttam.setAdListener(new AdListener() {

                    @Override
                    public void onAdLoaded() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("comparable", errorCode+errorSuffix);
                        if(prefs.getBoolean("females",false)){
                            Toast.makeText(toastContext, String.valueOf(errorCode)+errorSuffix, Toast.LENGTH_LONG).show();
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
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+semester;
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                        lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                        editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);
                        editor.apply();
                        prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                    }
                });
                uttam.loadAd(adRequest);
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
                        String lineKey = "thirds"+today.replace(dateDash,emptyString)+semester;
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
                String[] tmpIds  = adId.split("#");
                likewise = "";
                manjeet = "";
                if (tmpIds.length==2){
                    likewise = tmpIds[0];
                    manjeet = tmpIds[1];
                    if (!UnityAds.isReady(manjeet)){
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
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+semester;
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                                    lineKey = "thirds"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                                    editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                                    editor.apply();
                                    prefs = currentActivity.getSharedPreferences("tour",Context.MODE_PRIVATE);
                                } else if (finishState == UnityAds.FinishState.SKIPPED) {

                                } else if (finishState == UnityAds.FinishState.ERROR) {
                                    SharedPreferences.Editor editor = prefs.edit();

                                    String today = new Date(System.currentTimeMillis()).toString();
                                    String lineKey = "thirds"+today.replace(dateDash,emptyString)+semester;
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
                        UnityAds.initialize(currentActivity, likewise, unityAdsListener,prefs.getBoolean("females",false));
                    }
                }
            } else if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, toastContext.getSharedPreferences("tour", Context.MODE_PRIVATE).getString("equations",emptyString), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex){
            System.out.println(ex.getMessage());
            Log.e("comparable", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("females",false)){
                Toast.makeText(toastContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Returns true only when the calling activity has the same class as the one that last loaded
     * an ad, at least one load has been asked for since fischer, and the preloaded ad reports
     * ready.
     */
    public static boolean spencer(Activity activity){
        if (currentActivity==null){
            return false;
        }
        if (activity==null){
            return false;
        }

        prefs = activity.getSharedPreferences("tour", Context.MODE_PRIVATE);
        if(!currentActivity.getLocalClassName().equals(activity.getLocalClassName())){
            return false;
        }

        try{
            if(sessionCount == 0){
                return false;
            } else if (adType.equals(admobType)){
                if (uttam==null){
                    return false;
                }
                return uttam.isLoaded();
            } else if (adType.equals(facebookType)){
                if (facebookAd==null){
                    return false;
                }
                return facebookAd.isAdLoaded();
            } else if (adType.equals(unityAdType)){
                return UnityAds.isReady(manjeet);
            } else {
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
     * Shows the preloaded ad only from the same activity class. A non-zero requestCode1 opens
     * kartar first, and fellow then shows the ad when kartar returns RESULT_OK.
     */
    public static void recap(Activity recapActivity1, long requestCode1, String gameRefId){
        prefs = recapActivity1.getSharedPreferences("tour",Context.MODE_PRIVATE);
        autoShow = false;
        try{
            recapActivity = recapActivity1;
            appContext = recapActivity1.getApplicationContext();

            // currentActivity is set only by benz or nichols. Calling this first throws
            // NullPointerException, which the catch below turns into a log line.
            if(!currentActivity.getLocalClassName().equals(recapActivity.getLocalClassName())){
                SharedPreferences prefs = appContext.getSharedPreferences("tour", Context.MODE_PRIVATE);
                if(prefs.getBoolean("females",false)){
                    Toast.makeText(appContext, prefs.getString("assure",emptyString), Toast.LENGTH_LONG).show();
                }
            } else {
                game = gameRefId;
                SharedPreferences.Editor editor = prefs.edit();

                String today = new Date(System.currentTimeMillis()).toString();
                String lineKey = "line"+today.replace(dateDash,emptyString)+gameRefId;
                editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

                lineKey = "line"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
                editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

                editor.apply();
                prefs = recapActivity1.getSharedPreferences("tour",Context.MODE_PRIVATE);

                if(requestCode1!=0){
                    Intent intent = new Intent(appContext, kartar.class);
                    intent.putExtra("supervised", requestCode1);
                    intent.putExtra("watershed", prefs.getString("watershed",emptyString));
                    // The result is started with the stored requestCode, not requestCode1. fellow
                    // matches on that same stored value.
                    recapActivity.startActivityForResult(intent, requestCode);
                } else {
                    sustaining();
                }
            }
        } catch (Exception ex){
            Log.e("comparable", ex.getMessage()+errorSuffix);
            if(prefs.getBoolean("females",false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
    public static void wrist(Activity recapActivity1, long requestCode1, String gameRefId){
        prefs = recapActivity1.getSharedPreferences("tour",Context.MODE_PRIVATE);
        // autoShow picks which ad sustaining shows. true selects benz's ad, and recap's false
        // selects nichols's ad.
        autoShow = true;
        try{
            game = gameRefId;
            SharedPreferences.Editor editor = prefs.edit();

            String today = new Date(System.currentTimeMillis()).toString();
            String lineKey = "line"+today.replace(dateDash,emptyString)+gameRefId;
            editor.putLong(lineKey, prefs.getLong(lineKey, 0)+1);

            lineKey = "line"+today.replace(dateDash,emptyString)+prefs.getString("cabinets",emptyString);
            editor.putLong(lineKey, prefs.getLong(lineKey, 0) + 1);

            editor.apply();
            prefs = recapActivity1.getSharedPreferences("tour",Context.MODE_PRIVATE);
            if(requestCode1!=0){
                // This writes pendingKey here, before kartar opens, because sustaining writes it
                // again only after the activity returns.
                prefs.edit().putString(pendingKey, prefs.getString("kaushik",emptyString)).apply();
                Intent intent = new Intent(toastContext, kartar.class);
                intent.putExtra("supervised", requestCode1);
                intent.putExtra("watershed", prefs.getString("watershed",emptyString));
                currentActivity.startActivityForResult(intent, requestCode);
            } else {
                sustaining();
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
    public static void montenegro(Activity destroyActivity){
        try{
            if(ninth.adType!=null){
                if (ninth.adType.equals(ninth.admobType)){
                    if (uttam!=null){
                        uttam = null;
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
     * This must be forwarded from the host's onActivityResult. Any other code or a cancelled
     * result means no ad is shown.
     */
    static void fellow(int requestCode1, int resultCode, Intent data){
        if (requestCode1 == requestCode && resultCode == Activity.RESULT_OK){
            ninth.sustaining();
        }
    }
    /**
     * This depends on prefs and adType from earlier calls. pendingKey is set to the "polk" value
     * just before each show, and only when there is an ad to show.
     */
    static void sustaining(){
        try{
            String classyValue = prefs.getString("polk",emptyString);
            if (ninth.adType.equals(ninth.admobType)){
                if (ninth.autoShow){
                    if (adMobInterstitial!=null){
                        prefs.edit().putString(pendingKey, classyValue).apply();
                        adMobInterstitial.show();
                    }
                } else {
                    if (uttam!=null){
                        prefs.edit().putString(pendingKey, classyValue).apply();
                        uttam.show();
                    }
                }
            } else if (ninth.adType.equals(ninth.facebookType)){
                if (ninth.autoShow){
                    if (facebookAutoAd!=null){
                        prefs.edit().putString(pendingKey, classyValue).apply();
                        facebookAutoAd.show();
                    }
                } else {
                    if (facebookAd!=null){
                        prefs.edit().putString(pendingKey, classyValue).apply();
                        facebookAd.show();
                    }
                }
            } else if (ninth.adType.equals(ninth.unityAdType)){
                if (ninth.autoShow){
                    prefs.edit().putString(pendingKey, classyValue).apply();
                    UnityAds.show(currentActivity, claim);
                } else {
                    prefs.edit().putString(pendingKey, classyValue).apply();
                    UnityAds.show(currentActivity, manjeet);
                }
            } else {
                if(prefs.getBoolean("females",false)){
                    Toast.makeText(appContext, prefs.getString("equations",emptyString), Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception ex){
            Log.e("comparable", ex.getMessage());
            if(ninth.prefs.getBoolean("females",false)){
                Toast.makeText(appContext, ex.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
