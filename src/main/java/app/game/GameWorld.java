/*
 * Holds the shared game state: the blue and red point lists, the view size, the run flag and the
 * spawn task. Blue points are placed by retrying random positions until one falls inside the main
 * circle from ChartState. Red points are placed at random in the top quarter of the view. Point
 * sizes come from the display height, so they scale with the device. Random coordinates all pass
 * through randomInRange, which subtracts the blue point size from each raw value.
 */
package app.game;

import android.content.Context;
import android.os.Handler;

import app.billing.AnalyticsTracker;
import app.billing.AppConstants;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.layout.shapes.CircleElementPosition;
import app.layout.shapes.MovingPoint;
import app.state2.ChartState;
import app.tasks.DelayedAction;

import ch.h_2;

import com.ralvotia.calory.utils.CaloryApplication;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import s0.e_2;

import kotlin.ranges.IntRange;

public final class GameWorld {

    /**
     * Both mode values are copied from AppConstants once, when the class is initialised.
     */
    public static int modeDaily = AppConstants.modeDaily;

    public static int modeWeekly = AppConstants.modeWeekly;

    // Point sizes as a share of the screen height.
    public static final double BLUE_POINT_SIZE_FACTOR = 0.02295;

    public static final double RED_POINT_SIZE_FACTOR = 0.01895;

    public int viewWidth;

    public int viewHeight;

    public Handler handler;

    public CaloryApplication application;

    /**
     * These are the same list objects that AppConstants holds, so points added here are seen
     * wherever those lists are used.
     */
    public final ArrayList<MovingPoint> bluePoints = AppConstants.bluePoints;

    public final ArrayList<MovingPoint> redPoints = AppConstants.redPoints;

    public boolean running = true;

    public final DelayedAction delayedAction = new DelayedAction(this, 7);

    /** How many blue points the spawn task brings in, set by the home circle view for its mode. */
    public static int isTimeVisible;

    /** The pause between two spawned points, in milliseconds. */
    public static long spawnStep;

    // The home circle view's names for the run flag, the view size and the spawn task.

    public final boolean isRunning() {
        return this.running;
    }

    public final void setRunning(boolean running) {
        this.running = running;
    }

    public final int getScreenWidth() {
        return this.viewWidth;
    }

    public final void setScreenWidth(int width) {
        this.viewWidth = width;
    }

    public final int getScreenHeight() {
        return this.viewHeight;
    }

    public final void setScreenHeight(int height) {
        this.viewHeight = height;
    }

    public final DelayedAction getSpawnTask() {
        return this.delayedAction;
    }

    // Picks random positions until one lies inside the main circle.
    public final void addBluePoint() {
        CircleElementPosition circleElementPosition = ChartState.mainCircle;
        float centerX = circleElementPosition.centerX;
        float divisor = 2;
        // The start x is half the circle's centre x plus its radius, minus a random offset;
        // randomStartY builds y the same way.
        float x = centerX / divisor + circleElementPosition.radius - randomOffset();
        float y = randomStartY();
        while (true) {
            CircleElementPosition mainCircle = ChartState.mainCircle;
            float distance = AnalyticsTracker.squaredDistance(x, y, mainCircle.centerX, mainCircle.centerY);
            int radius = ChartState.mainCircle.radius;
            int exponent = AppConstants.distanceExponent;
            // Positions are redrawn until the distance from the circle centre, as squaredDistance
            // measures it, is below (radius minus size times exponent) raised to the exponent.
            if (!(distance >= (float) Math.pow((float) (radius - bluePointSize() * exponent), exponent))) {
                break;
            }
            CircleElementPosition nextCircle = ChartState.mainCircle;
            x = nextCircle.centerX / divisor + nextCircle.radius - randomOffset();
            y = randomStartY();
        }
        MovingPoint movingPoint = new MovingPoint(x, y, bluePointSize(), true);
        this.bluePoints.add(movingPoint);
    }

    public final void addRedPoint(int width, int height) {
        // x is drawn from [red size, width - red size] and y from [red size, height / 4 - red
        // size], so red points start in the top quarter; randomInRange then shifts both back by
        // the blue size. A view shorter than eight red sizes leaves the y range empty and makes
        // randomInRange throw.
        int maxX = width - redPointSize();
        int maxY = height / 4 - redPointSize();
        float x = randomInRange(new IntRange(redPointSize(), maxX));
        float y = randomInRange(new IntRange(redPointSize(), maxY));
        MovingPoint movingPoint = new MovingPoint(x, y, redPointSize(), false);
        this.redPoints.add(movingPoint);
    }

    public final float randomOffset() {
        CaloryUtils caloryUtils = AppConstants.caloryUtils;
        int exponent = AppConstants.distanceExponent;
        CircleElementPosition circleElementPosition = ChartState.mainCircle;
        // Example: radius 300, blue size 45 and exponent 2 give upper = |600 - 90| = 510, so the
        // range is [45, 510] and the returned offset lies in [0, 465].
        int upper = Math.abs(ChartState.mainCircle.radius * exponent - bluePointSize() * exponent);
        int size = bluePointSize();
        IntRange range;
        try {
            // When the size is not below upper, the range instead ends at a value derived from 1.2
            // times the size.
            if (size < upper) {
                range = new IntRange(size, upper);
            } else {
                float sizeValue = size;
                Object rangeCompanion = IntRange.Companion;
                int end = e_2.H(sizeValue * 0.2f + sizeValue);
                range = new IntRange(size, end);
            }
        } catch (Exception e) {
            float sizeValue = size;
            Object rangeCompanion = IntRange.Companion;
            int end = e_2.H(0.2f * sizeValue + sizeValue);
            range = new IntRange(size, end);
        }
        return randomInRange(range);
    }

    public final float randomStartY() {
        CaloryApplication caloryApplication = this.application;
        float base;
        float offset;
        // Tablets take a quarter of the circle's centre y as the base, other devices half of it;
        // the radius is added in both cases.
        if (AppStore.isTablet(caloryApplication)) {
            CircleElementPosition circleElementPosition = ChartState.mainCircle;
            base = circleElementPosition.centerY / 4 + circleElementPosition.radius;
            offset = randomOffset();
        } else {
            CircleElementPosition circleElementPosition = ChartState.mainCircle;
            base = circleElementPosition.centerY / 2 + circleElementPosition.radius;
            offset = randomOffset();
        }
        return base - offset;
    }

    public final int bluePointSize() {
        CaloryUtils caloryUtils = AppConstants.caloryUtils;
        Context context = this.application;
        double heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        // Example: a 2000 px tall display gives (int) 45.9 = 45 for blue and (int) 37.9 = 37 for
        // red.
        return (int) (BLUE_POINT_SIZE_FACTOR * heightPixels);
    }

    public final int redPointSize() {
        CaloryUtils caloryUtils = AppConstants.caloryUtils;
        Context context = this.application;
        double heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        return (int) (RED_POINT_SIZE_FACTOR * heightPixels);
    }

    // Random value from the range, shifted back by the blue point size.
    public final float randomInRange(IntRange range) {
        kotlin.random.Random random = kotlin.random.Random.Default;
        int value;
        try {
            // An empty range makes the Kotlin random call throw IllegalArgumentException, which is
            // rethrown here as NoSuchElementException with the same message.
            value = kotlin.ranges.RangesKt.random(range, random);
        } catch (IllegalArgumentException e) {
            throw new NoSuchElementException(e.getMessage());
        }
        // The blue point size is subtracted for every caller, red point placement included.
        return (float) value - bluePointSize();
    }
}
