/*
 * Holds the ScrollView root of the home page layout and thirteen views inside it, each found by
 * id: one button, five text views, two linear layouts, four recycler views and a progress bar.
 * inflate builds the tree and hands it to bind. bind looks the views up in declaration order and
 * stops at the first one missing. The private constructor only stores what bind found, so the
 * public fields are set once and never change.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

/**
 * Binds R.layout.fragment_home_page, the home screen.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the ScrollView the layout starts with.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final TextView headerBody;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout homeNewsLinContainer;

  @NonNull
  public final TextView homeNewsShowAll;

  @NonNull
  public final LinearLayout homeResLinContainer;

  @NonNull
  public final TextView homeResShowAll;

  /**
   * The field keeps the capitalised id name HomeSportsRecyclerView exactly as it appears in R.id.
   */
  @NonNull
  public final RecyclerView HomeSportsRecyclerView;

  @NonNull
  public final RecyclerView imageSliderRec;

  @NonNull
  public final TextView loading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView sportsHomeNewsRec;

  @NonNull
  public final RecyclerView sportsRec;

  /**
   * Takes the views in bind's lookup order; the constructor does no checks of its own.
   */
  private FragmentHomePageBinding(@NonNull ScrollView rootView, @NonNull Button button2,
      @NonNull TextView headerBody, @NonNull TextView headerTitle,
      @NonNull LinearLayout homeNewsLinContainer, @NonNull TextView homeNewsShowAll,
      @NonNull LinearLayout homeResLinContainer, @NonNull TextView homeResShowAll,
      @NonNull RecyclerView HomeSportsRecyclerView, @NonNull RecyclerView imageSliderRec,
      @NonNull TextView loading, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView sportsHomeNewsRec, @NonNull RecyclerView sportsRec) {
    this.rootView = rootView;
    this.button2 = button2;
    this.headerBody = headerBody;
    this.headerTitle = headerTitle;
    this.homeNewsLinContainer = homeNewsLinContainer;
    this.homeNewsShowAll = homeNewsShowAll;
    this.homeResLinContainer = homeResLinContainer;
    this.homeResShowAll = homeResShowAll;
    this.HomeSportsRecyclerView = HomeSportsRecyclerView;
    this.imageSliderRec = imageSliderRec;
    this.loading = loading;
    this.progressBar = progressBar;
    this.sportsHomeNewsRec = sportsHomeNewsRec;
    this.sportsRec = sportsRec;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the ScrollView itself rather than the parent; the
    // view is attached below when asked.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before the lookup, so a break leaves id at the view that failed.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.header_body;
      TextView headerBody = ViewBindings.findChildViewById(rootView, id);
      if (headerBody == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.home_news_lin_container;
      LinearLayout homeNewsLinContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsLinContainer == null) {
        break missingId;
      }

      id = R.id.home_news_show_all;
      TextView homeNewsShowAll = ViewBindings.findChildViewById(rootView, id);
      if (homeNewsShowAll == null) {
        break missingId;
      }

      id = R.id.home_res_lin_container;
      LinearLayout homeResLinContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeResLinContainer == null) {
        break missingId;
      }

      id = R.id.home_res_show_all;
      TextView homeResShowAll = ViewBindings.findChildViewById(rootView, id);
      if (homeResShowAll == null) {
        break missingId;
      }

      // Lookups run in this order, so if both this view and sports_rec are missing, only this one
      // is reported.
      id = R.id.HomeSportsRecyclerView;
      RecyclerView HomeSportsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (HomeSportsRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_slider_rec;
      RecyclerView imageSliderRec = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderRec == null) {
        break missingId;
      }

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sports_home_news_rec;
      RecyclerView sportsHomeNewsRec = ViewBindings.findChildViewById(rootView, id);
      if (sportsHomeNewsRec == null) {
        break missingId;
      }

      id = R.id.sports_rec;
      RecyclerView sportsRec = ViewBindings.findChildViewById(rootView, id);
      if (sportsRec == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a layout with another root type
      // throws ClassCastException here.
      return new FragmentHomePageBinding((ScrollView) rootView, button2, headerBody, headerTitle,
          homeNewsLinContainer, homeNewsShowAll, homeResLinContainer, homeResShowAll,
          HomeSportsRecyclerView, imageSliderRec, loading, progressBar, sportsHomeNewsRec,
          sportsRec);
    }
    // Example: with the first six views present and home_res_show_all absent, id is
    // R.id.home_res_show_all and the message ends with package:id/home_res_show_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
