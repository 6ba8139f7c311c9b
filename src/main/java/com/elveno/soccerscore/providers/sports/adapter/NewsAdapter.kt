/*
 * Shows SportsNew entries as rows with a title, date and Glide thumbnail and, for users who have
 * not purchased, puts a native ad row after every two news rows. feedIndex turns a row position
 * into an entry index by subtracting the ad rows above it. onBindViewHolder and the row click
 * handler both use feedIndex, so a click reports the entry its row shows. getItemCount,
 * getItemViewType and feedIndex read the same purchase flag. setOnItemClickListener must be called
 * before news rows are created, because each NewsViewHolder receives the lateinit listener.
 */
package com.elveno.soccerscore.providers.sports.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.bumptech.glide.Glide
import com.elveno.soccerscore.R
import com.elveno.soccerscore.SettingsFragment
import com.elveno.soccerscore.databinding.LayoutAdBinding
import com.elveno.soccerscore.databinding.ListviewRowBinding
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.util.Helper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

//show news
class NewsAdapter(val activity: Activity, private val sportsNewsFeed: ArrayList<SportsNew>) :
    RecyclerView.Adapter<ViewHolder>() {

    companion object {
        private const val ITEM_VIEW = 0
        private const val AD_VIEW = 1
        /**
         * Not read by this adapter. The ad spacing here is the literal 3 in feedIndex and
         * getItemViewType.
         */
        private const val ITEM_FEED_COUNT = 4
    }

    private lateinit var newsListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        newsListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val view: View
        when (viewType) {

            ITEM_VIEW -> {
                view = inflater.inflate(R.layout.listview_row, parent, false)
                return NewsViewHolder(view, newsListener)
            }


            AD_VIEW -> {
                view = inflater.inflate(R.layout.layout_ad, parent, false)
                return AdViewHolder(view)
            }

            else -> {
                // Any view type other than the two from getItemViewType ends here with an
                // exception.
                throw NullPointerException()
            }

        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // Ad rows never index sportsNewsFeed. They only start an ad load.
        if (holder.itemViewType == ITEM_VIEW) {
            (holder as NewsViewHolder).bindData(sportsNewsFeed[feedIndex(position)])
        }
        else if (holder.itemViewType == AD_VIEW)
        {
            (holder as AdViewHolder).bindAdData()
        }


    }

    override fun getItemCount(): Int {
        // The cap of 20 rows includes ad rows. When unpurchased, the ad rows count too, with no ad
        // row after the last entry.
        val rows = if (SettingsFragment.getIsPurchased(activity)) sportsNewsFeed.size
        else sportsNewsFeed.size + (sportsNewsFeed.size - 1) / 2
        // Example: 25 unpurchased entries give 25 + 24 / 2 = 37 rows, capped to 20. Those 20 rows
        // hold ads at rows 2, 5, ..., 17 and entries 0 to 13. An empty list gives 0 + (-1) / 2 =
        // 0.
        return if (rows > 20)
        {
            return 20
        }
        else
        {
            return rows
        }


    }

    // When unpurchased, skip the ad rows that precede this position: row 3 maps to entry 2.
    private fun feedIndex(position: Int): Int {
        // Example: row 7 has ads at rows 2 and 5 above it, so it maps to 7 - 7 / 3 = 5.
        return if (SettingsFragment.getIsPurchased(activity)) position else position - position / 3
    }

    override fun getItemViewType(position: Int): Int {



        return if (SettingsFragment.getIsPurchased(activity))
        {
            return ITEM_VIEW
        }
        else
        {
            // Rows 2, 5, 8 and so on are ads, which is the same step of 3 that feedIndex removes.
            if (position % 3 == 2) AD_VIEW else ITEM_VIEW
        }


    }

    inner class NewsViewHolder(view: View, listener: onItemClickListener) :
        ViewHolder(view) {

        var binding: ListviewRowBinding = ListviewRowBinding.bind(itemView)

        init {

            itemView.setOnClickListener {
                // Reports the feed index, leaving out the ad rows, as onBindViewHolder does.
                listener.onItemClick(feedIndex(adapterPosition))
            }
        }

        fun bindData(main: SportsNew) {

            binding.title.text = main.title
            binding.date.text = main.excerpt
            binding.date.text = main.newsdate

            // The soccer ball placeholder stays until the thumbnail loads.
            Glide.with(itemView).load(main.img).centerCrop()
                .placeholder(R.drawable.ic_baseline_sports_soccer_24).into(binding.thumbImage)
        }
    }

    inner class AdViewHolder(itemView: View) : ViewHolder(itemView) {
        var binding: LayoutAdBinding = LayoutAdBinding.bind(itemView)


        /**
         * Starts a new ad request on every bind, also for a recycled holder. The ad arrives later
         * through the callbacks below.
         */
        fun bindAdData() {


            val builder = AdLoader.Builder(activity, activity.getString(R.string.nativeads))
            builder.forNativeAd { nativeAd ->

                val adView = activity.layoutInflater
                    .inflate(R.layout.news_ads_layount, null) as NativeAdView


                Helper.populateNativeADView(nativeAd, adView)


                // Clears any ad from an earlier load so the container shows only the newest one.
                binding.adLayout.removeAllViews()


                binding.adLayout.addView(adView)
            }

                .withAdListener(object : AdListener() {
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)


                        // On failure the container keeps what it had and the error message is
                        // shown.
                        Toast.makeText(activity, loadAdError.message, Toast.LENGTH_SHORT).show()


                    }


                })

                .build().loadAd(AdRequest.Builder().build())
        }

    }


}
