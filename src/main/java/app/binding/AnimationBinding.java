package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/* Lottie animation view */
public final class AnimationBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final LottieAnimationView animationView;

    /**
     * Holds the root layout and the animation view exactly as passed in.
     */
    public AnimationBinding(
            ConstraintLayout rootLayout, LottieAnimationView animationView
    ) {
        this.rootLayout = rootLayout;
        this.animationView = animationView;
    }

    /**
     * Returns the root layout, not the animation view.
     */
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
