/*
 * Gives typed access to the root LinearLayout of top_goals_item and its club icon, goals text and
 * player text. inflate inflates the row without attaching it, adds it to the parent on request and
 * hands the root to bind. bind looks up the three children by id in a fixed order. It returns a
 * binding only when every child is found and otherwise throws naming the first missing one.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

/**
 * Binds one scorer row of R.layout.top_goals_item.
 */
public final class TopGoalsItemBinding implements ViewBinding {
  /**
   * Row root returned by getRoot; bind's cast limits it to a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id.club_icon; the other two fields share their ids' names.
   */
  @NonNull
  public final ImageView clubIcon;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView player;

  private TopGoalsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView clubIcon,
      @NonNull TextView goals, @NonNull TextView player) {
    this.rootView = rootView;
    this.clubIcon = clubIcon;
    this.goals = goals;
    this.player = player;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopGoalsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the row detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopGoalsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root for bind. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.top_goals_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopGoalsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run club_icon, goals, player. Example: a row missing goals breaks at the second step
    // with id equal to R.id.goals, and player is not searched.
    missingId: {
      id = R.id.club_icon;
      ImageView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.player;
      TextView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      return new TopGoalsItemBinding((LinearLayout) rootView, clubIcon, goals, player);
    }
    // The failing id is expanded to its package:type/entry name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
