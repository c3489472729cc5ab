/*
 * Binds six views of activity_about.xml to typed fields: the top bar, the back icon, the privacy
 * and terms rows, the version row and the icon. inflate creates the layout unattached, adds it to
 * the parent only when asked, then calls bind. bind looks the views up by id in field order. The
 * first id that is not found stops the lookups and is named in the thrown error, so a returned
 * binding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.quadevik.mitevel.base.ui.CommonRow;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_about.xml that the code reads.
 */
public final class ActivityAboutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final ConstraintLayout crPrivacy;

  public final ConstraintLayout crTermsOfService;

  /**
   * The version row is typed as CommonRow. If the view under cr_version is of another class, bind
   * fails with a ClassCastException rather than the missing-view error.
   */
  public final CommonRow crVersion;

  public final ImageView ivIcon;

  private ActivityAboutBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      ConstraintLayout crPrivacy,
      ConstraintLayout crTermsOfService,
      CommonRow crVersion,
      ImageView ivIcon) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.crPrivacy = crPrivacy;
    this.crTermsOfService = crTermsOfService;
    this.crVersion = crVersion;
    this.ivIcon = ivIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the layout gets no layout params from one, and nothing is attached.
   */
  public static ActivityAboutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout's root itself, and bind needs that root; the parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the view that was missing.
    // With six lookups, the error names only the first absent view, even when several are gone.
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cr_privacy;
      ConstraintLayout crPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (crPrivacy == null) {
        break missingId;
      }

      id = R.id.cr_terms_of_service;
      ConstraintLayout crTermsOfService = ViewBindings.findChildViewById(rootView, id);
      if (crTermsOfService == null) {
        break missingId;
      }

      id = R.id.cr_version;
      CommonRow crVersion = ViewBindings.findChildViewById(rootView, id);
      if (crVersion == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is reached only when all six lookups found their view. The cast requires the layout's
      // root to be a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView,
          topBar,
          backIv,
          crPrivacy,
          crTermsOfService,
          crVersion,
          ivIcon);
    }
    // getResourceName turns the failing id into its readable name, for example one ending in
    // id/back_iv when the back icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
