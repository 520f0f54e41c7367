package com.ralrerex.ralrerex

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)) }
        val adapter = activity.findViewById<RecyclerView>(R.id.durumGorselleriRecyclerView).adapter as DurumSozleriAdapter
        adapter.tumGorseller.forEach { println("${it.gorselnumara} ${it.gorselurl}") }
        File("target/screen.png").outputStream().use { activity.window.decorView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
