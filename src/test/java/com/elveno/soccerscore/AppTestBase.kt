/*
 * Base class for the Robolectric app tests. Before each test it copies stubs/feeds into a fresh
 * temporary folder and serves that copy, so feed() can rewrite a feed for one test only. waitFor
 * drives the main looper in small steps until a condition holds. The helpers built on it open menu
 * entries, wait for rows and read a row's texts. assertOpensMatch checks the activity that a tap
 * last started.
 */
package com.elveno.soccerscore

import android.app.Activity
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.squareup.picasso.PicassoProvider
import feedserver.FeedServer
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app the way its host does, with the feed server serving a copy of stubs/feeds. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    lateinit var feeds: File

    @Before
    fun startFeeds() {
        // A new temporary folder for each test keeps one test's feed edits out of the next test.
        feeds = Files.createTempDirectory("feeds").toFile()
        File("stubs/feeds").copyRecursively(feeds)
        FeedServer.start(feeds)
        // Sets up Picasso's content provider under this authority before any screen loads an
        // image.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.elveno.soccerscore.com.squareup.picasso")
    }

    /**
     * Overwrites one file in the copied feeds, so later requests for that path get the new text.
     */
    fun feed(path: String, json: String) = File(feeds, path).writeText(json)

    fun waitFor(what: String, condition: () -> Boolean) {
        // Gives up after 15 seconds of wall-clock time with an AssertionError naming what was
        // awaited.
        val end = System.currentTimeMillis() + 15000
        while (true) {
            // Each pass moves the paused main looper forward by 20 ms so posted UI work runs, then
            // checks the condition. The short sleep lets background work such as network calls
            // progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** The toolbar's menu entry with this title, inside the named section when one is given. */
    fun MainActivity.menuEntry(title: String, section: String? = null): MenuItem {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        // With a section, the entry is looked up in that section's submenu. first throws if no
        // title matches.
        val items = if (section == null) menu else menu.items().first { it.title == section }.subMenu!!
        return items.items().first { it.title == title }
    }

    fun MainActivity.pick(title: String, section: String? = null) {
        val menu = findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(menuEntry(title, section).itemId, 0)
        // Waits until the container's fragment has a view, so callers see the new screen.
        waitFor("$title to show") { supportFragmentManager.findFragmentById(R.id.container)?.view != null }
    }

    fun android.view.Menu.items() = (0 until size()).map { getItem(it) }

    fun RecyclerView.row(position: Int): View {
        // Scrolls on every pass, because a position only gets a holder once it is laid out near
        // the visible area.
        waitFor("row $position") { scrollToPosition(position); findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The headline of the native ad that the ad row at this position holds, once it has arrived. */
    fun RecyclerView.adHeadline(position: Int): String? {
        scrollToPosition(position)
        // Returns null until the holder exists and its ad layout holds a NativeAdView as its first
        // child.
        val slot = findViewHolderForAdapterPosition(position)?.itemView?.findViewById<ViewGroup>(R.id.ad_layout)
        return (slot?.getChildAt(0) as? NativeAdView)?.findViewById<TextView>(R.id.ad_headline)?.text?.toString()
    }

    fun rows(activity: Activity, id: Int = R.id.recyclerView): RecyclerView =
        activity.findViewById<RecyclerView>(id).also { list -> waitFor("rows") { (list.adapter?.itemCount ?: 0) > 0 } }

    fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The order is home team, score, away team, date, which is the order the tests compare
     * against.
     */
    fun View.game() = listOf(text(R.id.team_home), text(R.id.results_score), text(R.id.team_away), text(R.id.results_date))

    fun assertOpensMatch(activity: Activity, id: Int) {
        // nextStartedActivity takes the next recorded start off Robolectric's queue, so the check
        // has to follow the tap that caused it.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PslDetailMainActivity::class.java.name, next.component!!.className)
        // The match id appears in the gameUrl extra as the id query value.
        assertEquals("https://scores.example/match/detail.html?id=$id", next.getStringExtra("gameUrl"))
    }
}
