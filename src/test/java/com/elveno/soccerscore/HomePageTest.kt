/*
 * Covers the home page fragment. Unpurchased, the page shows four news rows, six results, a promo
 * header taken from the first advert, and an ad slider, with the sport feed list hidden.
 * Purchased, it shows the fixtures list, hides the slider and never requests adverts. Taps are
 * checked through the intents Robolectric records. The tests that inspect requests hold a feed
 * server handle so they can read which paths were fetched. One test checks that destroying the
 * activity cancels the slider timer.
 */
package com.elveno.soccerscore

import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import com.elveno.soccerscore.home.HomePageFragment
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.providers.ads.AdsAdapter
import com.elveno.soccerscore.providers.sports.adapter.HomeNewsAdapter
import com.elveno.soccerscore.providers.sports.adapter.HomeSportAdapter
import com.elveno.soccerscore.providers.sports.news.NewsDetailActivity
import com.elveno.soccerscore.providers.sports.news.NewsFragment
import com.elveno.soccerscore.providers.sports.sa.dstv.SaFixturesFragment
import com.elveno.soccerscore.sport.adapter.HomeResultsAdapter
import com.google.gson.Gson
import feedserver.FeedServer
import java.io.File
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class HomePageTest : AppTestBase() {
    /**
     * The prefix the home page puts before feed file names when it hands feeds to other screens.
     */
    private val api = "https://scores.example/api/psl/"

    /**
     * Only valid while the home page is the container's fragment. Otherwise the cast throws.
     */
    private fun MainActivity.home() = (supportFragmentManager.findFragmentById(R.id.container) as HomePageFragment).binding

    private fun MainActivity.nextStarted() = shadowOf(this).nextStartedActivity

    @Test
    fun unpurchasedHomeShowsNewsResultsPromoAndSlider() {
        val activity = startMain()
        val home = activity.home()
        // Each of the three lists gets its adapter only once its feed loads, so this waits for all
        // three.
        waitFor("home feeds") { home.sportsRec.adapter != null && home.sportsHomeNewsRec.adapter != null && home.imageSliderRec.adapter != null }
        val articles = Gson().fromJson(File(feeds, "api/psl/news_data.json").readText(), Array<SportsNew>::class.java)

        assertEquals(View.VISIBLE, home.homeNewsLinContainer.visibility)
        assertEquals(4, (home.sportsHomeNewsRec.adapter as HomeNewsAdapter).itemCount)
        // The four rows carry the titles of the first four articles in the news feed, in order.
        for (i in 0..3) assertEquals(articles[i].title, home.sportsHomeNewsRec.row(i).findViewById<TextView>(R.id.title).text)
        home.sportsHomeNewsRec.row(1).performClick()
        // Tapping an article starts the detail screen with that article's title, content and image
        // as extras.
        val detail = activity.nextStarted()
        assertEquals(NewsDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(articles[1].title, detail.getStringExtra("title"))
        assertEquals(articles[1].content, detail.getStringExtra("content"))
        assertEquals(articles[1].img, detail.getStringExtra("img"))

        // Show all opens the holder activity, naming the news fragment and passing the feed
        // address and the title as a two-item array.
        home.homeNewsShowAll.performClick()
        val allNews = activity.nextStarted()
        assertEquals(HolderActivity::class.java.name, allNews.component!!.className)
        assertEquals(NewsFragment::class.java.name, allNews.getStringExtra("fragment"))
        assertArrayEquals(arrayOf(api + "news_data.json", "News"), allNews.getStringArrayExtra("data"))

        assertEquals(6, (home.sportsRec.adapter as HomeResultsAdapter).itemCount)
        assertEquals("SuperSport United", home.sportsRec.row(0).findViewById<TextView>(R.id.team_home).text)
        assertEquals("0 - 1", home.sportsRec.row(0).findViewById<TextView>(R.id.results_score).text)
        home.homeResShowAll.performClick()
        val allResults = activity.nextStarted()
        val resultsData = arrayOf(api + "Result_data.json", "Results")
        assertEquals(SaFixturesFragment::class.java.name, allResults.getStringExtra("fragment"))
        assertArrayEquals(resultsData, allResults.getStringArrayExtra("data"))
        // Starting the holder with the recorded intent shows that it builds the named fragment and
        // passes the data array on as its arguments.
        val holder = Robolectric.buildActivity(HolderActivity::class.java, allResults).setup().get()
        val hosted = holder.supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals(SaFixturesFragment::class.java, hosted.javaClass)
        assertArrayEquals(resultsData, hosted.requireArguments().getStringArray(MainActivity.FRAGMENT_DATA))

        assertEquals("Advertise with us", home.headerTitle.text.toString())
        // trim ignores whitespace around the excerpt text.
        assertEquals("Reach football fans every matchday.", home.headerBody.text.toString().trim())
        assertEquals(View.VISIBLE, home.imageSliderRec.visibility)
        assertEquals(2, (home.imageSliderRec.adapter as AdsAdapter).itemCount)
        // The sport feed list stays hidden while the promo and the slider are shown.
        assertEquals(View.GONE, home.HomeSportsRecyclerView.visibility)
    }

    @Test
    fun promoHeaderImageAndButtonFollowTheFirstAdvert() {
        // Keeps a handle on the feed server so this test can read the paths that were requested.
        val server = FeedServer.start(feeds)
        val activity = startMain()
        waitFor("promo") { activity.home().headerTitle.text.isNotEmpty() }
        // With the first advert in the feed files, the button opens a mailto view with a fixed
        // subject.
        activity.home().button2.performClick()
        val mail = activity.nextStarted()
        assertEquals(Intent.ACTION_VIEW, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("Advertising on the App", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        // Gives the new advert an image under a path no earlier advert used, so its request can be
        // told apart.
        File(feeds, "img/ad_a.png").copyTo(File(feeds, "img/header.png"))
        feed("wp-json/wp/v2/advert", """[{"title": {"rendered": "Kit sale"}, "excerpt": {"rendered": "<p>Half price</p>"},
            "adlink": "https://promo.example/kit", "largeimg": {"guid": "https://scores.example/img/header.png"}}]""")
        // Picking Home again builds the page anew, so it reads the rewritten advert feed.
        activity.pick("Home")
        waitFor("new promo") { activity.home().headerTitle.text.toString() == "Kit sale" }
        // Reads recorded requests until one asks for the new image, showing that the header loads
        // the first advert's large image.
        waitFor("header image") { generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.any { it.path == "/img/header.png" } }
        // Now the button follows the advert's link instead of opening mail.
        activity.home().button2.performClick()
        val link = activity.nextStarted()
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(Uri.parse("https://promo.example/kit"), link.data)

        feed("wp-json/wp/v2/advert", "[]")
        activity.pick("Home")
        // The slider still gets an adapter when the advert list is empty, and the header body
        // stays empty.
        waitFor("no adverts") { activity.home().imageSliderRec.adapter != null }
        assertEquals("", activity.home().headerBody.text.toString())
    }

    @Test
    fun leavingTheAppStopsTheSliderTimer() {
        // setup runs the activity through create, start and resume, so the home page and its timer
        // exist before destroy.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get().supportFragmentManager.findFragmentById(R.id.container) as HomePageFragment
        controller.destroy()
        // java.util.Timer throws IllegalStateException when a task is scheduled on a cancelled
        // timer, so this shows that destroying the activity cancelled the timer.
        assertThrows(IllegalStateException::class.java) { home.timer.schedule(object : TimerTask() { override fun run() {} }, 0) }
    }

    @Test
    fun purchasedHomeShowsTheSportFeedInsteadOfPromos() {
        // The flag is set before the activity starts, so the home page reads it as it loads.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(SettingsFragment.PURCHASED, true).commit()
        val server = FeedServer.start(feeds)
        // Drops requests recorded earlier, so the checks below see only this page's requests.
        while (server.takeRequest(0, TimeUnit.SECONDS) != null) Unit
        val activity = startMain()
        val home = activity.home()
        waitFor("sport feed") { home.HomeSportsRecyclerView.adapter != null && home.sportsHomeNewsRec.adapter != null && home.sportsRec.adapter != null }

        assertEquals(View.VISIBLE, home.HomeSportsRecyclerView.visibility)
        // Ten rows come from the fixtures feed, and the first row's home team is checked.
        assertEquals(10, (home.HomeSportsRecyclerView.adapter as HomeSportAdapter).itemCount)
        assertEquals("Orlando Pirates", home.HomeSportsRecyclerView.row(0).findViewById<TextView>(R.id.HomeTeamText).text)
        assertEquals(View.GONE, home.imageSliderRec.visibility)
        // takeRequest with no wait returns null once no request is left, which ends the sequence.
        val paths = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()
        assertTrue(paths.any { it.endsWith("psl/fixtures.json") })
        // A purchased page must not request the advert feed at all.
        assertFalse(paths.any { it.contains("advert") })
    }
}
