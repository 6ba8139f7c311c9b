/*
 * Shows match results as rows in a RecyclerView, one row per PslResult. Each holder keeps a
 * results row binding. Binding a row copies the teams, the score and the date into its text views.
 * It also loads both team logos with Glide, showing a football drawable until each logo arrives.
 */
package com.elveno.soccerscore.sport.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elveno.soccerscore.R
import com.elveno.soccerscore.databinding.ResultsItemBinding
import com.elveno.soccerscore.models.PslResult

/**
 * The home page's horizontal results strip. A null list shows no rows.
 */
class HomeResultsAdapter(private val results: ArrayList<PslResult>?) :
    RecyclerView.Adapter<HomeResultsAdapter.ResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching the row to RecyclerView.
        val binding = ResultsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) {
        // RecyclerView asks only for positions below getItemCount, so the index stays in range
        // whenever the list is non-null.
        results?.let { holder.bindData(it[position]) }
    }

    override fun getItemCount(): Int = results?.size ?: 0

    class ResultViewHolder(private val binding: ResultsItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(main: PslResult) {
            binding.teamHome.text = main.team1
            binding.teamAway.text = main.team2
            // No score yet shows "VS".
            binding.resultsScore.text = if (main.result.isNullOrEmpty()) "VS" else main.result
            binding.resultsDate.text = main.date

            // Glide.with(itemView) ties each load to the row's view. Binding a recycled row starts
            // a new load into the same ImageView, and that load replaces the old one.
            Glide.with(itemView).load(main.team1Logo).centerCrop()
                .placeholder(R.drawable.ic_baseline_sports_soccer_24).into(binding.teamHomeImg)
            Glide.with(itemView).load(main.team2Logo).centerCrop()
                .placeholder(R.drawable.ic_baseline_sports_soccer_24).into(binding.teamAwayImg)
        }
    }
}
