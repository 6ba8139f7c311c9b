/*
 * Gives typed access to the root RelativeLayout of results_item and six child views: date, score,
 * and each team's name and image. The inflate overloads inflate the row detached, add it to a
 * parent if asked and then call bind. bind resolves the children by id one by one. It builds the
 * binding only when all are present and otherwise throws a NullPointerException naming the first
 * missing id.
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
 * Binds one match row of R.layout.results_item.
 */
public final class ResultsItemBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; bind's cast requires a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are camel-case forms of snake-case ids: resultsDate comes from R.id.results_date, and
   * so on for the rest.
   */
  @NonNull
  public final TextView resultsDate;

  @NonNull
  public final TextView resultsScore;

  @NonNull
  public final TextView teamAway;

  @NonNull
  public final ImageView teamAwayImg;

  @NonNull
  public final TextView teamHome;

  @NonNull
  public final ImageView teamHomeImg;

  /**
   * Private; instances come only from bind, which supplies every view already checked for null.
   */
  private ResultsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView resultsDate,
      @NonNull TextView resultsScore, @NonNull TextView teamAway, @NonNull ImageView teamAwayImg,
      @NonNull TextView teamHome, @NonNull ImageView teamHomeImg) {
    this.rootView = rootView;
    this.resultsDate = resultsDate;
    this.resultsScore = resultsScore;
    this.teamAway = teamAway;
    this.teamAwayImg = teamAwayImg;
    this.teamHome = teamHome;
    this.teamHomeImg = teamHomeImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResultsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives a detached root and places it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResultsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the result equal to the row root that bind searches. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.results_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResultsItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is results_date, results_score, team_away, team_away_img, team_home, team_home_img.
    // Example: if team_away_img is missing, the four later lookups after the first three are
    // skipped, and the error names that id alone.
    missingId: {
      id = R.id.results_date;
      TextView resultsDate = ViewBindings.findChildViewById(rootView, id);
      if (resultsDate == null) {
        break missingId;
      }

      id = R.id.results_score;
      TextView resultsScore = ViewBindings.findChildViewById(rootView, id);
      if (resultsScore == null) {
        break missingId;
      }

      id = R.id.team_away;
      TextView teamAway = ViewBindings.findChildViewById(rootView, id);
      if (teamAway == null) {
        break missingId;
      }

      id = R.id.team_away_img;
      ImageView teamAwayImg = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayImg == null) {
        break missingId;
      }

      id = R.id.team_home;
      TextView teamHome = ViewBindings.findChildViewById(rootView, id);
      if (teamHome == null) {
        break missingId;
      }

      id = R.id.team_home_img;
      ImageView teamHomeImg = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeImg == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ResultsItemBinding((RelativeLayout) rootView, resultsDate, resultsScore, teamAway,
          teamAwayImg, teamHome, teamHomeImg);
    }
    // id still holds the value from the failed step; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
