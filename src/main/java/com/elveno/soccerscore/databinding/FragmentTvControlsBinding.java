/*
 * Binds the fragment_tv_controls layout, whose root is ExoMedia's FitsSystemWindowRelativeLayout,
 * to thirteen final fields holding text, container, button, progress and seek-bar views. inflate
 * creates the tree and passes its root to bind. bind looks up the thirteen children in
 * alphabetical order of id and stops at the first one absent, throwing with that id's resource
 * name. The constructor is private and bind calls it only once every lookup has succeeded, so each
 * field of an instance is non-null.
 */
package com.elveno.soccerscore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.FitsSystemWindowRelativeLayout;
import com.elveno.soccerscore.R;

public final class FragmentTvControlsBinding implements ViewBinding {
  @NonNull
  private final FitsSystemWindowRelativeLayout rootView;

  @NonNull
  public final TextView exomediaControlsCurrentTime;

  @NonNull
  public final TextView exomediaControlsDescription;

  @NonNull
  public final TextView exomediaControlsEndTime;

  /**
   * The three LinearLayout fields are containers; bind checks only that each one exists, not what
   * it holds.
   */
  @NonNull
  public final LinearLayout exomediaControlsExtraContainer;

  @NonNull
  public final LinearLayout exomediaControlsInteractiveContainer;

  @NonNull
  public final ImageButton exomediaControlsNextBtn;

  @NonNull
  public final ImageButton exomediaControlsPlayPauseBtn;

  @NonNull
  public final ImageButton exomediaControlsPreviousBtn;

  @NonNull
  public final TextView exomediaControlsSubTitle;

  @NonNull
  public final LinearLayout exomediaControlsTextContainer;

  @NonNull
  public final TextView exomediaControlsTitle;

  @NonNull
  public final ProgressBar exomediaControlsVideoLoading;

  @NonNull
  public final SeekBar exomediaControlsVideoSeek;

  /**
   * Arguments follow the same order as the lookups in bind. Swapping two parameters of the same
   * type, such as two of the three ImageButtons, would still compile but would bind the wrong
   * views.
   */
  private FragmentTvControlsBinding(@NonNull FitsSystemWindowRelativeLayout rootView,
      @NonNull TextView exomediaControlsCurrentTime,
      @NonNull TextView exomediaControlsDescription, @NonNull TextView exomediaControlsEndTime,
      @NonNull LinearLayout exomediaControlsExtraContainer,
      @NonNull LinearLayout exomediaControlsInteractiveContainer,
      @NonNull ImageButton exomediaControlsNextBtn,
      @NonNull ImageButton exomediaControlsPlayPauseBtn,
      @NonNull ImageButton exomediaControlsPreviousBtn,
      @NonNull TextView exomediaControlsSubTitle,
      @NonNull LinearLayout exomediaControlsTextContainer,
      @NonNull TextView exomediaControlsTitle,
      @NonNull ProgressBar exomediaControlsVideoLoading,
      @NonNull SeekBar exomediaControlsVideoSeek) {
    this.rootView = rootView;
    this.exomediaControlsCurrentTime = exomediaControlsCurrentTime;
    this.exomediaControlsDescription = exomediaControlsDescription;
    this.exomediaControlsEndTime = exomediaControlsEndTime;
    this.exomediaControlsExtraContainer = exomediaControlsExtraContainer;
    this.exomediaControlsInteractiveContainer = exomediaControlsInteractiveContainer;
    this.exomediaControlsNextBtn = exomediaControlsNextBtn;
    this.exomediaControlsPlayPauseBtn = exomediaControlsPlayPauseBtn;
    this.exomediaControlsPreviousBtn = exomediaControlsPreviousBtn;
    this.exomediaControlsSubTitle = exomediaControlsSubTitle;
    this.exomediaControlsTextContainer = exomediaControlsTextContainer;
    this.exomediaControlsTitle = exomediaControlsTitle;
    this.exomediaControlsVideoLoading = exomediaControlsVideoLoading;
    this.exomediaControlsVideoSeek = exomediaControlsVideoSeek;
  }

  @Override
  @NonNull
  public FitsSystemWindowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the result is the layout's own root, which
    // bind needs to cast. Attaching happens next if requested, and in that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_tv_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is rewritten before each search so that, on break, it holds the id that found nothing;
    // only the final return leaves the block normally.
    missingId: {
      id = R.id.exomedia_controls_current_time;
      // If a view with this id exists but is of another class, the typed assignment throws
      // ClassCastException instead of breaking out to the missing-id message.
      TextView exomediaControlsCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsCurrentTime == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_description;
      TextView exomediaControlsDescription = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsDescription == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_end_time;
      TextView exomediaControlsEndTime = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsEndTime == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_extra_container;
      LinearLayout exomediaControlsExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsExtraContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_interactive_container;
      LinearLayout exomediaControlsInteractiveContainer = ViewBindings.findChildViewById(rootView,
          id);
      if (exomediaControlsInteractiveContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_next_btn;
      ImageButton exomediaControlsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsNextBtn == null) {
        break missingId;
      }

      // Lookup order decides which id is reported when several are absent. For example, with both
      // play_pause_btn and video_seek gone, only play_pause_btn is named, because it is checked
      // first.
      id = R.id.exomedia_controls_play_pause_btn;
      ImageButton exomediaControlsPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_previous_btn;
      ImageButton exomediaControlsPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsPreviousBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_sub_title;
      TextView exomediaControlsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsSubTitle == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_text_container;
      LinearLayout exomediaControlsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsTextContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_title;
      TextView exomediaControlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsTitle == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_loading;
      ProgressBar exomediaControlsVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoLoading == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_seek;
      SeekBar exomediaControlsVideoSeek = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoSeek == null) {
        break missingId;
      }

      // The root cast happens only after all thirteen lookups pass. A wrong root type therefore
      // surfaces as ClassCastException here, while a missing child surfaces as the
      // NullPointerException below.
      return new FragmentTvControlsBinding((FitsSystemWindowRelativeLayout) rootView,
          exomediaControlsCurrentTime, exomediaControlsDescription, exomediaControlsEndTime,
          exomediaControlsExtraContainer, exomediaControlsInteractiveContainer,
          exomediaControlsNextBtn, exomediaControlsPlayPauseBtn, exomediaControlsPreviousBtn,
          exomediaControlsSubTitle, exomediaControlsTextContainer, exomediaControlsTitle,
          exomediaControlsVideoLoading, exomediaControlsVideoSeek);
    }
    // getResourceName gives the package:type/entry form, so the message reads like
    // ...:id/exomedia_controls_title. An id that these resources do not know would make this call
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
