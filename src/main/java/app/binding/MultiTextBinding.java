/*
 * Bundles an outer ConstraintLayout root, an inner content ConstraintLayout, a frame and four text
 * views, all set once in the constructor; getRoot returns the outer root rather than
 * contentLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Inner layout, frame and four text views */
public final class MultiTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final FrameLayout frameContainer;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView actionView;
    public final AppCompatTextView footerView;

    /**
     * Both layouts share a type, and so do all four text views, so the compiler cannot catch a
     * swapped argument; callers must pass them in field order.
     */
    public MultiTextBinding(
            ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            FrameLayout frameContainer, AppCompatTextView titleView,
            AppCompatTextView subtitleView, AppCompatTextView actionView,
            AppCompatTextView footerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.footerView = footerView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
