/*
 * Binds the article screen's title bar: the reading-mode switch container with its icon and label,
 * plus the share MaterialButton, all under a ConstraintLayout root. RenderDetailBinding's bind
 * calls this bind on the included render_title view, so a failure here surfaces while the whole
 * article screen is being bound, before any later view of that screen is looked up.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Title bar of the article screen (included as render_detail_title in news_render_detail.xml):
 * the reading-mode switch (conDetail with its icon and label) and the share button.
 */
public final class RenderDetailTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout conDetail;

  public final ImageView conIcon;

  public final TextView tvDetail;

  public final MaterialButton ivShare;

  private RenderDetailTitleBinding(ConstraintLayout rootView, ConstraintLayout conDetail,
      ImageView conIcon, TextView tvDetail, MaterialButton ivShare) {
    this.rootView = rootView;
    this.conDetail = conDetail;
    this.conIcon = conIcon;
    this.tvDetail = tvDetail;
    this.ivShare = ivShare;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up con_detail, con_icon, tv_detail and iv_share in that order under rootView, and a null
   * result breaks out with id still set to that view. For example, if only iv_share is absent, the
   * first three lookups succeed and the message names iv_share. The view with the share id must be
   * a MaterialButton, or assigning it to ivShare fails with ClassCastException.
   */
  public static RenderDetailTitleBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.con_detail;
      ConstraintLayout conDetail = ViewBindings.findChildViewById(rootView, id);
      if (conDetail == null) {
        break missingId;
      }

      id = R.id.con_icon;
      ImageView conIcon = ViewBindings.findChildViewById(rootView, id);
      if (conIcon == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      MaterialButton ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      return new RenderDetailTitleBinding((ConstraintLayout) rootView, conDetail, conIcon,
          tvDetail, ivShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
