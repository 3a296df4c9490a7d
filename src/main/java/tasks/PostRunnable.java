package tasks;

import app.analytics.PremiumViewModel;
import app.analytics.ProductDetailsQuery;

import coroutines.CoroutineLauncher;

/**
 * A step posted to the main looper; kind picks it. 17: an offer has started on the premium screen, so
 * its product details are queried in the view model's scope (value is the offer).
 */
public final class PostRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public PostRunnable(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        if (kind == 17) {
            PremiumViewModel viewModel = (PremiumViewModel) target;
            CoroutineLauncher.launch(androidx.camera.extensions.internal.sessionprocessor.d_2.C(viewModel), null, null, new ProductDetailsQuery(viewModel, null), 3);
            return;
        }
        throw new IllegalArgumentException("PostRunnable: no step for kind " + kind);
    }
}
