/*
 * Inflates fragment_profile_base and gathers its required child views into final public fields.
 * bind looks each id up in turn inside one labelled block. The first lookup that returns null
 * breaks out, and the resource name of that id goes into a NullPointerException, so a binding is
 * only built when every field is non-null. Both inflate overloads go through bind, and the
 * fragment code then reads the views straight from the fields.
 */
package com.quadevik.mitevel.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.quadevik.mitevel.base.ui.CommonTopBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.login.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_profile_base.xml that the code reads.
 */
public final class FragmentProfileBaseBinding implements ViewBinding {
  /**
   * The layout root as passed to bind, returned by getRoot.
   */
  private final ConstraintLayout rootView;

  public final CommonTopBar profileBaseTitle;

  /**
   * Typed as a plain View, so only View methods such as click listeners and visibility are
   * available without a cast.
   */
  public final View btnSubmit;

  public final ConstraintLayout clGenderFemaleArea;

  public final ConstraintLayout clGenderMaleArea;

  public final EditText etInvitationCode;

  public final EditText etNickname;

  public final ImageView ivFemale;

  public final ImageView ivMale;

  public final ImageView ivProfileAvatar;

  public final TextView tvFemale;

  public final TextView tvMale;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private FragmentProfileBaseBinding(ConstraintLayout rootView,
      CommonTopBar profileBaseTitle,
      View btnSubmit,
      ConstraintLayout clGenderFemaleArea,
      ConstraintLayout clGenderMaleArea,
      EditText etInvitationCode,
      EditText etNickname,
      ImageView ivFemale,
      ImageView ivMale,
      ImageView ivProfileAvatar,
      TextView tvFemale,
      TextView tvMale) {
    this.rootView = rootView;
    this.profileBaseTitle = profileBaseTitle;
    this.btnSubmit = btnSubmit;
    this.clGenderFemaleArea = clGenderFemaleArea;
    this.clGenderMaleArea = clGenderMaleArea;
    this.etInvitationCode = etInvitationCode;
    this.etNickname = etNickname;
    this.ivFemale = ivFemale;
    this.ivMale = ivMale;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvFemale = tvFemale;
    this.tvMale = tvMale;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBaseBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no container to apply to.
    return inflate(inflater, null, false);
  }

  public static FragmentProfileBaseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added by hand below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProfileBaseBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // The labelled block gives every lookup one shared failure path: a break skips the return and
    // leaves id holding the view that was not found.
    missingId: {
      id = R.id.profile_base_title;
      // The lookups run in a fixed order, which only decides which missing id is reported when
      // several are absent.
      CommonTopBar profileBaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileBaseTitle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cl_gender_female_area;
      ConstraintLayout clGenderFemaleArea = ViewBindings.findChildViewById(rootView, id);
      if (clGenderFemaleArea == null) {
        break missingId;
      }

      id = R.id.cl_gender_male_area;
      ConstraintLayout clGenderMaleArea = ViewBindings.findChildViewById(rootView, id);
      if (clGenderMaleArea == null) {
        break missingId;
      }

      id = R.id.et_invitation_code;
      EditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.iv_female;
      ImageView ivFemale = ViewBindings.findChildViewById(rootView, id);
      if (ivFemale == null) {
        break missingId;
      }

      id = R.id.iv_male;
      ImageView ivMale = ViewBindings.findChildViewById(rootView, id);
      if (ivMale == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_female;
      TextView tvFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvFemale == null) {
        break missingId;
      }

      id = R.id.tv_male;
      TextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentProfileBaseBinding((ConstraintLayout) rootView,
          profileBaseTitle,
          btnSubmit,
          clGenderFemaleArea,
          clGenderMaleArea,
          etInvitationCode,
          etNickname,
          ivFemale,
          ivMale,
          ivProfileAvatar,
          tvFemale,
          tvMale);
    }
    // Example: if et_nickname is absent, the earlier lookups pass, id holds R.id.et_nickname, and
    // the message ends with its full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
