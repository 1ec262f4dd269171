/*
 * Robolectric tests of the gallery screen (draw). They cover thumbnail selection and its
 * background decode, the set, save and share buttons with their counters and the after-action
 * screen they open, and the storage-permission paths on older SDK levels. They also cover the
 * choice between the local and remote record at launch, and when the gallery and launch ads fire.
 * Images are told apart by the pixel at (5, 5), matched to the full-size drawable through
 * Screens.colourOf.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * SDK_INT as the runner set it, kept here because some tests overwrite it by reflection.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    @Before
    public void clearRemote() {
        Screens.node().setValue(null);
    }

    @After
    public void restoreSdk() {
        // SDK_INT is a static field, so without this reset a lowered level would carry into later
        // tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    private static int previewColour(draw gallery) {
        return ((BitmapDrawable) ((ImageView) gallery.findViewById(R.id.encode)).getDrawable()).getBitmap().getPixel(5, 5);
    }

    private static Intent next(draw gallery) {
        return shadowOf(gallery).getNextStartedActivity();
    }

    @Test
    public void selectingAThumbnailShowsItAndANewerSelectionCancelsTheOlderDecode() {
        draw gallery = Screens.launch();
        List<Runnable> decodes = new ArrayList<>();
        // Decode tasks are collected instead of being run, so the test can finish them in any
        // order.
        ShadowPausedAsyncTask.overrideExecutor(decodes::add);

        gallery.onItemSelected(null, null, 1, 1);
        gallery.onItemSelected(null, null, 3, 3);
        // The newer decode, for position 3, finishes first and the older one, for 1, finishes
        // last; the preview must still show 3, so the older result is dropped.
        decodes.get(1).run();
        decodes.get(0).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Screens.colourOf(3), previewColour(gallery));
        // The two colours differ, otherwise the check above could not tell the images apart.
        assertTrue(Screens.colourOf(1) != Screens.colourOf(3));
    }

    @Test
    public void setWallpaperCountsAndOpensTheAfterActionScreen() {
        draw gallery = Screens.launch();
        ((Gallery) gallery.findViewById(R.id.equation)).setSelection(2);

        // Sets image 2 as the system wallpaper, counts passion and attracts once each, copies rugs
        // into revolution and opens variables.
        gallery.findViewById(R.id.events).performClick();

        assertEquals(Screens.colourOf(2), shadowOf(WallpaperManager.getInstance(gallery))
                .getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(5, 5));
        assertEquals(1, Screens.tour().getLong("passion", 0));
        assertEquals(1, Screens.tour().getLong("attracts", 0));
        assertEquals(Screens.tour().getString("rugs", null), Screens.tour().getString("revolution", null));
        assertEquals(variables.class.getName(), next(gallery).getComponent().getClassName());
    }

    @Test
    public void saveWritesAJpegThroughMediaStoreIntoTheAppFolder() throws Exception {
        draw gallery = Screens.launch();

        gallery.findViewById(R.id.hewitt).performClick();

        // The save is a single MediaStore insert into Downloads, under the folder named by boyz.
        ContentValues values = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0).getContentValues();
        assertEquals(Environment.DIRECTORY_DOWNLOADS + "/" + gallery.getString(R.string.boyz),
                values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("forest.jpg", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        Uri file = Uri.withAppendedPath(MediaStore.Files.getContentUri("external_primary"), "1");
        try (InputStream in = gallery.getContentResolver().openInputStream(file)) {
            byte[] jpeg = in.readAllBytes();
            // Bytes 0 and 1 read little-endian give 0xD8FF, the JPEG start marker FF D8, and the
            // decoded image has the colour of position 0.
            assertEquals(0xD8FF, (jpeg[1] & 0xFF) << 8 | jpeg[0] & 0xFF);
            assertEquals(Screens.colourOf(0), BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getPixel(5, 5));
        }
        // piss and beside each count one save, and revolution ends with the saved file name.
        assertEquals(1, Screens.tour().getLong("piss", 0));
        assertEquals(1, Screens.tour().getLong("beside", 0));
        assertTrue(Screens.tour().getString("revolution", "").endsWith("/forest.jpg"));
        assertEquals(variables.class.getName(), next(gallery).getComponent().getClassName());
    }

    @Test
    public void shareStartsAChooserWithTheCachedImageAndAReadGrant() throws Exception {
        draw gallery = Screens.launch();

        gallery.findViewById(R.id.released).performClick();

        Intent chooser = next(gallery);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Screens.tour().getString("dalton", null), chooser.getStringExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is sent as a content URI under the app's package with a read grant, so the
        // receiver can open it, as the test does here.
        assertEquals("content://" + gallery.getPackageName() + "/shared/image.png", stream.toString());
        assertEquals("image/png", send.getType());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = gallery.getContentResolver().openInputStream(stream)) {
            assertEquals(Screens.colourOf(0), BitmapFactory.decodeStream(in).getPixel(5, 5));
        }
    }

    @Test
    public void saveUpToPCopiesIntoDownloadsAndFromMAsksForTheGrant() throws Exception {
        // At P the save writes to public storage and needs WRITE_EXTERNAL_STORAGE at run time, so
        // the first click only asks for it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        draw gallery = Screens.launch();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Screens.tour().getString("sharing", "") + "/forest.jpg");
        byte[] image;
        // These are the raw resource bytes, so the saved file must be an exact copy and not a
        // re-encode.
        try (InputStream in = gallery.getResources().openRawResource(
                gallery.getResources().getIdentifier("forest", "drawable", gallery.getPackageName()))) {
            image = in.readAllBytes();
        }

        gallery.findViewById(R.id.hewitt).performClick();
        assertFalse(saved.exists());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(gallery).getAction());
        String[] asked = shadowOf(gallery).getLastRequestedPermission().requestedPermissions;
        assertTrue(List.of(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Results of 0 are PERMISSION_GRANTED, and with the grant the pending save writes the
        // copy.
        gallery.onRequestPermissionsResult(0, asked, new int[]{0, 0, 0});
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(variables.class.getName(), next(gallery).getComponent().getClassName());

        // A second save with the grant held writes again without asking, and piss reaches 2.
        gallery.findViewById(R.id.hewitt).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
        assertEquals(2, Screens.tour().getLong("piss", 0));

        assertTrue(saved.delete());
        // LOLLIPOP_MR1 comes before run-time grants, so after the delete the save writes at once.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        gallery.findViewById(R.id.hewitt).performClick();
        assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareOnMToPAsksForTheGrantThenShares() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.M);
        draw gallery = Screens.launch();

        gallery.findViewById(R.id.released).performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, next(gallery).getAction());
        String[] asked = shadowOf(gallery).getLastRequestedPermission().requestedPermissions;

        // At M, granted results on the share request start the chooser.
        gallery.onRequestPermissionsResult(0, asked, new int[]{0, 0, 0});
        assertEquals(Intent.ACTION_CHOOSER, next(gallery).getAction());

        // Once the app holds the permission, sharing starts the chooser without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.findViewById(R.id.released).performClick();
        assertEquals(Intent.ACTION_CHOOSER, next(gallery).getAction());
    }

    private static boolean checksRan() {
        return Screens.tour().getBoolean("females", false);
    }

    @Test
    public void remoteRecordDecidesTheRecordThatTheChecksRunOn() {
        Screens.launch();
        long verona = Long.parseLong(Screens.tour().getString("verona", ""));
        socially plain = Screens.localRecord();
        // debug is the record built from the settings, with burke set to the illegally value.
        socially debug = Screens.localRecord();
        debug.burke = Screens.tour().getString("illegally", "");

        Screens.node().setValue(null);
        Screens.storeLocal(debug, verona);
        Screens.launch();
        // With no remote record, the launch writes one at stamp verona carrying the settings-built
        // burke rather than debug's, and the checks run.
        assertEquals(verona, Screens.remote(fable.class).trademark);
        assertEquals(plain.burke, Screens.remote(fable.class).namely.burke);
        assertTrue("no remote record", checksRan());

        // A remote record at the same stamp, or at 999 while the local stamp is verona, leaves
        // suffolk at verona, and the checks run.
        Screens.seed(plain, verona);
        Screens.launch();
        assertTrue("equal stamps", checksRan());

        Screens.seed(plain, 999);
        Screens.launch();
        assertTrue("stamp 999", checksRan());
        assertEquals(verona, Screens.tour().getLong("suffolk", 0));

        // A remote stamp of 7 replaces the local record: suffolk becomes 7 and the local burke is
        // debug's.
        Screens.seed(debug, 7);
        Screens.storeLocal(plain, verona);
        Screens.launch();
        assertTrue("other stamp", checksRan());
        assertEquals(7, Screens.tour().getLong("suffolk", 0));
        assertEquals(debug.burke, Screens.localRecord().burke);

        // With the local stamp now at 7, stamp 999 loads the remote record, suffolk becomes 999
        // and the checks do not run.
        Screens.seed(plain, 999);
        Screens.launch();
        assertFalse("stamp 999 with an older local record loads the remote one", checksRan());
        assertEquals(999, Screens.tour().getLong("suffolk", 0));

        // Offline, a local record at stamp 7 skips the checks, while one at stamp verona runs
        // them.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.storeLocal(debug, 7);
        Screens.launch();
        assertFalse("offline with an older local record", checksRan());
        Screens.storeLocal(debug, verona);
        Screens.launch();
        assertTrue("offline", checksRan());
    }

    @Test
    public void galleryAdWaitsForDinosaursPlusFiveBindingsThenSluts() {
        draw gallery = Screens.launchWith(record -> record.kinshuk22 = Screens.rule("noun", 0));
        socially record = Screens.localRecord();
        Gallery thumbnails = gallery.findViewById(R.id.equation);
        String attempts = "shashimohan" + Screens.tour().getString("somehow", "");
        long before = Screens.tour().getLong(attempts, 0);
        // Both ad counters start at zero so the thresholds below count from the first binding.
        gallery.boundViews = 0;
        gallery.galleryAdCount = 0;

        // The first dinosaurs + 5 bindings make no attempt and the next one does; then sluts
        // bindings pass without one and the next makes the second. With dinosaurs 3 and sluts 2,
        // attempts fall on bindings 9 and 12.
        for (int i = 0; i < record.dinosaurs + 5; i++) {
            thumbnails.getAdapter().getView(0, null, thumbnails);
        }
        assertEquals(before, Screens.tour().getLong(attempts, 0));
        thumbnails.getAdapter().getView(0, null, thumbnails);
        assertEquals(before + 1, Screens.tour().getLong(attempts, 0));

        for (int i = 0; i < record.sluts; i++) {
            thumbnails.getAdapter().getView(0, null, thumbnails);
        }
        assertEquals(before + 1, Screens.tour().getLong(attempts, 0));
        thumbnails.getAdapter().getView(0, null, thumbnails);
        assertEquals(before + 2, Screens.tour().getLong(attempts, 0));
    }

    @Test
    public void prestigeDrawAndDebugSwitchDecideTheLaunchAds() {
        Screens.launch();
        long verona = Long.parseLong(Screens.tour().getString("verona", ""));
        socially record = Screens.localRecord();
        record.kinshuk21 = Screens.rule("noun", 0);
        record.kinshuk22 = record.kinshuk21;
        String launchAttempts = "shashimohan" + Screens.tour().getString("mips", "");

        // threesomes at 0 turns prestige off.
        record.threesomes = 0;
        Screens.storeLocal(record, verona);
        Screens.launch();
        assertFalse(Screens.tour().getBoolean("prestige", true));

        // threesomes at verona turns prestige on; with burke at illegally the checks run, and no
        // launch ad is tried and no preload slot is set.
        record.threesomes = verona;
        record.burke = Screens.tour().getString("illegally", "");
        Screens.storeLocal(record, verona);
        ninth.preloadSlot = "";
        Screens.launch();
        assertTrue(Screens.tour().getBoolean("prestige", false));
        assertTrue(Screens.tour().getBoolean("females", false));
        assertEquals(0, Screens.tour().getLong(launchAttempts, 0));
        assertEquals("", ninth.preloadSlot);

        // With burke at coastal the checks are skipped, the launch ad is tried once and the
        // somehow slot is preloaded.
        record.burke = Screens.tour().getString("coastal", "");
        Screens.storeLocal(record, verona);
        Screens.launch();
        assertFalse(Screens.tour().getBoolean("females", true));
        assertEquals(1, Screens.tour().getLong(launchAttempts, 0));
        assertEquals(Screens.tour().getString("somehow", ""), ninth.preloadSlot);
    }
}
