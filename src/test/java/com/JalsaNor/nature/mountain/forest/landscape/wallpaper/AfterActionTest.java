/*
 * Robolectric tests of the after-action screen (variables), each built from the intent the gallery
 * starts after a wallpaper is set. They check its texts and which views show under the passion,
 * sublime and desks counts. They also check where the primary button leads on successive clicks,
 * when the secondary button shows the kinshuk32 ad, and which classy markers keep the screen open
 * on resume.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.JalsaNor.nature.mountain.forest.landscape.wallpaper.Screens.setting;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AfterActionTest {

    @Before
    public void clearRemote() {
        // Clears the remote record so that each test launches on the record built from the
        // settings.
        Screens.node().setValue(null);
    }

    /** Sets the selected wallpaper and opens the after-action screen that the gallery starts. */
    private static ActivityController<variables> open(draw gallery) {
        // Clicking events sets the wallpaper, counts it and starts variables, and that started
        // intent is what the screen is built from.
        gallery.findViewById(R.id.events).performClick();
        return Robolectric.buildActivity(variables.class, shadowOf(gallery).getNextStartedActivity()).setup();
    }

    private static String text(variables screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTextsAndTheRatingPromptAndMakesRoomWhenItsClauseHolds() {
        draw gallery = Screens.launch();
        variables screen = open(gallery).get();
        assertEquals(setting("mate"), text(screen, R.id.windshield));
        assertEquals(setting("rugs"), text(screen, R.id.solution));
        assertEquals(setting("uttal"), text(screen, R.id.shiny));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.mont).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.washer).getVisibility());

        // Starting passion from the record's sublime value makes the clause hold: washer is
        // hidden, biochem moves from the right edge to the centre, and kaartikeya records 1.
        Screens.tour().edit().putLong("passion", Screens.localRecord().sublime).commit();
        screen = open(gallery).get();
        assertEquals(View.GONE, screen.findViewById(R.id.washer).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.biochem).getLayoutParams()).getRules();
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, Screens.tour().getLong("kaartikeya", 0));

        // With desks at 1, the shiny text changes to swords and mont is hidden.
        Screens.tour().edit().putLong("desks", 1).commit();
        screen = open(gallery).get();
        assertEquals(setting("swords"), text(screen, R.id.shiny));
        assertEquals(View.GONE, screen.findViewById(R.id.mont).getVisibility());
    }

    @Test
    public void primaryOpensTheListingFirstThenThePromoOnEvenCountsElseTheGallery() {
        draw gallery = Screens.launch();
        String listing = gallery.getPackageName();
        variables screen = open(gallery).get();
        // With no store registered, the first click opens the web listing (macromedia plus the
        // package name) and sets desks to 1.
        screen.primaryButton.performClick();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(setting("macromedia") + listing), web.getData());
        assertEquals(1, Screens.tour().getLong("desks", 0));

        Screens.tour().edit().putLong("desks", 0).commit();
        // Registering a store activity for the brake listing URI lets that URI resolve, and the
        // click must then target the store's package, dubai.
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "Store";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = setting("dubai");
        shadowOf(gallery.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(setting("brake") + listing)), store);
        screen = open(gallery).get();
        screen.primaryButton.performClick();
        Intent market = shadowOf(screen).getNextStartedActivity();
        assertEquals(setting("dubai"), market.getComponent().getPackageName());
        assertEquals(Uri.parse(setting("brake") + listing), market.getData());

        // A further click opens the promo URI with every bit of the mumtaz flag value set, and
        // classy becomes perfectly.
        screen.primaryButton.performClick();
        Intent promo = shadowOf(screen).getNextStartedActivity();
        assertEquals(Uri.parse(setting("scratch") + setting("frontline")), promo.getData());
        assertEquals(Integer.parseInt(setting("mumtaz")), promo.getFlags() & Integer.parseInt(setting("mumtaz")));
        assertEquals(setting("perfectly"), setting("classy"));

        // On a fresh screen the click reopens the gallery as continents, which shows 4 images.
        screen = open(gallery).get();
        screen.primaryButton.performClick();
        Intent again = shadowOf(screen).getNextStartedActivity();
        assertEquals(continents.class.getName(), again.getComponent().getClassName());
        continents reopened = Robolectric.buildActivity(continents.class, again).setup().get();
        assertEquals(4, ((Gallery) reopened.findViewById(R.id.equation)).getCount());
    }

    @Test
    public void secondaryShowsThePreloadedAdWhenItsRuleAllowsElseCloses() {
        variables screen = open(Screens.launch()).get();
        // Without a kinshuk32 rule, the secondary button just closes the screen.
        screen.secondaryButton.performClick();
        assertTrue(screen.isFinishing());

        screen = open(Screens.launchWith(record -> record.kinshuk32 = Screens.rule("noun", 0))).get();
        assertTrue(ninth.preloadAd.isLoaded());
        // With the rule, the preloaded ad shows instead: the screen stays open, classy is polk,
        // and columns counts one show.
        screen.secondaryButton.performClick();
        assertFalse(screen.isFinishing());
        assertFalse(ninth.preloadAd.isLoaded());
        assertEquals(setting("polk"), setting("classy"));
        assertEquals(1, Screens.today("line", "columns"));
    }

    @Test
    public void closeFinishesAndAReturnKeepsTheScreenOnlyForTheExpectedMarkers() {
        draw gallery = Screens.launch();
        variables screen = open(gallery).get();
        screen.findViewById(R.id.petrol).performClick();
        assertTrue(screen.isFinishing());

        // Each row is a classy marker and a shown slot set before a pause and resume. Only
        // kaushik, corridors, and polk with the namdev slot keep the screen; polk after a columns
        // ad and perfectly both finish it.
        String[][] returns = {{"kaushik", ""}, {"corridors", ""}, {"polk", "namdev"}, {"polk", "columns"}, {"perfectly", ""}};
        boolean[] kept = {true, true, true, false, false};
        for (int i = 0; i < returns.length; i++) {
            ActivityController<variables> controller = open(gallery);
            Screens.tour().edit().putString("classy", setting(returns[i][0])).commit();
            ninth.shownSlot = setting(returns[i][1]);
            controller.pause().resume();
            assertEquals(returns[i][0] + " " + returns[i][1], kept[i], !controller.get().isFinishing());
        }
    }
}
