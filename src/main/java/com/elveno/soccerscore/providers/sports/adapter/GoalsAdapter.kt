/*
 * Lists top goal scorers, each row showing goals, player name and club logo. Unless the user has
 * purchased, a native ad is inserted after every three scorers. getItemCount, getItemViewType and
 * onBindViewHolder each read the purchase state and share one layout of three entries then one ad,
 * so a list position maps back to a feed index by subtracting the ad slots before it. Clicks go to
 * a listener that must be set through setOnItemClickListener before the first entry row is
 * created.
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
import com.elveno.soccerscore.databinding.TopGoalsItemBinding
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.util.Helper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

class GoalsAdapter(private val activity: Activity, private val goalsFeed: ArrayList<PslResult>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Lateinit: onCreateViewHolder reads it for every entry row, so creating one before
     * setOnItemClickListener throws UninitializedPropertyAccessException.
     */
    private lateinit var goalsListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        goalsListener = listener
    }

    inner class GoalsViewHolder(view: View, listener: onItemClickListener) : RecyclerView.ViewHolder(view) {
        var binding : TopGoalsItemBinding  = TopGoalsItemBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // With a purchase there are no ad slots, so the position is the feed index.
                // Otherwise, for position 5, integer division 5 / 4 gives one ad slot before it,
                // so 4 is reported.
                if (SettingsFragment.getIsPurchased(activity))   {
                    listener.onItemClick(absoluteAdapterPosition)
                }else {
                    // Report the feed index, leaving out the ad slots
                    listener.onItemClick(absoluteAdapterPosition - Math.round((absoluteAdapterPosition / ITEM_FEED_COUNT).toFloat()))
                }

            }
        }

        fun bindData(item: PslResult) {


            binding.apply {

                goals.text = item.goals
                player.text = item.player
                Glide.with(itemView)
                        .load(item.logo)
                        .centerCrop()
                        .placeholder(R.drawable.ic_baseline_sports_soccer_24)
                        .into(clubIcon)
            }

        }

    }


    inner class AdViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        var binding : LayoutAdBinding = LayoutAdBinding.bind(itemView)

        fun bindAdData() {
            // A new native ad is requested on every bind, using the ad unit id from the string
            // resource.
            val adLoader = AdLoader.Builder(activity, activity.getString(R.string.nativeads))
                    .forNativeAd { nativeAd ->
                        val nativeAdView = activity.layoutInflater.inflate(R.layout.layout_native_ad, null) as NativeAdView
                        Helper.populateNativeADView(nativeAd, nativeAdView)
                        // Clearing the container first keeps a recycled holder from showing an
                        // earlier ad beside the new one.
                        binding.adLayout.removeAllViews()
                        binding.adLayout.addView(nativeAdView)
                    }
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            // A failed load leaves the container unchanged and shows the error
                            // message as a short toast.
                            Toast.makeText(activity, loadAdError.message, Toast.LENGTH_SHORT).show()
                        }
                    })
                    .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(activity)
        when (viewType) {
            ITEM_VIEW -> {
                val view = inflater.inflate(R.layout.top_goals_item, parent, false)
                holder = GoalsViewHolder(view, goalsListener)
            }
            AD_VIEW -> {
                val view = inflater.inflate(R.layout.layout_ad, parent, false)
                holder = AdViewHolder(view)

            }
        }
        // getItemViewType returns only ITEM_VIEW or AD_VIEW, so one of the branches above has set
        // holder.
        return holder!!
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (SettingsFragment.getIsPurchased(activity)) {
            if (holder.itemViewType == ITEM_VIEW) {
               holder as GoalsViewHolder
               holder.bindData(goalsFeed[position])
            }

        }else {

            when (holder.itemViewType) {
                ITEM_VIEW -> {
                    // Map the list position to the feed index, leaving out the ad slots
                    val feedIndex = position - Math.round((position / ITEM_FEED_COUNT).toFloat())

                    // Trace: positions 4, 5 and 6 give 4 / 4 = 1, so feed indexes 3, 4 and 5.
                    // Position 8 gives 8 - 2 = 6.
                    holder as GoalsViewHolder
                    holder.bindData(goalsFeed[feedIndex])
                }
                AD_VIEW -> {
                    holder as AdViewHolder
                    holder.bindAdData()

                }
            }
        }
    }

    /**
     * For 4 entries, 4 + 3 / 3 = 5 rows: entries at 0 to 2, the ad at 3 and the fourth entry at 4.
     * For 3 entries no ad slot is added, and an empty feed gives 0 because -1 / 3 truncates to 0.
     */
    override fun getItemCount(): Int {
        // Unpurchased, the ad slots count too, with no ad slot after the last entry.
        return if (SettingsFragment.getIsPurchased(activity)) goalsFeed.size
        else goalsFeed.size + (goalsFeed.size - 1) / (ITEM_FEED_COUNT - 1)
    }

    override fun getItemViewType(position: Int): Int {
        // Without a purchase, every fourth slot shows an ad
        return if (!SettingsFragment.getIsPurchased(activity)) {
                    // Position 7 gives 3 and so an ad. Positions 4 to 6 give 0 to 2 and so
                    // entries.
                    when (position % ITEM_FEED_COUNT % ITEM_FEED_COUNT) {
                        0, 1, 2 -> ITEM_VIEW
                        3 -> AD_VIEW
                        else -> ITEM_VIEW
                    }
                }else ITEM_VIEW

    }

    companion object {
        private const val ITEM_VIEW = 0
        private const val AD_VIEW = 1
        private const val ITEM_FEED_COUNT = 4
    }
}
