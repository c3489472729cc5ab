/*
 * Holds a ConstraintLayout root and one FrameLayout child that the caller has already found; it is
 * built only through its constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Constraint root with a frame container */
public final class FrameContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout frameContainer;

    public FrameContainerBinding(
            ConstraintLayout rootLayout, FrameLayout frameContainer
    ) {
        this.rootLayout = rootLayout;
        this.frameContainer = frameContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
