/*
 * Opens the app's launch activity under Robolectric with native rendering. It prints each
 * wallpaper the list adapter holds as its number and URL, and saves the whole window as a PNG in
 * target/screen.png.
 */
package com.ralrerex.ralrerex

import android.app.Activity
import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The class comes from the launch intent's component, and start idles the looper so the
        // list is filled before it is read.
        val activity = start(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
        val adapter = activity.findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView).adapter as DurumSozleriAdapter
        adapter.tumGorseller.forEach { println("${it.gorselnumara} ${it.gorselurl}") }
        File("target/screen.png").outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
