// Robolectric's ShadowWallpaperManager names this SDK 36 class; on SDK 35 it is missing.
package android.app.wallpaper;

/**
 * An empty class is enough for the shadow to load on SDK 35.
 */
public final class WallpaperDescription {
}
