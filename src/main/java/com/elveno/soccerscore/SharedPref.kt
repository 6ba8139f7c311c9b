/*
 * Stores JSON strings in the private preferences file "MPACKAGE", keyed by URL; getOfflineVal
 * returns an empty string when nothing is stored.
 */
package com.elveno.soccerscore

import android.annotation.SuppressLint
import android.content.Context

class SharedPref {
    companion object {
        @SuppressLint("CommitPrefEdits")
        fun saveOfflineVal(context: Context, url: String, json: String?) {
            val url = url.replace(Regex("[-+.^:,]"), "")
            val editor = context.getSharedPreferences("MPACKAGE", Context.MODE_PRIVATE).edit()
            editor.putString(url, json).apply()
        }

        fun getOfflineVal(context: Context, url: String): String? {
            return context.getSharedPreferences("MPACKAGE", Context.MODE_PRIVATE)
                .getString(url.replace(Regex("[-+.^:,]"), ""), "")
        }
    }
}
