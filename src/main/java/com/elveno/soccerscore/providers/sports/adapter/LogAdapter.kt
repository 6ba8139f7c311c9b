/*
 * Shows a league table as RecyclerView rows, one per PslResult, and, unless SettingsFragment
 * reports a purchase, puts a native ad in the last slot of every group of four. getItemCount and
 * getItemViewType lay out the slots, and onCreateViewHolder inflates a table row or an ad
 * container for each type. onBindViewHolder and the row click handler turn a slot position into a
 * list index by subtracting the ad slots before it. setOnItemClickListener has to run before the
 * first holder is created. The slot count has no cap, so every entry gets a row.
 */
package com.elveno.soccerscore.providers.sports.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elveno.soccerscore.R
import com.elveno.soccerscore.SettingsFragment
import com.elveno.soccerscore.databinding.LayoutAdBinding
import com.elveno.soccerscore.databinding.LogItemBinding
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.util.Helper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class LogAdapter(private val activity: Activity, private val sportsLogFeed: ArrayList<PslResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val ITEM_VIEW = 0
        private const val AD_VIEW = 1
        private const val ITEM_FEED_COUNT = 4
    }

    /**
     * Only setOnItemClickListener sets this; onCreateViewHolder passes it to each row, so creating
     * a row before a listener is set throws UninitializedPropertyAccessException.
     */
    private lateinit var logListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    inner class LogViewHolder(view: View, listener: onItemClickListener) :
        RecyclerView.ViewHolder(view) {
        var binding = LogItemBinding.bind(view)

        /**
         * The listener gets a list index: unpurchased, slot 6 becomes 6 - 6/4 = 5, matching the
         * entry bound to that row.
         */
        init {
            itemView.setOnClickListener {
                if (SettingsFragment.getIsPurchased(activity))
                    listener.onItemClick(absoluteAdapterPosition)
                else listener.onItemClick(absoluteAdapterPosition - Math.round((absoluteAdapterPosition / ITEM_FEED_COUNT).toFloat()))
            }
        }

        /**
         * col2 through col7 receive played, win, draw, lost, goald and points as given, and col1
         * gets the club logo.
         */
        fun bindData(item: PslResult) {
            binding.apply {
                col2.text = item.played
                col3.text = item.win
                col4.text = item.draw
                col5.text = item.lost
                col6.text = item.goald
                col7.text = item.points
                // A non-breaking space joins the position and the club name, so no line break can
                // fall between them.
                teamName.text = "${item.position})\u00A0${item.club}"

                Glide.with(itemView)
                    .load(item.logo)
                    .centerCrop()
                    .placeholder(R.drawable.ic_baseline_sports_soccer_24)
                    .into(col1)
            }
        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = LayoutAdBinding.bind(itemView)

        /**
         * Each bind sends a new native ad request for the ad unit id in R.string.nativeads and
         * puts the populated NativeAdView into adLayout once it arrives.
         */
        fun bindAdData() {
            val builder =
                AdLoader.Builder(activity, activity.getString(R.string.nativeads))
            builder.forNativeAd { nad: NativeAd ->
                val adLayout =
                    activity.layoutInflater.inflate(R.layout.layout_native_ad, null)

                val nv = adLayout as NativeAdView
                Helper.populateNativeADView(nad, nv)
                // Clearing first stops a recycled container from keeping an earlier ad next to the
                // new one.
                binding.adLayout.removeAllViews()
                binding.adLayout.addView(nv)
            }
                .withAdListener(object : AdListener() {
                    // On failure the container keeps whatever it had, and the error message
                    // appears in a short toast.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Toast.makeText(activity, loadAdError.message, Toast.LENGTH_SHORT).show()
                    }
                })
                .build().loadAd(AdRequest.Builder().build())
        }
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        logListener = listener
    }

    /**
     * Only ITEM_VIEW and AD_VIEW produce a holder; any other type leaves holder null, and the !!
     * throws NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(activity)

        when (viewType) {
            ITEM_VIEW -> {
                val view = inflater.inflate(R.layout.log_item, parent, false)
                holder = LogViewHolder(view, logListener)
            }
            AD_VIEW -> {
                val adView = inflater.inflate(R.layout.layout_ad, parent, false)
                holder = AdViewHolder(adView)
            }
        }

        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // When purchased, every slot is ITEM_VIEW and the position indexes sportsLogFeed directly.
        if (SettingsFragment.getIsPurchased(activity)) {
            when (holder.itemViewType) {
                ITEM_VIEW -> {
                    val mHolder = holder as LogViewHolder
                    val currentItem = sportsLogFeed[position]
                    mHolder.bindData(currentItem)
                }
            }
        } else {
            when (holder.itemViewType) {
                ITEM_VIEW -> {
                    // Skip the ad slots that come before this position
                    val newPosition =
                        position - Math.round((position / ITEM_FEED_COUNT).toFloat())
                    val mHolder = holder as LogViewHolder
                    // Example: slot 10 gives 10 - 10/4 = 8, while slot 1 stays 1 because no ad
                    // comes before it.
                    val currentItem = sportsLogFeed[newPosition]
                    mHolder.bindData(currentItem)
                }

                AD_VIEW -> {
                    val adHolder = holder as AdViewHolder
                    adHolder.bindAdData()
                }
            }
        }
    }

    /**
     * Example: 7 entries unpurchased give 7 + 6/3 = 9 slots, with ads at 3 and 7 and entries in
     * the other seven; an empty list gives 0 because integer division truncates toward zero.
     */
    override fun getItemCount(): Int {
        // Unpurchased, the ad slots count too, with no ad slot after the last entry.
        return if (SettingsFragment.getIsPurchased(activity)) sportsLogFeed.size
        else sportsLogFeed.size + (sportsLogFeed.size - 1) / (ITEM_FEED_COUNT - 1)
    }

    /**
     * Unpurchased, slots 3, 7, 11 and so on are ads, matching the subtraction used in
     * onBindViewHolder and the click handler.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!SettingsFragment.getIsPurchased(activity)) {
            if (position % ITEM_FEED_COUNT % ITEM_FEED_COUNT ==
                (ITEM_FEED_COUNT - 1)
            ) AD_VIEW else ITEM_VIEW
        } else ITEM_VIEW
    }
}
