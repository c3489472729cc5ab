/*
 * Builds the photo viewer screen and holds its back button, image pager and title. Both inflate
 * methods end in bind, which checks all three views before calling the private constructor. A
 * returned binding therefore never holds a null view.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_photo_viewer.xml that the code reads.
 */
public final class FragmentPhotoViewerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView back;

  public final ViewPager2 vpImages;

  public final TextView title;

  private FragmentPhotoViewerBinding(ConstraintLayout rootView, ImageView back,
      ViewPager2 vpImages,
      TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.vpImages = vpImages;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPhotoViewerBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build the root's layout parameters from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static FragmentPhotoViewerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. The parent, when given, only shapes the root's
    // layout parameters. Attaching is done by hand below, before bind runs.
    View root = inflater.inflate(R.layout.fragment_photo_viewer, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before any view is
    // looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks back, then vp_images, then title. When several are missing, only the first in that
   * order is named.
   */
  public static FragmentPhotoViewerBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.vp_images;
      ViewPager2 vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Each found view is already cast to its field's type when it is assigned above. A view of
      // the wrong type fails there, not at this line.
      return new FragmentPhotoViewerBinding((ConstraintLayout) rootView, back,
          vpImages,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
