/*
 * Maps the fragment_app_settings layout onto typed fields: four LinearLayout rows, four
 * SwitchCompat switches, a button, and the included bar wrapped as LayoutBarBinding. inflate
 * produces the view tree and hands its root to bind. bind fetches each id in turn and constructs
 * the binding only when all ten are present; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.ellezo.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellezo.myapplication.R;

/**
 * The private constructor means bind is the only way to obtain an instance, and bind never passes
 * null.
 */
public final class FragmentAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hasCart;

  /**
   * Holds the bar's own binding; the bar's views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final LayoutBarBinding layoutBar;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final LinearLayout messageShock;

  @NonNull
  public final LinearLayout similarRecommendation;

  @NonNull
  public final SwitchCompat switchHasCart;

  @NonNull
  public final SwitchCompat switchMessageShock;

  @NonNull
  public final SwitchCompat switchSimilarRecommendation;

  @NonNull
  public final SwitchCompat switchVoiceBroadcast;

  @NonNull
  public final LinearLayout voiceBroadcast;

  /**
   * Copies each reference into its final field; no lookups or checks happen here.
   */
  private FragmentAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hasCart,
      @NonNull LayoutBarBinding layoutBar, @NonNull AppCompatButton login,
      @NonNull LinearLayout messageShock, @NonNull LinearLayout similarRecommendation,
      @NonNull SwitchCompat switchHasCart, @NonNull SwitchCompat switchMessageShock,
      @NonNull SwitchCompat switchSimilarRecommendation, @NonNull SwitchCompat switchVoiceBroadcast,
      @NonNull LinearLayout voiceBroadcast) {
    this.rootView = rootView;
    this.hasCart = hasCart;
    this.layoutBar = layoutBar;
    this.login = login;
    this.messageShock = messageShock;
    this.similarRecommendation = similarRecommendation;
    this.switchHasCart = switchHasCart;
    this.switchMessageShock = switchMessageShock;
    this.switchSimilarRecommendation = switchSimilarRecommendation;
    this.switchVoiceBroadcast = switchVoiceBroadcast;
    this.voiceBroadcast = voiceBroadcast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as this layout's root, which bind needs. parent,
    // if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_app_settings, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup writes id first, so a break from anywhere inside leaves id set to the id that
    // was not found.
    missingId: {
      id = R.id.has_cart;
      LinearLayout hasCart = ViewBindings.findChildViewById(rootView, id);
      if (hasCart == null) {
        break missingId;
      }

      id = R.id.layout_bar;
      View layoutBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutBar == null) {
        break missingId;
      }
      // The included bar is looked up as a plain View and then wrapped; a missing include breaks
      // out like any other id.
      LayoutBarBinding binding_layoutBar = LayoutBarBinding.bind(layoutBar);

      id = R.id.login;
      AppCompatButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.message_shock;
      LinearLayout messageShock = ViewBindings.findChildViewById(rootView, id);
      if (messageShock == null) {
        break missingId;
      }

      id = R.id.similar_recommendation;
      LinearLayout similarRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (similarRecommendation == null) {
        break missingId;
      }

      id = R.id.switch_has_cart;
      SwitchCompat switchHasCart = ViewBindings.findChildViewById(rootView, id);
      if (switchHasCart == null) {
        break missingId;
      }

      id = R.id.switch_message_shock;
      SwitchCompat switchMessageShock = ViewBindings.findChildViewById(rootView, id);
      if (switchMessageShock == null) {
        break missingId;
      }

      id = R.id.switch_similar_recommendation;
      SwitchCompat switchSimilarRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (switchSimilarRecommendation == null) {
        break missingId;
      }

      id = R.id.switch_voice_broadcast;
      SwitchCompat switchVoiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceBroadcast == null) {
        break missingId;
      }

      id = R.id.voice_broadcast;
      LinearLayout voiceBroadcast = ViewBindings.findChildViewById(rootView, id);
      if (voiceBroadcast == null) {
        break missingId;
      }

      // All lookups passed; casting to LinearLayout throws ClassCastException if the root is some
      // other view type.
      return new FragmentAppSettingsBinding((LinearLayout) rootView, hasCart, binding_layoutBar,
          login, messageShock, similarRecommendation, switchHasCart, switchMessageShock,
          switchSimilarRecommendation, switchVoiceBroadcast, voiceBroadcast);
    }
    // Resolves the numeric id to its resource name for the exception message, so the error names,
    // for example, the switch_voice_broadcast id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
