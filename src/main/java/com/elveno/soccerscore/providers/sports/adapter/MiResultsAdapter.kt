/*
 * Shows match results in a RecyclerView and, for users who have not purchased, puts a native ad
 * row after every three result rows. getItemCount, getItemViewType, onBindViewHolder and the row
 * click handler each read SettingsFragment.getIsPurchased and apply one position rule: row p is an
 * ad when p % 4 == 3, and any other row shows entry p - p / 4. Result rows bind PslResult text and
 * Glide logos. Each ad row starts its own native ad load and fills its container when the ad
 * arrives.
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
import com.elveno.soccerscore.databinding.ResultsItemBinding
import com.elveno.soccerscore.models.PslResult
import com.elveno.soccerscore.util.Helper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

class MiResultsAdapter(val activity: Activity, private val mainList: ArrayList<PslResult>) :
    RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * One row in each ITEM_FEED_COUNT is an ad, so with 4 there are three result rows between
         * ads.
         */
        const val ITEM_FEED_COUNT = 4
        private const val ITEM_VIEW = 0
        private const val AD_VIEW = 1
    }

    /**
     * It is lateinit, so setOnItemClickListener must run before onCreateViewHolder builds a result
     * row, or reading it throws.
     */
    private lateinit var pslListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        pslListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(activity)
        val view: View
        when (viewType) {

            ITEM_VIEW -> {
                view = inflater.inflate(R.layout.results_item, parent, false)
                return MainViewHolder(view, pslListener)
            }

            AD_VIEW -> {
                view = inflater.inflate(R.layout.layout_ad, parent, false)
                return AdViewHolder(view)
            }
            else -> {
                // Any view type other than the two that getItemViewType returns ends here with an
                // exception.
                throw NullPointerException()
            }


        }


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // When purchased, every row is a result row and the position is the list index.
        if (SettingsFragment.getIsPurchased(activity)){
            if (holder.itemViewType == ITEM_VIEW) {
                (holder as MainViewHolder).bindData(mainList[position])
            }
        }
        else{
            // position / ITEM_FEED_COUNT is integer division, so the rounding changes nothing: row
            // 6 has one ad above it (row 3) and binds entry 5.
            if (holder.itemViewType == ITEM_VIEW) {
                // skip the ad rows that precede this position
                val itemPosition = position - Math.round((position / ITEM_FEED_COUNT).toFloat())
                (holder as MainViewHolder).bindData(mainList[itemPosition])
            } else if (holder.itemViewType == AD_VIEW) {
                (holder as AdViewHolder).bindAdData()
            }
        }



    }

    override fun getItemCount(): Int {
        // The cap of 25 includes ad rows. When unpurchased, the ad rows count too, with no ad row
        // after the last entry, and 25 rows hold 6 ads (rows 3, 7, ..., 23) and entries 0 to 18.
        val rows = if (SettingsFragment.getIsPurchased(activity)) mainList.size
        else mainList.size + (mainList.size - 1) / (ITEM_FEED_COUNT - 1)
        // Example: 10 unpurchased entries give 10 + 9 / 3 = 13 rows with ads at 3, 7 and 11. For
        // an empty list, (0 - 1) / 3 truncates to 0, so the count is 0.
        return if (rows <= 25) rows
        else 25
    }

    override fun getItemViewType(position: Int): Int {
        return if (SettingsFragment.getIsPurchased(activity)) ITEM_VIEW else {
            // The second modulo changes nothing, so rows 3, 7, 11 and so on are ads.
            if (((position % ITEM_FEED_COUNT) % ITEM_FEED_COUNT) == ITEM_FEED_COUNT - 1) AD_VIEW else ITEM_VIEW
        }
    }

    inner class MainViewHolder(itemView: View, listener: onItemClickListener) : ViewHolder(itemView) {

        var binding: ResultsItemBinding = ResultsItemBinding.bind(itemView)

        init {
          itemView.setOnClickListener {
              if (SettingsFragment.getIsPurchased(activity))
              {
                  listener.onItemClick(absoluteAdapterPosition)
              }
              else
              {
                  // Reports the entry index with the same integer division as onBindViewHolder, so
                  // a click on row 9 reports entry 9 - 2 = 7.
                  listener.onItemClick(absoluteAdapterPosition - Math.round((absoluteAdapterPosition / ITEM_FEED_COUNT).toFloat()))
              }


          }
        }

        fun bindData(main: PslResult) {

            binding.teamAway.text = main.team2
            binding.teamHome.text = main.team1
            // A null or empty result shows "VS" in place of a score.
            if (main.result.isNullOrEmpty()) {
                binding.resultsScore.text = "VS"
            } else {
                binding.resultsScore.text = main.result
            }
            binding.resultsDate.text = main.date


            // The soccer ball placeholder stays until the logo loads.
            Glide.with(itemView).load(main.team1Logo).centerCrop()
                .placeholder(R.drawable.ic_baseline_sports_soccer_24).into(binding.teamHomeImg)

            Glide.with(itemView).load(main.team2Logo).centerCrop()
                .placeholder(R.drawable.ic_baseline_sports_soccer_24).into(binding.teamAwayImg)

        }
    }


    inner class AdViewHolder(itemView: View) : ViewHolder(itemView) {
        var binding: LayoutAdBinding = LayoutAdBinding.bind(itemView)


        /**
         * Starts a new ad request on every bind, also when a recycled holder is bound again. The
         * ad arrives later through the callbacks below.
         */
        fun bindAdData() {


            val builder = AdLoader.Builder(activity, activity.getString(R.string.nativeads))
            builder.forNativeAd { nativeAd ->

                val adView = activity.layoutInflater
                    .inflate(R.layout.layout_native_ad, null) as NativeAdView


                Helper.populateNativeADView(nativeAd, adView)


                // Clears any ad from an earlier load so the container holds only the newest one.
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
