package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The new-user reward banner at the top of the welfare tab.
 */
public final class LayoutWelfareNewUserBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView bannerTv;

  private LayoutWelfareNewUserBannerBinding(ConstraintLayout rootView, TextView bannerTv) {
    this.rootView = rootView;
    this.bannerTv = bannerTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWelfareNewUserBannerBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.banner_tv;
      TextView bannerTv = ViewBindings.findChildViewById(rootView, id);
      if (bannerTv == null) {
        break missingId;
      }

      return new LayoutWelfareNewUserBannerBinding((ConstraintLayout) rootView, bannerTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
