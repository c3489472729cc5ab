/*
 * AndroidX Fragment with no UI that passes its lifecycle to the h_2 in field b: activity creation
 * calls a(), configuration change b(), resume d(), and view destruction c().
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class n_2 extends Fragment {

    public h_2 b;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        h_2 delegate = b;
        if (delegate != null) {
            getResources().getConfiguration();
            delegate.a();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (b != null) {
            b.b();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (b != null) {
            b.c();
            // Dropping the delegate after c() makes every later callback a no-op.
            b = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (b != null) {
            b.d();
        }
    }

}
