/*
 * Holds a progress screen's views: a ConstraintLayout root, two image views, a progress bar, a
 * frame and two text views, all assigned once by the constructor; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Progress bar with two icons, a frame and two text views */
public final class ProgressStateBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final ProgressBar progressBar;
    public final FrameLayout contentFrame;
    public final AppCompatImageView secondIconView;
    public final AppCompatTextView messageView;
    /**
     * Typed as a plain TextView, unlike messageView, so AppCompat-only text methods are not
     * reachable through this field.
     */
    public final TextView detailView;

    /**
     * The two image views share a type, so exchanging them compiles unnoticed; pass them in field
     * order.
     */
    public ProgressStateBinding(
            ConstraintLayout rootLayout, AppCompatImageView iconView,
            ProgressBar progressBar, FrameLayout contentFrame,
            AppCompatImageView secondIconView, AppCompatTextView messageView,
            TextView detailView
    ) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.progressBar = progressBar;
        this.contentFrame = contentFrame;
        this.secondIconView = secondIconView;
        this.messageView = messageView;
        this.detailView = detailView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
