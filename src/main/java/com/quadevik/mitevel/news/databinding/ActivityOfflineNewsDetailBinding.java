/*
 * Inflates activity_offline_news_detail and binds its one required child, the fragment container
 * second_fragment. When that container is absent, bind throws a NullPointerException naming its
 * id.
 */
package com.quadevik.mitevel.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of activity_offline_news_detail.xml that the code reads.
 */
public final class ActivityOfflineNewsDetailBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView secondFragment;

  private ActivityOfflineNewsDetailBinding(ConstraintLayout rootView,
      FragmentContainerView secondFragment) {
    this.rootView = rootView;
    this.secondFragment = secondFragment;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityOfflineNewsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOfflineNewsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached; a requested attach happens through addView afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_offline_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOfflineNewsDetailBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      // The id comes from the app module's R class, not from this package's R, which the inflate
      // call uses.
      id = com.quadevik.mitevel.R.id.second_fragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      // Reached only once the container is found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityOfflineNewsDetailBinding((ConstraintLayout) rootView, secondFragment);
    }
    // Here id still holds R.id.second_fragment, the only lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
