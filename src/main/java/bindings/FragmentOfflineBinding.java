package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_offline.xml that the code reads.
 */
public final class FragmentOfflineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout topBar;

  public final ImageView back;

  public final ImageView deleteIv;

  public final ConstraintLayout downloadCl;

  public final ConstraintLayout downloadSwitchCl;

  public final ConstraintLayout downloadingLayout;

  public final ConstraintLayout emptyLayout;

  public final RecyclerView recyclerView;

  public final ImageView settingIv;

  private FragmentOfflineBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView back,
      ImageView deleteIv,
      ConstraintLayout downloadCl,
      ConstraintLayout downloadSwitchCl,
      ConstraintLayout downloadingLayout,
      ConstraintLayout emptyLayout,
      RecyclerView recyclerView,
      ImageView settingIv) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.back = back;
    this.deleteIv = deleteIv;
    this.downloadCl = downloadCl;
    this.downloadSwitchCl = downloadSwitchCl;
    this.downloadingLayout = downloadingLayout;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.settingIv = settingIv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentOfflineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOfflineBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOfflineBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.download_cl;
      ConstraintLayout downloadCl = ViewBindings.findChildViewById(rootView, id);
      if (downloadCl == null) {
        break missingId;
      }

      id = R.id.download_switch_cl;
      ConstraintLayout downloadSwitchCl = ViewBindings.findChildViewById(rootView, id);
      if (downloadSwitchCl == null) {
        break missingId;
      }

      id = R.id.downloading_layout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.setting_iv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      return new FragmentOfflineBinding((ConstraintLayout) rootView,
          topBar,
          back,
          deleteIv,
          downloadCl,
          downloadSwitchCl,
          downloadingLayout,
          emptyLayout,
          recyclerView,
          settingIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
