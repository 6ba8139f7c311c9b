/*
 * Generic RecyclerView holder that exposes its item view through the public view property.
 */
package com.elveno.soccerscore.models

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class AllViewHolder (val view: View) : RecyclerView.ViewHolder(view)
