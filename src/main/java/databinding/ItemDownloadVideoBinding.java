/*
 * Inflates item_download_video and resolves eight child views into public fields: two
 * ConstraintLayout groups, two image views, a progress bar and three text views. bind looks them
 * up in field order and throws a NullPointerException naming the first one missing. When all are
 * present, it casts the root to ConstraintLayout. The fields are final, so each binding instance
 * stays tied to the one view tree it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_download_video.xml that the code reads.
 */
public final class ItemDownloadVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root. bind requires a ConstraintLayout under
   * delete_btn_cl; a view of another class there makes the assignment throw ClassCastException.
   */
  public final ConstraintLayout deleteBtnCl;

  public final ImageView downloadBtn;

  public final TextView downloadInfoTv;

  public final TextView downloadTipTv;

  public final ProgressBar progressBar;

  public final ImageView thumbnail;

  public final ConstraintLayout videoControlCl;

  public final TextView videoDescriptionTv;

  private ItemDownloadVideoBinding(ConstraintLayout rootView,
      ConstraintLayout deleteBtnCl,
      ImageView downloadBtn,
      TextView downloadInfoTv,
      TextView downloadTipTv,
      ProgressBar progressBar,
      ImageView thumbnail,
      ConstraintLayout videoControlCl,
      TextView videoDescriptionTv) {
    this.rootView = rootView;
    this.deleteBtnCl = deleteBtnCl;
    this.downloadBtn = downloadBtn;
    this.downloadInfoTv = downloadInfoTv;
    this.downloadTipTv = downloadTipTv;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.videoControlCl = videoControlCl;
    this.videoDescriptionTv = videoDescriptionTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDownloadVideoBinding inflate(LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  public static ItemDownloadVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent only shapes the
    // layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDownloadVideoBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // The checks run in field order, so the error always names the earliest missing id. With
    // progress_bar and thumbnail both absent, progress_bar is reported.
    missingId: {
      id = R.id.delete_btn_cl;
      ConstraintLayout deleteBtnCl = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnCl == null) {
        break missingId;
      }

      id = R.id.download_btn;
      ImageView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.download_info_tv;
      TextView downloadInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadInfoTv == null) {
        break missingId;
      }

      id = R.id.download_tip_tv;
      TextView downloadTipTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTipTv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // A second nested ConstraintLayout; as with delete_btn_cl, the class under this id must
      // match or the assignment throws.
      id = R.id.video_control_cl;
      ConstraintLayout videoControlCl = ViewBindings.findChildViewById(rootView, id);
      if (videoControlCl == null) {
        break missingId;
      }

      id = R.id.video_description_tv;
      TextView videoDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescriptionTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed.
      return new ItemDownloadVideoBinding((ConstraintLayout) rootView,
          deleteBtnCl,
          downloadBtn,
          downloadInfoTv,
          downloadTipTv,
          progressBar,
          thumbnail,
          videoControlCl,
          videoDescriptionTv);
    }
    // getResourceName turns the int id into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
