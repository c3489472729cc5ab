/*
 * Adds inset values to a NavigationRailView's padding, applies the result to the view, and returns
 * the received insets object unchanged.
 */
package app.ui.navrail;

import android.view.View;

import androidx.core.view.m2_2;
import androidx.core.view.v0_2;

import com.google.android.material.internal.w_2;
import com.google.android.material.navigationrail.NavigationRailView;

public final class NavRailInsetsListener implements w_2.b_2 {
    public final NavigationRailView navRailView;

    public NavRailInsetsListener(NavigationRailView navRailView) {
        this.navRailView = navRailView;
    }

    @Override
    public final m2_2 a(View view, m2_2 windowInsets, w_2.c_2 padding) {
        int startInset;

        Boolean insetsTopOverride = navRailView.h;
        // The rail's field h wins when it is not null, and null falls back to v0_2.d_2.b. If the
        // result is true, a(7).b is added; e.g. a padding.b of 8 plus 24 gives 32.
        boolean shouldApplyTopInset = insetsTopOverride != null ? insetsTopOverride : v0_2.d_2.b(navRailView);
        if (shouldApplyTopInset) {
            padding.b = windowInsets.a(7).b + padding.b;
        }

        Boolean insetsBottomOverride = navRailView.i;
        // The same rule applies with field i, adding to padding.d.
        boolean shouldApplyBottomInset = insetsBottomOverride != null ? insetsBottomOverride : v0_2.d_2.b(navRailView);
        if (shouldApplyBottomInset) {
            padding.d = windowInsets.a(7).d + padding.d;
        }

        // A direction value of 1 selects d() for padding.a, and any other value selects c();
        // padding.c is never adjusted.
        boolean isRtl = v0_2.e_2.d(view) == 1;
        int left = windowInsets.c();
        int right = windowInsets.d();
        startInset = isRtl ? right : left;
        padding.a += startInset;

        v0_2.e_2.k(
                view,
                padding.a,
                padding.b,
                padding.c,
                padding.d
        );
        return windowInsets;
    }
}
