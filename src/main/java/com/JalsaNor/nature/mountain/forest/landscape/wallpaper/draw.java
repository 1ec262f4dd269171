/*
 * Runs a wallpaper picker that shows bundled thumbnails in a Gallery, decodes the chosen full
 * image in the background for a preview, and lets the user set it as wallpaper, save it to
 * Downloads or share it. Before anything else, onCreate loads key/value pairs from an XOR-encoded
 * raw resource into the "tour" preferences, then reads many of those strings into fields. It then
 * picks a settings record: a JSON copy stored under "niraj" with stamp "suffolk", or a default
 * built from preferences, reconciled against a stamp held in Firebase when the network and Play
 * Services allow. applyChecks parses that record and drives the ninth helper for the launch and
 * gallery slots. Gallery bindings in ImageAdapter and later resumes reuse the parsed
 * settingsRecord for further checkInterstitial and preload calls.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

/**
 * Receives gallery selection changes, which start preview decodes, and clicks from the three
 * action buttons, which set, share or save the selected image.
 */
public class draw extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private ArrayList<Integer> thumbnailIds;// The image resources used to show thumbnails in gallery.
    private ArrayList<Integer> wallpaperIds;// ... and to preview as wallpaper.

    /**
     * Holds one thumbnail per entry of thumbnailIds. Its selected position also indexes
     * wallpaperIds for every action.
     */
    private Gallery gallery;
    /**
     * Shows the bitmap most recently decoded by adam.
     */
    private ImageView preview;
    /**
     * The bitmap now shown in preview. It is recycled only when a newer decode replaces it.
     */
    private Bitmap currentBitmap;
    /**
     * The decode in flight, or null once onPostExecute has shown its result.
     */
    private adam decodeTask;
    /**
     * While true, onItemSelected cancels any running decode but starts none.
     */
    boolean asleep;
    /**
     * Remembers which action waits on the storage permission: 1 saves to Downloads and 2 shares.
     */
    int pendingAction;
    /**
     * Re-fetched from the "tour" file after each apply so later reads use the same instance.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    /**
     * Parsed from the "niraj" JSON by applyChecks, getView and checkInterstitial. onResume reads
     * whichever copy was parsed last.
     */
    socially settingsRecord;
    /**
     * Replaced in onCreate by the value loadPreferenceDefaults returns, and used as the default of
     * every string lookup.
     */
    String emptyDefault = "";
    /**
     * Default for the numeric keys "verona" and "alla" when they are absent.
     */
    String numericFallback;
    String zone;
    String udar;
    String faced;
    String processed;
    String launchMarker;
    String launchSlot;
    String gallerySlot;
    String matters;
    String bidder;
    String asian;
    String sterling;
    String through;
    String chanyana;
    String remotePathPrefix;
    String piles;
    String protective;
    String debugMarker;
    String debugDefault;
    String reveals;
    String shareFileName;
    String shareFolder;
    String extensionSeparator;
    String nameSeparator;
    String nadal;
    String folderSeparator;
    String shareExtension;
    String saveExtension;
    String pathColumn;
    String mimeTypeColumn;
    String dateColumn;
    String savedImageName;
    String imageResourceType;
    String program;
    String chooserTitle;
    /**
     * Passed as the request code to requestPermissions. onRequestPermissionsResult does not
     * compare it.
     */
    int permissionRequestCode;
    /**
     * Exclusive upper bound, before the +1 shift, for every random draw in onCreate. It is also
     * the quality argument for the share PNG.
     */
    int drawBound;
    /**
     * This launch's draw in 1..drawBound. applyChecks compares it with threesomes.
     */
    long launchDraw;
    /**
     * Stamp given to any default record and the lowest local stamp that is trusted when the remote
     * copy cannot be checked.
     */
    long defaultStamp;
    long cain;
    /**
     * Counted up in onResume. Values above 1 enable the gallery preload logic.
     */
    long resumeCount;
    /**
     * Number of gallery triggers so far. While zero, getView uses the dinosaurs threshold, and
     * afterwards the sluts threshold.
     */
    long galleryAdCount;

    boolean empire;

    /**
     * Last default record built by createLocalRecord or createRemoteRecord.
     */
    socially defaultRecord;
    /**
     * Wraps the stored local record and its stamp. Only its fields are set here.
     */
    fable localRecord;
    FirebaseDatabase database;
    DatabaseReference stampReference;
    fable remoteRecord;
    /**
     * Becomes true when the single Firebase stamp read answers, by data or by cancellation.
     */
    boolean stampAnswered;
    /**
     * Stamp of the local record. It is 0 until a stored record or defaultStamp supplies a value.
     */
    Long localStamp;
    /**
     * Stamp read from Firebase. null means the remote node has no "trademark" child.
     */
    Long remoteStamp;
    /**
     * Count of adapter bindings since the last trigger. getView and setUpViews reset it.
     */
    int boundViews = 0;

    /**
     * Work order: load decoded defaults, read fields, randomise per-slot values, build the views,
     * then settle on a settings record and run applyChecks once it is known. Any step that parses
     * numbers can throw and end creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Counters start at zero on each creation, so resume and gallery thresholds count from
        // this launch only.
        resumeCount = 0;
        galleryAdCount = 0;
        preferences = getSharedPreferences("tour", MODE_PRIVATE);
        editor = preferences.edit();
        // Must run first: every getString below reads keys that this call writes from the bundled
        // resource.
        emptyDefault = loadPreferenceDefaults();
        numericFallback = preferences.getString("param", emptyDefault);
        {
            // These strings serve as preference-key suffixes, comparison markers, file-name parts
            // and MediaStore column names in the methods below.
            zone = preferences.getString("impressed", emptyDefault);
            udar = preferences.getString("krishnaroop", emptyDefault);
            faced = preferences.getString("malawi", emptyDefault);
            processed = preferences.getString("tuesdays", emptyDefault);
            launchMarker = preferences.getString("kate", emptyDefault);
            launchSlot = preferences.getString("mips", emptyDefault);
            gallerySlot = preferences.getString("somehow", emptyDefault);
            asian = preferences.getString("corridors", emptyDefault);
            matters = preferences.getString("namdev", emptyDefault);
            bidder = preferences.getString("columns", emptyDefault);
            sterling = preferences.getString("seven", emptyDefault);
            through = preferences.getString("tridib", emptyDefault);
            chanyana = preferences.getString("alameda", emptyDefault);
            remotePathPrefix = preferences.getString("chirayu", emptyDefault);
            piles = preferences.getString("polk", emptyDefault);
            protective = preferences.getString("kaushik", emptyDefault);
            debugMarker = preferences.getString("illegally", emptyDefault);
            debugDefault = preferences.getString("coastal", emptyDefault);
            reveals = preferences.getString("appendices", emptyDefault);
            shareFileName = preferences.getString("yashwant", emptyDefault);
            shareFolder = preferences.getString("trainers", emptyDefault);
            extensionSeparator = preferences.getString("collagen", emptyDefault);
            nameSeparator = preferences.getString("darussalam", emptyDefault);
            nadal = preferences.getString("brijmohan", emptyDefault);
            folderSeparator = preferences.getString("miracle", emptyDefault);
            shareExtension = preferences.getString("devon", emptyDefault);
            saveExtension = preferences.getString("exported", emptyDefault);
            pathColumn = preferences.getString("entity", emptyDefault);
            dateColumn = preferences.getString("registers", emptyDefault);
            mimeTypeColumn = preferences.getString("details", emptyDefault);
            zone = preferences.getString("impressed", emptyDefault);
            program = preferences.getString("friend", emptyDefault);
            imageResourceType = preferences.getString("teen", emptyDefault);
            chooserTitle = preferences.getString("dalton", emptyDefault);

        }
        // The stored strings must be numeric. A missing key falls back to numericFallback, and a
        // non-numeric value makes parseLong or parseInt throw inside onCreate.
        defaultStamp = Long.parseLong(preferences.getString("verona", numericFallback));
        cain = Long.parseLong(preferences.getString("alla", numericFallback));
        drawBound = Integer.parseInt(preferences.getString("verona", numericFallback));
        drawBound = Integer.parseInt(preferences.getString("verona", numericFallback));
        // If the package lookup fails, versionCode stays 0 and the stack trace is printed.
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        boundViews = 0;
        // ninth is given the context before any of its show, click or preload checks run in
        // applyChecks.
        ninth.loadSettings(this);
        {
            // nextInt(drawBound) needs drawBound greater than zero, and the +1 shifts the result
            // into 1..drawBound. For example, drawBound 5 gives 1 to 5.
            launchDraw = new Random().nextInt(drawBound) + 1;
            editor = preferences.edit();
            // "classy" takes launchMarker on every launch. onResume later compares it with udar
            // and protective.
            editor.putString("classy", launchMarker);
            // "adapters" counts launches across runs. For example, a stored 4 becomes 5.
            long launchCount = preferences.getLong("adapters", 0);
            launchCount++;
            editor.putLong("adapters", launchCount);
            // These per-launch counters restart at zero. onWallpaperSet and onImageSaved raise
            // "passion" and "piss".
            editor.putLong("passion", 0);
            editor.putLong("piss", 0);
            editor.putLong("kaartikeya", 0);
            // Each slot key is "carlson" followed by that slot's string, so every slot gets its
            // own draw in 1..drawBound.
            int randomFaced = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + faced, randomFaced);
            int randomProcessed = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + processed, randomProcessed);
            int randomLaunchSlot = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + launchSlot, randomLaunchSlot);
            int randomGallerySlot = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + gallerySlot, randomGallerySlot);
            int randomMatters = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + matters, randomMatters);
            int randomBidder = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + bidder, randomBidder);
            int randomThrough = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + through, randomThrough);
            int randomChanyana = new Random().nextInt(drawBound) + 1;
            editor.putLong("carlson" + chanyana, randomChanyana);
            // "prestige" starts each launch as true. applyChecks may clear it, and the ad checks
            // below require it.
            editor.putBoolean("prestige", true);
            // Error toasts stay off unless applyChecks later finds the debug marker.
            editor.putBoolean("females", false);

            editor.putString("watershed", preferences.getString("tausiq", emptyDefault));

            // apply writes asynchronously, but the in-memory values are visible at once, so the
            // re-fetched preferences already see them.
            editor.apply();
            preferences = getSharedPreferences("tour", MODE_PRIVATE);
        }
        // The gallery and its adapter must exist before the record logic, because getView reads
        // the same preferences and counters.
        setUpViews();

        Gson gson = new Gson();
        String storedRecord = preferences.getString("niraj", emptyDefault);

        localRecord = new fable();

        localStamp = 0L;

        // A stored record exists only when "niraj" differs from the empty default. localStamp then
        // takes the stored "suffolk" stamp, or 0 if none.
        if (!storedRecord.equals(emptyDefault)) {
            // Gson builds the socially fields from the stored JSON. The wrapping fable gets the
            // stamp separately.
            localRecord.namely = gson.fromJson(storedRecord, socially.class);

            localStamp = preferences.getLong("suffolk", 0);
            localRecord.trademark = localStamp;

        }

        // With no local record, one is built from the preference defaults and stamped with
        // defaultStamp, so the comparisons below have a value to test.
        if (localStamp == 0) {
            // Writes the default record to "niraj" and stamps "suffolk" with defaultStamp, so
            // later parses in applyChecks and getView find JSON.
            createLocalRecord();
            localStamp = defaultStamp;
        }


        // Offline launches skip Firebase entirely and rely on the local stamp check in the final
        // else.
        if (isNetworkAvailable()) {
            try {
                if (isPlayServicesAvailable(this)) {

                    // Cleared so that only this launch's read decides which branch is taken.
                    remoteStamp = null;

                    database = FirebaseDatabase.getInstance();
                    // The remote record lives at remotePathPrefix joined with the "nirmit" value.
                    // Its stamp is the "trademark" child.
                    stampReference = database.getReference(remotePathPrefix + preferences.getString("nirmit", emptyDefault)).child("trademark");


                    stampAnswered = false;

                    // A single-value listener reads once and detaches. Its callbacks arrive later
                    // on the main thread, after onCreate returns.
                    database.getReference(remotePathPrefix + preferences.getString("nirmit", emptyDefault)).child("trademark").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // stampAnswered is set on both success and cancel, so it marks that the
                            // single read has answered either way.
                            stampAnswered = true;
                            // getValue(Long.class) gives null when the child is missing. The next
                            // check handles that.
                            remoteStamp = dataSnapshot.getValue(Long.class);

                            // An absent remote stamp means no remote record yet. One is written,
                            // and the stamp is treated as defaultStamp.
                            if (remoteStamp == null) {
                                // Writes a complete default node, so the next launch finds a
                                // stamp.
                                createRemoteRecord();
                                remoteStamp = defaultStamp;
                            }

                            // Equal stamps mean the local copy matches. A remote stamp of 999
                            // still accepts the local copy when that copy is at least defaultStamp.
                            // Any other mismatch reloads the whole remote record.
                            if (remoteStamp.equals(localStamp)) {
                                applyChecks();
                            } else if (remoteStamp == 999 && localStamp >= defaultStamp) {
                                applyChecks();
                            } else {
                                // Replaces the local copy with the remote node. applyChecks runs
                                // only if that read succeeds with data.
                                loadRemoteRecord();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            stampAnswered = true;

                            // A fresh lookup here shadows the field, because the listener may run
                            // after other code has replaced it.
                            SharedPreferences preferences = getSharedPreferences("tour", MODE_PRIVATE);
                            boolean debugEnabled = preferences.getBoolean("females", false);
                            if (debugEnabled) {
                                Toast.makeText(draw.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            // On any failure the local record is used only if its stamp is at
                            // least defaultStamp. Otherwise no checks run this launch.
                            if (localStamp >= defaultStamp)
                                applyChecks();
                        }
                    });

                } else {

                    // Without Play Services no Firebase call is attempted, and the local stamp
                    // alone decides.
                    SharedPreferences preferences = getSharedPreferences("tour", MODE_PRIVATE);
                    boolean debugEnabled = preferences.getBoolean("females", false);
                    if (debugEnabled) {
                        Toast.makeText(this, "navroz", Toast.LENGTH_LONG).show();
                    }

                    if (localStamp >= defaultStamp)
                        applyChecks();
                }

            } catch (Exception ex) {
                // Any exception from the Firebase setup lands here and falls back to the same
                // local stamp test.
                SharedPreferences preferences = getSharedPreferences("tour", MODE_PRIVATE);
                boolean debugEnabled = preferences.getBoolean("females", false);
                if (debugEnabled) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (localStamp >= defaultStamp)
                    applyChecks();

            }

        } else {

            // Offline, checks run only for a local record stamped at or above defaultStamp. For
            // example, a stamp of 5 with defaultStamp 7 skips them.
            if (localStamp >= defaultStamp) {
                applyChecks();

            }


        }


    }

    /**
     * The user's answer arrives in onRequestPermissionsResult, which acts on pendingAction.
     */
    private void requestStoragePermissions() {
        String[] permArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(
                this,
                permArr,
                permissionRequestCode);
    }

    /**
     * Builds the same default record as createLocalRecord, but writes it to Firebase instead of
     * the preferences. The keys "subal", "cliffs", "imac" and "homepage" must hold numeric
     * strings, or parseLong throws.
     */
    private void createRemoteRecord() {
        {


            defaultRecord = new socially();
            defaultRecord.threesomes = Long.parseLong(preferences.getString("subal", emptyDefault));
            defaultRecord.furious = 0;
            defaultRecord.dinosaurs = Long.parseLong(preferences.getString("cliffs", emptyDefault));
            defaultRecord.sluts = Long.parseLong(preferences.getString("imac", emptyDefault));
            defaultRecord.sublime = Long.parseLong(preferences.getString("homepage", emptyDefault));
            defaultRecord.krishnala = preferences.getString("recalled", emptyDefault);
            defaultRecord.numeric = preferences.getString("sensitive", emptyDefault);
            defaultRecord.wednesday = preferences.getString("frontline", emptyDefault);
            defaultRecord.burke = debugDefault;
            defaultRecord.kinshuk11 = emptyDefault;
            defaultRecord.kinshuk12 = emptyDefault;
            defaultRecord.kinshuk21 = emptyDefault;
            defaultRecord.kinshuk22 = emptyDefault;
            defaultRecord.kinshuk31 = emptyDefault;
            defaultRecord.kinshuk32 = emptyDefault;
            defaultRecord.kinshuk41 = emptyDefault;
            defaultRecord.kinshuk42 = emptyDefault;


        }

        // The node pairs the default record with defaultStamp. setValue replaces everything stored
        // at that path.
        fable record = new fable();

        record.trademark = defaultStamp;
        record.namely = defaultRecord;

        database.getReference(remotePathPrefix + preferences.getString("nirmit", emptyDefault)).setValue(record);


    }

    /**
     * Stores the default record locally as JSON under "niraj", stamped with defaultStamp under
     * "suffolk". onCreate calls it only when no usable local stamp exists.
     */
    private void createLocalRecord() {
        {


            // The numeric fields come from parseLong over preference strings, so an absent key,
            // which yields the empty default, throws NumberFormatException.
            defaultRecord = new socially();
            defaultRecord.threesomes = Long.parseLong(preferences.getString("subal", emptyDefault));
            defaultRecord.furious = 0;
            defaultRecord.dinosaurs = Long.parseLong(preferences.getString("cliffs", emptyDefault));
            defaultRecord.sluts = Long.parseLong(preferences.getString("imac", emptyDefault));
            defaultRecord.sublime = Long.parseLong(preferences.getString("homepage", emptyDefault));
            defaultRecord.krishnala = preferences.getString("recalled", emptyDefault);
            defaultRecord.numeric = preferences.getString("sensitive", emptyDefault);
            defaultRecord.wednesday = preferences.getString("frontline", emptyDefault);
            defaultRecord.burke = debugDefault;
            defaultRecord.kinshuk11 = emptyDefault;
            defaultRecord.kinshuk12 = emptyDefault;
            defaultRecord.kinshuk21 = emptyDefault;
            defaultRecord.kinshuk22 = emptyDefault;
            defaultRecord.kinshuk31 = emptyDefault;
            defaultRecord.kinshuk32 = emptyDefault;
            defaultRecord.kinshuk41 = emptyDefault;
            defaultRecord.kinshuk42 = emptyDefault;


        }


        // Only the inner socially record is serialised. The stamp is kept separately under
        // "suffolk".
        String json = new Gson().toJson(defaultRecord);

        editor.putLong("suffolk", defaultStamp);
        editor.putString("niraj", json);
        editor.apply();
        preferences = getSharedPreferences("tour", MODE_PRIVATE);
    }

    /**
     * Fetches the whole remote node as a fable and, when present, overwrites both the local JSON
     * and its stamp before running applyChecks. A read that yields nothing leaves the local copy
     * and skips the checks.
     */
    private void loadRemoteRecord() {


        database.getReference(remotePathPrefix + preferences.getString("nirmit", emptyDefault)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // Reset so a failed conversion cannot leave an earlier launch's record in place.
                remoteRecord = null;
                remoteRecord = dataSnapshot.getValue(fable.class);

                if (remoteRecord != null) {

                    editor = preferences.edit();
                    String json = new Gson().toJson(remoteRecord.namely);
                    editor.putString("niraj", json);
                    editor.putLong("suffolk", remoteRecord.trademark);
                    editor.apply();
                    preferences = getSharedPreferences("tour", MODE_PRIVATE);
                    applyChecks();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                // Unlike the stamp read, this failure toast shows whatever the "females" flag
                // holds.
                Toast.makeText(draw.this, "tailored", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * Parses the stored record, clears "prestige" on an unlucky draw, and either turns on debug
     * toasts or runs two ad decisions. The launch slot may load and show at once. The gallery slot
     * is only preloaded, for checkInterstitial or onResume to show.
     */
    private void applyChecks() {

        preferences.getString("niraj", emptyDefault);

        // Requires "niraj" to hold JSON. Callers reach this only after a local or remote record
        // has been stored.
        settingsRecord = new Gson().fromJson(preferences.getString("niraj", emptyDefault), socially.class);


        // prestige is cleared when this launch's random draw exceeds threesomes. For example,
        // threesomes 3 with drawBound 10 clears it in 7 of 10 launches.
        if (launchDraw > settingsRecord.threesomes) {
            editor.putBoolean("prestige", false);
            editor.apply();
            preferences = getSharedPreferences("tour", MODE_PRIVATE);
        }


        // A burke value matching debugMarker enables the error toasts and skips both config blocks.
        if ((settingsRecord.burke.equals(debugMarker))) {
            editor.putBoolean("females", true);
            editor.apply();
            preferences = getSharedPreferences("tour", MODE_PRIVATE);
        } else {
            // kinshuk21 holds the launch slot's settings string. A null becomes empty before it is
            // handed to chicago.
            chicago config = null;
            if (settingsRecord.kinshuk21 == null)
                settingsRecord.kinshuk21 = "";
            config = new chicago(settingsRecord.kinshuk21);
            // Both daily caps must still have room. For example, 2 shows today with maxShows 3
            // passes, but 3 does not.
            if ((ninth.showsToday(this, launchSlot) < config.maxShows)
                    && (ninth.clicksToday(this, launchSlot) < config.maxClicks)) {
                // A "desks" value of 1 or more, or a cleared "prestige", blocks every ad path in
                // this class.
                if ((preferences.getLong("desks", 0) < 1) && (preferences.getBoolean("prestige", false))) {
                    // isDue decides from skippedCalls, frequency and drawLimit whether this call
                    // is the one that shows.
                    if (ninth.isDue(this, launchSlot, config.skippedCalls, config.frequency, config.drawLimit)) {
                        ninth.setAdType(config.network);
                        ninth.loadAndShow(config.adUnitId, this, config.waitMillis, launchSlot);
                    }
                }

            }


            // The gallery slot reads kinshuk22 and, after the same cap and flag tests, only
            // preloads without an isDue test.
            config = null;
            if (settingsRecord.kinshuk22
                    == null)
                settingsRecord.kinshuk22 = "";
            config = new chicago(settingsRecord.kinshuk22);
            if ((ninth.showsToday(this, gallerySlot) < config.maxShows)
                    && (ninth.clicksToday(this, gallerySlot) < config.maxClicks)) {
                if ((preferences.getLong("desks", 0) < 1)
                        && (preferences.getBoolean("prestige", false))) {

                    ninth.setAdType(config.network);
                    ninth.preload(config.adUnitId, this, gallerySlot);

                }

            }
        }
    }

    /**
     * Only the write permission is tested. The read permission requested alongside it is not
     * checked here.
     */
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Lets the inner decode task replace the shown bitmap through a static entry point.
     */
    static void setCurrentBitmap(draw s, Bitmap bitmap) {
        s.currentBitmap = bitmap;
    }

    static void setDecodeTask(draw s, adam task) {
        s.decodeTask = task;
    }

    /**
     * Feeds thumbnails to the gallery. getItem and getItemId both return the position, and each
     * binding also advances the gallery trigger counters.
     */
    private class ImageAdapter extends BaseAdapter {
        draw activity;
        private LayoutInflater inflater;

        ImageAdapter(draw activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            // The gallery length follows thumbnailIds, which may differ from wallpaperIds if some
            // names in either array did not resolve.
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Every bound view counts, including recycled ones during scrolling, so boundViews
            // counts bindings rather than distinct images.
            boundViews++;


            {
                // The JSON is parsed again on every binding, so a record replaced by
                // loadRemoteRecord takes effect on the next scroll.
                settingsRecord = new Gson().fromJson(preferences.getString("niraj", emptyDefault), socially.class);


                // When nothing was parsed, the binding still counts but no trigger is tested.
                if (settingsRecord != null) {
                    if (galleryAdCount == 0) {

                        // The first trigger waits for dinosaurs plus 5 bindings. For example,
                        // dinosaurs 10 fires on the 16th. After that, galleryAdCount is nonzero and
                        // the threshold becomes sluts.
                        if ((activity.boundViews - 5) > settingsRecord.dinosaurs) {
                            activity.checkInterstitial();
                            // Resetting boundViews restarts the count after each trigger.
                            activity.boundViews = 0;
                            galleryAdCount++;
                        } else {

                        }
                    } else {
                        // Later triggers fire once bindings exceed sluts. For example, sluts 8
                        // fires on the 9th binding after a reset.
                        if (activity.boundViews > settingsRecord.sluts) {
                            activity.checkInterstitial();
                            activity.boundViews = 0;
                            galleryAdCount++;
                        }
                    }
                }
            }


            ImageView picture;
            // A recycled view is reused as is. Only a null convertView inflates a new ImageView.
            if (convertView == null) {
                picture = (ImageView) inflater.inflate(R.layout.posed, parent, false);
            } else {
                picture = (ImageView) convertView;
            }
            int resId = activity.thumbnailIds.get(position);
            picture.setImageResource(resId);
            Drawable d = picture.getDrawable();
            if (d != null) {
                // A missing drawable means the resource id did not decode, so only the log line
                // records it.
                d.setDither(true);
            } else {
                Log.e("vithalavitthal", String.format("boxer", resId, position));
            }

            return picture;
        }
    }

    /**
     * Streams the full image for the given gallery position into the system wallpaper. which
     * indexes wallpaperIds, so that list must line up with thumbnailIds position for position.
     */
    private void applyWallpaper(int which) {

        // The try-with-resources closes the raw stream whether setWallpaper succeeds or throws.
        try (InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(which))) {

            setWallpaper(wallpaper);

            // Tells any caller that started this activity for a result that the wallpaper was set.
            setResult(RESULT_OK);

            // onWallpaperSet runs only after setWallpaper returns without an IOException.
            onWallpaperSet();


        } catch (IOException e) {
            Log.e("idiots", e.getMessage());
        }
    }

    /**
     * This gate checks the same limits as the second block of applyChecks, and additionally
     * requires isDue and isPreloadReady to pass.
     */
    private void checkInterstitial() {

        settingsRecord = new Gson().fromJson(preferences.getString("niraj", emptyDefault), socially.class);

        chicago config = null;
        if (settingsRecord.kinshuk22 == null)
            settingsRecord.kinshuk22 = "";
        config = new chicago(settingsRecord.kinshuk22);
        if ((ninth.showsToday(this, gallerySlot) < config.maxShows)
                && (ninth.clicksToday(this, gallerySlot) < config.maxClicks)) {

            if ((preferences.getLong("desks", 0) < 1)
                    && (preferences.getBoolean("prestige", false))) {
                if (ninth.isDue(this, gallerySlot, config.skippedCalls, config.frequency, config.drawLimit)) {
                    // Shows only if the preload started by applyChecks or onResume has finished.
                    // Otherwise this gallery trigger does nothing.
                    if (ninth.isPreloadReady(this)) {
                        ninth.showPreloaded(this, config.waitMillis, gallerySlot);


                    }
                }

            }

        }
    }


    /**
     * Resolves each name in the two string arrays to a resource id of type imageResourceType.
     * Names that resolve to 0 are dropped, so a list can end up shorter than its array.
     */
    private void loadResourceIds(Resources resources, String packageName,
                                 int largeWallpaperNamesId, int thumbIconsId) {
        String[] wallpaperNames = resources.getStringArray(largeWallpaperNamesId);
        for (String name : wallpaperNames) {
            int id = resources.getIdentifier(name, imageResourceType, packageName);
            if (id != 0) {
                wallpaperIds.add(id);
            }

        }

        String[] iconNames = resources.getStringArray(thumbIconsId);
        for (String name : iconNames) {
            int id = resources.getIdentifier(name, imageResourceType, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadImageResources() {
        // 24 is only the starting capacity, and the lists grow past it if the arrays are longer.
        int size = 24;
        thumbnailIds = new ArrayList<Integer>(size);
        wallpaperIds = new ArrayList<Integer>(size);
        loadResourceIds(getResources(), getApplication().getPackageName(),
                R.array.scooters,
                R.array.charms);
    }

    /**
     * Called after a successful set. It records the event, then opens the variables activity on
     * top of this one.
     */
    public void onWallpaperSet() {


        editor = preferences.edit();
        // "revolution" takes the "rugs" value here, while onImageSaved stores a file path there
        // instead.
        editor.putString("revolution", preferences.getString("rugs", emptyDefault));
        // "passion" restarts at zero each launch, while "attracts" keeps counting across launches.
        long passion = preferences.getLong("passion", 0);
        passion++;
        editor.putLong("passion", passion);
        long attracts = preferences.getLong("attracts", 0);
        attracts++;
        editor.putLong("attracts", attracts);
        editor.apply();
        preferences = getSharedPreferences("tour", MODE_PRIVATE);

        Intent intent = new Intent(draw.this, variables.class);
        startActivity(intent);
    }

    public void onImageSaved() {


        editor = preferences.edit();
        // The stored value is concatenated from the same parts copyImageToDownloads uses.
        // savedImageName must already be set by a save for it to name the chosen image.
        editor.putString("revolution", preferences.getString("error", emptyDefault) + preferences.getString("sharing", emptyDefault) + nameSeparator + savedImageName + extensionSeparator + saveExtension);
        long piss = preferences.getLong("piss", 0);
        piss++;
        editor.putLong("piss", piss);
        long beside = preferences.getLong("beside", 0);
        beside++;
        editor.putLong("beside", beside);
        editor.apply();
        preferences = getSharedPreferences("tour", MODE_PRIVATE);

        Intent intent = new Intent(draw.this, variables.class);
        startActivity(intent);
    }

    /**
     * Each button acts on the gallery's selected position: events sets the wallpaper, released
     * shares, and hewitt saves.
     */
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.events:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.released:
                // Sharing asks for runtime storage permission only on M through P. Above P it goes
                // straight to the cache file and FileProvider.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        // The share resumes from onRequestPermissionsResult once the permission is
                        // granted.
                        pendingAction = 2;
                        requestStoragePermissions();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.hewitt:
                // Below M the grant comes with the install, so hasStoragePermission passes at once.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (hasStoragePermission()) {
                        if (copyImageToDownloads(gallery.getSelectedItemPosition())) {
                            onImageSaved();
                        }

                    } else {
                        // The save resumes from onRequestPermissionsResult once the permission is
                        // granted.
                        pendingAction = 1;
                        requestStoragePermissions();
                    }
                } else {
                    // From Q on this writes through MediaStore instead of a direct file path.
                    if (saveImageToGallery(gallery.getSelectedItemPosition())) {
                        onImageSaved();
                    }
                }
                break;
        }
    }

    /**
     * Used above P. It decodes the image, inserts a MediaStore row under Downloads in a folder
     * named by the boyz string, and writes a quality-100 JPEG to that row. It returns true only
     * when the write completes.
     */
    private boolean saveImageToGallery(int position) {
        InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        String[] wallpaperNames = getResources().getStringArray(R.array.scooters);
        // The saved file takes its name from the scooters array at the same position, which
        // assumes no entry was dropped by loadResourceIds.
        savedImageName = wallpaperNames[position];
        String folder = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.boyz);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, savedImageName + extensionSeparator + saveExtension);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, savedImageName + extensionSeparator + saveExtension);
        // RELATIVE_PATH places the file without any direct file path or storage permission.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);

        Uri uri;
        // A null uri means the insert failed, and the method then returns false.
        uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), values);

        if (uri != null) {
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
                // The bitmap is already decoded, so the source stream can be closed before
                // writing.
                inputStream.close();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                return true;

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Log.i("exception", e.getMessage());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("exception", e.getMessage());
            }
        }
        return false;
    }

    /**
     * Writes the image as a PNG into a subfolder of the cache directory, then shares it through a
     * FileProvider content uri in a chooser. If the write fails, the uri may point at a missing or
     * stale file.
     */
    private void shareImage(int position) {
        InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        File imagePath = null;
        try {
            inputStream.close();
            imagePath = new File(getCacheDir(), shareFolder);
            imagePath.mkdirs();
            try (FileOutputStream stream = new FileOutputStream(imagePath + folderSeparator + shareFileName + extensionSeparator + shareExtension)) {
                // PNG is lossless, so Android ignores the quality argument here.
                bitmap.compress(Bitmap.CompressFormat.PNG, drawBound, stream);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        File newFile = new File(getCacheDir(), shareFolder);

        // The authority must match a FileProvider declared in the manifest with a path covering
        // this cache folder. getUriForFile throws IllegalArgumentException otherwise.
        Uri contentUri = FileProvider.getUriForFile(this, "com.JalsaNor.nature.mountain.forest.landscape.wallpaper", new File(newFile, shareFileName + extensionSeparator + shareExtension));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the uri without storage permission.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }
    }

    /**
     * Releases ad resources and cancels any running decode, so a late result cannot touch
     * destroyed views.
     */
    protected void onDestroy() {
        ninth.releaseAds(this);
        super.onDestroy();

        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    /**
     * Cancels a running decode before starting one for the new position, so only the latest
     * selection reaches the preview.
     */
    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        if ((decodeTask != null) && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecoding();
        }

        if (!asleep) {
            decodeTask = new adam(this);
            decodeTask.execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * Decodes one full-size wallpaper off the main thread and hands it to the preview. Cancelled
     * or failed decodes never replace the shown bitmap.
     */
    class adam extends AsyncTask<Integer, Void, Bitmap> {


        BitmapFactory.Options options;
        draw activity;


        adam(draw activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // ARGB_8888 keeps full colour. Dithering is applied to the drawable afterwards
            // instead.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode stops a decode already running in BitmapFactory. cancel(true) marks
         * the task so onPostExecute discards any result.
         */
        void cancelDecoding() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it starts skips the decode altogether.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(),
                        activity.wallpaperIds.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            if (b == null) {
                return;
            }

            // mCancel is set by requestCancelDecode, so a decode finished after cancelDecoding is
            // dropped.
            if (!isCancelled() && !options.mCancel) {
                // The old bitmap is recycled only when a newer one is about to take its place.
                if (activity.currentBitmap != null) {
                    activity.currentBitmap.recycle();
                }

                ImageView view = activity.preview;
                view.setImageBitmap(b);

                setCurrentBitmap(activity, b);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clearing decodeTask marks that no decode is pending.
                setDecodeTask(activity, null);
            } else {
                // A discarded result is recycled at once so its memory is freed.
                b.recycle();
            }
        }
    }

    /**
     * Counts resumes and, from the second one on, refreshes the gallery slot's preload using the
     * last parsed settingsRecord. It can finish the activity only when notExpired ends up false.
     */
    @Override
    protected void onResume() {
        super.onResume();

        preferences = getSharedPreferences("tour", MODE_PRIVATE);

        // resumeCount counts resumes since onCreate, so the first resume (1) does nothing beyond
        // counting.
        resumeCount++;

        boolean notExpired = true;

        if ((preferences.getString("classy", emptyDefault)).equals((udar))) {
            notExpired = true;
        }

        if (resumeCount > 1) {

            if (resumeCount == 2) {

                if (!(preferences.getString("classy", emptyDefault)).equals(protective)) {

                    if ((preferences.getString("classy", emptyDefault)).equals(protective)) {
                        notExpired = true;

                    }
                }
            }


            if (resumeCount > 2) {

                notExpired = true;

            }


            // This runs from the second resume on and uses the settingsRecord parsed by applyChecks
            // or getView.
            if (notExpired) {
                // Repeats the gallery slot's cap and flag tests from applyChecks before touching
                // the preload.
                chicago config = null;
                if (settingsRecord.kinshuk22
                        == null)
                    settingsRecord.kinshuk22 = "";
                config = new chicago(settingsRecord.kinshuk22);
                if ((ninth.showsToday(this, gallerySlot) < config.maxShows)
                        && (ninth.clicksToday(this, gallerySlot) < config.maxClicks)) {
                    if ((preferences.getLong("desks", 0) < 1) && (preferences.getBoolean("prestige", false))) {


                        if (ninth.isPreloadReady(this)) {
                            // When isPreloadReady holds and preloadSlot already equals gallerySlot,
                            // the reload is skipped.
                            if (!ninth.preloadSlot.equals(gallerySlot)) {
                                // A finished preload belonging to another slot is released and
                                // replaced with one for gallerySlot.
                                ninth.releaseAds(this);
                                ninth.setAdType(config.network);

                                ninth.preload(config.adUnitId,
                                        this, gallerySlot);
                            }
                        } else {
                            // Nothing is ready yet, so a gallery preload is started with the
                            // network from the kinshuk22 settings.
                            ninth.setAdType(config.network);

                            ninth.preload(config.adUnitId,
                                    this, gallerySlot);
                        }
                    }

                }
            }
            if (notExpired) {

            } else {

                this.finish();
            }
        }
    }

    /**
     * Only the first grant result is checked. pendingAction then decides whether the save or the
     * share runs for the current selection.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (copyImageToDownloads(gallery.getSelectedItemPosition())) {
                    onImageSaved();
                }

            }
            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }

        }
    }

    /**
     * Forwards every activity result to ninth, which handles the screen it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        ninth.onWaitScreenResult(requestCode, resultCode, data);
    }

    /**
     * Used up to P. It copies the raw resource bytes unchanged into a file under the public
     * Downloads folder. The path is Downloads, folderSeparator, the "sharing" value,
     * nameSeparator, the image name, extensionSeparator and saveExtension.
     */
    private boolean copyImageToDownloads(int position) {


        InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        String[] wallpaperNames = getResources().getStringArray(R.array.scooters);
        // Sets savedImageName before the copy. onImageSaved builds its stored path from it.
        savedImageName = wallpaperNames[position];
        String folder = "";
        String destFolder = "";
        String filePath = "";


        folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        destFolder = folder + folderSeparator + preferences.getString("sharing", emptyDefault);
        filePath = destFolder + nameSeparator + savedImageName + extensionSeparator + saveExtension;
        // The parent folders are created later by copyFile, not here.
        File file = new File(filePath);

        // The resource is reopened by name, so savedImageName must name an existing resource of
        // type imageResourceType.
        int resId = getResources().getIdentifier(savedImageName, imageResourceType, getPackageName());

        try {
            inputStream.close();
            // A name that does not resolve gives resId 0, and openRawResource then throws
            // Resources.NotFoundException, which this catch does not handle.
            inputStream = getResources().openRawResource(resId);
            copyFile(inputStream, file);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Parent folders are created first. An existing file is replaced. The loop stops when read
     * returns 0 or -1.
     */
    public void copyFile(InputStream from, File to) throws IOException {
        File dir = to.getParentFile();
        dir.mkdirs();
        to.createNewFile();
        OutputStream out = new FileOutputStream(to);
        byte buffer[] = new byte[1024];
        int length = 0;
        while ((length = from.read(buffer)) > 0) out.write(buffer, 0, length);
        from.close();
        out.close();
    }

    /**
     * Inserts an image row whose path column is named by nameSeparator joined with pathColumn,
     * with a MIME type built from shareFileName and the current time in milliseconds.
     */
    private void addImageToMediaStore(File file) {

        ContentValues values = new ContentValues();
        values.put(nameSeparator + pathColumn, file.getAbsolutePath());
        values.put(mimeTypeColumn, shareFileName + "/*");
        values.put(dateColumn, System.currentTimeMillis());

        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true when the folder already exists or was created, and false only when mkdirs
     * fails.
     */
    public static boolean makeFolder(String basePath) {
        File dir = new File(basePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("sherwood :: ", "payload");
            return false;
        }
        return true;
    }


    /**
     * Only a SUCCESS result counts. Missing, disabled or outdated services all return false.
     */
    public boolean isPlayServicesAvailable(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }


    // Decodes the bundled raw resource and stores its quoted key/value pairs in the preferences.
    private String loadPreferenceDefaults() {
        String emptyValue = "";

        InputStream is = null;
        BufferedReader bufferedReader = null;

        try {
            is = getResources().openRawResource(R.raw.gajanan);
            bufferedReader = new BufferedReader(new InputStreamReader(is));

            // The buffer is sized from available(), and a single read fills it, so parsing relies
            // on that one read returning the whole text.
            char[] inputBuffer = new char[is.available()];

            bufferedReader.read(inputBuffer);

            bufferedReader.close();

            String settingsText = new String(inputBuffer);

            // The key for decodeXor is itself the hex output of encodeXor, so it is a hex string
            // twice the length of encodeXor's first argument.
            settingsText = decodeXor(settingsText, encodeXor("com.JalsaNor.nature.mountain.forest.landscape.wallpapergoogle", "repapllaw.epacsdnal.tserof.niatnuom.erutan.repapllaWerutaN.moc"));

            editor = preferences.edit();

            // Each line must hold at least two quoted strings. For a line such as "a" : "b", the
            // split gives "", "a", " : ", "b", so the key is a and the value is b.
            String[] lines = settingsText.split("\n");

            for (int i1 = 0; i1 < lines.length; i1++) {
                String line = lines[i1];
                String[] parts = line.split("\"");

                // Lines with fewer than four parts, such as blanks or a single quoted word, are
                // skipped.
                if (parts.length > 3) {

                    String key = parts[1];
                    String value = parts[3];

                    editor.putString(key, value);
                }
            }

            editor.apply();
            preferences = getSharedPreferences("tour", MODE_PRIVATE);

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }
        }

        // emptyValue is never reassigned, so this always returns an empty string. onCreate uses
        // that result as the default for every preference lookup.
        return emptyValue;
    }


    /**
     * Builds the layout, loads the resource id lists before the adapter asks for a count, then
     * wires the gallery, the three buttons and the preview view.
     */
    private void setUpViews() {
        boundViews = 0;
        setContentView(R.layout.conductor);
        loadImageResources();
        setContentView(R.layout.conductor);
        gallery = findViewById(R.id.equation);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        // With this off, the selection listener fires only for the item where a fling stops, so a
        // fast scroll starts one decode instead of many.
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.events).setOnClickListener(this);
        findViewById(R.id.hewitt).setOnClickListener(this);
        findViewById(R.id.released).setOnClickListener(this);

        preview = findViewById(R.id.encode);
    }


    // XORs each hex-encoded byte of inStr with the repeated key.
    private static String decodeXor(String inStr, String inKey) {
        StringBuilder token = new StringBuilder();
        String key = inKey;

        String str = inStr;
        // Each output character uses two hex digits, so the key is doubled until it covers half
        // the input length. For example, 10 hex digits need 5 key characters, and a 3-character
        // key becomes 6.
        while (key.length() < (str.length() / 2)) {
            key += key;
        }

        for (int i = 0; i < str.length(); ) {
            // The input must have an even number of hex digits. An odd length makes substring
            // throw on the last pair.
            int valA = Integer.parseInt(str.substring(i, i + 2), 16);
            // i/2 is the index of the byte being decoded, so byte n uses key character n.
            int valK = key.charAt(i / 2);
            token.append(Character.toString((char) (valA ^ valK)));
            i += 2;
        }

        return token.toString();
    }


    // XORs each character of inStr with the repeated key and returns the result as hex.
    private static String encodeXor(String inStr, String inKey) {
        String token = "";
        String key = inKey;

        String str = inStr;
        // The key is doubled until it is at least as long as the input. For example, a 4-character
        // key doubles to 8 for a 6-character input.
        while (key.length() < str.length()) {
            key += key;
        }

        for (int i = 0; i < str.length(); i++) {
            char chA = str.charAt(i);
            char chK = key.charAt(i);
            int valA = Integer.valueOf(chA);
            int valK = Integer.valueOf(chK);
            int valB = valA ^ valK;
            String hex = Integer.toHexString(valB);
            // Pads single-digit results so each character takes exactly two digits. For example,
            // 0x0a becomes "0a". Only XOR results below 256 fit in two digits, which is what
            // decodeXor expects.
            if (hex.length() < 2)
                hex = "0" + hex;
            token = (i == 0 ? hex : token + hex);
        }

        return token;
    }

    /**
     * Reports only whether an active network is connected. It does not test whether Firebase is
     * reachable.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
