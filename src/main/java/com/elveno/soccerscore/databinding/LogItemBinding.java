/*
 * Gives typed access to the root LinearLayout of log_item and eight child views: an image column,
 * six text columns and a team name. Both inflate overloads inflate the row without attaching it,
 * add it to the parent on request and pass it to bind. bind looks up each child by id, in the
 * order of the fields. It returns a binding only when all eight exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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
 * Binds one log table row of R.layout.log_item.
 */
public final class LogItemBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; bind casts to LinearLayout, so any other root class fails.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only image among the columns; col2 through col7 are text views.
   */
  @NonNull
  public final ImageView col1;

  @NonNull
  public final TextView col2;

  @NonNull
  public final TextView col3;

  @NonNull
  public final TextView col4;

  @NonNull
  public final TextView col5;

  @NonNull
  public final TextView col6;

  @NonNull
  public final TextView col7;

  /**
   * Named in camel case but filled from R.id.team_name.
   */
  @NonNull
  public final TextView teamName;

  /**
   * Private; bind is the only caller and passes a found view for every argument.
   */
  private LogItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView col1,
      @NonNull TextView col2, @NonNull TextView col3, @NonNull TextView col4,
      @NonNull TextView col5, @NonNull TextView col6, @NonNull TextView col7,
      @NonNull TextView teamName) {
    this.rootView = rootView;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.col5 = col5;
    this.col6 = col6;
    this.col7 = col7;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the row root itself. attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.log_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id in id. Example:
    // with col5 missing, col1 to col4 succeed and the message names R.id.col5.
    missingId: {
      id = R.id.col1;
      ImageView col1 = ViewBindings.findChildViewById(rootView, id);
      if (col1 == null) {
        break missingId;
      }

      id = R.id.col2;
      TextView col2 = ViewBindings.findChildViewById(rootView, id);
      if (col2 == null) {
        break missingId;
      }

      id = R.id.col3;
      TextView col3 = ViewBindings.findChildViewById(rootView, id);
      if (col3 == null) {
        break missingId;
      }

      id = R.id.col4;
      TextView col4 = ViewBindings.findChildViewById(rootView, id);
      if (col4 == null) {
        break missingId;
      }

      id = R.id.col5;
      TextView col5 = ViewBindings.findChildViewById(rootView, id);
      if (col5 == null) {
        break missingId;
      }

      id = R.id.col6;
      TextView col6 = ViewBindings.findChildViewById(rootView, id);
      if (col6 == null) {
        break missingId;
      }

      id = R.id.col7;
      TextView col7 = ViewBindings.findChildViewById(rootView, id);
      if (col7 == null) {
        break missingId;
      }

      // The last check; this id's name differs from the field name it fills.
      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      return new LogItemBinding((LinearLayout) rootView, col1, col2, col3, col4, col5, col6, col7,
          teamName);
    }
    // getResourceName expands the failing id to its package:type/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
