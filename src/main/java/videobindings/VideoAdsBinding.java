package videobindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.ads.nativetemplates.TemplateView;

/**
 * An ad row of the video detail list (item_video_detail_ads.xml): its root and the native ad
 * template inside it, as the row's binder found them.
 */
public final class VideoAdsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TemplateView templateView;

    public VideoAdsBinding(ConstraintLayout rootView, TemplateView templateView) {
        this.rootView = rootView;
        this.templateView = templateView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
