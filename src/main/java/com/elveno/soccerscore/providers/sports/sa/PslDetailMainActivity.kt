/*
 * Shows a match detail page in a WebView for the URL passed in the "gameUrl" extra, under a
 * toolbar whose up arrow closes the screen. After the load starts, the WebView is given
 * JavaScript, a transparent background, a font size from WebHelper and no caching. A WebViewClient
 * routes every tapped link: image links open the attachment viewer, http and https links open the
 * in-app web screen, and other schemes go to an external app if one can handle them. A scraping
 * routine fetches a fixed page with Jsoup on a worker thread, then loads the markup of its
 * "container" elements into the same WebView on the UI thread.
 */
package com.elveno.soccerscore.providers.sports.sa

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elveno.soccerscore.HolderActivity
import com.elveno.soccerscore.R
import com.elveno.soccerscore.attachmentviewer.model.MediaAttachment
import com.elveno.soccerscore.attachmentviewer.ui.AttachmentActivity
import com.elveno.soccerscore.util.WebHelper
import kotlin.concurrent.thread
import org.jsoup.Jsoup
import org.jsoup.select.Elements
import java.util.regex.Pattern

class PslDetailMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_psl_detail_main)


        val selecttoolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(selecttoolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar, so an action bar
        // exists at this point.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = "MATCH DETAILS"
        val gameUrl = intent.getStringExtra("gameUrl")
        // A missing or empty extra leaves the WebView unloaded and unconfigured.
        if(!gameUrl.isNullOrEmpty()){

            findViewById<WebView>(R.id.htmlTextView).loadUrl(gameUrl)
            configureContentWebView()
        }

    }
    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and finishes this activity.
     * Every other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }
    @Suppress("DEPRECATION")
    private fun configureContentWebView() {
        findViewById<WebView>(R.id.htmlTextView).apply {

            settings.javaScriptEnabled = true
            setBackgroundColor(Color.TRANSPARENT)

            settings.defaultFontSize = WebHelper.getWebViewFontSize(this@PslDetailMainActivity)
            // LOAD_NO_CACHE sends each load to the network instead of reusing cached responses.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String) : Boolean {
                    return if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) {
                        AttachmentActivity.startActivity(this@PslDetailMainActivity, MediaAttachment.withImage(url))
                        true
                    } else if (url.startsWith("http://") || url.startsWith("https://")) {
                        HolderActivity.startWebViewActivity(this@PslDetailMainActivity, url, false, false, null)
                        true
                    } else {
                        val uri = Uri.parse(url)
                        val externalIntent = Intent(Intent.ACTION_VIEW, uri)
                        // With no matching activity the tap is still consumed and nothing happens,
                        // for example a mailto: link on a device with no mail app.
                        val info = packageManager.queryIntentActivities(externalIntent, 0)
                        if (info.size > 0) {
                            startActivity(externalIntent)
                        }
                        true
                    }
                }
            }
        }
    }

    fun setHTML() {
    }

    private fun getLotto() {
        Pattern.compile("^([0-9A-Fa-f]{2})+$\n" +
                " +")
        // Scrapes the match page off the main thread and shows its container markup
        thread {
            try {
                // In Jsoup a timeout of 0 means the request has no time limit.
                val doc = Jsoup.connect("https://www.psl.co.za/matchcentre/detail/2237867-maritzburg-utd-vs-chippa-united")
                    .userAgent("Mozilla").timeout(0).get()
                // Every element with class "container" is collected, and outerHtml joins their
                // markup into one string.
                val tables: Elements = doc.getElementsByClass("container")

                println(tables.html())
                // Views may only be touched on the UI thread, so the WebView and progress bar
                // updates are posted there.
                runOnUiThread {
                    var htmlContent = tables.outerHtml()
                    if (htmlContent != null) {
                            findViewById<WebView>(R.id.htmlTextView).loadData(
                                    htmlContent ?: "",
                                    "text/html",
                                    "UTF-8"
                            )
                    }
                    findViewById<WebView>(R.id.htmlTextView).visibility = View.VISIBLE
                    findViewById<WebView>(R.id.htmlTextView).isScrollbarFadingEnabled = true
                    findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            } catch (e: Error) {
                Toast.makeText(this, "Something Went Wrong", Toast.LENGTH_LONG).show()
            }

        }

    }
}
