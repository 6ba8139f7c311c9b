/*
 * Gives typed access to the root RelativeLayout of home_sport_item and six child views: home and
 * away images and names, a date and a results text. The inflate overloads inflate the layout
 * detached, add it to the given parent on request and call bind. bind can also wrap a view already
 * inflated from the same layout, for example an item view being bound again. bind looks up each
 * child by id in a fixed order. It returns only when all six are found, otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

/**
 * Binds one match card of R.layout.home_sport_item.
 */
public final class HomeSportItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; must be a RelativeLayout, since bind casts to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names match the layout ids exactly, including the capital first letter, so
   * R.id.AwayTeamImg fills AwayTeamImg.
   */
  @NonNull
  public final ImageView AwayTeamImg;

  @NonNull
  public final TextView AwayTeamText;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView HomeTeamImg;

  @NonNull
  public final TextView HomeTeamText;

  @NonNull
  public final TextView results;

  /**
   * Private, so instances come only from bind, which supplies non-null views for every parameter.
   */
  private HomeSportItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView AwayTeamImg,
      @NonNull TextView AwayTeamText, @NonNull TextView date, @NonNull ImageView HomeTeamImg,
      @NonNull TextView HomeTeamText, @NonNull TextView results) {
    this.rootView = rootView;
    this.AwayTeamImg = AwayTeamImg;
    this.AwayTeamText = AwayTeamText;
    this.date = date;
    this.HomeTeamImg = HomeTeamImg;
    this.HomeTeamText = HomeTeamText;
    this.results = results;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the result equal to the
    // item root. An attachToParent of true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.home_sport_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSportItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is AwayTeamImg, AwayTeamText, date, HomeTeamImg, HomeTeamText, results.
    // Example: if both date and results are missing, the break happens at date, so only date is
    // named in the error.
    missingId: {
      id = R.id.AwayTeamImg;
      ImageView AwayTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (AwayTeamImg == null) {
        break missingId;
      }

      id = R.id.AwayTeamText;
      TextView AwayTeamText = ViewBindings.findChildViewById(rootView, id);
      if (AwayTeamText == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.HomeTeamImg;
      ImageView HomeTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (HomeTeamImg == null) {
        break missingId;
      }

      id = R.id.HomeTeamText;
      TextView HomeTeamText = ViewBindings.findChildViewById(rootView, id);
      if (HomeTeamText == null) {
        break missingId;
      }

      id = R.id.results;
      TextView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null views; the cast throws if the root is
      // not a RelativeLayout.
      return new HomeSportItemBinding((RelativeLayout) rootView, AwayTeamImg, AwayTeamText, date,
          HomeTeamImg, HomeTeamText, results);
    }
    // The id from the failed lookup is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
