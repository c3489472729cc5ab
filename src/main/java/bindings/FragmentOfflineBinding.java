/*
 * Holds the fragment_offline views: a top bar with back, delete and setting icons, a RecyclerView,
 * and four included parts, each wrapped in a small nested class. bind resolves the page's own
 * children through the missingId block. For each part, it finds the part's ConstraintLayout by
 * include id and passes it to the nested class's bind, whose constructor looks up the part's inner
 * views at once through find. A missing view at either level throws NullPointerException naming
 * its id, so a bind that succeeds leaves every field, here and in the four parts, non-null.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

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

  public final DownloadEntry downloadCl;

  public final DownloadSwitch downloadSwitchCl;

  public final Downloading downloadingLayout;

  public final Empty emptyLayout;

  public final RecyclerView recyclerView;

  public final ImageView settingIv;

  private FragmentOfflineBinding(ConstraintLayout rootView,
      LinearLayout topBar,
      ImageView back,
      ImageView deleteIv,
      DownloadEntry downloadCl,
      DownloadSwitch downloadSwitchCl,
      Downloading downloadingLayout,
      Empty emptyLayout,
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

  /**
   * Lookups and part binds run one after another, so a part that lacks an inner view throws before
   * later page views such as recycler_view are even checked; the order decides which id gets
   * reported.
   */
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
      // The included part must be a ConstraintLayout. The typed lookup inserts that cast, so
      // another view type here throws ClassCastException rather than the missing-view error.
      ConstraintLayout downloadClView = ViewBindings.findChildViewById(rootView, id);
      if (downloadClView == null) {
        break missingId;
      }
      // DownloadEntry.bind runs find for download_tv, which throws by itself instead of breaking
      // out of missingId.
      DownloadEntry downloadCl = DownloadEntry.bind(downloadClView);

      id = R.id.download_switch_cl;
      ConstraintLayout downloadSwitchClView = ViewBindings.findChildViewById(rootView, id);
      if (downloadSwitchClView == null) {
        break missingId;
      }
      DownloadSwitch downloadSwitchCl = DownloadSwitch.bind(downloadSwitchClView);

      id = R.id.downloading_layout;
      ConstraintLayout downloadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayoutView == null) {
        break missingId;
      }
      // The progress part needs seven inner views. The first one absent, in constructor order, is
      // the one reported.
      Downloading downloadingLayout = Downloading.bind(downloadingLayoutView);

      id = R.id.empty_layout;
      ConstraintLayout emptyLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      Empty emptyLayout = Empty.bind(emptyLayoutView);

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

  /** Looks up a view inside an included part; a missing one fails like the fragment's own views. */
  private static <T extends View> T find(View part, int id) {
    // Searching only under part means an id such as cancel_tv is matched inside this part alone,
    // even if the page uses it elsewhere. T comes from the assigned field, so a view of the wrong
    // class fails with ClassCastException at the caller's assignment.
    T view = ViewBindings.findChildViewById(part, id);
    // Throws rather than returning null, so the nested constructors can assign their final fields
    // directly. The message uses the same wording as bind's, so failures at both levels read
    // alike.
    if (view == null) {
      String missingId = part.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** The manual download entry. */
  public static final class DownloadEntry {
    public final ConstraintLayout root;

    public final TextView downloadTv;

    /**
     * The lookup runs during construction, so a DownloadEntry never exists without its text view.
     */
    private DownloadEntry(ConstraintLayout root) {
      this.root = root;
      this.downloadTv = find(root, com.quadevik.mitevel.R.id.download_tv);
    }

    /**
     * Only delegates to the constructor; the part root is not checked again here, since the page's
     * bind already found it.
     */
    public static DownloadEntry bind(ConstraintLayout root) {
      return new DownloadEntry(root);
    }
  }

  /** The Wi-Fi automatic download row. */
  public static final class DownloadSwitch {
    public final ConstraintLayout root;

    public final SwitchCompat downloadSwitch;

    private DownloadSwitch(ConstraintLayout root) {
      this.root = root;
      // Typed as SwitchCompat, so download_switch must be that class or a subclass, or the
      // assignment throws ClassCastException.
      this.downloadSwitch = find(root, com.quadevik.mitevel.R.id.download_switch);
    }

    public static DownloadSwitch bind(ConstraintLayout root) {
      return new DownloadSwitch(root);
    }
  }

  /** The progress panel shown while a download runs. */
  public static final class Downloading {
    public final ConstraintLayout root;

    public final TextView categoryTv;

    public final TextView downloadNewsTv;

    public final TextView totalTv;

    public final TextView speedTv;

    public final TextView timeTv;

    public final TextView cancelTv;

    public final ProgressBar progressBar;

    /**
     * Looks up the seven views in field order. If speed_tv is absent, category_tv,
     * download_news_tv and total_tv have already been found, but the constructor throws naming
     * speed_tv and no Downloading is created.
     */
    private Downloading(ConstraintLayout root) {
      this.root = root;
      this.categoryTv = find(root, com.quadevik.mitevel.R.id.category_tv);
      this.downloadNewsTv = find(root, com.quadevik.mitevel.R.id.download_news_tv);
      this.totalTv = find(root, com.quadevik.mitevel.R.id.total_tv);
      this.speedTv = find(root, com.quadevik.mitevel.R.id.speed_tv);
      this.timeTv = find(root, com.quadevik.mitevel.R.id.time_tv);
      this.cancelTv = find(root, com.quadevik.mitevel.R.id.cancel_tv);
      this.progressBar = find(root, com.quadevik.mitevel.R.id.progress_bar);
    }

    public static Downloading bind(ConstraintLayout root) {
      return new Downloading(root);
    }
  }

  /** The empty state, with the arrow pointing at the download entry. */
  public static final class Empty {
    public final ConstraintLayout root;

    public final ImageView arrow;

    private Empty(ConstraintLayout root) {
      this.root = root;
      // arrow is the only view this part requires; the rest of the empty state is reached only
      // through root.
      this.arrow = find(root, com.quadevik.mitevel.R.id.arrow);
    }

    public static Empty bind(ConstraintLayout root) {
      return new Empty(root);
    }
  }
}
