/*
 * Binds the phone-entry dialog layout: a content container, a description text, a phone TextView,
 * a Spinner for the code, and cancel and confirm texts. The inflate overloads build the view and
 * hand it to bind. Bind looks up all six children and either returns a complete binding or throws.
 */
package com.quadevik.mitevel.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout_bind_new_phone_dialog.xml that the code reads.
 */
public final class LayoutBindNewPhoneDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final TextView descIv;

  /**
   * Declared as TextView, so any TextView subclass in the layout, EditText included, satisfies the
   * lookup.
   */
  public final TextView phone;

  /**
   * A Spinner; bind gives it no adapter and no selection.
   */
  public final Spinner phoneCode;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  private LayoutBindNewPhoneDialogBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout,
      TextView descIv,
      TextView phone,
      Spinner phoneCode,
      TextView tvCancel,
      TextView tvConfirm) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.descIv = descIv;
    this.phone = phone;
    this.phoneCode = phoneCode;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves attaching the returned root to the caller.
   */
  public static LayoutBindNewPhoneDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutBindNewPhoneDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. When attachToParent is true the root is added afterwards,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bind_new_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBindNewPhoneDialogBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Six lookups run in declaration order, and id is set before each, so the first missing view
    // decides the message. If phone_code is missing, id stays at R.id.phone_code and tv_cancel is
    // never searched.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_iv;
      TextView descIv = ViewBindings.findChildViewById(rootView, id);
      if (descIv == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_code;
      Spinner phoneCode = ViewBindings.findChildViewById(rootView, id);
      if (phoneCode == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all six views are found; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutBindNewPhoneDialogBinding((ConstraintLayout) rootView,
          contentLayout,
          descIv,
          phone,
          phoneCode,
          tvCancel,
          tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a binding never has missing fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
