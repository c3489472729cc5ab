/*
 * Groups the views of an image-and-text card: an outer ConstraintLayout root, an inner
 * ConstraintLayout, a frame, one image and four text views, all public final and set once by the
 * constructor. getRoot returns the outer root, not innerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Inner layout, frame, image and four text views */
public final class ImageTextCardBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout innerLayout;
    public final FrameLayout frameContainer;
    public final AppCompatImageView imageView;
    public final AppCompatTextView headlineView;
    public final AppCompatTextView captionView;
    public final AppCompatTextView buttonView;
    public final AppCompatTextView badgeView;

    /**
     * The parameters follow the field order. The four text views share one type, so swapping two
     * of them still compiles and binds the wrong view.
     */
    public ImageTextCardBinding(
            ConstraintLayout rootLayout, ConstraintLayout innerLayout,
            FrameLayout frameContainer, AppCompatImageView imageView,
            AppCompatTextView headlineView, AppCompatTextView captionView,
            AppCompatTextView buttonView, AppCompatTextView badgeView
    ) {
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.headlineView = headlineView;
        this.captionView = captionView;
        this.buttonView = buttonView;
        this.badgeView = badgeView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
