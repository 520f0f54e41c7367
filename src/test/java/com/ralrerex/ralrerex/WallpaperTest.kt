/*
 * Runs the wallpaper list and viewer screens end to end under Robolectric with real bitmap
 * rendering. Each list test writes a temporary JSON database, points the database reader at it
 * through the firebase.database system property, and launches the activity with start. Images are
 * 8x8 single-color PNGs given as file URLs, so one pixel shows which image reached which row or
 * screen. The wallpaper tests read back, through the shadow WallpaperManager, the bitmap stored
 * under each flag, and read the latest toast.
 */
package com.ralrerex.ralrerex

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * Picasso's provider is registered before the activity is built. The loop then runs ten rounds of
 * 100 ms real sleep and 300 ms of idle looper time, about one second in all. That gives background
 * image loads real time to finish, and gives their results and the posted database callback a turn
 * on the main looper.
 */
fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
    Robolectric.setupContentProvider(PicassoProvider::class.java)
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
    return activity
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WallpaperTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun image(color: Int): String {
        val file = File.createTempFile("wallpaper", ".png")
        // Every pixel gets the same color, so any pixel read later identifies the image.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return "file://$file"
    }

    /**
     * The property must be set before start, because the database listener reads the named file
     * only when it is added. The result is cukurwallpaper/wallpaper holding the given entries.
     */
    private fun list(wallpapers: String): YeniMainActivity {
        val database = File.createTempFile("database", ".json")
        database.writeText("""{"cukurwallpaper": {"wallpaper": {$wallpapers}}}""")
        System.setProperty("firebase.database", database.path)
        return start(YeniMainActivity::class.java)
    }

    @Test
    fun listsEachWallpaperWithItsNumberAndImage() {
        val colors = mapOf("1" to Color.RED, "2" to Color.GREEN)
        // The entries are w1 and w2, each with a number and an image, plus w3 with a number and no
        // URL. The count of 2 therefore expects the row without a URL to be left out.
        val rows = list(colors.entries.joinToString { (number, color) -> """"w$number": {"gorselnumara": $number, "gorselurl": "${image(color)}"}""" } + """, "w3": {"gorselnumara": 3}""")
            .findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView)
        assertEquals(2, rows.adapter!!.itemCount)
        // Each visible row maps its text to the top-left pixel of its image, so the map equals
        // colors only when every number shows its own image, for example "1" to RED.
        val shown = (0 until rows.childCount).map { rows.getChildAt(it) }.associate {
            it.findViewById<TextView>(R.id.textView).text.toString() to (it.findViewById<ImageView>(R.id.durumGorselleri).drawable as BitmapDrawable).bitmap.getPixel(0, 0)
        }
        assertEquals(colors, shown)
    }

    @Test
    fun emptyPathListsNothing() {
        val activity = list("")
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun tappingARowOpensItsWallpaper() {
        val url = image(Color.RED)
        val activity = list(""""w1": {"gorselnumara": 1, "gorselurl": "$url"}""")
        activity.findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView).getChildAt(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GorselGosterActivity::class.java.name, started.component!!.className)
        assertEquals(url, started.getStringExtra("resimurl"))
    }

    @Test
    fun homeScreenButtonSetsOnlyTheHomeScreen() =
        setsWallpaper(R.id.anaEkranYapBtn, WallpaperManager.FLAG_SYSTEM, WallpaperManager.FLAG_LOCK, "Duvar Kağıdı Ayarlandı")

    @Test
    fun lockScreenButtonSetsOnlyTheLockScreen() =
        setsWallpaper(R.id.kilitEkraniYapBtn, WallpaperManager.FLAG_LOCK, WallpaperManager.FLAG_SYSTEM, "Kilit Ekranı Ayarlandı")

    /**
     * Both button tests share this check. It opens the viewer on a blue image and taps the button.
     * It then requires a blue centre pixel under flag, no bitmap under otherFlag, and the given
     * toast.
     */
    private fun setsWallpaper(button: Int, flag: Int, otherFlag: Int, toast: String) {
        val intent = Intent(app, GorselGosterActivity::class.java).putExtra("resimurl", image(Color.BLUE))
        start(GorselGosterActivity::class.java, intent).findViewById<Button>(button).performClick()
        val wallpapers = shadowOf(WallpaperManager.getInstance(app))
        val bitmap = wallpapers.getBitmap(flag)!!
        assertEquals(Color.BLUE, bitmap.getPixel(bitmap.width / 2, bitmap.height / 2))
        assertNull(wallpapers.getBitmap(otherFlag))
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }
}
