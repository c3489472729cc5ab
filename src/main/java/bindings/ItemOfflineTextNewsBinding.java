/*
 * Inflates one text-only row of the offline news list: content, source, title and offline label,
 * all TextViews under a ConstraintLayout root. The four lookups run in sequence, and the first one
 * that finds nothing ends inflate with an exception carrying that view's full resource name, so no
 * half-filled binding is ever returned.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.quadevik.mitevel.news.R;

import androidx.viewbinding.ViewBinding;

public final class ItemOfflineTextNewsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView contentText;

  public final TextView newsFromText;

  public final TextView newsTitleText;

  public final TextView offlineText;

  public ItemOfflineTextNewsBinding(ConstraintLayout rootView, TextView contentText,
      TextView newsFromText, TextView newsTitleText, TextView offlineText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.newsFromText = newsFromText;
    this.newsTitleText = newsTitleText;
    this.offlineText = offlineText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemOfflineTextNewsBinding inflate(LayoutInflater inflater, RecyclerView parent) {
    // The parent supplies layout params for the row's root while attachToRoot stays false, since a
    // RecyclerView attaches its item views on its own.
    View root = inflater.inflate(R.layout.item_offline_text_news, parent, false);

        // This row has no image, and news_content_tv comes first, so a layout missing several
        // views reports the content text before the others.
        int id = R.id.news_content_tv;
        TextView contentText = (TextView) ViewBindings.findChildViewById(root, id);
        if (contentText == null) {
          String missingId = root.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.news_from_tv;
        TextView newsFromText = (TextView) ViewBindings.findChildViewById(root, id);
        if (newsFromText == null) {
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

        // Reached only when every lookup returned a view; the root is cast to ConstraintLayout, so
        // a different root type in the layout throws here.
        return new ItemOfflineTextNewsBinding((ConstraintLayout) root, contentText, newsFromText,
            newsTitleText, offlineText);
  }

}
