/*
 * Inflates fragment_welfare_share from the task module's resources and resolves five children: the
 * title bar, the back image, two text views and the list. Both inflate overloads end in bind,
 * which looks the ids up one by one under a labeled block. The first null breaks out with id still
 * holding that id, and its resource name goes into a NullPointerException. The root must be a
 * ConstraintLayout for the final cast.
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

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_welfare_share.xml that the code reads.
 */
public final class FragmentWelfareShareBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout titleCl;

  public final ImageView backIv;

  public final TextView readRewardTv;

  public final RecyclerView recyclerView;

  public final TextView shareArticlesGetCoinsDescTv;

  private FragmentWelfareShareBinding(ConstraintLayout rootView,
      LinearLayout titleCl,
      ImageView backIv,
      TextView readRewardTv,
      RecyclerView recyclerView,
      TextView shareArticlesGetCoinsDescTv) {
    this.rootView = rootView;
    this.titleCl = titleCl;
    this.backIv = backIv;
    this.readRewardTv = readRewardTv;
    this.recyclerView = recyclerView;
    this.shareArticlesGetCoinsDescTv = shareArticlesGetCoinsDescTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWelfareShareBinding inflate(LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout_
    // attributes are dropped.
    return inflate(inflater, null, false);
  }

  public static FragmentWelfareShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and attaching separately keeps parent in use for layout params;
    // attachToParent true needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_welfare_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWelfareShareBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    // The lookup order decides the reported id: if read_reward_tv and
    // share_articles_get_coins_desc_tv are both missing, only read_reward_tv appears in the
    // message.
    missingId: {
      id = R.id.title_cl;
      LinearLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.read_reward_tv;
      TextView readRewardTv = ViewBindings.findChildViewById(rootView, id);
      if (readRewardTv == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_articles_get_coins_desc_tv;
      TextView shareArticlesGetCoinsDescTv = ViewBindings.findChildViewById(rootView, id);
      if (shareArticlesGetCoinsDescTv == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views.
      return new FragmentWelfareShareBinding((ConstraintLayout) rootView,
          titleCl,
          backIv,
          readRewardTv,
          recyclerView,
          shareArticlesGetCoinsDescTv);
    }
    // getResourceName yields the full package:type/entry form, so the message names the package as
    // well as the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
