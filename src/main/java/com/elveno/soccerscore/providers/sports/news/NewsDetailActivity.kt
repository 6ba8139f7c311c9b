/*
 * Shows one news item taken from the launching intent's "content", "img" and "title" extras: the
 * title goes into a text view, the image is loaded by Glide with a placeholder, and the HTML body
 * goes into a WebView, after which the progress bar is hidden. setHTML runs on every onResume, so
 * these views are filled again each time the screen comes back to the foreground. The WebView is
 * paused and resumed along with the activity. The toolbar's up button closes the screen, and the
 * share item sends a fixed text through a chooser.
 */
package com.elveno.soccerscore.providers.sports.news

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.elveno.soccerscore.R

class NewsDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)

        // supportActionBar is read with !! just below, so it relies on this call having installed
        // the toolbar as the action bar.
        val tb = findViewById<Toolbar>(R.id.toolbar_actionbar)
        setSupportActionBar(tb)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "News"
    }

    fun setHTML() {
        val content = intent.getStringExtra("content")
        val img_link = intent.getStringExtra("img")
        val title = intent.getStringExtra("title")
        this@NewsDetailActivity.runOnUiThread {
            findViewById<TextView>(R.id.sports_news_title).text = title
            val headerImg = findViewById<ImageView>(R.id.image)
            Glide.with(this).load(img_link).centerCrop().placeholder(R.drawable.soccer).into(headerImg)
            // With no "content" extra the WebView keeps whatever it held, yet it is still made
            // visible and the progress bar is hidden.
            if (content != null) {
                // The HTML string is handed over as it is, with a UTF-8 encoding and a text/html
                // MIME type, so "#" and "%" in it are not read as URL syntax.
                findViewById<WebView>(R.id.htmlTextView).loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
            }
            findViewById<WebView>(R.id.htmlTextView).visibility = View.VISIBLE
            findViewById<WebView>(R.id.htmlTextView).isScrollbarFadingEnabled = true
            findViewById<View>(R.id.progressBar).visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.htmlTextView).onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refilling here rather than in onCreate means every resume redraws the title, image and
        // HTML from the same intent.
        setHTML()
        if (findViewById<WebView>(R.id.htmlTextView) != null) {
            findViewById<WebView>(R.id.htmlTextView).onResume()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.wordpress_detail_menu, menu)
        // Returning true makes the inflated menu, with its share item, appear.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.menu_share -> {
                shareContent()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun shareContent() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Football Results" +
                "\nhttps://play.google.com/store/apps/details?id=com.elveno.soccerscore")
        sendIntent.type = "text/plain"
        // The chooser is shown every time, even when a default app for plain text is set.
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_header)))
    }
}
