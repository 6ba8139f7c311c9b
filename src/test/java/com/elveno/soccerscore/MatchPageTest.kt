/*
 * Checks the match detail activity, which loads the gameUrl extra into a WebView and routes tapped
 * links through its WebViewClient. Image links open the attachment viewer. Other http links reopen
 * the detail activity with the link as the new gameUrl. A tel: link is always reported as handled
 * but starts an activity only once the package manager can resolve the dial intent. The second
 * test follows an image link into the viewer and waits for its bitmap.
 */
package com.elveno.soccerscore

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView
import com.elveno.soccerscore.attachmentviewer.ui.AttachmentActivity
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class MatchPageTest : AppTestBase() {
    private val page = "https://scores.example/match/detail.html?id=200"

    @Test
    fun matchPageLoadsItsUrlAndSendsEachKindOfLinkToItsViewer() {
        val intent = Intent().putExtra("gameUrl", page)
        val activity = Robolectric.buildActivity(PslDetailMainActivity::class.java, intent).setup().get()
        val webView = activity.findViewById<WebView>(R.id.htmlTextView)
        // The activity must hand the extra to the WebView unchanged.
        assertEquals(page, shadowOf(webView).lastLoadedUrl)
        val client = shadowOf(webView).webViewClient
        val started = shadowOf(activity)

        // True means the client handled the link itself and the WebView does not navigate. The
        // intent it started is then read from the activity's queue of started activities.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://scores.example/img/news_a.png"))
        val image = started.nextStartedActivity
        assertEquals(AttachmentActivity::class.java.name, image.component!!.className)

        // A JSON address is not an image, so it takes the branch that reopens the detail activity
        // with the link.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://scores.example/api/psl/table.json"))
        val web = started.nextStartedActivity
        assertEquals(PslDetailMainActivity::class.java.name, web.component!!.className)
        assertEquals("https://scores.example/api/psl/table.json", web.getStringExtra("gameUrl"))

        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+27110000000"))
        // No activity can handle the dial intent yet, so the link is consumed but nothing is
        // started and the queue returns null.
        assertNull(started.nextStartedActivity)
        val dialer = Intent(Intent.ACTION_VIEW, Uri.parse("tel:+27110000000"))
        // Registering a resolver for exactly this intent makes the same link start it on the
        // second try.
        shadowOf(activity.packageManager).addResolveInfoForIntent(dialer, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "dialer"; name = "Dial" }
        })
        assertTrue(client.shouldOverrideUrlLoading(webView, "tel:+27110000000"))
        assertEquals(dialer.data, started.nextStartedActivity.data)
    }

    @Test
    fun imageLinkOpensTheViewerShowingThatImage() {
        val match = Robolectric.buildActivity(PslDetailMainActivity::class.java, Intent().putExtra("gameUrl", page)).setup().get()
        val webView = match.findViewById<WebView>(R.id.htmlTextView)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://scores.example/img/news_a.png")
        // The intent the detail activity started is passed straight to the viewer, so the viewer
        // sees exactly the extras the link produced.
        val viewer = Robolectric.buildActivity(AttachmentActivity::class.java, shadowOf(match).nextStartedActivity).setup().get()
        val image = viewer.findViewById<ImageView>(R.id.attachment_image)
        // Loading is not finished when setup returns, so the test waits for a drawable before
        // checking its type.
        waitFor("the image") { image.drawable != null }
        assertTrue(image.drawable is android.graphics.drawable.BitmapDrawable)
    }
}
