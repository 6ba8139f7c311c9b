/*
 * Drives the two cup sections of the toolbar menu against the feed files. For fixtures and results
 * it opens each screen, reads row 1 and checks the teams, the score or VS, and the date, then taps
 * the row. A tapped fixture toasts its home team, and a tapped result opens the match screen with
 * that match's id. One test leaves a fixture screen before its feed can arrive. Another rewrites
 * the today feed so that only one game falls on the current date.
 */
package com.elveno.soccerscore

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.elveno.soccerscore.home.HomePageFragment
import java.text.SimpleDateFormat
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class CupScreensTest : AppTestBase() {
    @Test
    fun mtn8FixturesNameTheHomeTeamAndResultsOpenTheMatch() {
        val activity = startMain()
        activity.pick("Fixtures", "MTN8")
        val fixture = rows(activity).row(1)
        // An empty score shows as VS, so this row is a game not yet played.
        assertEquals(listOf("Mamelodi Sundowns", "VS", "AmaZulu FC", "Sat 03 Aug"), fixture.game())
        fixture.performClick()
        assertEquals("Mamelodi Sundowns", ShadowToast.getTextOfLatestToast())

        activity.pick("Results", "MTN8")
        val result = rows(activity).row(1)
        assertEquals(listOf("SuperSport United", "2 - 1", "Golden Arrows", "Sun 04 Aug"), result.game())
        result.performClick()
        // The id is the one the results feed gives this match.
        assertOpensMatch(activity, 501)
    }

    @Test
    fun mtn8FixturesLeftBeforeTheirFeedArrivesDropIt() {
        val activity = startMain()
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        menu.performIdentifierAction(activity.menuEntry("Fixtures", "MTN8").itemId, 0)
        // Going home at once leaves the fixtures request in flight.
        menu.performIdentifierAction(activity.menuEntry("Home").itemId, 0)
        val end = System.currentTimeMillis() + 2000
        // waitFor keeps the looper running for the whole two seconds, so a late fixtures reply is
        // still delivered.
        waitFor("the feed to arrive") { System.currentTimeMillis() > end }
        // The home page must still be showing, so the late reply did not bring its screen back.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is HomePageFragment)
    }

    @Test
    fun nedbankFixturesNameTheHomeTeamAndResultsOpenTheMatch() {
        val activity = startMain()
        activity.pick("Fixtures", "Nedbank Cup")
        val fixture = rows(activity).row(1)
        assertEquals(listOf("Cape Town City", "VS", "TS Galaxy", "Sat 11 Apr"), fixture.game())
        fixture.performClick()
        assertEquals("Cape Town City", ShadowToast.getTextOfLatestToast())

        activity.pick("Results", "Nedbank Cup")
        val result = rows(activity).row(1)
        assertEquals(listOf("Stellenbosch FC", "2 - 1", "Chippa United", "Sun 02 Apr"), result.game())
        result.performClick()
        assertOpensMatch(activity, 701)
    }

    @Test
    fun nedbankTodayShowsOnlyTodaysGames() {
        // Formats the current time the way datedate is written, so the second game counts as
        // today.
        val now = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        feed(
            "api/psl/mtn/nedbanktoday.json",
            """[{"team1": "Orlando Pirates", "team2": "AmaZulu FC", "date": "Earlier", "datedate": "2020-01-01 19:30:00"},
                {"team1": "Kaizer Chiefs", "team2": "Golden Arrows", "date": "Today", "datedate": "$now"}]""",
        )
        val activity = startMain()
        activity.pick("Today", "Nedbank Cup")
        val list = rows(activity)
        // The earlier game keeps its row but the row is hidden, so the adapter count still
        // includes it.
        assertEquals(View.GONE, list.row(0).visibility)
        val today = list.row(1)
        assertEquals(View.VISIBLE, today.visibility)
        assertEquals(listOf("Kaizer Chiefs", "VS", "Golden Arrows", "Today"), today.game())
    }
}
