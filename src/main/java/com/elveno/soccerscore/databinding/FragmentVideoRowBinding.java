/*
 * Binds the fragment_video_row layout, a FrameLayout root with a date TextView, a thumbnail
 * ImageView and a title TextView. Both inflate overloads end in bind, which checks the three
 * children in order and throws on the first absent id.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

public final class FragmentVideoRowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userVideoDateTextView;

  @NonNull
  public final ImageView userVideoThumbImageView;

  @NonNull
  public final TextView userVideoTitleTextView;

  private FragmentVideoRowBinding(@NonNull FrameLayout rootView,
      @NonNull TextView userVideoDateTextView, @NonNull ImageView userVideoThumbImageView,
      @NonNull TextView userVideoTitleTextView) {
    this.rootView = rootView;
    this.userVideoDateTextView = userVideoDateTextView;
    this.userVideoThumbImageView = userVideoThumbImageView;
    this.userVideoTitleTextView = userVideoTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the row's root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that container without adding it.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_video_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if the date and thumbnail views exist but userVideoTitleTextView does not, id holds
    // R.id.userVideoTitleTextView at the break and the exception names it.
    missingId: {
      id = R.id.userVideoDateTextView;
      TextView userVideoDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (userVideoDateTextView == null) {
        break missingId;
      }

      id = R.id.userVideoThumbImageView;
      ImageView userVideoThumbImageView = ViewBindings.findChildViewById(rootView, id);
      if (userVideoThumbImageView == null) {
        break missingId;
      }

      id = R.id.userVideoTitleTextView;
      TextView userVideoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (userVideoTitleTextView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookups, so a root of another type throws
      // ClassCastException only once all three children have been found.
      return new FragmentVideoRowBinding((FrameLayout) rootView, userVideoDateTextView,
          userVideoThumbImageView, userVideoTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
