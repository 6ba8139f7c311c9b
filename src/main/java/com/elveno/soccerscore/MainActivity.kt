/*
 * Launches with the first navigation entry and routes every later choice through menuItemClicked,
 * which the menu built from SimpleMenu is given as its callback, along with a position into
 * navItems. Each NavItem carries a title, a fragment class and a string array. The array reaches
 * the fragment under FRAGMENT_DATA either way: in a fresh bundle when the fragment replaces the
 * one in the container, or through HolderActivity's extras when the entry opens in a new activity.
 * The menu shows short labels, while the toolbar shows the NavItem title of the chosen entry.
 */
package com.elveno.soccerscore

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elveno.soccerscore.drawer.MenuItemCallback
import com.elveno.soccerscore.drawer.NavItem
import com.elveno.soccerscore.drawer.SimpleMenu
import com.elveno.soccerscore.drawer.SimpleSubMenu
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

/**
 * Launcher: shows the home page first and every screen through the toolbar's options menu.
 */
class MainActivity : AppCompatActivity(), MenuItemCallback {

    companion object {
        /**
         * Key of the String[] arguments every fragment reads; the feed URL comes first.
         */
        const val FRAGMENT_DATA = "transaction_data"

        /**
         * Every feed URL is this base joined directly to a relative path, so the base has to keep
         * its trailing slash.
         */
        private const val API = "https://scores.example/api/"
    }

    /**
     * All entries in menu order; a menu entry's position indexes this list.
     */
    private val navItems: List<NavItem> = listOf(
        NavItem("PSL Soccer Score", HomePageFragment::class.java, arrayOf(API + "psl/fixtures.json")),
        NavItem("News", NewsFragment::class.java, arrayOf(API + "psl/news_data.json")),
        NavItem("PSL Fixtures", SaFixturesFragment::class.java, arrayOf(API + "psl/fixtures.json", "Fixtures")),
        NavItem("PSL Results", SaResultsFragment::class.java, arrayOf(API + "psl/Result_data.json")),
        // TableFragment also reads a second entry, so the log carries two.
        NavItem("PSL Log", TableFragment::class.java, arrayOf(API + "psl/table.json", "Log")),
        NavItem("PSL Top scorers", GoalsFragment::class.java, arrayOf(API + "psl/goals.json")),
        NavItem("PSL Live", LiveFragment::class.java, arrayOf(API + "psl/live.json")),
        NavItem("MTN8 Fixtures", MtnFixturesFragment::class.java, arrayOf(API + "psl/mtn/mtn8fixtures.json")),
        NavItem("MTN8 Results", MtnResFragment::class.java, arrayOf(API + "psl/mtn/mtnResult_data.json")),
        NavItem("Nedbank Cup Fixtures", NedBankFixturesFragment::class.java, arrayOf(API + "psl/mtn/nedbankfixtures.json")),
        NavItem("Nedbank Cup Results", NedBankResultsFragment::class.java, arrayOf(API + "psl/mtn/nedbankResult_data.json")),
        NavItem("Nedbank Cup Today", NedBankTodayFragment::class.java, arrayOf(API + "psl/mtn/nedbanktoday.json"))
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // After a recreation the fragment manager restores the shown screen itself.
        if (savedInstanceState == null) {
            // Position 0 is the home entry, shown in place rather than in a new activity, so the
            // first screen fills this activity's own container.
            menuItemClicked(navItems, 0, false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Entries must be added in navItems order: each gets the next position.
        val simpleMenu = SimpleMenu(menu, this)
        // The menu labels differ from the NavItem titles: the 2 passed with Fixtures under PSL
        // indexes PSL Fixtures in navItems, and that is the title menuItemClicked puts on the
        // toolbar.
        simpleMenu.add("Home", 0, navItems)
        simpleMenu.add("News", 1, navItems)
        // Each sub menu holds a contiguous run of positions: PSL takes 2 to 6, MTN8 takes 7 and 8,
        // and Nedbank Cup takes 9 to 11.
        SimpleSubMenu(simpleMenu, "PSL").apply {
            add("Fixtures", 2, navItems)
            add("Results", 3, navItems)
            add("Log", 4, navItems)
            add("Top scorers", 5, navItems)
            add("Live", 6, navItems)
        }
        SimpleSubMenu(simpleMenu, "MTN8").apply {
            add("Fixtures", 7, navItems)
            add("Results", 8, navItems)
        }
        SimpleSubMenu(simpleMenu, "Nedbank Cup").apply {
            add("Fixtures", 9, navItems)
            add("Results", 10, navItems)
            add("Today", 11, navItems)
        }
        // Returning true lets the menu be displayed.
        return true
    }

    override fun menuItemClicked(navItems: List<NavItem>, position: Int, openInNewActivity: Boolean) {
        // The positions used run from 0 to 11, matching the twelve entries of navItems; any other
        // index throws.
        val item = navItems[position]
        if (openInNewActivity) {
            HolderActivity.startActivity(this, item.fragment, item.title, item.data)
        } else {
            // Created by reflection, so every fragment class listed in navItems needs a
            // no-argument constructor.
            val fragment = item.fragment.getDeclaredConstructor().newInstance()
            fragment.arguments = Bundle().apply { putStringArray(FRAGMENT_DATA, item.data) }
            // Replaces without a back stack entry, so Back leaves the activity rather than
            // returning to the previous screen.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
            title = item.title
        }
    }
}
