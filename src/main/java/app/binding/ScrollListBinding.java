/*
 * Binds a tree whose root is a NestedScrollView rather than a ConstraintLayout and which holds a
 * Lottie animation, a RecyclerView and a title text; getRoot returns the scroll view, so that is
 * the view to attach.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/* Scroll parent with lottie animation view and recycler */
public final class ScrollListBinding implements ViewBinding {
    public final NestedScrollView scrollRoot;
    public final LottieAnimationView animationView;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * The arguments follow the field order, and each has a distinct type, so a misordered call
     * fails to compile.
     */
    public ScrollListBinding(
            NestedScrollView scrollRoot, LottieAnimationView animationView,
            RecyclerView recyclerView, TextView titleView
    ) {
        this.scrollRoot = scrollRoot;
        this.animationView = animationView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    public final View getRoot() {
        return this.scrollRoot;
    }
}
