package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.sql.Date;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helpers: the gallery screen started as the host starts it, the remote record, the images. */
final class Screens {

    static SharedPreferences tour() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("tour", Context.MODE_PRIVATE);
    }

    /** A value of the settings file, as draw has loaded it. */
    static String setting(String key) {
        return tour().getString(key, "");
    }

    /** Starts the gallery, its preview decode run at once. */
    static draw launch() {
        // Decodes run on the calling thread, so the preview is ready when launch returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        draw gallery = Robolectric.buildActivity(draw.class).setup().get();
        // Runs the main-thread work still posted, such as handing over the decoded image.
        shadowOf(Looper.getMainLooper()).idle();
        return gallery;
    }

    /** The remote node under chirayu + nirmit, as the settings file names it. */
    static DatabaseReference node() {
        String path = "records/wallpaper";
        return FirebaseDatabase.getInstance().getReference(path);
    }

    static <T> T remote(Class<T> type) {
        // The array lets the listener hand the value back. It is read right after registering, so
        // a listener not yet called leaves null.
        Object[] value = new Object[1];
        node().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return type.cast(value[0]);
    }

    /** The record as the app builds it from the settings, stored locally at first launch. */
    static socially localRecord() {
        return new Gson().fromJson(tour().getString("niraj", ""), socially.class);
    }

    /** Stores a local record and its stamp, as a launch or a remote load leaves them. */
    static void storeLocal(socially record, long stamp) {
        tour().edit().putString("niraj", new Gson().toJson(record)).putLong("suffolk", stamp).commit();
    }

    /** Launches once to load the settings, changes the local record, and launches again on it. */
    static draw launchWith(Consumer<socially> change) {
        launch();
        socially record = localRecord();
        change.accept(record);
        // Stamped with verona, so the next launch uses this changed record.
        storeLocal(record, Long.parseLong(setting("verona")));
        return launch();
    }

    /** An ad rule for the network named by a settings key: up to 5 a day, on every call. */
    static String rule(String networkKey, long waitMillis) {
        // For example, with a wait of 1500 the rule reads network,unit,5,5,0,1,1000,1500: 5 shows
        // and 5 clicks a day, no calls skipped, every call taken, and a draw limit of 1000.
        return setting(networkKey) + ",unit,5,5,0,1,1000," + waitMillis;
    }

    /** Today's counter key of a slot named by a settings key, as ninth writes it. */
    static long today(String prefix, String slotKey) {
        // Keys are the prefix, the day as yyyymmdd, then the slot name.
        return tour().getLong(prefix + new Date(System.currentTimeMillis()).toString().replace("-", "")
                + setting(slotKey), 0);
    }

    /** Writes the remote record under its stamp. */
    static void seed(socially record, long stamp) {
        fable remote = new fable();
        remote.namely = record;
        remote.trademark = stamp;
        node().setValue(remote);
    }

    /** The colour of the full-size image at a gallery position. */
    static int colourOf(int position) {
        Context context = RuntimeEnvironment.getApplication();
        // scooters holds the full-size image names in gallery order.
        String name = context.getResources().getStringArray(R.array.scooters)[position];
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return BitmapFactory.decodeResource(context.getResources(), id).getPixel(5, 5);
    }
}
