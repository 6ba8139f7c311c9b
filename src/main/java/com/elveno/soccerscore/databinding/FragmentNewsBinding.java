/*
 * Gives typed access to the root LinearLayout and five child views of the fragment_news layout:
 * the loading text, progress bar, list, date and highlight text. Both inflate overloads inflate
 * the layout without attaching it, optionally add it to the parent, and then call bind. bind finds
 * each child by id and returns only once all five are present. If any is missing it throws a
 * NullPointerException naming the first absent id, so callers never see a partly bound instance.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

/**
 * Binds R.layout.fragment_news: the highlighted story above the news list.
 */
public final class FragmentNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from R.id.textViewDate; bind checks it fourth, after the list views.
   */
  @NonNull
  public final TextView textViewDate;

  /**
   * Checked last in bind, so it is reported only when the four earlier views all exist.
   */
  @NonNull
  public final TextView textViewHighlight;

  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewDate, @NonNull TextView textViewHighlight) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.textViewDate = textViewDate;
    this.textViewHighlight = textViewHighlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller owns where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the root can take layout params from it, while attachToRoot
    // stays false so the return value is the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is loadingText, progressBar, recyclerView, textViewDate, textViewHighlight.
    // Example: with only textViewDate absent, the first three succeed, id becomes
    // R.id.textViewDate, and the break skips construction.
    missingId: {
      id = R.id.loadingText;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textViewHighlight;
      TextView textViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (textViewHighlight == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the cast to LinearLayout fails if the
      // layout root is of another class.
      return new FragmentNewsBinding((LinearLayout) rootView, loadingText, progressBar,
          recyclerView, textViewDate, textViewHighlight);
    }
    // The id left by the last assignment before the break is the missing one; its resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
