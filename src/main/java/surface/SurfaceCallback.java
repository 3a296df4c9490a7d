/*
 * Ties the view's RenderThread to the surface lifecycle. When the surface is created it sets the
 * thread's running flag and starts it; when the surface is destroyed it clears the flag and blocks
 * until the thread ends. surfaceChanged only checks its argument.
 */
package surface;

import android.view.SurfaceHolder;

import com.ralvotia.calory.homecircleview.CustomSurfaceView;

import kotlin.jvm.internal.Intrinsics;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final CustomSurfaceView view;

    public SurfaceCallback(CustomSurfaceView customSurfaceView) {
        this.view = customSurfaceView;
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        try {
            // surfaceHelper must be assigned before the surface is created. A missing one throws,
            // and the catch below swallows that and any other exception here.
            RenderThread renderThread = this.view.surfaceHelper;
            if (renderThread == null) {
                Intrinsics.throwUninitializedPropertyAccessException("thread");
                throw null;
            }
            // running is set before start so the loop's first check already sees true.
            renderThread.running = true;
            if (renderThread != null) {
                renderThread.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("thread");
                throw null;
            }
        } catch (Exception e) {
        }
    }

    @Override // android.view.SurfaceHolder.Callback
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        CustomSurfaceView customSurfaceView = this.view;
        // Unlike surfaceCreated, a missing surfaceHelper here throws out of the callback.
        RenderThread renderThread = customSurfaceView.surfaceHelper;
        if (renderThread == null) {
            Intrinsics.throwUninitializedPropertyAccessException("thread");
            throw null;
        }
        boolean retry = true;
        // Clearing the flag lets the run loop exit after its current frame, which the join below
        // waits for.
        renderThread.running = false;
        // Keep joining until the render thread has finished.
        while (retry) {
            try {
                RenderThread renderThread2 = customSurfaceView.surfaceHelper;
                if (renderThread2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("thread");
                    throw null;
                }
                renderThread2.join();
                // This is reached only when join returns normally. An InterruptedException leaves
                // retry true, so the join is tried again.
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }
}
