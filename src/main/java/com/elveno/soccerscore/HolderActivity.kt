/*
 * Starts a single-fragment screen from intent extras. startActivity packs a fragment class name,
 * an optional title and an optional string array into the intent. onCreate reads them back, builds
 * the fragment by name through the fragment factory, hands the array over under
 * MainActivity.FRAGMENT_DATA and adds the fragment to the container. The toolbar's up arrow
 * finishes the activity, while startWebViewActivity opens PslDetailMainActivity with the url under
 * the gameUrl extra instead.
 */
package com.elveno.soccerscore

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.elveno.soccerscore.providers.sports.sa.PslDetailMainActivity

/**
 * Hosts one fragment under a toolbar with up navigation.
 */
class HolderActivity : AppCompatActivity() {

    /**
     * The extra keys are private, so an intent this activity understands can only be built through
     * startActivity.
     */
    companion object {
        private const val EXTRA_FRAGMENT = "fragment"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_DATA = "data"

        @JvmStatic
        fun startActivity(context: Context?, fragment: Class<out Fragment>) {
            // Passes a null title and null data, so the toolbar keeps the activity's default title
            // and the fragment's FRAGMENT_DATA entry is null.
            startActivity(context, fragment, null, null)
        }

        /**
         * The data array reaches the fragment as its FRAGMENT_DATA argument. A null context does
         * nothing.
         */
        @JvmStatic
        fun startActivity(context: Context?, fragment: Class<out Fragment>, title: String?, data: Array<String>?) {
            if (context == null) return
            // Only the class name travels in the intent; onCreate turns it back into an instance.
            val intent = Intent(context, HolderActivity::class.java)
                .putExtra(EXTRA_FRAGMENT, fragment.name)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_DATA, data)
            context.startActivity(intent)
        }

        /**
         * Opens url in the in-app WebView; the other arguments have no effect.
         */
        @JvmStatic
        fun startWebViewActivity(context: Context, url: String, openExternal: Boolean, hideNavigation: Boolean, data: String?) {
            context.startActivity(Intent(context, PslDetailMainActivity::class.java).putExtra("gameUrl", url))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val extraTitle = intent.getStringExtra(EXTRA_TITLE)
        // A null or empty title leaves the default title in place.
        if (!extraTitle.isNullOrEmpty()) title = extraTitle

        // After a recreation the fragment manager restores the fragment itself.
        val name = intent.getStringExtra(EXTRA_FRAGMENT)
        if (savedInstanceState == null && name != null) {
            // The default fragment factory builds the named class through its public no-argument
            // constructor.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, name)
            fragment.arguments = Bundle().apply {
                // Without a data extra getStringArrayExtra gives null, and that null is stored as
                // the argument as is.
                putStringArray(MainActivity.FRAGMENT_DATA, intent.getStringArrayExtra(EXTRA_DATA))
            }
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing returns to whatever activity started this one instead of launching a
            // parent.
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
