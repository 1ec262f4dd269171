/*
 * Robolectric tests of the ad flow. Most launch the gallery on a local record whose kinshuk21 or
 * kinshuk22 rule comes from Screens.rule. They then read counters in the tour preferences, keyed
 * by prefix, today's date and slot name, and the classy value each step leaves. Others call
 * ninth's static methods directly or parse chicago rules. Slot names and expected values are
 * looked up through Screens.setting.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.JalsaNor.nature.mountain.forest.landscape.wallpaper.Screens.setting;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.sql.Date;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdTest {

    @Before
    public void clearRemote() {
        // Clears the remote record so that one written by an earlier test cannot decide which
        // record a launch uses.
        Screens.node().setValue(null);
    }

    @Test
    public void launchAdShowsOnceLoadedAndCountsTheDay() {
        // A rule with zero wait shows the launch ad at once, which gives one attempt, one show for
        // the slot and one on the cabinets counter.
        Screens.launchWith(record -> record.kinshuk21 = Screens.rule("noun", 0));
        assertEquals(1, Screens.tour().getLong("shashimohan" + setting("mips"), 0));
        assertEquals(1, Screens.today("line", "mips"));
        assertEquals(1, Screens.today("line", "cabinets"));
        assertEquals(setting("polk"), setting("classy"));
    }

    @Test
    public void galleryAdShowsThePreloadedAdAndAResumeLoadsTheNextOne() {
        Screens.launchWith(record -> record.kinshuk22 = Screens.rule("noun", 0));
        socially record = Screens.localRecord();
        ActivityController<draw> controller = Robolectric.buildActivity(draw.class).setup();
        draw gallery = controller.get();
        assertTrue(ninth.preloadAd.isLoaded());
        // With dinosaurs + 5 views already bound, the next getView is the binding that shows the
        // gallery ad and consumes the preloaded one.
        gallery.boundViews = (int) record.dinosaurs + 5;
        gallery.galleryAdCount = 0;
        Gallery thumbnails = gallery.findViewById(R.id.equation);

        thumbnails.getAdapter().getView(0, null, thumbnails);
        assertFalse(ninth.preloadAd.isLoaded());
        assertEquals(1, Screens.today("line", "somehow"));
        assertEquals(setting("polk"), setting("classy"));

        // Resuming loads the next ad into the preload.
        controller.pause().resume();
        assertTrue(ninth.preloadAd.isLoaded());
    }

    @Test
    public void waitScreenComesBeforeTheAdAndOnlyItsOkShowsIt() {
        // A 1500 ms wait makes the gallery start kartar for a result first, and classy holds
        // kaushik in the meantime.
        draw gallery = Screens.launchWith(record -> record.kinshuk21 = Screens.rule("noun", 1500));
        ShadowActivity.IntentForResult wait = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(kartar.class.getName(), wait.intent.getComponent().getClassName());
        assertEquals(Integer.parseInt(setting("windsor")), wait.requestCode);
        assertEquals(setting("kaushik"), setting("classy"));

        // Neither a result for another request code nor a cancel with the right one may show the
        // ad.
        ninth.onWaitScreenResult(wait.requestCode + 1, Activity.RESULT_OK, null);
        ninth.onWaitScreenResult(wait.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(setting("kaushik"), setting("classy"));

        kartar screen = Robolectric.buildActivity(kartar.class, wait.intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(setting("tausiq"), ((TextView) content.getChildAt(0)).getText().toString());
        // After 1400 ms the screen is still open; the further 100 ms reaches the 1500 ms delay,
        // which posts RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        shadowOf(gallery).receiveResult(wait.intent, Activity.RESULT_OK, null);
        assertEquals(setting("polk"), setting("classy"));

        kartar left = Robolectric.buildActivity(kartar.class, wait.intent).setup().get();
        // Back finishes the screen first, so the delayed task's isFinishing check skips setResult
        // and the default RESULT_CANCELED remains.
        left.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());
    }

    @Test
    public void isDueSkipsThenTakesEveryNthCallWhileTheLaunchDrawIsUnderTheMaximum() {
        draw gallery = Screens.launch();
        // The stored draw for the slot is 5, below the maximum of 6 passed to isDue.
        Screens.tour().edit().putLong("carlsonslot", 5).commit();
        StringBuilder taken = new StringBuilder();
        // With 2 skipped calls and every 3rd call taken, calls 3, 6 and 9 are due, giving 369, and
        // all nine calls are counted under shashimohanslot.
        for (int call = 1; call <= 9; call++) {
            taken.append(ninth.isDue(gallery, "slot", 2L, 3L, 6L) ? call : "");
        }
        assertEquals("369", taken.toString());
        assertEquals(9, Screens.tour().getLong("shashimohanslot", 0));
        // At frequency 1 the tenth call would be due, but a maximum of 5 is not above the draw of
        // 5, so the call is refused.
        assertFalse(ninth.isDue(gallery, "slot", 2L, 1L, 5L));
    }

    @Test
    public void dailyCountersReadTodaysKeysOnly() {
        draw gallery = Screens.launch();
        // java.sql.Date prints yyyy-mm-dd, and without the dashes it matches the day part of each
        // counter key.
        String today = new Date(System.currentTimeMillis()).toString().replace("-", "");
        String yesterday = new Date(System.currentTimeMillis() - 86400000L).toString().replace("-", "");
        // showsToday reads line keys and clicksToday reads thirds keys; yesterday's 7 must not
        // count toward today.
        Screens.tour().edit().putLong("line" + today + "slot", 3).putLong("thirds" + today + "slot", 2)
                .putLong("line" + yesterday + "other", 7).commit();
        assertEquals(3, ninth.showsToday(gallery, "slot"));
        assertEquals(2, ninth.clicksToday(gallery, "slot"));
        assertEquals(0, ninth.showsToday(gallery, "other"));
    }

    @Test
    public void ruleReadsEmptyAsNoAdAndAFullRuleInOrder() {
        // Splitting the empty string on commas yields one empty part, so both texts are empty and
        // every number is 0, which means no ad.
        chicago none = new chicago("");
        assertEquals("", none.network + none.adUnitId);
        assertEquals(0, none.maxShows + none.maxClicks + none.skippedCalls + none.frequency + none.drawLimit + none.waitMillis);
        chicago full = new chicago("Unity,game#place,4,2,1,3,50,1500");
        assertEquals("Unity", full.network);
        assertEquals("game#place", full.adUnitId);
        assertEquals(4, full.maxShows);
        assertEquals(2, full.maxClicks);
        assertEquals(1, full.skippedCalls);
        assertEquals(3, full.frequency);
        assertEquals(50, full.drawLimit);
        assertEquals(1500, full.waitMillis);
        // With only three parts, index 3 is missing and maxClicks falls back to 0.
        assertEquals(0, new chicago("admob,unit,4").maxClicks);
    }

    @Test
    public void facebookAdsShowOnLoadOrWhenPreloaded() {
        draw gallery = Screens.launch();
        ninth.setAdType(setting("cayman").toUpperCase());
        ninth.loadAndShow("placement", gallery, 0L, "slot");
        // facebookAutoAd is a private static field, so it is read by reflection; showing the ad
        // has used it up.
        com.facebook.ads.InterstitialAd shown = ReflectionHelpers.getStaticField(ninth.class, "facebookAutoAd");
        assertFalse(shown.isAdLoaded());

        ninth.preload("placement", gallery, "slot");
        assertTrue(ninth.isPreloadReady(gallery));
        ninth.showPreloaded(gallery, 0, "slot");
        assertFalse(ninth.isPreloadReady(gallery));
        assertEquals(setting("polk"), setting("classy"));
    }

    @Test
    public void unityAdsShowWhenReadyOnEachRequestOrWhenPreloadedAndCountCompletions() {
        // Clears UnityAds' static listener so the launch starts with none set.
        ReflectionHelpers.setStaticField(UnityAds.class, "listener", null);
        draw gallery = Screens.launch();
        ninth.setAdType(setting("trace"));
        ninth.loadAndShow("game#launch", gallery, 0L, setting("mips"));
        assertEquals(1, Screens.today("thirds", "mips"));
        ninth.loadAndShow("game#launch", gallery, 0L, setting("mips"));
        assertEquals(2, Screens.today("thirds", "mips"));

        ninth.preload("game#gallery", gallery, setting("somehow"));
        assertTrue(ninth.isPreloadReady(gallery));
        ninth.showPreloaded(gallery, 0, setting("somehow"));
        assertEquals(setting("polk"), setting("classy"));
        // cabinets sums completions over slots: two launch-slot requests plus one gallery-slot
        // show give 3.
        assertEquals(3, Screens.today("thirds", "cabinets"));
    }
}
