/*
 * Gives typed access to the root FrameLayout and three child views of the fragment_sa_results
 * layout: status text, progress bar and list. Both inflate overloads funnel into one path: inflate
 * detached, add to the parent if asked, then bind. bind can also wrap an already inflated view. It
 * searches for each required child by id in order and either builds the binding with every field
 * set or throws for the first id it cannot find.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

/**
 * Binds R.layout.fragment_sa_results: a list with its progress bar and status text.
 */
public final class FragmentSaResultsBinding implements ViewBinding {
  /**
   * Held so getRoot can return it; bind's cast means only a FrameLayout root can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSaResultsBinding(@NonNull FrameLayout rootView, @NonNull TextView loadingText,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that inflate returns the layout root rather than the
    // parent. attachToParent true then requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sa_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaResultsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. Example: a layout lacking progressBar stops at the second check with id equal to
    // R.id.progressBar.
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

      return new FragmentSaResultsBinding((FrameLayout) rootView, loadingText, progressBar,
          recyclerView);
    }
    // Converts the stored id into its package:type/entry name, which is appended to the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
