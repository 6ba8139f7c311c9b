/*
 * Covers the news feature: the News screen and the home page's news list, both fed from
 * news_data.json; the error, empty and offline paths; the article detail activity; and the Java
 * adapter that inserts an ad row and asks for more items. Expected titles and texts are parsed
 * with Gson from the same file the feed serves, so assertions follow that file's contents. Several
 * tests rewrite or delete feed files part way through, and what later steps load depends on those
 * edits. The order of steps inside each test therefore matters.
 */
package com.elveno.soccerscore

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.providers.sports.adapter.JavaNewsAdapter
import com.elveno.soccerscore.providers.sports.adapter.NewsAdapter
import com.elveno.soccerscore.providers.sports.news.NewsDetailActivity
import com.elveno.soccerscore.providers.sports.news.NewsFragment
import com.google.gson.Gson
import feedserver.FeedServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowToast

class NewsTest : AppTestBase() {
    /**
     * Reads the served copy of the feed from disk, so expectations match what the app downloads.
     * It throws if the file is missing.
     */
    private fun articles() = Gson().fromJson(File(feeds, "api/psl/news_data.json").readText(), Array<SportsNew>::class.java)

    @Test
    fun newsListHighlightsTheFirstArticleAndOpensTheOthers() {
        val articles = articles()
        val activity = startMain()
        activity.pick("News")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("news") { list.adapter != null }

        // Article 0 is shown in the highlight header above the list.
        assertEquals(articles[0].title, activity.findViewById<TextView>(R.id.textViewHighlight).text)
        assertEquals(articles[0].newsdate, activity.findViewById<TextView>(R.id.textViewDate).text)
        assertTrue(list.adapter is NewsAdapter)
        // The item count still equals the article count even though article 0 sits in the header,
        // because the ad row takes its place.
        assertEquals(articles.size, list.adapter!!.itemCount)
        // Rows 0 and 1 show articles 1 and 2, and row 2 is the ad. From row 3 on, the row index
        // equals the article index again, since the header article and the ad cancel out.
        for ((row, article) in listOf(0 to 1, 1 to 2, 3 to 3, 4 to 4)) assertEquals(articles[article].title, list.row(row).text(R.id.title))
        waitFor("ad row") { list.adHeadline(2) == "Advertisement" }

        // Row 3 holds article 3, so the detail intent must carry that article's title, content and
        // image.
        list.row(3).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(articles[3].title, detail.getStringExtra("title"))
        assertEquals(articles[3].content, detail.getStringExtra("content"))
        assertEquals(articles[3].img, detail.getStringExtra("img"))
    }

    @Test
    fun homePageShowsAShortNewsFeedWhole() {
        val articles = articles().take(2)
        // A two-article feed is written before the activity starts, so the home page loads it and
        // must show both rows.
        feed("api/psl/news_data.json", Gson().toJson(articles))
        val activity = startMain()
        val home = activity.findViewById<RecyclerView>(R.id.sports_home_news_rec)
        waitFor("home news") { home.adapter != null }
        assertEquals(2, home.adapter!!.itemCount)
        assertEquals(articles[1].title, home.row(1).text(R.id.title))
    }

    @Test
    fun newsErrorsShowTheirMessageAndOfflineRequestsNothing() {
        val activity = startMain()
        // Home news is awaited first, so its download has finished before the file is removed.
        waitFor("home news") { activity.findViewById<RecyclerView>(R.id.sports_home_news_rec).adapter != null }
        // Once the served file is gone, the News request fails with status 404, and the screen
        // reports that code in a toast.
        File(feeds, "api/psl/news_data.json").delete()
        activity.pick("News")
        waitFor("404 toast") { ShadowToast.getTextOfLatestToast() == "Error: 404" }

        // An empty array is a successful response with no articles. It ends in the same on-screen
        // message as the unreachable host below, not in a toast.
        feed("api/psl/news_data.json", "[]")
        activity.pick("News")
        waitFor("empty feed message") { activity.findViewById<TextView>(R.id.loadingText).text.toString() == "Ooops: Something else went wrong" }

        // The news fragment is opened through HolderActivity with an unreachable address. On
        // failure the loading text must become visible and the progress bar gone.
        HolderActivity.startActivity(activity, NewsFragment::class.java, "", arrayOf("https://unreachable.example/news.json"))
        val holder = Robolectric.buildActivity(HolderActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val failed = holder.findViewById<TextView>(R.id.loadingText)
        waitFor("unreachable feed message") { failed.text.toString() == "Ooops: Something else went wrong" }
        assertEquals(View.VISIBLE, failed.visibility)
        assertEquals(View.GONE, holder.findViewById<View>(R.id.progressBar).visibility)

        val server = FeedServer.start(feeds)
        // Requests made by earlier steps are drained with a zero wait, so only requests made after
        // going offline are counted below.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
        // With no active network, picking News must toast at once without issuing the feed
        // request.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.pick("News")
        assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast())
        // Takes each request that arrives, waiting up to one second for each, until a wait returns
        // null. None of the paths may be the news feed.
        val requested = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.path!! }.toList()
        assertFalse(requested.any { it.endsWith("news_data.json") })
        // No adapter means the list on screen was never filled.
        assertNull(activity.findViewById<RecyclerView>(R.id.recyclerView).adapter)
    }

    @Test
    fun newsDetailShowsTheArticleSharesTheAppAndGoesUp() {
        val article = articles()[0]
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity::class.java)
            .putExtra("title", article.title).putExtra("content", article.content + "<p>100% #1</p>").putExtra("img", article.img)
        val activity = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()

        assertEquals(article.title, activity.findViewById<TextView>(R.id.sports_news_title).text)
        val web = activity.findViewById<WebView>(R.id.htmlTextView)
        assertEquals(article.content + "<p>100% #1</p>", shadowOf(web).lastLoadDataWithBaseURL.data)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        // Share starts a chooser wrapping a plain-text send intent whose text contains the app's
        // package id.
        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_share))
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("id=com.elveno.soccerscore"))

        // The Up item finishes the activity.
        activity.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun endlessNewsAdapterBindsRowsShowsAnAdReportsClicksAndAsksForMore() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Four items share one image URL, so every thumbnail can load from the same source.
        val news = ArrayList((0..3).map { SportsNew("Title $it", "Excerpt $it", img = "https://scores.example/img/news_a.png") })
        var clicked = -1
        var moreRequests = 0
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The first lambda counts requests for more items. The second records the position the
        // click callback reports.
        list.adapter = JavaNewsAdapter(activity, news, { moreRequests++ }, { _, _, position, _ -> clicked = position })
        activity.setContentView(list)

        // Four articles plus one ad row give five items.
        assertEquals(5, list.adapter!!.itemCount)
        // Positions 3 and 4 map back to items 2 and 3 because the ad occupies position 2.
        for ((row, i) in listOf(0 to 0, 1 to 1, 3 to 2, 4 to 3)) {
            assertEquals("Title $i", list.row(row).text(R.id.title))
            assertEquals("Excerpt $i", list.row(row).text(R.id.excerpt))
        }
        waitFor("thumbnail") { list.row(0).findViewById<ImageView>(R.id.thumbnail).drawable != null }
        waitFor("ad row") { list.adHeadline(2) == "Advertisement" }
        // Showing this short list produced exactly one request for more items.
        assertEquals(1, moreRequests)
        list.row(3).performClick()
        // Tapping row 3 reports 2, the item's index in news, because the ad row before it is not
        // counted.
        assertEquals(2, clicked)
    }
}
