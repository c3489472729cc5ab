/*
 * Inflates fragment_welfare_choice from the task module's resources and resolves a LinearLayout
 * under title_cl, a back image and the list into public fields. bind fails fast with a
 * NullPointerException naming the first missing id. The ids are checked in the order title_cl,
 * back_iv, recycler_view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.task.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of fragment_welfare_choice.xml that the code reads.
 */
public final class FragmentWelfareChoiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Looked up under title_cl and typed LinearLayout; a view of another class under that id makes
   * the assignment in bind throw ClassCastException.
   */
  public final LinearLayout titleCl;

  public final ImageView backIv;

  public final RecyclerView recyclerView;

  private FragmentWelfareChoiceBinding(ConstraintLayout rootView,
      LinearLayout titleCl,
      ImageView backIv,
      RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleCl = titleCl;
    this.backIv = backIv;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentWelfareChoiceBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentWelfareChoiceBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false uses parent only for layout params; addView then attaches the view when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_welfare_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentWelfareChoiceBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentWelfareChoiceBinding((ConstraintLayout) rootView,
          titleCl,
          backIv,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
