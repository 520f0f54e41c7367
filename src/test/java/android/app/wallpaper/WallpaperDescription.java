// An SDK 36 class that Robolectric 4.18.1's ShadowWallpaperManager names; without it WallpaperManager fails to load at SDK 35.
package android.app.wallpaper;

public class WallpaperDescription {
}
