/*
 * Runs a drawing loop on its own thread while running is true. Each frame it locks the view's
 * canvas, updates and draws under the holder's lock, posts the canvas and sleeps for frameDelay
 * milliseconds. Every sixtieth frame it compares wall-clock time with the previous checkpoint and
 * retunes the delay. An exception that escapes the inner handlers ends the loop silently.
 */
package surface;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.ralvotia.calory.homecircleview.CustomSurfaceView;

import kotlin.jvm.internal.Intrinsics;

public final class RenderThread extends Thread {
    /**
     * The counter, checkpoint time and delay are static, so they are shared by every RenderThread
     * and survive from one thread to the next.
     */
    public static int frameCounter = 0;
    public static long lastFrameTime = 0;
    /**
     * SurfaceCallback writes this flag from another thread; volatile lets the loop see the stop.
     */
    public volatile boolean running;
    public final CustomSurfaceView surfaceView;
    public static long frameDelay = 10;

    public RenderThread(CustomSurfaceView customSurfaceView) {
        super();
        Intrinsics.checkNotNullParameter(customSurfaceView, "view");
        this.surfaceView = customSurfaceView;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        try {
            while (this.running) {
                // Every 60 frames, adjust the delay by how long those frames took.
                if (frameCounter % 60 == 0) {
                    long now = System.currentTimeMillis();
                    long previous = lastFrameTime;
                    // The first checkpoint, when lastFrameTime is still 0, only records the time.
                    if (previous > 0) {
                        long elapsed = now - previous;
                        // A batch slower than one second lowers the delay, and a faster one raises
                        // it by one. For example, 60 frames in 1250 ms turn a delay of 10 into 9,
                        // a delay that would reach 0 is reset to 1, and exactly 1000 ms leaves it
                        // unchanged.
                        if (elapsed > 1000) {
                            if ((frameDelay += -1) == 0) {
                                frameDelay = 1L;
                            }
                        } else if (elapsed < 1000) {
                            frameDelay++;
                        }
                        long perFrame = elapsed / 60;
                    }
                    lastFrameTime = now;
                }
                Canvas canvas = this.surfaceView.getHolder().lockCanvas();
                SurfaceHolder holder = this.surfaceView.getHolder();
                Intrinsics.checkNotNullExpressionValue(holder, "getHolder(...)");
                synchronized (holder) {
                    // lockCanvas can return null when the surface is not ready, and then no frame
                    // is updated or drawn.
                    if (canvas != null) {
                        this.surfaceView.updateFrame();
                        this.surfaceView.drawBalls(canvas);
                    }
                }
                try {
                    this.surfaceView.getHolder().unlockCanvasAndPost(canvas);
                } catch (Exception e) {
                }
                try {
                    // An interrupted sleep is printed and the loop carries on, so stopping depends
                    // only on running.
                    Thread.sleep(frameDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                frameCounter++;
            }
        } catch (Exception e) {
        }
    }
}
