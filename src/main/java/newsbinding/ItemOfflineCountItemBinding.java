/*
 * Holds the check box and count text of one offline-count choice. bind looks up the check box
 * first, then the count text, and throws naming the first of them it can't find.
 */
package newsbinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of item_offline_count_item.xml that the code reads.
 */
public final class ItemOfflineCountItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox checkBox;

  public final TextView countTv;

  private ItemOfflineCountItemBinding(ConstraintLayout rootView,
      CheckBox checkBox,
      TextView countTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.countTv = countTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOfflineCountItemBinding bind(View rootView) {
    // The id of the view being looked up, named in the error if it is missing.
    int id;
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so after a break it names exactly the view that was
      // missing.
      id = R.id.count_tv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // Both views were found; a root of another type than ConstraintLayout makes this cast throw.
      return new ItemOfflineCountItemBinding((ConstraintLayout) rootView, checkBox, countTv);
    }
    // Resolves the id to its resource name for the message; an id these resources don't know would
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
