/*
 * Wraps the root FrameLayout of fragment_wc_loading, which exposes no child views. inflate
 * inflates the layout detached, adds it to the parent on request and passes it to bind. bind only
 * checks for null and casts, so the binding carries just its root.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elveno.soccerscore.R;

/**
 * Wraps the root of R.layout.fragment_wc_loading, which has no bound children.
 */
public final class FragmentWcLoadingBinding implements ViewBinding {
  /**
   * The only view held; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  private FragmentWcLoadingBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWcLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWcLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; passing attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_wc_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWcLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this null check is the only guard before the cast. It throws
    // a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a FrameLayout.
    return new FragmentWcLoadingBinding((FrameLayout) rootView);
  }
}
