/*
 * Binds the views of the fragment_table layout into final fields so callers can reach each one
 * without repeated lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind looks up eleven required children in a fixed order and fails on the first one that is
 * absent. The root itself fills both rootView and swipelayout. Instances come only from bind, so
 * every instance holds a complete set of non-null views.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elveno.soccerscore.R;

public final class FragmentTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView col1;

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

  @NonNull
  public final TextView loading;

  @NonNull
  public final RecyclerView logRecyclerView;

  @NonNull
  public final ProgressBar progressBarLogSa;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking up a child.
   */
  @NonNull
  public final FrameLayout swipelayout;

  @NonNull
  public final TableLayout tableLayout;

  private FragmentTableBinding(@NonNull FrameLayout rootView, @NonNull TextView col1,
      @NonNull TextView col2, @NonNull TextView col3, @NonNull TextView col4,
      @NonNull TextView col5, @NonNull TextView col6, @NonNull TextView col7,
      @NonNull TextView loading, @NonNull RecyclerView logRecyclerView,
      @NonNull ProgressBar progressBarLogSa, @NonNull FrameLayout swipelayout,
      @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.col1 = col1;
    this.col2 = col2;
    this.col3 = col3;
    this.col4 = col4;
    this.col5 = col5;
    this.col6 = col6;
    this.col7 = col7;
    this.loading = loading;
    this.logRecyclerView = logRecyclerView;
    this.progressBarLogSa = progressBarLogSa;
    this.swipelayout = swipelayout;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand below, while passing parent still lets
    // the inflater build layout params for it. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTableBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // missing. Success returns from inside the block and skips the throw.
    missingId: {
      id = R.id.col1;
      TextView col1 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.loading;
      TextView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.log_RecyclerView;
      RecyclerView logRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar_log_sa;
      ProgressBar progressBarLogSa = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogSa == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below
      // rootView. A root that is not a FrameLayout throws ClassCastException here, after all
      // earlier lookups have passed.
      FrameLayout swipelayout = (FrameLayout) rootView;

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      return new FragmentTableBinding((FrameLayout) rootView, col1, col2, col3, col4, col5, col6,
          col7, loading, logRecyclerView, progressBarLogSa, swipelayout, tableLayout);
    }
    // Turns the numeric id into its resource name. For example, if col1 through col3 are found but
    // col4 is not, the message ends with the name of R.id.col4, in the package:id/col4 form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
