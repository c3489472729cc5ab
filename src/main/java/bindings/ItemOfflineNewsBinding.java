/*
 * Inflates one row of the offline news list and binds its source text, icon, title and offline
 * label. inflate builds the row against the RecyclerView, then checks the four children in turn,
 * throwing with the missing view's resource name as soon as one lookup fails.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOfflineNewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView newsFromText;

  public final AppCompatImageView newsIcon;

  public final TextView newsTitleText;

  public final TextView offlineText;

  public ItemOfflineNewsBinding(ConstraintLayout rootView, TextView newsFromText,
      AppCompatImageView newsIcon, TextView newsTitleText, TextView offlineText) {
    this.rootView = rootView;
    this.newsFromText = newsFromText;
    this.newsIcon = newsIcon;
    this.newsTitleText = newsTitleText;
    this.offlineText = offlineText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemOfflineNewsBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // The RecyclerView is passed so the row's layout_* attributes become proper layout params, but
    // attachToRoot is false because the RecyclerView adds item views itself.
    View root = inflater.inflate(R.layout.item_offline_news, parent, false);

      // id is reused for each lookup, so the message built after a failed check always names the
      // view just searched for.
      int id = R.id.news_from_tv;
      TextView newsFromText = (TextView) ViewBindings.findChildViewById(root, id);
      if (newsFromText == null) {
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      id = R.id.news_iv;
      // The icon must be an AppCompatImageView; a plain ImageView under this id would fail the
      // cast.
      AppCompatImageView newsIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (newsIcon == null) {
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      id = R.id.news_title_tv;
      TextView newsTitleText = (TextView) ViewBindings.findChildViewById(root, id);
      if (newsTitleText == null) {
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      id = R.id.offline_tv;
      TextView offlineText = (TextView) ViewBindings.findChildViewById(root, id);
      if (offlineText == null) {
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // All four lookups succeeded here; the row's root must be a ConstraintLayout or this cast
      // throws.
      return new ItemOfflineNewsBinding((ConstraintLayout) root, newsFromText, newsIcon, newsTitleText,
          offlineText);
  }

}
