/*
 * Opens each PSL screen, from the menu or through HolderActivity, and checks one row's text and
 * what tapping it does. Fixtures start nothing. Results and live games open the match page for
 * that game. The log and scorers screens toast the club or player name. Expected strings come from
 * the served feed files.
 */
package com.elveno.soccerscore

import com.elveno.soccerscore.providers.sports.sa.dstv.SaFixturesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class PslScreensTest : AppTestBase() {
    @Test
    fun pslFixturesListUpcomingGamesAndATapOpensNothing() {
        val activity = startMain()
        activity.pick("Fixtures", "PSL")
        val row = rows(activity).row(1)
        assertEquals(listOf("Mamelodi Sundowns", "VS", "SuperSport United", "Sat 11 Mar 15:30"), row.game())
        row.performClick()
        // An upcoming game has no match to show, so the tap starts no activity.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun fixturesScreenShowingResultsOpensTheTappedMatch() {
        val main = startMain()
        // The fixtures fragment is given the results feed with the Results mode. It then behaves
        // like a results screen: a score replaces VS and a tap opens the match.
        val data = arrayOf("https://scores.example/api/psl/Result_data.json", "Results")
        HolderActivity.startActivity(main, SaFixturesFragment::class.java, "", data)
        val holder = Robolectric.buildActivity(HolderActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val row = rows(holder).row(1)
        assertEquals(listOf("Cape Town City", "1 - 0", "Chippa United", "Sun 02 Feb"), row.game())
        row.performClick()
        assertOpensMatch(holder, 201)
    }

    @Test
    fun pslResultsOpenTheTappedMatch() {
        val activity = startMain()
        activity.pick("Results", "PSL")
        val row = rows(activity).row(2)
        assertEquals(listOf("Stellenbosch FC", "2 - 1", "TS Galaxy", "Sun 03 Feb"), row.game())
        row.performClick()
        assertOpensMatch(activity, 202)
    }

    @Test
    fun liveGamesOpenTheTappedMatch() {
        val activity = startMain()
        activity.pick("Live", "PSL")
        val row = rows(activity).row(1)
        // A live game shows its minute where the date would be, and a tap opens it like a result.
        assertEquals(listOf("Kaizer Chiefs", "1 - 0", "Stellenbosch FC", "Live 40'"), row.game())
        row.performClick()
        assertOpensMatch(activity, 301)
    }

    @Test
    fun logShowsEachClubsRecordAndATapNamesTheClub() {
        val activity = startMain()
        activity.pick("Log", "PSL")
        val row = rows(activity, R.id.log_RecyclerView).row(1)
        // The name cell joins the position, a closing bracket and a non-breaking space with the
        // club, so row 1 holds the club in second place.
        assertEquals("2)\u00A0Kaizer Chiefs", row.text(R.id.team_name))
        val columns = listOf(R.id.col2, R.id.col3, R.id.col4, R.id.col5, R.id.col6, R.id.col7)
        // The six numeric columns are read in col2 to col7 order.
        assertEquals(listOf("20", "13", "4", "3", "14", "43"), columns.map { row.text(it) })
        row.performClick()
        assertEquals("Kaizer Chiefs", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun topScorersShowGoalsAndATapNamesThePlayer() {
        val activity = startMain()
        activity.pick("Top scorers", "PSL")
        val row = rows(activity).row(1)
        assertEquals(listOf("Peter Shalulile", "13"), listOf(row.text(R.id.player), row.text(R.id.goals)))
        row.performClick()
        assertEquals("Peter Shalulile", ShadowToast.getTextOfLatestToast())
    }
}
