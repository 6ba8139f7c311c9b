/*
 * Binds the fragment_wc_cart layout, a RelativeLayout root holding a list, a finish button, price
 * and total holders, an empty-state view and a nested loading layout. bind walks the required
 * children in a fixed order, wraps the loading_view child in its own FragmentWcLoadingBinding, and
 * throws with the first id it cannot find. The root fills both rootView and activityCheckOut.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

public final class FragmentWcCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here rather than finding a child.
   */
  @NonNull
  public final RelativeLayout activityCheckOut;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final TextView cartEmptySubtitle;

  @NonNull
  public final RelativeLayout emptyView;

  /**
   * A nested binding rather than a View; its root is the loading_view child found in bind.
   */
  @NonNull
  public final FragmentWcLoadingBinding loadingView;

  @NonNull
  public final LinearLayout priceHolder;

  @NonNull
  public final RecyclerView recycleViewCheckOut;

  @NonNull
  public final TextView textViewCheckOutPrice;

  @NonNull
  public final RelativeLayout totalHolder;

  private FragmentWcCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityCheckOut, @NonNull Button btnFinish,
      @NonNull TextView cartEmptySubtitle, @NonNull RelativeLayout emptyView,
      @NonNull FragmentWcLoadingBinding loadingView, @NonNull LinearLayout priceHolder,
      @NonNull RecyclerView recycleViewCheckOut, @NonNull TextView textViewCheckOutPrice,
      @NonNull RelativeLayout totalHolder) {
    this.rootView = rootView;
    this.activityCheckOut = activityCheckOut;
    this.btnFinish = btnFinish;
    this.cartEmptySubtitle = cartEmptySubtitle;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.priceHolder = priceHolder;
    this.recycleViewCheckOut = recycleViewCheckOut;
    this.textViewCheckOutPrice = textViewCheckOutPrice;
    this.totalHolder = totalHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWcCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWcCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below if asked; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_wc_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWcCartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child is present.
      RelativeLayout activityCheckOut = (RelativeLayout) rootView;

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cart_empty_subtitle;
      TextView cartEmptySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cartEmptySubtitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes from FragmentWcLoadingBinding.bind in the next step.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // Runs before price_holder is checked, so any exception that FragmentWcLoadingBinding.bind
      // raises surfaces ahead of later missing-id errors in this method.
      FragmentWcLoadingBinding binding_loadingView = FragmentWcLoadingBinding.bind(loadingView);

      id = R.id.price_holder;
      LinearLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceHolder == null) {
        break missingId;
      }

      id = R.id.recycleViewCheckOut;
      RecyclerView recycleViewCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewCheckOut == null) {
        break missingId;
      }

      id = R.id.textViewCheckOutPrice;
      TextView textViewCheckOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckOutPrice == null) {
        break missingId;
      }

      id = R.id.total_holder;
      RelativeLayout totalHolder = ViewBindings.findChildViewById(rootView, id);
      if (totalHolder == null) {
        break missingId;
      }

      return new FragmentWcCartBinding((RelativeLayout) rootView, activityCheckOut, btnFinish,
          cartEmptySubtitle, emptyView, binding_loadingView, priceHolder, recycleViewCheckOut,
          textViewCheckOutPrice, totalHolder);
    }
    // Example: with btnFinish, cart_empty_subtitle and empty_view present but loading_view absent,
    // id is R.id.loading_view here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
