/*
 * Holds a ConstraintLayout root and the TemplateView inside it. The caller supplies both through
 * the constructor, and getRoot hands back the root for attaching the layout.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;

import androidx.viewbinding.ViewBinding;

public final class TemplateLayoutBinding2 implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TemplateView templateView;

  public TemplateLayoutBinding2(ConstraintLayout rootView, TemplateView templateView) {
    this.rootView = rootView;
    this.templateView = templateView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
