/*
 * Inflates the activity_offline_setting layout and wraps its root, which must itself be a
 * FragmentContainerView. No child views are looked up, so bind can fail only on the cast. inflate
 * always passes false to the inflater and attaches the view afterwards itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

/**
 * The offline settings screen: one container that holds the settings fragment.
 */
public final class FragmentOnlyBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  private FragmentOnlyBinding(FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }

  public static FragmentOnlyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_offline_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnlyBinding bind(View rootView) {
    return new FragmentOnlyBinding((FragmentContainerView) rootView);
  }
}
