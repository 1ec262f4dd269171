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

public class draw extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    private ArrayList<Integer> thumbnailIds;// The image resources used to show thumbnails in gallery.
    private ArrayList<Integer> wallpaperIds;// ... and to preview as wallpaper.

    private Gallery gallery;
    private ImageView preview;
    private Bitmap currentBitmap;
    private adam theme;
    boolean asleep;
    int pendingAction;
    SharedPreferences sensible;
    SharedPreferences.Editor burbank;
    socially grizzly;
    String vantage = "";
    String fridays;
    String zone;
    String udar;
    String faced;
    String processed;
    String muralidhar;
    String govern;
    String willy;
    String matters;
    String bidder;
    String asian;
    String sterling;
    String through;
    String chanyana;
    String deck;
    String piles;
    String protective;
    String vaccine;
    String shrigopal;
    String reveals;
    String borrowing;
    String presumably;
    String gucci;
    String sabbath;
    String nadal;
    String diablo;
    String despite;
    String yugoslavia;
    String domain;
    String leonard;
    String logos;
    String bunker;
    String shui;
    String program;
    String talbot;
    int satisfies;
    int undo;
    long hepatitis;
    long christine;
    long cain;
    long daivya;
    long monte;

    boolean empire;

    socially ministers;
    fable oklahoma;
    FirebaseDatabase steam;
    DatabaseReference measured;
    fable shellfish;
    boolean diligence;
    Long doug;
    Long quad;
    int served = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        daivya = 0;
        monte = 0;
        sensible = getSharedPreferences("tour", 0);
        burbank = sensible.edit();
        // This must run before the getString calls below, because those keys exist only after the
        // raw resource has been decoded into the preferences.
        vantage = loadPreferenceDefaults();
        fridays = sensible.getString("param", vantage);
        {
            zone = sensible.getString("impressed", vantage);
            udar = sensible.getString("krishnaroop", vantage);
            faced = sensible.getString("malawi", vantage);
            processed = sensible.getString("tuesdays", vantage);
            muralidhar = sensible.getString("kate", vantage);
            govern = sensible.getString("mips", vantage);
            willy = sensible.getString("somehow", vantage);
            asian = sensible.getString("corridors", vantage);
            matters = sensible.getString("namdev", vantage);
            bidder = sensible.getString("columns", vantage);
            sterling = sensible.getString("seven", vantage);
            through = sensible.getString("tridib", vantage);
            chanyana = sensible.getString("alameda", vantage);
            deck = sensible.getString("chirayu", vantage);
            piles = sensible.getString("polk", vantage);
            protective = sensible.getString("kaushik", vantage);
            vaccine = sensible.getString("illegally", vantage);
            shrigopal = sensible.getString("coastal", vantage);
            reveals = sensible.getString("appendices", vantage);
            borrowing = sensible.getString("yashwant", vantage);
            presumably = sensible.getString("trainers", vantage);
            gucci = sensible.getString("collagen", vantage);
            sabbath = sensible.getString("darussalam", vantage);
            nadal = sensible.getString("brijmohan", vantage);
            diablo = sensible.getString("miracle", vantage);
            despite = sensible.getString("devon", vantage);
            yugoslavia = sensible.getString("exported", vantage);
            domain = sensible.getString("entity", vantage);
            logos = sensible.getString("registers", vantage);
            leonard = sensible.getString("details", vantage);
            zone = sensible.getString("impressed", vantage);
            program = sensible.getString("friend", vantage);
            shui = sensible.getString("teen", vantage);
            talbot = sensible.getString("dalton", vantage);

        }
        // The stored strings must be numeric. A missing key falls back to fridays, and a
        // non-numeric value makes parseLong or parseInt throw inside onCreate.
        christine = Long.parseLong(sensible.getString("verona", fridays));
        cain = Long.parseLong(sensible.getString("alla", fridays));
        undo = Integer.parseInt(sensible.getString("verona", fridays));
        undo = Integer.parseInt(sensible.getString("verona", fridays));
        int versionCode = 0;
        try {
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        served = 0;
        ninth.fischer(this);
        {
            // nextInt(undo) needs undo greater than zero, and the +1 shifts the result into
            // 1..undo. For example, undo 5 gives 1 to 5.
            hepatitis = new Random().nextInt(undo) + 1;
            burbank = sensible.edit();
            burbank.putString("classy", muralidhar);
            long num = sensible.getLong("adapters", 0);
            num++;
            burbank.putLong("adapters", num);
            burbank.putLong("passion", 0);
            burbank.putLong("piss", 0);
            burbank.putLong("kaartikeya", 0);
            int randomFaced = new Random().nextInt(undo) + 1;
            // Each per-slot value is stored under "carlson" joined with that slot's string, so two
            // slots holding the same string overwrite one key.
            burbank.putLong("carlson" + String.valueOf(faced), randomFaced);
            int randomProcessed = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(processed), randomProcessed);
            int randomGovern = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(govern), randomGovern);
            int randomWilly = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(willy), randomWilly);
            int randomMatters = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(matters), randomMatters);
            int randomBidder = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(bidder), randomBidder);
            int randomThrough = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(through), randomThrough);
            int randomChanyana = new Random().nextInt(undo) + 1;
            burbank.putLong("carlson" + String.valueOf(chanyana), randomChanyana);
            // prestige starts true on every launch, and applyChecks may clear it. The ad gates
            // below run only while it is still true.
            burbank.putBoolean("prestige", true);
            // females is reset to false on every launch. Only applyChecks sets it true, and while
            // it is true the error toasts below are shown.
            burbank.putBoolean("females", false);

            burbank.putString("watershed", sensible.getString("tausiq", vantage));

            // apply() writes asynchronously. The preferences are fetched again so that later reads
            // go through the same shared instance.
            burbank.apply();
            sensible = getSharedPreferences("tour", 0);
        }
        setUpViews();

        Gson gson = new Gson();
        String storedRecord = sensible.getString("niraj", vantage);

        oklahoma = new fable();

        doug = 0L;

        // A stored record exists only when "niraj" differs from the empty default. doug then takes
        // the stored "suffolk" stamp, or 0 if none.
        if (!storedRecord.equals(vantage)) {
            oklahoma.namely = gson.fromJson(storedRecord, socially.class);

            doug = sensible.getLong("suffolk", 0);
            oklahoma.trademark = doug;

        }

        // With no local record, one is built from the preference defaults and stamped with
        // christine, so the comparisons below have a value to test.
        if (doug == 0) {
            createLocalRecord();
            doug = christine;
        }


        if (isNetworkAvailable()) {
            try {
                // The remote record is consulted only when there is a network and Play services
                // reports SUCCESS. Every other path falls back to the local record.
                if (illnesses(this)) {

                    quad = null;

                    steam = FirebaseDatabase.getInstance();
                    measured = steam.getReference(deck + sensible.getString("nirmit", vantage)).child("trademark");


                    diligence = false;

                    steam.getReference(deck + sensible.getString("nirmit", vantage)).child("trademark").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {
                            // diligence is set on both success and cancel, so it marks that the
                            // single read has answered either way.
                            diligence = true;
                            quad = dataSnapshot.getValue(Long.class);

                            // An absent remote stamp means no remote record yet. One is written,
                            // and the stamp is treated as christine.
                            if (quad == null) {
                                createRemoteRecord();
                                quad = new Long(christine);
                            }

                            // Equal stamps mean the local copy matches. A remote stamp of 999
                            // still accepts the local copy when that copy is at least christine.
                            // Any other mismatch reloads the whole remote record.
                            if (quad.equals(doug)) {
                                applyChecks();
                            } else if (quad == 999 && doug >= christine) {
                                applyChecks();
                            } else {
                                loadRemoteRecord();
                            }

                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            diligence = true;

                            SharedPreferences sensible = getSharedPreferences("tour", 0);
                            boolean debugEnabled = sensible.getBoolean("females", false);
                            if (debugEnabled) {
                                Toast.makeText(draw.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            // On any failure the local record is used only if its stamp is at
                            // least christine. Otherwise no checks run this launch.
                            if (doug >= christine)
                                applyChecks();
                        }
                    });

                } else {

                    SharedPreferences sensible = getSharedPreferences("tour", 0);
                    boolean debugEnabled = sensible.getBoolean("females", false);
                    if (debugEnabled) {
                        Toast.makeText(this, "navroz", Toast.LENGTH_LONG).show();
                    }

                    if (doug >= christine)
                        applyChecks();
                }

            } catch (Exception ex) {
                SharedPreferences sensible = getSharedPreferences("tour", 0);
                boolean debugEnabled = sensible.getBoolean("females", false);
                if (debugEnabled) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }

                if (doug >= christine)
                    applyChecks();

            }

        } else {

            if (doug >= christine) {
                applyChecks();

            }


        }


    }

    private void requestStoragePermissions() {
        String[] permArr = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

        ActivityCompat.requestPermissions(
                this,
                permArr,
                satisfies);
    }

    /**
     * This builds the same record as createLocalRecord but writes it to the remote node. The stamp
     * goes under "trademark", which is the child onCreate reads.
     */
    private void createRemoteRecord() {
        {


            ministers = new socially();
            // The "subal", "cliffs", "imac" and "homepage" values must be numeric strings, or
            // parseLong throws.
            ministers.threesomes = Long.parseLong(sensible.getString("subal", vantage));
            ministers.furious = 0;
            ministers.dinosaurs = Long.parseLong(sensible.getString("cliffs", vantage));
            ministers.sluts = Long.parseLong(sensible.getString("imac", vantage));
            ministers.sublime = Long.parseLong(sensible.getString("homepage", vantage));
            ministers.krishnala = sensible.getString("recalled", vantage);
            ministers.numeric = sensible.getString("sensitive", vantage);
            ministers.wednesday = sensible.getString("frontline", vantage);
            ministers.burke = shrigopal;
            ministers.kinshuk11 = vantage;
            ministers.kinshuk12 = vantage;
            ministers.kinshuk21 = vantage;
            ministers.kinshuk22 = vantage;
            ministers.kinshuk31 = vantage;
            ministers.kinshuk32 = vantage;
            ministers.kinshuk41 = vantage;
            ministers.kinshuk42 = vantage;


        }

        fable record = new fable();

        record.trademark = christine;
        record.namely = ministers;

        // setValue replaces the whole node at this path, including any children not present in
        // record.
        steam.getReference(deck + sensible.getString("nirmit", vantage)).setValue(record);


    }

    private void createLocalRecord() {
        {


            ministers = new socially();
            ministers.threesomes = Long.parseLong(sensible.getString("subal", vantage));
            ministers.furious = 0;
            ministers.dinosaurs = Long.parseLong(sensible.getString("cliffs", vantage));
            ministers.sluts = Long.parseLong(sensible.getString("imac", vantage));
            ministers.sublime = Long.parseLong(sensible.getString("homepage", vantage));
            ministers.krishnala = sensible.getString("recalled", vantage);
            ministers.numeric = sensible.getString("sensitive", vantage);
            ministers.wednesday = sensible.getString("frontline", vantage);
            ministers.burke = shrigopal;
            ministers.kinshuk11 = vantage;
            ministers.kinshuk12 = vantage;
            ministers.kinshuk21 = vantage;
            ministers.kinshuk22 = vantage;
            ministers.kinshuk31 = vantage;
            ministers.kinshuk32 = vantage;
            ministers.kinshuk41 = vantage;
            ministers.kinshuk42 = vantage;


        }


        // The record is stored as Gson JSON under "niraj", and its stamp is stored separately
        // under "suffolk". applyChecks reads the JSON back.
        String json = new Gson().toJson(ministers);

        burbank.putLong("suffolk", christine);
        burbank.putString("niraj", json);
        burbank.apply();
        sensible = getSharedPreferences("tour", 0);
    }

    private void loadRemoteRecord() {


        // This reads the full record. Only a non-null snapshot is copied locally and followed by
        // applyChecks; a null result leaves the local copy unchanged.
        steam.getReference(deck + sensible.getString("nirmit", vantage)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                shellfish = null;
                shellfish = dataSnapshot.getValue(fable.class);

                if (shellfish != null) {

                    burbank = sensible.edit();
                    String json = new Gson().toJson(shellfish.namely);
                    burbank.putString("niraj", json);
                    burbank.putLong("suffolk", shellfish.trademark);
                    burbank.apply();
                    sensible = getSharedPreferences("tour", 0);
                    applyChecks();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(draw.this, "tailored", Toast.LENGTH_LONG).show();
            }

        });

    }

    /**
     * This parses the local record on each call, so onCreate must have stored one first.
     */
    private void applyChecks() {

        sensible.getString("niraj", vantage);

        grizzly = new Gson().fromJson(sensible.getString("niraj", vantage), socially.class);


        // prestige is cleared when this launch's random draw exceeds threesomes. For example,
        // threesomes 3 with undo 10 clears it in 7 of 10 launches.
        if (hepatitis > grizzly.threesomes) {
            burbank.putBoolean("prestige", false);
            burbank.apply();
            sensible = getSharedPreferences("tour", 0);
        }


        // A burke value matching vaccine enables the error toasts and skips both config blocks.
        if ((grizzly.burke.equals(vaccine))) {
            burbank.putBoolean("females", true);
            burbank.apply();
            sensible = getSharedPreferences("tour", 0);
        } else {
            chicago config = null;
            // A null config string is replaced by an empty one before the chicago constructor sees
            // it.
            if (grizzly.kinshuk21 == null)
                grizzly.kinshuk21 = "";
            config = new chicago(grizzly.kinshuk21);
            if ((ninth.amir(this, govern) < config.gifted)
                    && (ninth.bracket(this, govern) < config.jordan)) {
                // desks must be below 1 and prestige must still be true. Both conditions also gate
                // checkInterstitial and onResume.
                if ((sensible.getLong("desks", 0) < 1) && (sensible.getBoolean("prestige", false))) {
                    if (ninth.albert(this, govern, config.torque, config.poker, config.saved)) {
                        ninth.dried(config.trading);
                        ninth.benz(config.leds, this, config.omission, govern);
                    }
                }

            }


            config = null;
            if (grizzly.kinshuk22
                    == null)
                grizzly.kinshuk22 = "";
            config = new chicago(grizzly.kinshuk22);
            if ((ninth.amir(this, willy) < config.gifted)
                    && (ninth.bracket(this, willy) < config.jordan)) {
                if ((sensible.getLong("desks", 0) < 1)
                        && (sensible.getBoolean("prestige", false))) {

                    ninth.dried(config.trading);
                    ninth.nichols(config.leds, this, willy);

                }

            }
        }
    }

    public boolean filler() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    static void setCurrentBitmap(draw s, Bitmap bitmap) {
        s.currentBitmap = bitmap;
    }

    static void setTheme(draw s, adam task) {
        s.theme = task;
    }

    /**
     * Positions index thumbnailIds here and wallpaperIds elsewhere, so both lists must keep the
     * same order and count.
     */
    private class ImageAdapter extends BaseAdapter {
        draw activity;
        private LayoutInflater inflater;

        ImageAdapter(draw activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            return activity.thumbnailIds.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {

            // Every bound view counts, including recycled ones during scrolling, so served counts
            // bindings rather than distinct images.
            served++;


            {
                grizzly = new Gson().fromJson(sensible.getString("niraj", vantage), socially.class);


                if (grizzly != null) {
                    if (monte == 0) {

                        // The first trigger waits for dinosaurs plus 5 bindings. For example,
                        // dinosaurs 10 fires on the 16th. After that, monte is nonzero and the
                        // threshold becomes sluts.
                        if ((activity.served - 5) > grizzly.dinosaurs) {
                            activity.checkInterstitial();
                            // Resetting served restarts the count after each trigger.
                            activity.served = 0;
                            monte++;
                        } else {

                        }
                    } else {
                        if (activity.served > grizzly.sluts) {
                            activity.checkInterstitial();
                            activity.served = 0;
                            monte++;
                        }
                    }
                }
            }


            ImageView picture;
            if (convertView == null) {
                // Recycled views are reused, and a new one is inflated only when no convertView is
                // given.
                picture = (ImageView) inflater.inflate(R.layout.posed, parent, false);
            } else {
                picture = (ImageView) convertView;
            }
            int resId = activity.thumbnailIds.get(position);
            picture.setImageResource(resId);
            Drawable d = picture.getDrawable();
            if (d != null) {
                d.setDither(true);
            } else {
                Log.e("vithalavitthal", String.format("boxer", resId, position));
            }

            return picture;
        }
    }

    private void applyWallpaper(int which) {

        // setWallpaper reads the full-size resource at the same position as the thumbnail.
        try (InputStream wallpaper = getResources().openRawResource(wallpaperIds.get(which))) {

            setWallpaper(wallpaper);

            setResult(RESULT_OK);

            // lalitkumar runs only after setWallpaper returns without an IOException.
            lalitkumar();


        } catch (IOException e) {
            Log.e("idiots", e.getMessage());
        }
    }

    /**
     * This gate checks the same limits as the second block of applyChecks, and additionally
     * requires albert and spencer to pass.
     */
    private void checkInterstitial() {

        grizzly = new Gson().fromJson(sensible.getString("niraj", vantage), socially.class);

        chicago config = null;
        if (grizzly.kinshuk22 == null)
            grizzly.kinshuk22 = "";
        config = new chicago(grizzly.kinshuk22);
        if ((ninth.amir(this, willy) < config.gifted)
                && (ninth.bracket(this, willy) < config.jordan)) {

            if ((sensible.getLong("desks", 0) < 1)
                    && (sensible.getBoolean("prestige", false))) {
                if (ninth.albert(this, willy, config.torque, config.poker, config.saved)) {
                    if (ninth.spencer(this)) {
                        ninth.recap(this, config.omission, willy);


                    }
                }

            }

        }
    }


    private void loadResourceIds(Resources resources, String packageName,
                                 int largeWallpaperNamesId, int thumbIconsId) {
        String[] wallpaperNames = resources.getStringArray(largeWallpaperNamesId);
        for (String name : wallpaperNames) {
            // Names that resolve to id 0 are dropped. A name missing from one array but not the
            // other shifts every later position between the two lists.
            int id = resources.getIdentifier(name, shui, packageName);
            if (id != 0) {
                wallpaperIds.add(Integer.valueOf(id));
            }

        }

        String[] iconNames = resources.getStringArray(thumbIconsId);
        for (String name : iconNames) {
            int id = resources.getIdentifier(name, shui, packageName);
            if (id != 0) {
                thumbnailIds.add(id);
            }
        }
    }

    private void loadImageResources() {
        // The capacity is a starting size only, and the lists still grow past 24.
        int size = 24;
        thumbnailIds = new ArrayList<Integer>(size);
        wallpaperIds = new ArrayList<Integer>(size);
        loadResourceIds(getResources(), getApplication().getPackageName(),
                R.array.scooters,
                R.array.charms);
    }

    public void lalitkumar() {


        burbank = sensible.edit();
        // Both counters are read and incremented in one editor, and applied before variables
        // starts.
        burbank.putString("revolution", sensible.getString("rugs", vantage));
        long passion = sensible.getLong("passion", 0);
        passion++;
        burbank.putLong("passion", passion);
        long attracts = sensible.getLong("attracts", 0);
        attracts++;
        burbank.putLong("attracts", attracts);
        burbank.apply();
        sensible = getSharedPreferences("tour", 0);

        Intent intent = new Intent(draw.this, variables.class);
        startActivity(intent);
    }

    public void vikram() {


        burbank = sensible.edit();
        // The stored value is concatenated from the same parts copyImageToDownloads uses. bunker
        // must already be set by a save for it to name the chosen image.
        burbank.putString("revolution", sensible.getString("error", vantage) + sensible.getString("sharing", vantage) + sabbath + bunker + gucci + yugoslavia);
        long piss = sensible.getLong("piss", 0);
        piss++;
        burbank.putLong("piss", piss);
        long beside = sensible.getLong("beside", 0);
        beside++;
        burbank.putLong("beside", beside);
        burbank.apply();
        sensible = getSharedPreferences("tour", 0);

        Intent intent = new Intent(draw.this, variables.class);
        startActivity(intent);
    }

    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.events:
                applyWallpaper(gallery.getSelectedItemPosition());
                break;
            case R.id.released:
                // From M to P, storage access needs a runtime grant. pendingAction records which
                // request to resume when the grant arrives.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (filler()) {
                        shareImage(gallery.getSelectedItemPosition());
                    } else {
                        pendingAction = 2;
                        requestStoragePermissions();
                    }
                } else {
                    shareImage(gallery.getSelectedItemPosition());
                }
                break;
            case R.id.hewitt:
                // Below M the grant comes with the install, so filler passes at once.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    if (filler()) {
                        if (copyImageToDownloads(gallery.getSelectedItemPosition())) {
                            vikram();
                        }

                    } else {
                        pendingAction = 1;
                        requestStoragePermissions();
                    }
                } else {
                    // From Q on this writes through MediaStore instead of a direct file path.
                    if (saveImageToGallery(gallery.getSelectedItemPosition())) {
                        vikram();
                    }
                }
                break;
        }
    }

    private boolean saveImageToGallery(int position) {
        InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        String[] wallpaperNames = getResources().getStringArray(R.array.scooters);
        bunker = wallpaperNames[position];
        String folder = Environment.DIRECTORY_DOWNLOADS + File.separator + getString(R.string.boyz);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, bunker + gucci + yugoslavia);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, bunker + gucci + yugoslavia);
        // RELATIVE_PATH places the file under Downloads in the app-named folder instead of at a
        // direct file path.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, folder);

        Uri uri;
        // A null uri means the insert was refused, and nothing is written.
        uri = getContentResolver().insert(MediaStore.Files.getContentUri("external_primary"), values);

        if (uri != null) {
            try (OutputStream outputStream = getContentResolver().openOutputStream(uri)) {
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

    private void shareImage(int position) {
        InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        File imagePath = null;
        try {
            inputStream.close();
            // The cache subfolder and file name here must produce the same file that the
            // FileProvider URI below points to.
            imagePath = new File(getCacheDir(), presumably);
            imagePath.mkdirs();
            try (FileOutputStream stream = new FileOutputStream(imagePath + diablo + borrowing + gucci + despite)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, undo, stream);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        File newFile = new File(getCacheDir(), presumably);

        // The authority string must match the provider declared for this package, or getUriForFile
        // throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.JalsaNor.nature.mountain.forest.landscape.wallpaper", new File(newFile, borrowing + gucci + despite));

        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The read grant lets the receiving app open the cache file through the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);

            startActivity(Intent.createChooser(shareIntent, talbot));
        }
    }

    protected void onDestroy() {
        ninth.montenegro(this);
        super.onDestroy();

        // A decode still running when the activity is destroyed is cancelled so it does not touch
        // the dead preview.
        if (theme != null && theme.getStatus() != AsyncTask.Status.FINISHED) {
            theme.cancel(true);
            theme = null;
        }
    }

    public void onItemSelected(AdapterView parent, View v, int position, long id) {

        // Any earlier decode is cancelled before a new one starts, so only the latest selection
        // reaches the preview.
        if ((theme != null) && theme.getStatus() != AsyncTask.Status.FINISHED) {
            theme.cancelDecoding();
        }

        // While asleep is true, selections cancel work but start none.
        if (!asleep) {
            theme = new adam(this);
            theme.execute(position);
        }
    }

    public void onNothingSelected(AdapterView parent) {
    }

    /**
     * This decodes one full-size wallpaper off the main thread and shows it in the preview.
     */
    class adam extends AsyncTask<Integer, Void, Bitmap> {


        BitmapFactory.Options options;
        draw activity;


        adam(draw activity) {
            this.activity = activity;
            options = new BitmapFactory.Options();
            // ARGB_8888 without dithering decodes at full colour depth.
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        void cancelDecoding() {
            // requestCancelDecode stops a decode already in progress; cancel alone only sets the
            // flag.
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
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

            // A result that arrives after cancellation is recycled instead of shown.
            if (!isCancelled() && !options.mCancel) {
                if (activity.currentBitmap != null) {
                    // The previous bitmap is recycled so that only one full-size preview stays in
                    // memory.
                    activity.currentBitmap.recycle();
                }

                ImageView view = activity.preview;
                view.setImageBitmap(b);

                setCurrentBitmap(activity, b);

                Drawable drawable = view.getDrawable();
                drawable.setFilterBitmap(true);
                drawable.setDither(true);

                view.postInvalidate();

                // Clearing theme marks that no decode is pending.
                setTheme(activity, null);
            } else {
                b.recycle();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        sensible = getSharedPreferences("tour", 0);

        // daivya counts resumes since onCreate, so the first resume (1) does nothing beyond
        // counting.
        daivya++;

        boolean notExpired = true;

        if ((sensible.getString("classy", vantage)).equals((udar))) {
            notExpired = true;
        }

        if (daivya > 1) {

            if (daivya == 2) {

                if (!(sensible.getString("classy", vantage)).equals(protective)) {

                    if ((sensible.getString("classy", vantage)).equals(protective)) {
                        notExpired = true;

                    }
                }
            }


            if (daivya > 2) {

                notExpired = true;

            }


            // This runs from the second resume on and uses the grizzly parsed by applyChecks or
            // getView.
            if (notExpired) {
                chicago config = null;
                if (grizzly.kinshuk22
                        == null)
                    grizzly.kinshuk22 = "";
                config = new chicago(grizzly.kinshuk22);
                if ((ninth.amir(this, willy) < config.gifted)
                        && (ninth.bracket(this, willy) < config.jordan)) {
                    if ((sensible.getLong("desks", 0) < 1) && (sensible.getBoolean("prestige", false))) {


                        if (ninth.spencer(this)) {
                            // When spencer holds and semester already equals willy, the reload is
                            // skipped.
                            if (!ninth.semester.equals(willy)) {
                                ninth.montenegro(this);
                                ninth.dried(config.trading);

                                ninth.nichols(config.leds,
                                        this, willy);
                            }
                        } else {
                            ninth.dried(config.trading);

                            ninth.nichols(config.leds,
                                    this, willy);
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

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {

        // Only the first permission's result is tested. pendingAction then replays the save or the
        // share.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (pendingAction == 1) {
                if (copyImageToDownloads(gallery.getSelectedItemPosition())) {
                    vikram();
                }

            }
            if (pendingAction == 2) {
                shareImage(gallery.getSelectedItemPosition());
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        ninth.fellow(requestCode, resultCode, data);
    }

    private boolean copyImageToDownloads(int position) {


        InputStream inputStream = getResources().openRawResource(wallpaperIds.get(position));
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        String[] wallpaperNames = getResources().getStringArray(R.array.scooters);
        bunker = wallpaperNames[position];
        String folder = "";
        String destFolder = "";
        String filePath = "";


        // The path is concatenated from stored parts, so they must supply their own separators.
        folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        destFolder = folder + diablo + sensible.getString("sharing", vantage);
        filePath = destFolder + sabbath + bunker + gucci + yugoslavia;
        File file = new File(filePath);

        // The resource is reopened by name, so bunker must name an existing resource of type shui.
        int resId = getResources().getIdentifier(bunker, shui, getPackageName());

        try {
            inputStream.close();
            inputStream = getResources().openRawResource(resId);
            utterly(inputStream, file);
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
    public void utterly(InputStream from, File to) throws IOException {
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

    private void addImageToMediaStore(File file) {

        ContentValues values = new ContentValues();
        values.put(sabbath + domain, file.getAbsolutePath());
        values.put(leonard, borrowing + "/*");
        values.put(logos, System.currentTimeMillis());

        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Returns true if the folder exists or was just created, and false only when creation fails.
     */
    public static boolean risen(String basePath) {
        File dir = new File(basePath);
        if (!dir.exists() && !dir.mkdirs()) {
            Log.e("sherwood :: ", "payload");
            return false;
        }
        return true;
    }


    public boolean illnesses(Context context) {
        int result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }


    // Decodes the bundled raw resource and stores its quoted key/value pairs in the preferences.
    private String loadPreferenceDefaults() {
        String keyHashes = "";

        InputStream is = null;
        BufferedReader bufferedReader = null;

        try {
            is = getResources().openRawResource(R.raw.gajanan);
            bufferedReader = new BufferedReader(new InputStreamReader(is));

            // The buffer is sized from is.available() and filled by one read call, so the whole
            // resource must fit in that one read for the loop below to see every line.
            char[] inputBuffer = new char[is.available()];

            bufferedReader.read(inputBuffer);

            bufferedReader.close();

            String hashFile = new String(inputBuffer);

            // The XOR key is itself built by encodeXor from two fixed strings, so editing either
            // literal changes every byte decodeXor yields and the raw resource no longer parses
            // into key/value lines.
            hashFile = decodeXor(hashFile, encodeXor("com.JalsaNor.nature.mountain.forest.landscape.wallpapergoogle", "repapllaw.epacsdnal.tserof.niatnuom.erutan.repapllaWerutaN.moc"));

            // Every decoded pair is put into the "tour" preferences before onCreate reads any of
            // its keys, which is why this runs first.
            burbank = sensible.edit();

            String[] hashArr = hashFile.split("\n");

            for (int i1 = 0; i1 < hashArr.length; i1++) {
                String line = hashArr[i1];
                String[] parts = line.split("\"");

                // A line yields a pair only when it holds at least two quoted strings. For
                // example, "k":"v" splits on quotes into ["", "k", ":", "v"], giving key k and
                // value v. Lines with fewer quotes are skipped.
                if (parts.length > 3) {

                    String key = parts[1];
                    String value = parts[3];

                    burbank.putString(key, value);
                }
            }

            burbank.apply();
            sensible = getSharedPreferences("tour", 0);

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

        // keyHashes is never reassigned, so this always returns an empty string. onCreate uses
        // that result as the default for every preference lookup.
        return keyHashes;
    }


    /**
     * Resources must load before the adapter is set, because getCount reads thumbnailIds.
     */
    private void setUpViews() {
        served = 0;
        setContentView(R.layout.conductor);
        loadImageResources();
        setContentView(R.layout.conductor);
        gallery = (Gallery) findViewById(R.id.equation);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.events).setOnClickListener(this);
        findViewById(R.id.hewitt).setOnClickListener(this);
        findViewById(R.id.released).setOnClickListener(this);

        preview = (ImageView) findViewById(R.id.encode);
    }


    // XORs each hex-encoded byte of inStr with the repeated key.
    private static String decodeXor(String inStr, String inKey) {
        StringBuilder token = new StringBuilder();
        String key = inKey;

        String str = inStr;
        // The key is doubled until it covers one char per hex pair, so charAt(i / 2) stays in
        // range.
        while (key.length() < (str.length() / 2)) {
            key += key;
        }

        for (int i = 0; i < str.length(); ) {
            int valA = Integer.parseInt(str.substring(i, i + 2), 16);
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
            if (hex.length() < 2)
                hex = "0" + hex;
            token = (i == 0 ? hex : token + hex);
        }

        return token;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // This returns false when there is no active network or it is not connected, and onCreate
        // then uses only the local record.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


}
