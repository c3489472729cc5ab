/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes that root and one
 * Lottie animation child as final fields. bind looks the child up by ID and fails at once if it is
 * absent, and getRoot hands back the root.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quadevik.mitevel.base.R;

/* Lottie animation view */
public final class AnimationBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;

    public AnimationBinding(
            ConstraintLayout rootLayout, LottieAnimationView animationView
    ) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Binds a loading layout (layout_loading_dialog): a ConstraintLayout root holding the
     * animation view.
     */
    public static AnimationBinding bind(View rootView) {
        LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, R.id.animation_view);
        // A missing child throws here, with the ID's resource name in the message, so no binding
        // ever holds a null animationView.
        if (animationView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.animation_view));
        }
        // The unchecked cast throws ClassCastException if the root is not a ConstraintLayout.
        return new AnimationBinding((ConstraintLayout) rootView, animationView);
    }
}
