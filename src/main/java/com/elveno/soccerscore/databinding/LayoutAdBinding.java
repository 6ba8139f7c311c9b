/*
 * Binds the root FrameLayout of layout_ad and exposes the same view a second time as adLayout.
 * inflate inflates the layout detached, optionally adds it to a parent and then calls bind. bind
 * does no child lookup: it checks the view for null and casts it.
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
 * Binds R.layout.layout_ad, whose root holds the loaded native ad.
 */
public final class LayoutAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout adLayout;

  private LayoutAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout) {
    this.rootView = rootView;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind then treats as the
    // ad container.
    View root = inflater.inflate(R.layout.layout_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this check alone reports a null argument, as a NullPointerException
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The ad container is the root itself, not a child found by id; a root that is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout adLayout = (FrameLayout) rootView;

    return new LayoutAdBinding((FrameLayout) rootView, adLayout);
  }
}
