/*
 * Gives typed access to the root RelativeLayout of listview_row and its date text, thumbnail image
 * and title text. inflate inflates the row detached, adds it to the parent when attachToParent is
 * true and passes it to bind. bind finds the three children by id in a set order and constructs
 * the binding only if all exist. Otherwise it throws and names the first missing id.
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
 * Binds the news row views of R.layout.listview_row used by NewsAdapter.
 */
public final class ListviewRowBinding implements ViewBinding {
  /**
   * The row root returned by getRoot; bind's cast limits it to a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView title;

  private ListviewRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull ImageView thumbImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.thumbImage = thumbImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the row is inflated without parent layout params and returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means inflate returns the row root rather than the parent.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.listview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run date, thumbImage, title. Example: if thumbImage is absent, the loop of checks
    // breaks with id equal to R.id.thumbImage, and title is never looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListviewRowBinding((RelativeLayout) rootView, date, thumbImage, title);
    }
    // The failed id becomes its package:type/entry name, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
