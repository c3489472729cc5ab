/*
 * Inflates or binds the offline download setting screen and keeps its top bar, back icon, download
 * text view and RecyclerView. inflate leads to bind, which looks up the four children in order and
 * throws, naming the first missing id. The first three views go through the private constructor,
 * while bind sets recyclerView on the new binding afterwards.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of offline_download_setting.xml that the code reads.
 */
public final class OfflineDownloadSettingBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView backIv;

  public final TextView downloadTv;

  /**
   * Not final and not a constructor parameter; bind assigns it right after construction and before
   * returning, so a binding obtained from bind already has it set.
   */
  public RecyclerView recyclerView;

  private OfflineDownloadSettingBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView backIv,
      TextView downloadTv) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.backIv = backIv;
    this.downloadTv = downloadTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfflineDownloadSettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView.
   */
  public static OfflineDownloadSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_download_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The RecyclerView lookup comes last, so it is checked only after top_bar, back_iv and
   * download_tv are found.
   */
  public static OfflineDownloadSettingBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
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

      id = R.id.download_tv;
      TextView downloadTv = ViewBindings.findChildViewById(rootView, id);
      if (downloadTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The constructor takes only the root and three views; recyclerView is assigned on the next
      // step.
      OfflineDownloadSettingBinding binding = new OfflineDownloadSettingBinding(
          (ConstraintLayout) rootView,
          topBar,
          backIv,
          downloadTv);
      binding.recyclerView = recyclerView;
      return binding;
    }
    // The failing view's id becomes its resource name, for example the recycler_view entry, in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
