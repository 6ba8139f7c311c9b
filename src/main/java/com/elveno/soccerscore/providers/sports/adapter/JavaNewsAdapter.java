/*
 * Supplies a paged RecyclerView with news rows and, unless the purchase flag from SettingsFragment
 * is set, puts a native ad row at every third position. getCount, getViewType and doBindViewHolder
 * each read that flag on their own and share one layout rule, so they must change together:
 * positions 2, 5, 8 and so on are ads, and each other position maps back to a list index. A row
 * tap reports the list index, not the row position, to the item click listener.
 */
package com.elveno.soccerscore.providers.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elveno.soccerscore.R;
import com.elveno.soccerscore.SettingsFragment;
import com.elveno.soccerscore.databinding.LayoutAdBinding;
import com.elveno.soccerscore.models.SportsNew;
import com.elveno.soccerscore.util.Helper;
import com.elveno.soccerscore.util.InfiniteRecyclerViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class JavaNewsAdapter extends InfiniteRecyclerViewAdapter {

    /**
     * Counter behind randomGradientResource, cycling through 1 to 5.
     */
    private int number;

    /**
     * View type values returned by getViewType and switched on in getViewHolder.
     */
    private static final int POST = 0;
    private static final int AD_VIEW = 1;

    /**
     * The news entries behind the rows; row positions map onto it through doBindViewHolder.
     */
    private ArrayList<SportsNew> listData;
    private Context mContext;
    private AdapterView.OnItemClickListener listener;

    /**
     * The context and load-more listener go to the base class; the item click listener is kept for
     * row taps.
     */
    public JavaNewsAdapter(Context mContext, ArrayList<SportsNew> listData, LoadMoreListener listener, AdapterView.OnItemClickListener itemClickListener) {
        super(mContext, listener);
        this.mContext = mContext;
        this.listener = itemClickListener;
        this.listData = listData;
    }

    public int getCount() {
        // Unpurchased, the ad rows count too, with no ad row after the last entry.
        if (SettingsFragment.getIsPurchased(mContext)) {
            return listData.size();
        }
        // Example: 5 entries give 5 + 4 / 2 = 7 rows, with ads at 2 and 5; an empty list gives 0 +
        // (-1) / 2 = 0, as Java division truncates toward zero.
        return listData.size() + (listData.size() - 1) / 2;
    }

    @Override
    protected int getViewType(int position) {

        if (SettingsFragment.getIsPurchased(mContext)) {
            return POST;
        }

        // Every third row shows an ad unless ads were removed by purchase
        return (position % 3 == 2) ? AD_VIEW : POST;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {

        // An ad holder is only built while ads are shown; any unknown type yields null in both
        // branches.
        if (SettingsFragment.getIsPurchased(mContext)) {
            switch (viewType) {
                case POST:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row, parent, false);
                    return new ItemViewHolder(itemView);
                default:
                    return null;
            }
        } else {
            switch (viewType) {
                case POST:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_row, parent, false);
                    return new ItemViewHolder(itemView);
                case AD_VIEW:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ad, parent, false);
                    return new AdViewHolder(itemView);
                default:
                    return null;
            }

        }
    }

    @Override
    protected void doBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type picks the holder, since an ad row has no list entry behind it.
        if (holder.getItemViewType() == AD_VIEW) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.bindAdData();
        } else if (holder instanceof ItemViewHolder) {
            // Unpurchased, skip the ad rows that precede this position: row 3 maps to entry 2.
            final int index = SettingsFragment.getIsPurchased(mContext) ? position : position - position / 3;
            final SportsNew sn = listData.get(index);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.headlineView.setText(sn.getTitle());
            itemHolder.reportedDateView.setText(sn.getExcerpt());
            // fit() scales the thumbnail to the ImageView bounds and centerInside() keeps its
            // aspect ratio.
            Picasso.get().load(sn.getImg()).fit().centerInside().into(itemHolder.imageView);
            // The listener is set again on each bind, so a recycled view reports the feed index of
            // its current row. The parent is null and the id is 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(null, holder.itemView, index, 0);
                }
            });
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView headlineView;
        TextView reportedDateView;
        ImageView imageView;

        ItemViewHolder(View convertView) {
            super(convertView);
            headlineView = convertView.findViewById(R.id.title);
            reportedDateView = convertView.findViewById(R.id.excerpt);
            imageView = convertView.findViewById(R.id.thumbnail);
        }

    }

    /**
     * Not static, because ad loading uses the adapter's context.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {
        LayoutAdBinding binding;

        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LayoutAdBinding.bind(itemView);
        }

        /**
         * Each bind starts a new ad request, so a recycled ad row fetches a fresh ad. A load
         * failure only shows a toast with the error message and leaves the row's previous content
         * in place.
         */
        private void bindAdData() {
            new AdLoader.Builder(mContext, mContext.getString(R.string.nativeads))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(mContext).inflate(R.layout.news_ads_layount, null);

                            Helper.populateNativeADView(nativeAd, adView);
                            // Clearing first keeps a recycled row from stacking an old ad under
                            // the new one.
                            binding.adLayout.removeAllViews();
                            binding.adLayout.addView(adView);
                        }
                    }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Toast.makeText(mContext, loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Each call steps the counter from 1 to 5 and then wraps back to 1, so gradients repeat every
     * five calls.
     */
    private int randomGradientResource() {
        number++;
        if (number == 6) number = 1;
        return Helper.getGradient(number);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
