/*
 * Robolectric test of a first launch. The gallery loads the settings file into the tour
 * preferences, stores the record built from them with its stamp, shows every thumbnail with the
 * selected one previewed, and leaves a remote record.
 */
package com.JalsaNor.nature.mountain.forest.landscape.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchLoadsSettingsStoresRecordAndShowsGallery() {
        draw gallery = Screens.launch();
        SharedPreferences tour = Screens.tour();

        assertEquals("100", tour.getString("verona", null));
        assertEquals("drawable", tour.getString("teen", null));
        // suffolk, the local record's stamp, equals the verona setting.
        assertEquals(Long.parseLong(tour.getString("verona", "")), tour.getLong("suffolk", 0));
        // The niraj JSON decodes to a record whose threesomes is the subal setting and whose burke
        // is the coastal one.
        socially record = new Gson().fromJson(tour.getString("niraj", ""), socially.class);
        assertEquals(Long.parseLong(tour.getString("subal", "")), record.threesomes);
        assertEquals(tour.getString("coastal", ""), record.burke);

        Gallery thumbnails = gallery.findViewById(R.id.equation);
        assertEquals(gallery.getResources().getStringArray(R.array.charms).length, thumbnails.getCount());
        ImageView preview = gallery.findViewById(R.id.encode);
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);
        // The preview has the full-size colour of the selected thumbnail.
        assertEquals(Screens.colourOf(thumbnails.getSelectedItemPosition()),
                ((BitmapDrawable) preview.getDrawable()).getBitmap().getPixel(5, 5));
        assertNotNull(Screens.remote(fable.class));
    }
}
