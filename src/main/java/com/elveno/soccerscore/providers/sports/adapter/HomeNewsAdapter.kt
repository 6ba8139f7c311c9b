/*
 * Shows news items as rows with title, date and a Glide-loaded thumbnail, capped at the first four
 * items of the feed. Each row's holder forwards clicks to the listener set through
 * setOnItemClickListener.
 */
package com.elveno.soccerscore.providers.sports.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elveno.soccerscore.R
import com.elveno.soccerscore.models.SportsNew
import com.elveno.soccerscore.util.layout.RoundedImageView

class HomeNewsAdapter(private val sportsNewsFeed: ArrayList<SportsNew>) :
    RecyclerView.Adapter<HomeNewsViewHolder>() {
    /**
     * Must be set before any row is created, since onCreateViewHolder hands it to every
     * HomeNewsViewHolder, and reading it unset throws.
     */
    private lateinit var mListener: onItemClickListener

    interface onItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: onItemClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNewsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.fragment_wordpress_list_row,
                parent,
                false
        )
        return HomeNewsViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: HomeNewsViewHolder, position: Int) {
        // getItemCount caps the rows at four, so position stays within 0 to 3 and only the first
        // feed items are bound.
        val sn = sportsNewsFeed[position]

        val title = holder.view.findViewById<TextView>(R.id.title)
        title.text = sn.title
        val dateTextView = holder.view.findViewById<TextView>(R.id.date)
        dateTextView.text = sn.newsdate
        val imageView = holder.view.findViewById<RoundedImageView>(R.id.thumbImage)
        imageView.apply {
            // The logo drawable shows until the thumbnail loads.
            Glide.with(holder.view)
                    .load(sn.img)
                    .centerCrop()
                    .placeholder(R.drawable.logo)
                    .into(imageView)

        }
    }

    override fun getItemCount(): Int {
        // At most four rows, and no more than the feed holds.
        return if (sportsNewsFeed.size <= 4) sportsNewsFeed.size
        else 4
    }
}
