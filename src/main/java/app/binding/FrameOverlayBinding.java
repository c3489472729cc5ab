/*
 * Pairs a ConstraintLayout root with a FrameLayout overlay; getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/* Constraint root with an overlay frame */
public final class FrameOverlayBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout overlayContainer;

    /**
     * The overlay comes first and the root second, the reverse of the field order; a swapped call
     * fails to compile because the types differ.
     */
    public FrameOverlayBinding(
            FrameLayout overlayContainer, ConstraintLayout rootLayout
    ) {
        this.rootLayout = rootLayout;
        this.overlayContainer = overlayContainer;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
