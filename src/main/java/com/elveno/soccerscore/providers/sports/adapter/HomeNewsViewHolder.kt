/*
 * Holds one news row and reports its adapter position to the given listener whenever the row is
 * clicked.
 */
package com.elveno.soccerscore.providers.sports.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeNewsViewHolder(val view: View, listener: HomeNewsAdapter.onItemClickListener) :
    RecyclerView.ViewHolder(view) {
    init {
        itemView.setOnClickListener {
            listener.onItemClick(absoluteAdapterPosition)
        }
    }
}
