/*
 * Checks that, once the purchased preference is set, each sports list adapter shows only plain
 * entries and no ad rows. It sets the purchase flag on a Robolectric activity and builds each
 * adapter from the feed files. It then compares the view type of every row with a list of zeros
 * whose length is the expected entry count.
 */
package com.elveno.soccerscore

import android.app.Activity
import android.preference.PreferenceManager
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.providers.sports.adapter.GoalsAdapter
import com.elveno.soccerscore.providers.sports.adapter.HomeSportAdapter
import com.elveno.soccerscore.providers.sports.adapter.JavaNewsAdapter
import com.elveno.soccerscore.providers.sports.adapter.LogAdapter
import com.elveno.soccerscore.providers.sports.adapter.MiResultsAdapter
import com.elveno.soccerscore.providers.sports.adapter.NewsAdapter
import com.google.gson.Gson
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class AdsTest : AppTestBase() {
    /**
     * Reads a JSON array of results from the copied feeds folder into the ArrayList that the
     * adapters take.
     */
    private fun results(path: String) = ArrayList(Gson().fromJson(File(feeds, path).readText(), Array<PslResult>::class.java).toList())

    @Test
    fun purchasedListsHaveNoAdRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // commit writes synchronously, so the flag is in place before the adapters below are
        // built.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(SettingsFragment.PURCHASED, true).commit()
        val news = Gson().fromJson(File(feeds, "api/psl/news_data.json").readText(), Array<SportsNew>::class.java).toCollection(ArrayList())
        // Each pair gives the number of entries a purchased list must show and its adapter. The
        // second home adapter gets only three fixtures, so its expected count follows the list it
        // was given.
        val adapters = listOf(
            6 to MiResultsAdapter(activity, results("api/psl/Result_data.json")),
            8 to LogAdapter(activity, results("api/psl/table.json")),
            5 to GoalsAdapter(activity, results("api/psl/goals.json")),
            10 to HomeSportAdapter(activity, results("api/psl/fixtures.json")),
            3 to HomeSportAdapter(activity, ArrayList(results("api/psl/fixtures.json").take(3))),
            5 to NewsAdapter(activity, news),
            5 to JavaNewsAdapter(activity, news, null, null),
        )
        for ((entries, adapter) in adapters) {
            // An extra row would change the size of the list, and an ad row would change a view
            // type, so either makes the lists differ. The adapter's class name labels any failure.
            assertEquals(adapter.javaClass.simpleName, List(entries) { 0 }, List(adapter.itemCount) { adapter.getItemViewType(it) })
        }
    }
}
