/*
 * Starts the main activity and waits until the home page's news, sports and slider lists all hold
 * items. It then draws the whole window into a bitmap and writes it as a PNG. NATIVE graphics mode
 * makes Robolectric render real pixels, and the qualifier sets a 400 by 1300 dp window for the
 * picture.
 */
package com.elveno.soccerscore

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The README's start: MainActivity with the feed server, saved as a picture of the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h1300dp")
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val activity = startMain()
        // All three lists must contain items, not just have an adapter, before drawing.
        waitFor("the home page's feeds") {
            (activity.findViewById<RecyclerView>(R.id.sports_home_news_rec).adapter?.itemCount ?: 0) > 0 &&
                (activity.findViewById<RecyclerView>(R.id.sports_rec).adapter?.itemCount ?: 0) > 0 &&
                (activity.findViewById<RecyclerView>(R.id.image_slider_rec).adapter?.itemCount ?: 0) > 0
        }
        // After the lists fill, two more seconds pass so that images still loading can arrive.
        // Here waitFor serves only as a delay.
        val end = System.currentTimeMillis() + 2000
        waitFor("images") { System.currentTimeMillis() > end }
        val view = activity.window.decorView
        // The bitmap takes the decor view's laid-out size, so layout must be complete by this
        // point.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/home.png").absoluteFile
        // The quality value 100 has no effect for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Home page saved to $file")
    }
}
