/*
 * An activity that reads many string and long values from the "tour" preferences and shows a
 * screen with two configurable buttons, a close button and a rating bar. It uses stored counters
 * and a Gson-parsed socially record to choose which prompt and button layout to show. Rule objects
 * that chicago builds from the record's kinshuk31 and kinshuk32 strings gate calls into ninth for
 * two slots: one keyed by namdev, loaded during onCreate, and one keyed by columns, preloaded in
 * onCreate and onResume and shown from the secondary button. The "classy" preference acts as a
 * marker: onCreate, onDestroy and every onResume after the first write savedClassy into it, the
 * primary button writes perfectly before opening an external link, and onResume finishes the
 * screen when the marker does not match. Opening the store listing raises "desks", and any nonzero
 * value there turns off the rating path and both gated slots.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

import java.util.List;

public class variables extends Activity {
    /**
     * Read from the "corridors" key, not "classy", then written to "classy" in onCreate, onDestroy
     * and onResume, so leaving the screen resets the marker to it.
     */
    String savedClassy;
    String namdev;
    String columns;
    String kaushik;
    String polk;
    String perfectly;
    String cabinets;
    String write;
    String dams;
    /**
     * Read from the "dubai" key; openStoreListing launches a resolved activity only when its
     * package equals this value.
     */
    String targetPackage;
    String placeholder;
    String appendices;
    String yashwant;
    String collagen;
    String brijmohan;
    String miracle;
    String devon;
    String exported;
    /**
     * Read from "brake"; it is put before the package name to build the first store intent.
     */
    String marketPrefix;
    /**
     * Read from "macromedia"; it is the URL prefix used when no activity from targetPackage
     * resolves the first intent.
     */
    String webUrl;
    /**
     * Read from "scratch"; it is put before the "frontline" value to build the link the primary
     * button opens.
     */
    String urlPrefix;
    String mapping;
    /**
     * Used as the fallback for "mumtaz" before parsing, so whichever value is used must be an
     * integer string or onCreate throws NumberFormatException.
     */
    String impressedDefault;
    String friend;
    /**
     * Intent flags added to the external link intent, parsed from "mumtaz".
     */
    int flags;
    /**
     * Count of store-listing launches, stored under "desks"; any nonzero value turns off the
     * rating prompt and the gated ad slots.
     */
    long desks;
    /**
     * Count of times the single-button layout has been shown; the rating prompt and the store path
     * both require it to be below 5.
     */
    long kaartikeya;
    long passion;
    long piss;
    long attracts;
    long beside;
    long adapters;
    socially profile;
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    /**
     * Reset in onCreate, so the first onResume after creation is skipped and only later returns
     * run the marker check.
     */
    long resumeCount;
    private InterstitialAd interstitialAd;

    Button primaryButton;
    Button secondaryButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0;

        profile = new socially();
        // All state lives in the private "tour" file; most keys below share their field's name,
        // but several differ.
        prefs = getSharedPreferences("tour", MODE_PRIVATE);
        savedClassy = prefs.getString("corridors", "");
        namdev = prefs.getString("namdev", "");
        columns = prefs.getString("columns", "");
        kaushik = prefs.getString("kaushik", "");
        polk = prefs.getString("polk", "");
        perfectly = prefs.getString("perfectly", "");
        cabinets = prefs.getString("cabinets", "");
        write = prefs.getString("write", "");
        dams = prefs.getString("dams", "");
        targetPackage = prefs.getString("dubai", "");
        placeholder = "";
        appendices = prefs.getString("appendices", "");
        yashwant = prefs.getString("yashwant", "");
        collagen = prefs.getString("collagen", "");
        brijmohan = prefs.getString("brijmohan", "");
        miracle = prefs.getString("miracle", "");
        devon = prefs.getString("devon", "");
        exported = prefs.getString("exported", "");
        marketPrefix = prefs.getString("brake", "");
        webUrl = prefs.getString("macromedia", "");
        urlPrefix = prefs.getString("scratch", "");
        mapping = prefs.getString("mapping", "");
        impressedDefault = prefs.getString("impressed", "");
        friend = prefs.getString("friend", "");
        flags = Integer.parseInt(prefs.getString("mumtaz",impressedDefault));
        // Seeds the "classy" marker with the corridors value, so onResume's comparison with
        // savedClassy holds until something else writes the marker.
        getSharedPreferences("tour", MODE_PRIVATE).edit().putString("classy", savedClassy).apply();
        String localRecord = prefs.getString("niraj", "");
        Gson gson = new Gson();
        // Gson yields null for an empty string, so this step and the record.kinshuk31 access after
        // it assume the "niraj" entry has already been stored.
        socially record = gson.fromJson(localRecord, socially.class);
        // Missing long entries default to 0, which leaves both counter sums at zero.
        passion = prefs.getLong("passion", 0);
        piss = prefs.getLong("piss", 0);
        attracts = prefs.getLong("attracts", 0);
        beside = prefs.getLong("beside", 0);
        adapters = prefs.getLong("adapters", 0);
        desks = prefs.getLong("desks", 0);
        kaartikeya = prefs.getLong("kaartikeya", 0);


        setContentView(R.layout.poojan);
        primaryButton = findViewById(R.id.biochem);
        primaryButton.setText(prefs.getString("portion", ""));
        secondaryButton = findViewById(R.id.washer);
        secondaryButton.setText(prefs.getString("nirad", ""));
        // The listeners are inner classes that read and update this activity's fields, so they see
        // counters changed after they were built.
        primaryButton.setOnClickListener(new PrimaryListener(this));
        secondaryButton.setOnClickListener(new SecondaryListener(this));
        Button closeButton = findViewById(R.id.petrol);
        RatingBar ratingBar = findViewById(R.id.mont);

        // Hidden by default; only the rating branch below makes it visible.
        ratingBar.setVisibility(View.GONE);
        closeButton.setOnClickListener(new CloseListener(this));
        boolean launchAdDue = false;
        // A missing kinshuk31 becomes an empty string, so chicago always receives a non-null
        // value.
        if(record.kinshuk31 == null){record.kinshuk31 ="";}
        ninth.loadSettings(this);
        chicago rules = new chicago(record.kinshuk31);
        // The session becomes eligible only when both ninth counters are under the rule limits,
        // desks is still zero and prestige is set; isDue then has the final say.
        if(ninth.showsToday(this,namdev) < rules.maxShows && ninth.clicksToday(this, namdev) < rules.maxClicks && prefs.getLong("desks", 0) < 1 && prefs.getBoolean("prestige",false)){
            if(ninth.isDue(this,namdev, rules.skippedCalls, rules.frequency, rules.drawLimit)){
                launchAdDue = true;
            }
        }

        // Rating branch: no cabinets show counted today, no launch ad due, no store visit yet, and
        // fewer than five single-button layouts so far.
        if(ninth.showsToday(this, cabinets) == 0 && !launchAdDue && desks < 1 && kaartikeya < 5){
            ((TextView) findViewById(R.id.shiny)).setText(prefs.getString("uttal", ""));
            ratingBar.setVisibility(View.VISIBLE);
            String local = prefs.getString("niraj", "");
            Gson gson1 = new Gson();
            socially storedRecord = gson1.fromJson(local, socially.class);
            if(storedRecord.kinshuk32 == null){storedRecord.kinshuk32 ="";}
            chicago rules1 = new chicago(storedRecord.kinshuk32);
            // Because && binds tighter than ||, this reads as (prestige check and record check) or
            // (attracts+beside > 15 and passion+piss > 1). Inside this branch showsToday(cabinets)
            // is already 0, so the first part reduces to the record check against sublime and
            // friend. For example, attracts 10, beside 6, passion 1 and piss 1 give 16 and 2,
            // which chooses the single-button layout whatever the record holds.
            if ((!prefs.getBoolean("prestige",false) || ninth.showsToday(this, cabinets) == 0) && ((passion + piss) > storedRecord.sublime && storedRecord.krishnala.equals(friend)) || (attracts + beside) > 15 && (passion + piss) > 1) {
                secondaryButton.setVisibility(View.GONE);
                Button b = findViewById(R.id.biochem);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) b.getLayoutParams();
                // Passing 0 removes the right-alignment rule and RelativeLayout.TRUE adds
                // centering, so the primary button fills the gap left by the hidden secondary one.
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                b.setLayoutParams(params);
                // The stored counter is re-read before it is incremented, and the field is bumped
                // as well, so both stay in step for this instance.
                editor = prefs.edit();
                editor.putLong("kaartikeya", prefs.getLong("kaartikeya", 0) + 1);
                editor.apply();
                prefs = getSharedPreferences("tour", MODE_PRIVATE);
                kaartikeya++;
            }
        }
        else{
            ((TextView) findViewById(R.id.shiny)).setText(prefs.getString("swords", ""));
        }
        ((TextView)findViewById(R.id.windshield)).setText(prefs.getString("mate", ""));
        ((TextView)findViewById(R.id.solution)).setText(prefs.getString("revolution", ""));

        // The namdev slot is loaded only after the layout is set up, using the rule object built
        // from kinshuk31.
        if(launchAdDue){
            ninth.setAdType(rules.network);
            ninth.loadAndShow(rules.adUnitId, this, rules.waitMillis, namdev);
        }
        // The columns slot uses rules from kinshuk32; here it is preloaded without an isDue check,
        // and it is shown later from the secondary button or refreshed in onResume.
        if(record.kinshuk32 == null){record.kinshuk32 ="";}
        chicago rules2 = new chicago(record.kinshuk32);
        if(ninth.showsToday(this,columns) < rules2.maxShows && ninth.clicksToday(this, columns) < rules2.maxClicks && prefs.getLong("desks", 0) < 1 && prefs.getBoolean("prestige",false)){
            ninth.setAdType(rules2.network);
            ninth.preload(rules2.adUnitId, this, columns);
        }

    }
    /**
     * Its field initializers parse the "niraj" record once, when onCreate builds the listener, so
     * later changes to that preference are not seen by this listener.
     */
    class PrimaryListener implements View.OnClickListener{
        final variables activity;
        String local = prefs.getString("niraj", "");
        Gson gson1 = new Gson();
        socially storedRecord = gson1.fromJson(local, socially.class);
        PrimaryListener(variables owner){
            activity = owner;
        }
        @Override
        public void onClick(View v) {

            // The first choice uses the same test as the rating branch and opens the store listing
            // for this app's own package.
            if(ninth.showsToday(activity, cabinets) == 0 && activity.desks < 1  && activity.kaartikeya < 5) {
                try {
                    // The desks counter rises only if openStoreListing returns normally; an
                    // ActivityNotFoundException skips the increment and closes the screen.
                    openStoreListing(activity, activity.getPackageName());
                    activity.editor = activity.prefs.edit();
                    activity.editor.putLong("desks", activity.prefs.getLong("desks", 0) + 1);
                    activity.editor.apply();
                    prefs = getSharedPreferences("tour", MODE_PRIVATE);
                    activity.desks++;
                } catch (ActivityNotFoundException ae) {
                    activity.finish();
                }
            }
            else if(((activity.passion + activity.piss) % 2 == 0 && storedRecord.numeric.toLowerCase().equals(write)) || storedRecord.numeric.toLowerCase().equals(dams)) {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(urlPrefix + activity.prefs.getString("frontline", "")));
                in.addFlags(flags);
                try {
                    // The marker is set to perfectly before leaving, so the next onResume compares
                    // that value against kaushik, polk and savedClassy.
                    getSharedPreferences("tour", MODE_PRIVATE).edit().putString("classy", perfectly).apply();
                    activity.startActivity(in);
                } catch (ActivityNotFoundException ae) {
                    activity.finish();
                }

            }
            else{
                // Any remaining case moves on to the continents activity.
                activity.startActivity(new Intent(activity, continents.class));
            }
        }
    }
    /**
     * Unlike the primary listener, it parses the record again on every click.
     */
    class SecondaryListener implements View.OnClickListener{
        final variables activity;
        SecondaryListener(variables owner){
            activity = owner;
        }
        @Override
        public void onClick(View v) {
            String local = prefs.getString("niraj", "");
            Gson gson1 = new Gson();
            socially storedRecord = gson1.fromJson(local, socially.class);
            if(storedRecord.kinshuk32 == null){storedRecord.kinshuk32 ="";}
            chicago rules1 = new chicago(storedRecord.kinshuk32);
            // Every rejection below finishes the activity, so this button either hands off to
            // ninth.showPreloaded or closes the screen.
            if(ninth.showsToday(activity,columns) < rules1.maxShows && ninth.clicksToday(activity, columns) < rules1.maxClicks && prefs.getLong("desks", 0) < 1 && prefs.getBoolean("prestige",false)){
                if(ninth.isDue(activity,columns, rules1.skippedCalls, rules1.frequency, rules1.drawLimit)){

                    if(ninth.isPreloadReady(activity)) {
                        ninth.showPreloaded(activity, rules1.waitMillis, columns);
                    }
                    else{
                        activity.finish();
                    }
                }
                else{
                    activity.finish();
                }
            }
            else{
                activity.finish();
            }
        }
    }
    /**
     * Writes savedClassy back to the marker, so the value this screen saw at creation is what
     * remains after it closes.
     */
    @Override
    protected void onDestroy() {
        getSharedPreferences("tour", MODE_PRIVATE).edit().putString("classy", savedClassy).apply();
        super.onDestroy();
    }

    /**
     * Runs the marker check only on returns after the first resume; the result decides between
     * refreshing the columns preload and finishing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        if(resumeCount > 1){
            // Stay open only when the stored "classy" marker matches one of the expected values
            boolean keepOpen = resumeCount > 1;
            // The marker written on each exit path is read three times here; when it equals polk,
            // staying open also requires ninth.shownSlot to equal namdev, otherwise the marker must
            // match kaushik or the value saved in onCreate.
            keepOpen = keepOpen ? getSharedPreferences("tour", MODE_PRIVATE).getString("classy", "").equals(kaushik) || (getSharedPreferences("tour", MODE_PRIVATE).getString("classy", "").equals(polk) ? ninth.shownSlot.equals(namdev) : getSharedPreferences("tour", MODE_PRIVATE).getString("classy", "").equals(savedClassy)) : keepOpen;
            if(keepOpen){
                // Re-parses the record so the rules follow the latest stored "niraj" value.
                String local = prefs.getString("niraj", "");
                Gson gson1 = new Gson();
                socially storedRecord = gson1.fromJson(local, socially.class);
                if(storedRecord.kinshuk32 == null){storedRecord.kinshuk32 ="";}
                chicago rules1 = new chicago(storedRecord.kinshuk32);
                if(ninth.showsToday(this,columns) < rules1.maxShows && ninth.clicksToday(this, columns) < rules1.maxClicks && prefs.getLong("desks", 0) < 1 && prefs.getBoolean("prestige",false)){
                    if(ninth.isPreloadReady(this)){
                        // When isPreloadReady holds, the preload step is skipped while
                        // ninth.preloadSlot already equals columns.
                        if(!ninth.preloadSlot.equals(columns)){
                            // A ready preload held for another slot is released before the columns
                            // one is loaded.
                            ninth.releaseAds(this);
                            ninth.setAdType(rules1.network);
                            ninth.preload(rules1.adUnitId, this, columns);
                        }
                    }
                    else{
                        // With no ready preload, one is loaded for columns using the kinshuk32
                        // rules.
                        ninth.setAdType(rules1.network);
                        ninth.preload(rules1.adUnitId, this, columns);
                    }
                }
            }
            // Both paths write savedClassy into the marker, so each later resume is judged from
            // that baseline unless a listener changes it again.
            if(!keepOpen){
                getSharedPreferences("tour", MODE_PRIVATE).edit().putString("classy", savedClassy).apply();
                this.finish();
            }else{
                getSharedPreferences("tour", MODE_PRIVATE).edit().putString("classy", savedClassy).apply();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded unchanged to ninth.onWaitScreenResult; super is not called.
        ninth.onWaitScreenResult(requestCode, resultCode, data);
    }



    // Opens the listing through the preferred handler package if present, otherwise via the fallback URL prefix
    public void openStoreListing(Context context, String applicationName) {
        // The first intent is marketPrefix plus the package name; a resolved activity is launched,
        // through an explicit component, only when its package equals targetPackage.
        boolean marketFound = false;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketPrefix+applicationName));
        PackageManager pm = context.getPackageManager();
        // Flags 0 returns every matching activity, not only default ones, and the loop stops at
        // the first one from targetPackage.
        List<ResolveInfo> otherApps = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo otherApp: otherApps) {
            if (otherApp.activityInfo.applicationInfo.packageName.equals(this.targetPackage)) {
                ActivityInfo otherAppActivity = otherApp.activityInfo;
                ComponentName componentName = new ComponentName(
                        otherAppActivity.applicationInfo.packageName,
                        otherAppActivity.name
                );
                // NEW_TASK lets a non-activity context start the intent, and CLEAR_TOP with
                // RESET_TASK_IF_NEEDED brings the target's existing task forward instead of
                // stacking a copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                marketFound = true;
                break;
            }
        }

        // The fallback opens webUrl plus the package name through any handler; an
        // ActivityNotFoundException here goes back to the caller, and in PrimaryListener that
        // finishes the screen.
        if (!marketFound) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl+applicationName));
            context.startActivity(intent);
        }
    }

    /**
     * Closes the screen without changing any counter or the marker; onDestroy still writes
     * savedClassy back.
     */
    class CloseListener implements View.OnClickListener{
        final variables activity;
        CloseListener(variables owner){
            activity = owner;
        }
        @Override
        public void onClick(View v) {
            activity.finish();

        }
    }
}
