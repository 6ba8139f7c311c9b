/*
 * Shows each advert as one image slide loaded with Picasso and makes it clickable.
 * onCreateViewHolder inflates the slide layout. onBindViewHolder fills the image and wires its
 * click to either the advert's link or a prefilled mail draft.
 */
package com.elveno.soccerscore.providers.ads

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.elveno.soccerscore.R
import com.elveno.soccerscore.models.AdvertElement
import com.elveno.soccerscore.models.AllViewHolder
import com.squareup.picasso.Picasso

class AdsAdapter(private val advertElement: ArrayList<AdvertElement>?) : RecyclerView.Adapter<AllViewHolder>() {


    override fun getItemCount() = advertElement!!.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.slider_layout, parent, false)
        return AllViewHolder(view)
    }

    override fun onBindViewHolder(holder: AllViewHolder, position: Int) {
        val element = advertElement?.get(position)
        if (advertElement != null && advertElement.size > 0) {
            holder.view.findViewById<ImageView>(R.id.iv_auto_image_slider).apply {
                // The link is read here, at bind time, so the click handler acts on the advert
                // bound to this row when it was bound.
                val link = element?.adlink
                if (element != null) {
                    // An empty image address falls back to the bundled logo
                    if (element.adimg?.guid?.isEmpty() == true) {
                        Picasso.get().load(R.drawable.elveno).fit().centerCrop().into(this)
                    } else {
                        Picasso.get().load(element.adimg?.guid).into(this)
                    }
                }

                // Method to handle clicks
                setOnClickListener {
                    run {
                        // A null link makes the click do nothing. An empty link opens a mail draft
                        // to the advertising address with a fixed subject. Any other value is
                        // parsed as a URI and opened with ACTION_VIEW.
                        if (link != null) {
                            if (link.isEmpty())
                                it.context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                                    data = Uri.parse("mailto:advertising@mail.example")
                                    putExtra(Intent.EXTRA_SUBJECT, "Advertising on the App")
                                })
                            else it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                        }
                    }
                }
            }
        }
    }


}
