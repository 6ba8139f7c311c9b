/*
 * Feeds a RecyclerView with match rows built from a list of PslResult and, unless SettingsFragment
 * reports a purchase, fills the last slot of every group of ITEM_FEED_COUNT slots with a native
 * ad. getItemCount and getItemViewType decide how many slots there are and which ones are ads.
 * onCreateViewHolder inflates a match row or an ad container for each type. onBindViewHolder and
 * the row click handler turn a slot position back into a list index by subtracting the ad slots
 * before it. setOnItemClickListener must run before the first holder is created, and the purchased
 * flag is read afresh on every call.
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
import com.elveno.soccerscore.databinding.HomeSportItemBinding
import com.elveno.soccerscore.databinding.LayoutAdBinding
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.util.Helper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class HomeSportAdapter(private val activity: Activity, private val mainList: ArrayList<PslResult>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val ITEM_FEED_COUNT = 4 // Size of each group of slots; the last slot of every group is an ad
        private const val ITEM_VIEW = 0
        private const val AD_VIEW = 1
    }

    /**
     * Only setOnItemClickListener sets this, and onCreateViewHolder reads it, so creating a row
     * before a listener is set throws UninitializedPropertyAccessException.
     */
    private lateinit var pslListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        pslListener = listener
    }

    // View Holder
    inner class MainViewHolder(itemView: View, listener: onItemClickListener) :
        RecyclerView.ViewHolder(itemView) {
        var binding = HomeSportItemBinding.bind(itemView)

        /**
         * The listener gets a list index, not a slot position: unpurchased, slot 5 becomes 5 - 5/4
         * = 4, the same index onBindViewHolder used for that row.
         */
        init {
            itemView.setOnClickListener {
                if (SettingsFragment.getIsPurchased(activity))
                    listener.onItemClick(absoluteAdapterPosition)
                else listener.onItemClick(absoluteAdapterPosition - Math.round((absoluteAdapterPosition / ITEM_FEED_COUNT).toFloat()))
            }
        }

        fun bindData(main: PslResult) {
            binding.apply {
                AwayTeamText.text = main.team2
                HomeTeamText.text = main.team1
                if (main.result.isNullOrEmpty())
                    results.text = "VS"
                else results.text = main.result
                date.text = main.date

                // Both logos load asynchronously, with the soccer-ball drawable shown while
                // loading, and are center-cropped into the two team image views.
                Glide.with(itemView)
                    .load(main.team1Logo)
                    .centerCrop()
                    .placeholder(R.drawable.ic_baseline_sports_soccer_24)
                    .into(HomeTeamImg)
                Glide.with(itemView)
                    .load(main.team2Logo)
                    .centerCrop()
                    .placeholder(R.drawable.ic_baseline_sports_soccer_24)
                    .into(AwayTeamImg)
            }
        }
    }

    inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = LayoutAdBinding.bind(itemView)

        /**
         * Each bind sends a new native ad request for the ad unit id in R.string.nativeads. When
         * an ad arrives, it is inflated into a NativeAdView, filled by Helper.populateNativeADView
         * and set as the only child of adLayout.
         */
        fun bindAdData() {
            val builder =
                AdLoader.Builder(activity, activity.getString(R.string.nativeads))
            builder.forNativeAd { nad: NativeAd ->
                val adLayout =
                    activity.layoutInflater.inflate(R.layout.layout_native_ad, null)

                val nv = adLayout as NativeAdView
                Helper.populateNativeADView(nad, nv)
                // Clearing first stops a recycled container from keeping an older ad next to the
                // new one.
                binding.adLayout.removeAllViews()
                binding.adLayout.addView(nv)
            }
                .withAdListener(object : AdListener() {
                    // A failed load leaves the container as it was and shows the error message in
                    // a short toast.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        Toast.makeText(activity, loadAdError.message, Toast.LENGTH_SHORT).show()
                    }
                })
                .build().loadAd(AdRequest.Builder().build())
        }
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
                val view = inflater.inflate(R.layout.home_sport_item, parent, false)
                holder = MainViewHolder(view, pslListener)
            }
            AD_VIEW -> {
                val adView = inflater.inflate(R.layout.layout_ad, parent, false)
                holder = AdViewHolder(adView)
            }
        }

        return holder!!
    }

    /**
     * When purchased, getItemViewType returns only ITEM_VIEW, so the position is the list index
     * itself.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (SettingsFragment.getIsPurchased(activity)) {
            when (holder.itemViewType) {
                ITEM_VIEW -> {
                    val mViewHolder = holder as MainViewHolder
                    val main = mainList[position]
                    mViewHolder.bindData(main)
                }
            }
        } else {
            when (holder.itemViewType) {
                ITEM_VIEW -> {
                    // Skip the ad slots that come before this position
                    val newPosition =
                        position - Math.round((position / ITEM_FEED_COUNT).toFloat())
                    val mViewHolder = holder as MainViewHolder
                    // Example: slot 9 gives 9 - 9/4 = 7, the eighth entry, while slot 2 stays 2
                    // because no ad comes before it.
                    val main = mainList[newPosition]
                    mViewHolder.bindData(main)
                }

                AD_VIEW -> {
                    val mViewHolder = holder as AdViewHolder
                    mViewHolder.bindAdData()
                }
            }
        }
    }

    /**
     * Unpurchased, slots 3, 7, 11 and so on are ads, and this must match the subtraction used in
     * onBindViewHolder and the click handler.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!SettingsFragment.getIsPurchased(activity)) {
            if (position % ITEM_FEED_COUNT % ITEM_FEED_COUNT ==
                (ITEM_FEED_COUNT - 1)
            ) AD_VIEW else ITEM_VIEW
        } else ITEM_VIEW
    }

    override fun getItemCount(): Int {
        // At most ten slots, and no more than the entries fill: unpurchased, their ad slots count
        // too, with no ad slot after the last entry.
        val slots = if (SettingsFragment.getIsPurchased(activity)) mainList.size
        else mainList.size + (mainList.size - 1) / (ITEM_FEED_COUNT - 1)
        // Example: 10 entries unpurchased give 10 + 9/3 = 13 slots, capped at 10, which shows 8
        // entries and 2 ads; an empty list gives 0 + (-1)/3 = 0, since integer division truncates
        // toward zero.
        return if (slots <= 10) slots else 10
    }
}
