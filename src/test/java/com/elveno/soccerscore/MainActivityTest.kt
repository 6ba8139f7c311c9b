/*
 * Drives the main activity through its navigation menu and checks three things for each entry:
 * which fragment class ends up in the container, the exact string array it receives under
 * MainActivity.FRAGMENT_DATA, and that its view gains a list with an adapter. All picks happen in
 * one loop on the same activity, so each pick replaces the fragment the previous one left. The
 * screen list ends with Home, so the run finishes on the same screen it starts on, which is
 * asserted before the loop.
 */
package com.elveno.soccerscore

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.elveno.soccerscore.home.HomePageFragment
import com.elveno.soccerscore.providers.sports.news.NewsFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.GoalsFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.LiveFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.SaFixturesFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.SaResultsFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.TableFragment
import com.elveno.soccerscore.providers.sports.sa.mtn.MtnFixturesFragment
import com.elveno.soccerscore.providers.sports.sa.mtn.MtnResFragment
import com.elveno.soccerscore.providers.sports.sa.nedbank.NedBankFixturesFragment
import com.elveno.soccerscore.providers.sports.sa.nedbank.NedBankResultsFragment
import com.elveno.soccerscore.providers.sports.sa.nedbank.NedBankTodayFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class MainActivityTest : AppTestBase() {
    /**
     * Every expected feed URL is built from this prefix. The arrays are compared element by
     * element, so it must match the prefix the app puts into the fragment arguments exactly.
     */
    private val api = "https://scores.example/api/"

    /**
     * Collects every RecyclerView in this view's tree, depth first and in child order. A
     * RecyclerView is returned without looking inside it, and a view that is not a ViewGroup
     * yields an empty list. For a layout holding a header and two lists, the result is those two
     * lists.
     */
    private fun View.lists(): List<RecyclerView> =
        if (this is RecyclerView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.lists() }?.toList().orEmpty()

    @Test
    fun menuListsEveryScreenAndPickingOneShowsItWithItsData() {
        val activity = startMain()
        // Before any pick, the container must already hold the home fragment.
        assertEquals(HomePageFragment::class.java, activity.supportFragmentManager.findFragmentById(R.id.container)!!.javaClass)
        // Each entry pairs a menu group, an item title and the expected fragment class with the
        // exact argument array. The group is null for items outside any group. Fixtures and Log
        // get a second array element naming the mode.
        val screens = listOf(
            Triple(null, "News", NewsFragment::class.java) to arrayOf(api + "psl/news_data.json"),
            Triple("PSL", "Fixtures", SaFixturesFragment::class.java) to arrayOf(api + "psl/fixtures.json", "Fixtures"),
            Triple("PSL", "Results", SaResultsFragment::class.java) to arrayOf(api + "psl/Result_data.json"),
            Triple("PSL", "Log", TableFragment::class.java) to arrayOf(api + "psl/table.json", "Log"),
            Triple("PSL", "Top scorers", GoalsFragment::class.java) to arrayOf(api + "psl/goals.json"),
            Triple("PSL", "Live", LiveFragment::class.java) to arrayOf(api + "psl/live.json"),
            Triple("MTN8", "Fixtures", MtnFixturesFragment::class.java) to arrayOf(api + "psl/mtn/mtn8fixtures.json"),
            Triple("MTN8", "Results", MtnResFragment::class.java) to arrayOf(api + "psl/mtn/mtnResult_data.json"),
            Triple("Nedbank Cup", "Fixtures", NedBankFixturesFragment::class.java) to arrayOf(api + "psl/mtn/nedbankfixtures.json"),
            Triple("Nedbank Cup", "Results", NedBankResultsFragment::class.java) to arrayOf(api + "psl/mtn/nedbankResult_data.json"),
            Triple("Nedbank Cup", "Today", NedBankTodayFragment::class.java) to arrayOf(api + "psl/mtn/nedbanktoday.json"),
            Triple(null, "Home", HomePageFragment::class.java) to arrayOf(api + "psl/fixtures.json"),
        )
        for ((entry, data) in screens) {
            // Title goes first and group second. The same title, such as Fixtures, appears under
            // several groups, so the group selects among them.
            activity.pick(entry.second, entry.first)
            val shown = activity.supportFragmentManager.findFragmentById(R.id.container)!!
            assertEquals(entry.third, shown.javaClass)
            assertArrayEquals(data, shown.requireArguments().getStringArray(MainActivity.FRAGMENT_DATA))
            // A screen counts as loaded once any list in its view has an adapter. The fragment's
            // view must exist by now, or the !! throws.
            waitFor("${entry.second} to load its feed") { shown.view!!.lists().any { it.adapter != null } }
        }
    }
}
