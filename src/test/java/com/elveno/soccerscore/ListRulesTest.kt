/*
 * Checks rules the list screens share. A feed answering 404 toasts the status. An empty feed shows
 * each screen's own notice. Unreadable cup feeds say No Internet. An unreachable host shows a
 * failure text and hides the spinner. A screen whose view is rebuilt fills its list again. It also
 * checks that offline screens request nothing and toast once. Finally it checks how ad rows are
 * placed: unpurchased lists put ads in rows 3 and 7 and taps on later rows still reach the right
 * entry, while purchased lists show entries in every row.
 */
package com.elveno.soccerscore

import android.net.ConnectivityManager
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.elveno.soccerscore.providers.sports.sa.dstv.GoalsFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.LiveFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.TableFragment
import com.elveno.soccerscore.providers.sports.sa.nedbank.NedBankTodayFragment
import feedserver.FeedServer
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class ListRulesTest : AppTestBase() {
    /**
     * Section and title find the menu entry; path is the feed file the screen reads under the
     * copied feeds.
     */
    private data class Screen(val section: String, val title: String, val path: String)

    private val noFixtures = "NO FIXTURES CURRENTLY AVAILABLE FOR THIS TOURNAMENT"
    private val match = "https://scores.example/match/detail.html?id="

    /**
     * commit writes the flag at once, so the next activity started reads it.
     */
    private fun purchase(purchased: Boolean) = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
        .edit().putBoolean(SettingsFragment.PURCHASED, purchased).commit()

    private fun MainActivity.showsNotice(screen: Screen, id: Int, notice: String) {
        pick(screen.title, screen.section)
        val text = findViewById<TextView>(id)
        // Waits for the exact text, then checks that the notice view is visible and not only
        // filled.
        waitFor("$screen to say $notice") { text.text.toString() == notice }
        assertEquals(View.VISIBLE, text.visibility)
    }

    @Test
    fun feedsAnsweringAnErrorStatusToastIt() {
        val activity = startMain()
        val screens = listOf(
            Screen("PSL", "Fixtures", "api/psl/fixtures.json"),
            Screen("PSL", "Results", "api/psl/Result_data.json"),
            Screen("PSL", "Log", "api/psl/table.json"),
            Screen("PSL", "Top scorers", "api/psl/goals.json"),
            Screen("PSL", "Live", "api/psl/live.json"),
            Screen("Nedbank Cup", "Today", "api/psl/mtn/nedbanktoday.json"),
        )
        for (screen in screens) {
            // With the file gone, the request fails with status 404, and the screen toasts that
            // status.
            File(feeds, screen.path).delete()
            // Counting toasts before the pick lets the wait notice a new toast even if it repeats
            // the text of an earlier one.
            val shown = ShadowToast.shownToastCount()
            activity.pick(screen.title, screen.section)
            waitFor("$screen to toast") { ShadowToast.shownToastCount() > shown }
            assertEquals(screen.toString(), "Error: 404", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun emptyFeedsShowEachScreensNotice() {
        val activity = startMain()
        val screens = listOf(
            Triple(Screen("PSL", "Fixtures", "api/psl/fixtures.json"), R.id.loadingText, "NO Game Currently Available"),
            Triple(Screen("PSL", "Log", "api/psl/table.json"), R.id.loading, noFixtures),
            Triple(Screen("PSL", "Top scorers", "api/psl/goals.json"), R.id.loading, noFixtures),
            Triple(Screen("MTN8", "Fixtures", "api/psl/mtn/mtn8fixtures.json"), R.id.loading, noFixtures),
            Triple(Screen("Nedbank Cup", "Fixtures", "api/psl/mtn/nedbankfixtures.json"), R.id.loading, noFixtures),
            Triple(Screen("Nedbank Cup", "Results", "api/psl/mtn/nedbankResult_data.json"), R.id.loading,
                "NO Results CURRENTLY AVAILABLE FOR THIS TOURNAMENT"),
            Triple(Screen("Nedbank Cup", "Today", "api/psl/mtn/nedbanktoday.json"), R.id.loadingText, "NO Games Today"),
        )
        for ((screen, id, notice) in screens) {
            // An empty JSON array is a readable but empty feed, unlike the text that is not JSON
            // used in the next test.
            feed(screen.path, "[]")
            // The view that holds the notice differs by screen, as each triple lists.
            activity.showsNotice(screen, id, notice)
        }
    }

    @Test
    fun unreadableFeedsOfCupScreensSayNoInternet() {
        val activity = startMain()
        val screens = listOf(
            Screen("MTN8", "Fixtures", "api/psl/mtn/mtn8fixtures.json"),
            Screen("MTN8", "Results", "api/psl/mtn/mtnResult_data.json"),
            Screen("Nedbank Cup", "Fixtures", "api/psl/mtn/nedbankfixtures.json"),
            Screen("Nedbank Cup", "Results", "api/psl/mtn/nedbankResult_data.json"),
        )
        for (screen in screens) {
            // Text that is not JSON fails to parse, and the cup screens report that failure as No
            // Internet.
            feed(screen.path, "not json")
            activity.showsNotice(screen, R.id.loading, "No Internet")
        }
    }

    @Test
    fun unreachableFeedsShowTheFailureAndStopTheSpinner() {
        val main = startMain()
        val screens = listOf(
            Triple(GoalsFragment::class.java, R.id.loading, R.id.progressBar),
            Triple(LiveFragment::class.java, R.id.loadingText, R.id.progressBar),
            Triple(TableFragment::class.java, R.id.loading, R.id.progressBar_log_sa),
            Triple(NedBankTodayFragment::class.java, R.id.loadingText, R.id.progressBar),
        )
        for ((fragment, id, spinner) in screens) {
            // Opens each fragment directly in the holder activity with a feed on a host that
            // cannot be reached, without going through the menu.
            HolderActivity.startActivity(main, fragment, "", arrayOf("https://unreachable.example/feed.json", "Log"))
            // Robolectric records the start without launching it, so the holder is built from the
            // recorded intent.
            val holder = Robolectric.buildActivity(HolderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            val text = holder.findViewById<TextView>(id)
            waitFor("$fragment to say it failed") { text.text.toString() == "Ooops: Something else went wrong" }
            assertEquals(View.VISIBLE, text.visibility)
            // The log screen uses its own spinner id, as listed in its triple.
            assertEquals(View.GONE, holder.findViewById<View>(spinner).visibility)
        }
    }

    @Test
    fun screensWhoseViewIsMadeAgainFillItAgain() {
        val activity = startMain()
        val screens = listOf("PSL" to "Fixtures", "PSL" to "Results", "PSL" to "Log", "PSL" to "Top scorers", "PSL" to "Live",
            "MTN8" to "Fixtures", "MTN8" to "Results", "Nedbank Cup" to "Today", null to "News")
        for ((section, title) in screens) {
            // The log screen keeps its rows in a list with its own id.
            val list = if (title == "Log") R.id.log_RecyclerView else R.id.recyclerView
            activity.pick(title, section)
            rows(activity, list)
            val manager = activity.supportFragmentManager
            val fragment = manager.findFragmentById(R.id.container)!!
            // Detaching and then attaching with commitNow destroys the fragment's view and builds
            // it again on the same fragment instance. The new list must then get rows without the
            // fragment being recreated.
            manager.beginTransaction().detach(fragment).commitNow()
            manager.beginTransaction().attach(fragment).commitNow()
            rows(activity, list)
        }
    }

    @Test
    fun offlineScreensAskForNoFeedAndSayThereIsNoConnection() {
        val server = FeedServer.start(feeds)
        val activity = startMain()
        // With no active network, Helper.isOnline returns false for the rest of the test.
        shadowOf(activity.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // count() drains the sequence, dropping the requests made while the app started online.
        generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.count() // forget earlier requests
        val screens = listOf(
            Screen("PSL", "Fixtures", "api/psl/fixtures.json"),
            Screen("PSL", "Log", "api/psl/table.json"),
            Screen("PSL", "Live", "api/psl/live.json"),
            Screen("Nedbank Cup", "Fixtures", "api/psl/mtn/nedbankfixtures.json"),
            Screen("Nedbank Cup", "Today", "api/psl/mtn/nedbanktoday.json"),
        )
        for (screen in screens) {
            val shown = ShadowToast.shownToastCount()
            activity.pick(screen.title, screen.section)
            // Exactly one new toast per screen, already shown by the time pick returns.
            assertEquals(screen.toString(), shown + 1, ShadowToast.shownToastCount())
            assertEquals("No Internet connection", ShadowToast.getTextOfLatestToast())
        }
        // Waits up to 300 ms for each late request. None of the listed feed paths may appear among
        // them.
        val asked = generateSequence { server.takeRequest(300, TimeUnit.MILLISECONDS) }.map { it.path!! }.toList()
        assertTrue(asked.toString(), asked.none { path -> screens.any { path.endsWith(it.path) } })
    }

    // A tall screen fits rows 0-8: an ad row is 0 px high until its ad arrives, so one scrolled to the bottom grows out of view.
    @Test
    @Config(qualifiers = "h1200dp")
    fun resultListsShowAnAdInEveryFourthRowAndTapsSkipItUnlessPurchased() {
        // Thirty results with the index in each team name and match link, so every row's entry can
        // be identified.
        feed("api/psl/Result_data.json", (0 until 30).joinToString(",", "[", "]") {
            """{"team1": "Home $it", "team2": "Away $it", "result": "1 - 0", "date": "d", "matchurl": "$match$it"}"""
        })
        for (purchased in listOf(false, true)) {
            // Set before startMain so that the new activity reads the flag.
            purchase(purchased)
            val activity = startMain()
            activity.pick("Results", "PSL")
            val list = rows(activity, R.id.recyclerView)
            // Both runs expect 25 rows, so whether ads are shown does not change the row count.
            assertEquals(25, list.adapter!!.itemCount)
            // Unpurchased, rows 3 and 7 are ad rows that show the ad headline once the ad loads.
            // Purchased, they hold entries 3 and 7.
            for (position in listOf(3, 7)) {
                val row = list.row(position)
                if (purchased) assertEquals("Home $position", row.text(R.id.team_home))
                else waitFor("ad in row $position") { row.findViewById<TextView>(R.id.ad_headline)?.text?.toString() == "Advertisement" }
            }
            // Unpurchased, row 3 holds an ad, so row 4 shows entry 3. Purchased, row 4 shows entry
            // 4.
            val entry = if (purchased) 4 else 3
            val row = list.row(4)
            assertEquals("Home $entry", row.text(R.id.team_home))
            row.performClick()
            // The tap must open the match of the entry shown, not the match at the row's position.
            assertEquals(match + entry, shadowOf(activity).nextStartedActivity.getStringExtra("gameUrl"))
        }
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun unpurchasedListsShowEveryEntryPastTheirAdRowsAndTapsReachIt() {
        val activity = startMain()
        activity.pick("Log", "PSL")
        val log = rows(activity, R.id.log_RecyclerView)
        // The ad rows at 3 and 7 each shift the entries after them down one row. So rows 0-2 show
        // entries 1-3, rows 4-6 show entries 4-6, and rows 8-9 show entries 7-8, and row 9 shows
        // table position 8.
        assertEquals(10, log.adapter!!.itemCount)
        // The expected name carries a non-breaking space after the rank.
        log.row(9).apply { assertEquals("8)\u00A0Golden Arrows", text(R.id.team_name)) }.performClick()
        assertEquals("Golden Arrows", ShadowToast.getTextOfLatestToast())

        activity.pick("Top scorers", "PSL")
        val scorers = rows(activity)
        // Rows 0-2 are scorers 1-3, row 3 is an ad, and rows 4-5 are scorers 4-5. The last row
        // therefore shows the fifth scorer.
        assertEquals(6, scorers.adapter!!.itemCount)
        scorers.row(5).apply { assertEquals("Victor Letsoalo", text(R.id.player)) }.performClick()
        assertEquals("Victor Letsoalo", ShadowToast.getTextOfLatestToast())

        activity.pick("Results", "PSL")
        val results = rows(activity)
        // By the same shift, row 6 shows the sixth result, whose match id in the results feed is
        // 205.
        assertEquals(7, results.adapter!!.itemCount)
        results.row(6).apply { assertEquals("Chippa United", text(R.id.team_home)) }.performClick()
        assertOpensMatch(activity, 205)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun logShowsAnAdInEveryFourthRowAndTapsSkipItUnlessPurchased() {
        for (purchased in listOf(false, true)) {
            purchase(purchased)
            val activity = startMain()
            activity.pick("Log", "PSL")
            val list = rows(activity, R.id.log_RecyclerView)
            // Unpurchased these rows hold ads. Purchased they hold table entries 4 and 8, with the
            // rank written before the club.
            for ((position, club) in listOf(3 to "4)\u00A0SuperSport United", 7 to "8)\u00A0Golden Arrows")) {
                val row = list.row(position)
                if (purchased) assertEquals(club, row.text(R.id.team_name))
                else waitFor("ad in row $position") { row.findViewById<TextView>(R.id.ad_headline)?.text?.toString() == "Advertisement" }
            }
            val row = list.row(4)
            // Row 4 shows entry 5 when purchased, and entry 4 when an ad sits at row 3.
            val club = if (purchased) "Cape Town City" else "SuperSport United"
            assertTrue(row.text(R.id.team_name).endsWith(club))
            row.performClick()
            // The toast names the club shown in the row, so the ad offset applies to taps as well.
            assertEquals(club, ShadowToast.getTextOfLatestToast())
        }
    }
}
