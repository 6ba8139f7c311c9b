/*
 * Shows only the fixtures whose date is today. Every entry gets a row. onBindViewHolder parses the
 * entry's datedate, compares its day with the current day, and then either fills the row with the
 * date, teams, "VS" and Picasso logos or hides the row with GONE. Views are looked up with
 * findViewById on each bind.
 */
package com.elveno.soccerscore.providers.sports.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elveno.soccerscore.R
import com.elveno.soccerscore.models.AllViewHolder
import com.elveno.soccerscore.models.PslResult
import com.squareup.picasso.Picasso

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

//show today fixtures
class TodayAdapter(private val todayFeed: ArrayList<PslResult>) :
    RecyclerView.Adapter<AllViewHolder>() {

    override fun getItemCount(): Int {
        // Counts every entry, including those for other days, whose rows are bound but hidden.
        return todayFeed.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fixtures_item, parent, false)
        return AllViewHolder(view)
    }

    override fun onBindViewHolder(holder: AllViewHolder, position: Int) {
        val feed = todayFeed[position]

        // datedate must match this pattern, or parse throws. These formatters use the default
        // locale and time zone, so the day compared is the device's day.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdfNew = SimpleDateFormat("yyyy-MM-dd")
        val date = sdf.parse(feed.datedate)
        val dateString: String = sdfNew.format(date)

        val sdfOut = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        // Both sides are yyyy-MM-dd strings, so the check below matches the calendar day and
        // ignores the time.
        val currentDate: String = sdfOut.format(Date())

        val home_image: ImageView = holder.view.findViewById(R.id.team_home_img)
        val away_image: ImageView = holder.view.findViewById(R.id.team_away_img)

        if (dateString == currentDate) {
            // Visibility is set in both branches because holders are reused. A row hidden for
            // another day must be shown again when it is bound to a fixture for today.
            holder.view.visibility = View.VISIBLE
            val date_tv: TextView = holder.view.findViewById<TextView>(R.id.results_date)
            if (date_tv != null) {
                date_tv.text = feed.date
            }
            val team1: TextView = holder.view.findViewById<TextView>(R.id.team_home)
            if (team1 != null) {
                team1.text = feed.team1
            }
            val team2: TextView = holder.view.findViewById<TextView>(R.id.team_away)
            team2.text = feed.team2
            val results_score: TextView = holder.view.findViewById<TextView>(R.id.results_score)
            if (results_score != null) {
                // Rows for today always show "VS", never the stored result.
                results_score.text = "VS"
            }
            Picasso.get().load(feed.team1Logo).placeholder(R.drawable.ic_baseline_sports_soccer_24)
                .into(home_image)
            Picasso.get().load(feed.team2Logo).placeholder(R.drawable.ic_baseline_sports_soccer_24)
                .into(away_image)
        } else {
            holder.view.visibility = View.GONE

        }

    }
}
