/*
 * Tests services that need no screen. These are the URL-keyed offline cache in SharedPref, the
 * URLs three Retrofit clients build, the Picasso instance that turns a video URL into a frame
 * thumbnail, and the custom video controls' hideSeekBar. Each test builds what it uses from the
 * application context.
 */
package com.elveno.soccerscore

import android.graphics.Bitmap
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.elveno.soccerscore.models.RetrofitClientMusic
import com.elveno.soccerscore.models.RetrofitClientRadio
import com.elveno.soccerscore.models.RetrofitClientRecentTracks
import com.elveno.soccerscore.providers.tv.VideoControlsCustom
import com.elveno.soccerscore.providers.videos.PicassoVideoThumbnailHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever

class ServicesTest : AppTestBase() {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun offlineCacheReturnsWhatWasSavedForTheSameUrlAndEmptyOtherwise() {
        val url = "https://scores.example/api/psl/table.json"
        // A URL with nothing saved reads as an empty string, not null.
        assertEquals("", SharedPref.getOfflineVal(context, url))
        SharedPref.saveOfflineVal(context, url, "[{\"club\":\"Royal AM\"}]")
        assertEquals("[{\"club\":\"Royal AM\"}]", SharedPref.getOfflineVal(context, url))
        // Values are keyed by URL, so a different URL still reads empty after a save.
        assertEquals("", SharedPref.getOfflineVal(context, "https://scores.example/api/psl/goals.json"))
    }

    @Test
    fun apiClientsResolveTheirCallsAgainstTheirOwnBaseUrl() {
        // Building the call's request without executing it exposes the full URL resolved from the
        // client's base URL and endpoint path, with no network call.
        assertEquals("https://radiodb.broadcaster.example/sampleradio/wp-json/wp/v2/podcast/",
            RetrofitClientRadio.getInstance().radioApi.podcast.request().url.toString())
        assertEquals("https://cars.example/api/music/chart.json",
            RetrofitClientMusic.getInstance().musicApi.musicChart.request().url.toString())
        assertEquals("https://sv2.broadcaster.example/recentfeed/sampleradio/json/",
            RetrofitClientRecentTracks.getInstance().recentTracksApi.recentTracks.request().url.toString())
    }

    @Test
    fun videoUrlsGetAFrameAsThumbnail() {
        val url = "https://scores.example/video/goal.mp4"
        val frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888)
        // Registers a frame for this URL in Robolectric's media retriever, so the video handler
        // gets that bitmap instead of decoding a file.
        ShadowMediaMetadataRetriever.addFrame(url, HashMap(), 1, frame)
        val picasso = PicassoVideoThumbnailHandler.picassoWithVideoSupport(context)
        var thumbnail: Bitmap? = null
        // Picasso's get() loads synchronously and refuses to run on the main thread, so it runs on
        // a worker. join waits at most ten seconds; if no bitmap has arrived, the !! below fails.
        Thread { thumbnail = picasso.load(url).get() }.apply { start(); join(10000) }
        // A width of 64 matches the registered frame.
        assertEquals(64, thumbnail!!.width)
    }

    @Test
    fun customVideoControlsHideTheSeekBarWithBothTimes() {
        val controls = VideoControlsCustom(context)
        val seek = controls.findViewById<SeekBar>(R.id.exomedia_controls_video_seek)
        assertEquals(View.VISIBLE, seek.visibility)
        // hideSeekBar hides the bar and both time labels, while the play button stays in the
        // layout.
        controls.hideSeekBar()
        assertEquals(View.GONE, seek.visibility)
        assertEquals(View.GONE, controls.findViewById<TextView>(R.id.exomedia_controls_current_time).visibility)
        assertEquals(View.GONE, controls.findViewById<TextView>(R.id.exomedia_controls_end_time).visibility)
        assertTrue(controls.findViewById<View>(R.id.exomedia_controls_play_pause_btn) != null)
    }
}
