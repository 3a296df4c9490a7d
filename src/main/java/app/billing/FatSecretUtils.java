/*
 * Static helpers for three separate jobs: building signed FatSecret REST request URLs, converting
 * and formatting water volumes by the stored unit choice, and stepping a small 2D physics
 * simulation of MovingPoint objects. Each URL builder starts from buildOAuthParams and adds its
 * method parameters. It then signs the list with signRequest, which sorts it itself, appends the
 * signature, and returns apiUrl() plus the sorted, ampersand-joined query. The physics methods
 * keep no state of their own: they change the passed point's position, velocity, acceleration and
 * flags (dragged, tapped, moved, pressed), and read obstacle shapes from ChartState. An instance
 * serves as a Provider, status-to-exception mapper, result converter and module version policy,
 * with get() choosing its value by the kind field.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import adclick.AdClickCallback;
import adoverlay.OverlayCallback;
import adruntime.AdRuntime;
import app.analytics2.BodyStatusEvent;
import app.analytics2.FastingPlan;
import app.calory.util.AppStore;
import app.calory.util.CaloryUtils;
import app.data.MacroDao;
import app.http.method.StringFormatter;
import app.layout.shapes.CircleElementPosition;
import app.layout.shapes.MovingPoint;
import app.layout.shapes.RectangleElementPosition;
import app.state2.ChartState;
import app.text.regex.StringUtils;
import kotlin.text.Charsets;
import kotlin.collections.ArraysKt;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.LineChart;
import clock.SystemClock2;
import eventstore.EventStoreSettings;
import javax.inject.Provider;
import launch.ActivityStarter;
import listutil.CollectionUtils;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;
import app.dialog.DialogTypeResolver;
import kotlin.jvm.internal.Intrinsics;

import com.ralvotia.calory.model.macro.MacroObject;
import com.ralvotia.calory.utils.CaloryApplication;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;
import com.google.android.gms.internal.ads.zzdgn;

import unnamed.MacroType;
import unnamed.PreferenceKeys;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * One class serves several callback interfaces; the kind field decides what get() returns, while
 * the other interface methods ignore it.
 */
public final class FatSecretUtils implements Provider, StatusExceptionMapper, com.google.android.gms.common.internal.PendingResultUtil.ResultConverter, DynamiteModule.VersionPolicy {
    /**
     * Read only by get(): 20 and 21 have their own cases, and every other value gives a new
     * SystemClock2(0).
     */
    public int kind;

    public FatSecretUtils(int kind) {
        this.kind = kind;
    }

    /**
     * The second argument is never read; because the result lies in 0..18, objects made through
     * this constructor never reach get()'s 20 or 21 cases.
     */
    public FatSecretUtils(int kind, int unused) {
        // Kinds outside 1..18 fall back to 0.
        this(kind >= 1 && kind <= 18 ? kind : 0);
    }

    /**
     * Acts only while the given point is selected. Every other point that PhysicsMath.overlaps
     * reports as overlapping it gets 2.5 times their offset, divided by PhysicsMath.distance
     * between them, added to its velocity, pointing away from the given point. The given point's
     * own velocity is unchanged.
     */
    public static void attractParticles(MovingPoint movingPoint, ArrayList points) {
        for (MovingPoint other : (ArrayList<MovingPoint>) points) {
            if (!Intrinsics.areEqual(other, movingPoint) && PhysicsMath.overlaps(movingPoint, other) && movingPoint.selected) {
                float otherX = other.x;
                float pointX = movingPoint.x;
                float otherY = other.y;
                float pointY = movingPoint.y;
                other.velocityX = ((otherX - pointX) * 2.5f) / PhysicsMath.distance(pointX, pointY, otherX, otherY) + other.velocityX;
                other.velocityY = ((otherY - pointY) * 2.5f) / PhysicsMath.distance(movingPoint.x, movingPoint.y, other.x, other.y) + other.velocityY;
            }
        }
    }

    /**
     * Frame-rate independent: delta in ms divided by 16 counts 16 ms frames, so delta 32 doubles
     * the effect. With scaleY 1 and forceX 2 that gives accelX += 2·2·0.7 = 2.8, which
     * updatePhysics later turns into velocity. X force is skipped while dragged is set and Y force
     * while tapped is set; bounceOffWalls and the rectangle handling in resolveCollisions set
     * those flags.
     */
    public static void applyForce(MovingPoint movingPoint, float forceX, float forceY, long delta) {
        float step = delta / 16.0f;
        float scaled = movingPoint.scaleY * step;
        if (!movingPoint.dragged) {
            movingPoint.accelX += (forceX * scaled) * 0.7f;
        }
        if (!movingPoint.tapped) {
            movingPoint.accelY += (scaled * forceY) * 0.7f;
        }
    }

    /**
     * Keeps the point inside a circle centred on ChartState.defaultSize (endX, endY) whose usable
     * radius is stepSize minus 1.5 point radii. Once the point reaches or passes that limit, it
     * gets an inward push, loses 80% of its velocity, is set back onto the limit circle, and moved
     * is set. Points strictly inside are left alone.
     */
    public static void bounceOffTarget(MovingPoint movingPoint) {
        float targetX = ChartState.defaultSize.endX;
        float targetY = ChartState.defaultSize.endY;
        float distSq = PhysicsMath.distanceSquared(movingPoint.x, movingPoint.y, targetX, targetY);
        float limit = ChartState.defaultSize.stepSize - (movingPoint.radius * 1.5f);
        float limitSq = (float) Math.pow(limit, 2);
        if (distSq >= limitSq) {
            Math.sqrt(distSq);
            Math.sqrt(limitSq);
            float dx = targetX - movingPoint.x;
            float dy = targetY - movingPoint.y;
            float dist = (float) Math.sqrt((dy * dy) + (dx * dx));
            float vx = movingPoint.velocityX;
            float vy = movingPoint.velocityY;
            float speed = (float) Math.sqrt((vy * vy) + (vx * vx));
            float impulse = 0.5f;
            if (Math.abs(speed) > 1.0E-6d) {
                // Cosine of the angle between the velocity and the direction toward the centre,
                // clamped to [-1, 1] so float rounding cannot push acos outside its domain and
                // yield NaN.
                float cos = ((movingPoint.velocityX * dx) + (movingPoint.velocityY * dy)) / dist / speed;
                if (cos > 1.0f) {
                    cos = 1.0f;
                }
                if (cos < -1.0f) {
                    cos = -1.0f;
                }
                // sin(acos(c) - π/2) equals -c, so the impulse is 0.5 - 2·speed·c. Moving straight
                // outward at speed 10 gives c = -1 and impulse 20.5, while a point at rest keeps
                // 0.5.
                impulse = ((float) (Math.sin(Math.acos(cos) - 1.5707963267948966d) * speed * 2.0d)) + 0.5f;
            }
            float scale = impulse / dist;
            float pushX = dx * scale;
            float pushY = dy * scale;
            // Worked case: centre (0, 0), limit 100, point at (120, 0) with vx 10. Then dx = -120
            // and pushX = -20.5, so vx becomes (10 - 20.5)·0.2 = -2.1, and the next lines place
            // the point at x = 100.
            movingPoint.velocityX = (movingPoint.velocityX + pushX) * 0.2f;
            movingPoint.velocityY = (movingPoint.velocityY + pushY) * 0.2f;
            float ratio = limit / dist;
            movingPoint.x = targetX - (dx * ratio);
            movingPoint.y = targetY - (dy * ratio);
            movingPoint.moved = true;
        }
    }

    /**
     * Clamps the point inside a width × height area. On touching an edge, its centre is placed
     * 1.01 radii inside that edge. The velocity component toward the edge is turned to point away
     * and cut to 20%. dragged (side walls) or tapped (top or bottom) is set, which stops
     * applyForce on that axis. Example: width 100, radius 10, x 95 gives x = 89.9.
     */
    public static void bounceOffWalls(MovingPoint movingPoint, int width, int height) {
        float pointX = movingPoint.x;
        float radius = movingPoint.radius;
        // One side per axis is handled; if the point is wider or taller than the area, the right
        // or bottom edge takes precedence.
        if (pointX + radius >= width) {
            movingPoint.velocityX = (-Math.abs(movingPoint.velocityX)) * 0.2f;
            movingPoint.accelX += -0.0f;
            movingPoint.x = width - (1.01f * radius);
            movingPoint.dragged = true;
        } else if (pointX - radius <= 0.0f) {
            movingPoint.velocityX = Math.abs(movingPoint.velocityX) * 0.2f;
            movingPoint.accelX += 0.0f;
            movingPoint.x = (radius * 1.01f) + 0.0f;
            movingPoint.dragged = true;
        }
        float pointY = movingPoint.y;
        if (pointY + radius >= height) {
            movingPoint.velocityY = (-Math.abs(movingPoint.velocityY)) * 0.2f;
            movingPoint.accelY += -0.0f;
            movingPoint.y = height - (radius * 1.01f);
            movingPoint.tapped = true;
            return;
        }
        if (pointY - radius <= 0.0f) {
            movingPoint.velocityY = Math.abs(movingPoint.velocityY) * 0.2f;
            movingPoint.accelY += 0.0f;
            movingPoint.y = 0.0f + (radius * 1.01f);
            movingPoint.tapped = true;
        }
    }

    /**
     * Walks BodyStatusEvent in declaration order, summing weights, and returns the first event at
     * which the running sum reaches target. For weights 0.5, 0.3, 0.2 and target 0.6, the sums are
     * 0.5 then 0.8, so the second event is chosen. A target above the total, or NaN, falls through
     * to the last event; an enum with no constants throws NoSuchElementException.
     */
    public static BodyStatusEvent pickWeighted(double target) {
        BodyStatusEvent[] values = BodyStatusEvent.values();
        double total = 0.0;
        BodyStatusEvent picked = null;
        for (BodyStatusEvent event : values) {
            total += event.getWeight();
            if (total >= target) {
                picked = event;
                break;
            }
        }
        if (picked != null) {
            return picked;
        }
        BodyStatusEvent[] all = BodyStatusEvent.values();
        if (all.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return all[all.length - 1];
    }

    /**
     * Separates the given point from every other point that PhysicsMath.overlaps reports. Both are
     * pushed apart along the line between centres with opposite accelerations, each term
     * multiplied by its own randomJitter. Both velocities are damped by 2% and both get pressed
     * set.
     */
    public static void collideAll(MovingPoint movingPoint, ArrayList points) {
        for (MovingPoint other : (ArrayList<MovingPoint>) points) {
            if (!Intrinsics.areEqual(other, movingPoint) && PhysicsMath.overlaps(movingPoint, other)) {
                float dx = other.x - movingPoint.x;
                float dy = other.y - movingPoint.y;
                float dist = (float) Math.sqrt((dy * dy) + (dx * dx));
                float radii = movingPoint.radius + other.radius;
                // Overlap as a fraction of the summed radii sets the push: radii 20 + 20 at
                // distance 30 gives 10 / 40 · 12 = 3.
                float overlap = radii - dist;
                float strength;
                // When both points carry any of moved, dragged or tapped, the fixed factor 12 is
                // used; otherwise 12 is scaled by the two points' average scaleX.
                if ((movingPoint.moved || movingPoint.dragged || movingPoint.tapped) && (other.moved || other.dragged || other.tapped)) {
                    strength = overlap / radii * 12.0f;
                } else {
                    strength = overlap / radii * ((movingPoint.scaleX + other.scaleX) / 2.0f * 12.0f);
                }
                movingPoint.accelX = (randomJitter() * ((-dx) / dist) * strength) + movingPoint.accelX;
                movingPoint.accelY = (randomJitter() * ((-dy) / dist) * strength) + movingPoint.accelY;
                other.accelX = (randomJitter() * (dx / dist) * strength) + other.accelX;
                other.accelY = (randomJitter() * (dy / dist) * strength) + other.accelY;
                movingPoint.velocityX *= 0.98f;
                movingPoint.velocityY *= 0.98f;
                other.velocityX *= 0.98f;
                other.velocityY *= 0.98f;
                movingPoint.pressed = true;
                other.pressed = true;
            }
        }
    }

    /**
     * The FatSecret REST endpoint the requests go to. The system property fatsecret.url points it
     * elsewhere, such as at the local stand-in server of stubs/fatsecret.
     */
    public static String apiUrl() {
        return System.getProperty("fatsecret.url", "https://platform.fatsecret.com/rest/server.api");
    }

    /**
     * Returns six fresh OAuth 1.0 parameters as name=value strings, not yet sorted or signed;
     * callers append their own parameters and the signature. Each call takes a new timestamp and
     * nonce, so two URLs built in a row differ.
     */
    public static String[] buildOAuthParams() {
        String[] params = new String[6];
        params[0] = "oauth_consumer_key=YOUR_CONSUMER_KEY";
        params[1] = "oauth_signature_method=HMAC-SHA1";
        // Whole seconds since the epoch, truncated from milliseconds.
        params[2] = StringFormatter.concatLong("oauth_timestamp=", System.currentTimeMillis() / 1000);
        Random random = new Random();
        StringBuffer stringBuffer = new StringBuffer();
        // The nonce gets between 2 and 9 appended values, since nextInt(8) yields 0 to 7.
        for (int i = random.nextInt(8) + 2; i > 0; i--) {
            stringBuffer.append(random.nextInt(26) + 97);
        }
        String nonce = stringBuffer.toString();
        params[3] = "oauth_nonce=".concat(nonce);
        params[4] = "oauth_version=1.0";
        params[5] = "format=json";
        return params;
    }

    /**
     * Builds a foods.autocomplete request for the expression in the device's region. The signature
     * is computed over the list before it is appended, since it cannot cover itself; the final
     * query is then sorted again with the signature included.
     */
    public static String buildAutocompleteUrl(String expression) {
        String[] baseParams = buildOAuthParams();
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(baseParams, baseParams.length)));
        arrayList.add("method=foods.autocomplete");
        StringBuilder sb = new StringBuilder("expression=");
        sb.append(urlEncode(expression));
        arrayList.add(sb.toString());
        arrayList.add("region=" + getRegionCode());
        String[] template = {""};
        // The one-element template is smaller than the list, so toArray returns a new String array
        // of the list's size.
        Object[] unsigned = arrayList.toArray(template);
        arrayList.add("oauth_signature=" + signRequest((String[]) unsigned));
        Object[] signed = arrayList.toArray(template);
        return apiUrl() + "?" + sortedQuery((String[]) signed);
    }

    /**
     * Same flow as buildAutocompleteUrl for a food.get.v4 lookup; foodId is inserted as given,
     * without urlEncode.
     */
    public static String buildFoodGetUrl(String foodId) {
        String[] baseParams = buildOAuthParams();
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(baseParams, baseParams.length)));
        arrayList.add("method=food.get.v4");
        arrayList.add("food_id=" + foodId);
        StringBuilder sb = new StringBuilder("region=");
        sb.append(getRegionCode());
        arrayList.add(sb.toString());
        String[] template = {""};
        Object[] unsigned = arrayList.toArray(template);
        arrayList.add("oauth_signature=" + signRequest((String[]) unsigned));
        Object[] signed = arrayList.toArray(template);
        return apiUrl() + "?" + sortedQuery((String[]) signed);
    }

    /**
     * Recipe search for one page. Unlike the food builders, it sends no region parameter, and it
     * writes the finished URL, signature included, to the debug log under the tag Calory URL.
     */
    public static String buildRecipeSearchUrl(int page, String recipeType, String searchText) {
        String[] baseParams = buildOAuthParams();
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(baseParams, baseParams.length)));
        arrayList.add("method=recipes.search");
        // Only spaces in recipeType are escaped, to %20; other characters pass unchanged, while
        // searchText goes through urlEncode.
        arrayList.add("recipe_type=" + StringUtils.replaceAll(recipeType, " ", "%20"));
        arrayList.add("page_number=" + page);
        arrayList.add("search_expression=" + urlEncode(searchText));
        String[] template = {""};
        Object[] unsigned = arrayList.toArray(template);
        arrayList.add("oauth_signature=" + signRequest((String[]) unsigned));
        Object[] signed = arrayList.toArray(template);
        String url = apiUrl() + "?" + sortedQuery((String[]) signed);
        Log.d("Calory URL", url);
        return url;
    }

    /**
     * foods.search.v3 for one page of at most 25 results, with food images and portion-style
     * generic descriptions requested.
     */
    public static String buildSearchUrl(int page, String expression) {
        String[] baseParams = buildOAuthParams();
        ArrayList arrayList = new ArrayList(Arrays.asList(Arrays.copyOf(baseParams, baseParams.length)));
        arrayList.add("method=foods.search.v3");
        arrayList.add("max_results=25");
        arrayList.add("page_number=" + page);
        arrayList.add("include_food_images=true");
        arrayList.add("generic_description=portion");
        StringBuilder sb = new StringBuilder("search_expression=");
        sb.append(urlEncode(expression));
        arrayList.add(sb.toString());
        arrayList.add("region=" + getRegionCode());
        String[] template = {""};
        Object[] unsigned = arrayList.toArray(template);
        arrayList.add("oauth_signature=" + signRequest((String[]) unsigned));
        Object[] signed = arrayList.toArray(template);
        return apiUrl() + "?" + sortedQuery((String[]) signed);
    }

    /**
     * Maps 0 to 14:10, 1 to 16:8, 2 to 18:6, 3 to 20:4 and 4 to Custom; any other index, negatives
     * included, falls back to 16:8.
     */
    public static FastingPlan planFromIndex(int i) {
        return i != 0 ? i != 1 ? i != 2 ? i != 3 ? i != 4 ? FastingPlan.Plan_16_8 : FastingPlan.Custom : FastingPlan.Plan_20_4 : FastingPlan.Plan_18_6 : FastingPlan.Plan_16_8 : FastingPlan.Plan_14_10;
    }

    // Y value down to which the area under a line is filled.
    public static float getChartFillY(LineDataSet dataSet, LineDataProvider provider) {
        // The provider must be a LineChart, or the cast throws ClassCastException.
        LineChart chart = (LineChart) provider;
        float yChartMax = chart.getYChartMax();
        float yChartMin = chart.getYChartMin();
        LineData lineData = ((LineChart) provider).getLineData();
        float maxY = dataSet.getYMax();
        float fillY = 0.0f;
        // A set with both positive and negative values fills to 0. An all non-negative set fills
        // down to 0 when some set in the chart has negative values, else to yChartMin. A set with
        // negatives fills up to 0 when some set has positive values, else to yChartMax.
        if (!(maxY > 0.0f) || !(dataSet.getYMin() < 0.0f)) {
            float upper = lineData.getYMax() > 0.0f ? 0.0f : yChartMax;
            float lower = lineData.getYMin() < 0.0f ? 0.0f : yChartMin;
            fillY = dataSet.getYMin() >= 0.0f ? lower : upper;
        }
        return fillY;
    }

    /**
     * Only a default locale whose country is GB yields GB; every other country, an empty one
     * included, yields US.
     */
    public static String getRegionCode() {
        return !Intrinsics.areEqual(Locale.getDefault().getCountry(), "GB") ? "US" : "GB";
    }

    /**
     * Second element of the pair MacroUtils.getWaterSettings returns for the running application.
     */
    public static double getStoredDouble() {
        CaloryApplication application = CaloryApplication.instance;
        return ((Number) MacroUtils.getWaterSettings(getAppInstance()).getSecond()).doubleValue();
    }

    /**
     * First element of that pair, read as an int; the unit conversions and getUnitSystemName treat
     * it as the water unit index.
     */
    public static int getStoredInt() {
        CaloryApplication application = CaloryApplication.instance;
        return ((Number) MacroUtils.getWaterSettings(getAppInstance()).getFirst()).intValue();
    }

    /**
     * When CaloryApplication.instance is still null, the Kotlin intrinsic throws
     * UninitializedPropertyAccessException naming instance; that call always throws, so the
     * trailing throw null is never reached.
     */
    public static CaloryApplication getAppInstance() {
        CaloryApplication caloryApplication = CaloryApplication.instance;
        if (caloryApplication != null) {
            return caloryApplication;
        }
        Intrinsics.throwUninitializedPropertyAccessException("instance");
        throw null;
    }

    /** The running application ([getAppInstance]), as the add-log sheet fetches it. */
    public static CaloryApplication application() {
        return getAppInstance();
    }

    /** The chosen water unit's index (US fl oz, UK fl oz, ml, L). */
    public static int waterUnit() {
        return getStoredInt();
    }

    /** An amount in the water unit at the given index, in milliliters ([toMilliliters]). */
    public static double toBaseWater(int unit, double value) {
        return toMilliliters(unit, value);
    }

    /** A preset amount in the water unit at the given index, in milliliters ([toMilliliters]). */
    public static double convertVolume(int unit, double value) {
        return toMilliliters(unit, value);
    }

    /**
     * Label of the stored water unit, picked by index from USoz, UKoz, ml and L in that order; a
     * stored index outside 0..3 makes get throw an index-out-of-bounds exception.
     */
    public static String getUnitSystemName() {
        String usOunce = PreferenceKeys.USoz.getLabel();
        String ukOunce = PreferenceKeys.UKoz.getLabel();
        String milliliter = PreferenceKeys.ml.getLabel();
        String liter = PreferenceKeys.L.getLabel();
        return (String) ArraysKt.asList(new String[]{usOunce, ukOunce, milliliter, liter}).get(getStoredInt());
    }

    /**
     * Tests the point's centre against the rectangle grown by the radius on every side, a box test
     * rather than a circle test. Bounds are strict: with left 10, width 20 and radius 5, x must
     * lie strictly between 5 and 35.
     */
    public static boolean intersectsRect(MovingPoint movingPoint, RectangleElementPosition rectangle) {
        float radius = movingPoint.radius;
        float left = rectangle.left;
        float pointX = movingPoint.x;
        return left - radius < pointX && rectangle.top - radius < movingPoint.y && (rectangle.width + left) + radius > pointX && (rectangle.top + rectangle.height) + radius > movingPoint.y;
    }

    /**
     * True only when water tracking and the calorie log are both enabled. Water tracking comes
     * from the first stored water macro's flag when one exists, else from AppStore's setting;
     * appdata feeds that fallback and the log check.
     */
    public static boolean isMacroEnabled(CaloryApplication appdata) {
        ArrayList arrayList = MacroDao.getMacroByUniqueId(MacroType.water.getUniqueId());
        MacroObject macroObject = arrayList.size() > 0 ? (MacroObject) arrayList.get(0) : null;
        boolean waterTrackingEnabled = macroObject != null ? macroObject.isEnabled() : AppStore.isWaterTrackingEnabled(appdata);
        CaloryLogDao caloryLogDao = CaloryLogStore.Companion;
        boolean logEnabled = CaloryLogDao.isEnabled(appdata);
        boolean z = waterTrackingEnabled && logEnabled;
        return z;
    }

    /**
     * Puts & between elements, none at either end: [a, b, c] gives a&b&c, one element gives
     * itself, and an empty array gives an empty string.
     */
    public static String joinWithAmpersand(String[] strArr) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = strArr.length;
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                stringBuffer.append("&");
            }
            stringBuffer.append(strArr[i]);
        }
        return stringBuffer.toString();
    }

    // Random factor between 0.9 and 1.1.
    public static float randomJitter() {
        // Math.random() lies in [0, 1), so the result runs from 1.1 down to just above 0.9.
        return 1 - (float) Math.random() * 2 * 0.1f + 0.1f;
    }

    /**
     * Pushes the point out of every circle in ChartState.pendingItems, then off every rectangle in
     * ChartState.completedItems it overlaps. Circles work like bounceOffTarget turned inside out:
     * the point is placed outside at exactly stepSize plus its radius from the centre and keeps
     * 40% of its velocity.
     */
    public static void resolveCollisions(MovingPoint movingPoint) {
        for (CircleElementPosition circle : ChartState.pendingItems) {
            float circleX = circle.endX;
            float circleY = circle.endY;
            int circleRadius = circle.stepSize;
            float pointX = movingPoint.x;
            float pointY = movingPoint.y;
            // Cheap pre-check with a 50-unit margin; the exact contact test below uses the
            // distance without it.
            float nearSq = (float) Math.pow(circleRadius + 50.0f + movingPoint.radius, 2);
            if (PhysicsMath.distanceSquared(pointX, pointY, circleX, circleY) <= nearSq) {
                float centerX = circle.endX;
                float centerY = circle.endY;
                int stepSize = circle.stepSize;
                float reach = stepSize + movingPoint.radius;
                float reachSq = (float) Math.pow(reach, 2);
                float distSq = PhysicsMath.distanceSquared(movingPoint.x, movingPoint.y, centerX, centerY);
                if (distSq <= reachSq) {
                    Math.sqrt(distSq);
                    Math.sqrt(reachSq);
                    // Offset from the centre to the point, so the push below points outward.
                    float dx = -(centerX - movingPoint.x);
                    float dy = -(centerY - movingPoint.y);
                    float dist = (float) Math.sqrt((dy * dy) + (dx * dx));
                    float vx = movingPoint.velocityX;
                    float vy = movingPoint.velocityY;
                    float speed = (float) Math.sqrt((vy * vy) + (vx * vx));
                    float impulse = 0.5f;
                    if (Math.abs(speed) > 1.0E-6d) {
                        float cos = ((movingPoint.velocityX * dx) + (movingPoint.velocityY * dy)) / dist / speed;
                        if (cos > 1.0f) {
                            cos = 1.0f;
                        }
                        if (cos < -1.0f) {
                            cos = -1.0f;
                        }
                        // As in bounceOffTarget this is 0.5 - 2·speed·c, with c measured against
                        // the outward direction, so a point moving into the circle (c < 0) gets a
                        // stronger outward push.
                        impulse = 0.5f + ((float) (Math.sin(Math.acos(cos) - 1.5707963267948966d) * speed * 2.0f));
                    }
                    float scale = impulse / dist;
                    float pushX = dx * scale;
                    float pushY = scale * dy;
                    movingPoint.velocityX = (movingPoint.velocityX + pushX) * 0.4f;
                    movingPoint.velocityY = (movingPoint.velocityY + pushY) * 0.4f;
                    float ratio = reach / dist;
                    movingPoint.x = (dx * ratio) + centerX;
                    movingPoint.y = (dy * ratio) + centerY;
                    movingPoint.moved = true;
                }
            }
        }
        // Each overlapping rectangle pushes the point out through the edge it is closest to,
        // setting tapped for the top and bottom edges and dragged for the left and right ones.
        Iterator iterator = ChartState.completedItems.iterator();
        while (iterator.hasNext()) {
            RectangleElementPosition rectangle = (RectangleElementPosition) iterator.next();
            if (intersectsRect(movingPoint, rectangle)) {
                ArrayList distances = new ArrayList();
                float pointX = movingPoint.x;
                float pointY = movingPoint.y;
                float left = rectangle.left;
                float top = rectangle.top;
                float width = rectangle.width;
                float height = rectangle.height;
                float right = left + width;
                float bottom = top + height;
                // Distances to the top, right, bottom and left edges.
                distances.add(Float.valueOf(PhysicsMath.distanceToSegment(pointX, pointY, left, top, left + width, top)));
                distances.add(Float.valueOf(PhysicsMath.distanceToSegment(pointX, pointY, right, top, right, top + height)));
                distances.add(Float.valueOf(PhysicsMath.distanceToSegment(pointX, pointY, left, bottom, left + width, bottom)));
                distances.add(Float.valueOf(PhysicsMath.distanceToSegment(pointX, pointY, left, top, left, top + height)));
                // The list built here holds four values, so minOrNull is not null, and indexOf
                // returns the first minimum: a tie between top and right goes to top.
                int edge = distances.indexOf(CollectionUtils.minOrNull(distances));
                if (edge != 0) {
                    if (edge != 1) {
                        if (edge == 2) {
                            movingPoint.velocityY = Math.abs(movingPoint.velocityY) * 0.2f;
                            movingPoint.y = (movingPoint.radius * 1.01f) + bottom;
                            movingPoint.tapped = true;
                        } else if (edge == 3) {
                            movingPoint.velocityX = (-Math.abs(movingPoint.velocityX)) * 0.2f;
                            float targetX = left - (movingPoint.radius * 1.01f);
                            movingPoint.x = ((targetX - targetX) / 3) + targetX;
                            movingPoint.dragged = true;
                        }
                    } else {
                        movingPoint.velocityX = Math.abs(movingPoint.velocityX) * 0.2f;
                        float currentX = movingPoint.x;
                        float targetX = (movingPoint.radius * 1.01f) + right;
                        // The right edge moves the point only a third of the way to its target per
                        // call: from x 100 toward 130 it goes to 110, so it slides out over
                        // several frames.
                        movingPoint.x = (targetX - currentX) / 3 + currentX;
                        movingPoint.dragged = true;
                    }
                } else {
                    // Top edge: the point is set just above the rectangle, and its vertical
                    // velocity is made negative at 20% of its size.
                    movingPoint.velocityY = (-Math.abs(movingPoint.velocityY)) * 0.2f;
                    movingPoint.y = top - (movingPoint.radius * 1.01f);
                    movingPoint.tapped = true;
                }
            }
        }
    }

    // Converts milliliters into the unit at the given index (US fl oz, UK fl oz, ml, L).
    public final double scaleVolume(int unit, double value) {
        DialogTypeResolver companion = PreferenceKeys.Companion;
        double factor;
        if (unit == 0) {
            FatSecretUtils volumeUnits = VolumeUnits.Companion;
            factor = 0.03381402;
        } else {
            DialogTypeResolver companion2 = PreferenceKeys.Companion;
            if (unit == 1) {
                FatSecretUtils volumeUnits = VolumeUnits.Companion;
                factor = 0.03519508;
            } else {
                DialogTypeResolver companion3 = PreferenceKeys.Companion;
                if (unit == 2) {
                    return value;
                }
                FatSecretUtils volumeUnits = VolumeUnits.Companion;
                factor = 0.001;
            }
        }
        value *= factor;
        return value;
    }

    // Converts a value in the unit at the given index (US fl oz, UK fl oz, ml, L) into milliliters.
    public static double toMilliliters(int unit, double value) {
        DialogTypeResolver companion = PreferenceKeys.Companion;
        double factor;
        if (unit == 0) {
            FatSecretUtils volumeUnits = VolumeUnits.Companion;
            factor = 29.57353;
        } else if (unit == 1) {
            FatSecretUtils volumeUnits = VolumeUnits.Companion;
            factor = 28.41306;
        } else {
            if (unit == 2) {
                return value;
            }
            factor = 1000;
        }
        value *= factor;
        return value;
    }

    /**
     * Computes the OAuth 1.0 HMAC-SHA1 signature over params and returns it URL-encoded, ready to
     * follow oauth_signature=. sortedQuery runs inside, so callers may pass parameters in any
     * order.
     */
    public static String signRequest(String[] params) {
        // Signature base string: the HTTP method, the encoded base URL and the encoded sorted
        // query, joined by &.
        String baseString = joinWithAmpersand(new String[]{"POST", urlEncode("https://platform.fatsecret.com/rest/server.api"), urlEncode(sortedQuery(params))});
        Charset charset = Charsets.UTF_8;
        // The OAuth 1.0 signing key is the consumer secret and token secret joined by &; with no
        // token secret, the key ends in &.
        byte[] keyBytes = "YOUR_CONSUMER_SECRET&".getBytes(charset);
        SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "HMAC-SHA1");
        try {
            Mac mac = Mac.getInstance("HMAC-SHA1");
            mac.init(secretKeySpec);
            byte[] baseBytes = baseString.getBytes(charset);
            byte[] encoded = Base64.encode(mac.doFinal(baseBytes), 0);
            String str = new String(encoded, charset);
            // Trim leading and trailing whitespace, such as the newline added by Base64.
            int end = str.length() - 1;
            int start = 0;
            boolean startFound = false;
            // The scan first moves start past leading characters at or below space. Once
            // startFound is set, it moves end back over trailing ones. An all-blank string ends
            // with start past end and yields an empty signature.
            while (start <= end) {
                boolean isBlank = Intrinsics.compare(str.charAt(!startFound ? start : end), 32) <= 0;
                if (startFound) {
                    if (!isBlank) {
                        break;
                    }
                    end--;
                } else if (isBlank) {
                    start++;
                } else {
                    startFound = true;
                }
            }
            // Base64 output may contain +, / and =, so it is encoded again for use inside the
            // query.
            return urlEncode(str.subSequence(start, end + 1).toString());
        } catch (NoSuchAlgorithmException e) {
            String message = StringFormatter.concat("NoSuchAlgorithmException: ", e.getMessage());
            System.out.println((Object) message);
            return "";
        } catch (InvalidKeyException e) {
            String message = StringFormatter.concat("InvalidKeyException: ", e.getMessage());
            System.out.println((Object) message);
            return "";
        }
    }

    /**
     * Sorts a copy, leaving the caller's array in its order. The sort uses whole name=value
     * strings in natural String order, so format=json precedes method=... and the oauth_ entries,
     * and parameters sharing a name are ordered by value.
     */
    public static String sortedQuery(String[] params) {
        String[] sorted = Arrays.copyOf(params, params.length);
        Arrays.sort(sorted);
        Intrinsics.checkNotNull(sorted);
        return joinWithAmpersand(sorted);
    }

    /**
     * Percent-encodes in UTF-8 in the style OAuth signing expects; null becomes an empty string
     * instead of an exception.
     */
    public static String urlEncode(String str) {
        if (str == null) {
            return "";
        }
        try {
            String encoded = URLEncoder.encode(str, "utf-8");
            // URLEncoder writes a space as + and leaves * unchanged, so these become %20 and %2A:
            // egg salad* gives egg%20salad%2A.
            return StringUtils.replaceAll(StringUtils.replaceAll(StringUtils.replaceAll(StringUtils.replaceAll(StringUtils.replaceAll(StringUtils.replaceAll(encoded, "+", "%20"), "!", "%21"), "*", "%2A"), "\\", "%27"), "(", "%28"), ")", "%29");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Advances the point by delta ms, counted in 16 ms frames. Speed is first capped at 80 with
     * direction kept. Then acceleration is added, the result is damped by 5%, and the position
     * moves by velocity times the frame count. Acceleration is read but not reset here.
     */
    public static void updatePhysics(MovingPoint movingPoint, long delta) {
        float delta2 = delta / 16.0f;
        double speed = Math.sqrt((movingPoint.velocityY * movingPoint.velocityY) + (movingPoint.velocityX * movingPoint.velocityX));
        float f = 80;
        if (f < speed) {
            // Example: velocity (60, 80) has speed 100 and is scaled to (48, 64).
            movingPoint.velocityX = (float) ((movingPoint.velocityX / speed) * f);
            movingPoint.velocityY = (float) ((movingPoint.velocityY / speed) * f);
        }
        float nextVelocityX = (movingPoint.velocityX + (movingPoint.accelX * delta2)) * 0.95f;
        float nextVelocityY = (movingPoint.velocityY + (movingPoint.accelY * delta2)) * 0.95f;
        movingPoint.velocityX = nextVelocityX;
        movingPoint.velocityY = nextVelocityY;
        movingPoint.x += nextVelocityX * delta2;
        movingPoint.y += nextVelocityY * delta2;
    }

    @Override
    public final SelectionResult selectModule(Context context, String str, IVersions versionSource) throws DynamiteModule.LoadingException {
        SelectionResult selection = new SelectionResult();
        int remoteVersion = versionSource.zzb(context, str, true);
        selection.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            selection.selection = 1;
        } else {
            int localVersion = versionSource.zza(context, str);
            selection.localVersion = localVersion;
            if (localVersion != 0) {
                selection.selection = -1;
            }
        }
        return selection;
    }

    /**
     * Text of a milliliter amount in the stored unit. Liters go through CaloryUtils.round; any
     * other unit goes through roundTo with 0 and then a cast to int, so the text has no fractional
     * part.
     */
    public final String formatVolume(double value) {
        String text;
        if (Intrinsics.areEqual(getUnitSystemName(), PreferenceKeys.L.getLabel())) {
            CaloryUtils formatter = AppConstants.formatter;
            text = "" + CaloryUtils.round(scaleVolume(getStoredInt(), value));
        } else {
            CaloryUtils formatter = AppConstants.formatter;
            text = "" + ((int) CaloryUtils.roundTo(0, scaleVolume(getStoredInt(), value)));
        }
        return text;
    }

    /**
     * Numeric counterpart of formatVolume, with the same rounding. The static convertVolume(int,
     * double) with the same name goes the other way, into milliliters.
     */
    public final double convertVolume(double value) {
        double result;
        if (Intrinsics.areEqual(getUnitSystemName(), PreferenceKeys.L.getLabel())) {
            CaloryUtils formatter = AppConstants.formatter;
            result = CaloryUtils.round(scaleVolume(getStoredInt(), value));
        } else {
            CaloryUtils formatter = AppConstants.formatter;
            result = (int) CaloryUtils.roundTo(0, scaleVolume(getStoredInt(), value));
        }
        return result;
    }

    /** A stored water amount (ml) in the chosen unit ([convertVolume]), as the history and macro goals read it. */
    public final double getVolumeValue(double value) {
        return convertVolume(value);
    }

    @Override
    public final Object convert(com.google.android.gms.common.api.Result value) {
        // Every Result converts to null.
        return null;
    }

    /**
     * As the exception mapper of a Google API client (kind 27): a failed call's status becomes an
     * ApiException that carries it.
     */
    @Override
    public final Exception getException(com.google.android.gms.common.api.Status status) {
        return com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(status);
    }

    /**
     * Opens an ad overlay by one of two paths. When parcel.p0 is 4 and parcel.c is null, the click
     * callback and zzdG run first, each only if present, and PhysicsMath.startAdActivity launches
     * with parcel.a. Otherwise the parcel is bundled into an explicit Intent for the AdActivity
     * class and started through ActivityStarter.
     */
    public static final void showAdOverlay(Context context, AdOverlayInfoParcel parcel, boolean z) {
        if (parcel.p0 == 4 && parcel.c == null) {
            AdClickCallback clickCallback = parcel.b;
            if (clickCallback != null) {
                clickCallback.onAdClicked();
            }
            zzdgn zzdgnValue = parcel.z0;
            if (zzdgnValue != null) {
                zzdgnValue.zzdG();
            }
            Activity activity = parcel.d.zzi();
            zzc overlayInfo = parcel.a;
            // The activity from parcel.d is used only when parcel.a exists, its o0 flag is set and
            // the activity is not null; otherwise the passed context is used.
            Context targetContext = (overlayInfo != null && overlayInfo.o0 && activity != null) ? activity : context;
            PhysicsMath overlayLauncher = AdRuntime.current.overlayLauncher;
            OverlayCallback callback = overlayInfo != null ? overlayInfo.Z : null;
            PhysicsMath.startAdActivity(targetContext, overlayInfo, parcel.Z, callback);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", parcel.r0.d);
        intent.putExtra("shouldCallOnOverlayOpened", z);
        Bundle bundle = new Bundle(1);
        // The receiving activity looks up the bundle by this exact key string, so both spellings
        // must stay identical.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", parcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ActivityStarter activityStarter = AdRuntime.current.activityStarter;
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 20:
                return "com.google.android.datatransport.events";
            case 21:
                EventStoreSettings settings = EventStoreSettings.instance;
                if (settings != null) {
                    return settings;
                }
                // A missing EventStoreSettings.instance fails here with NullPointerException
                // rather than being handed on as null.
                throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
            default:
                return new SystemClock2(0);
        }
    }

    // The home circle's physics steps under the names its frame loop (app.game.PointPhysics) calls.

    public static void resolveDraggedCollisions(MovingPoint movingPoint, ArrayList points) {
        // Runs attractParticles, so nothing happens unless the point is selected.
        attractParticles(movingPoint, points);
    }

    public static void constrainBluePoint(MovingPoint movingPoint) {
        // Keeps the point within the ChartState.defaultSize circle through bounceOffTarget.
        bounceOffTarget(movingPoint);
    }

    public static void constrainRedPoint(MovingPoint movingPoint) {
        // One-argument overload: collisions with the ChartState circles and rectangles; the
        // two-argument overload below handles point-to-point overlap through collideAll.
        resolveCollisions(movingPoint);
    }

    public static void resolveCollisions(MovingPoint movingPoint, ArrayList points) {
        collideAll(movingPoint, points);
    }

    public static void keepInBounds(MovingPoint movingPoint, int width, int height) {
        bounceOffWalls(movingPoint, width, height);
    }

    /**
     * Tilt values act as forces, scaled by delta and blocked per axis while dragged or tapped is
     * set.
     */
    public static void applyTilt(MovingPoint movingPoint, float tiltX, float tiltY, long delta) {
        applyForce(movingPoint, tiltX, tiltY, delta);
    }

    public static void updatePosition(MovingPoint movingPoint, long delta) {
        updatePhysics(movingPoint, delta);
    }

    public static boolean overlaps(MovingPoint movingPoint, RectangleElementPosition rectangle) {
        // Same grown-box test as intersectsRect.
        return intersectsRect(movingPoint, rectangle);
    }

    /** A fast's length in seconds, as the fasting log card shows it (AnalyticsTracker.formatDuration). */
    public static String formatDuration(long seconds) {
        return AnalyticsTracker.formatDuration(seconds);
    }

    /** A fast's start or end on the fasting log card: its day, then its time of day. */
    public static String formatDate(Activity activity, java.util.Date date) {
        // Day and time are joined by a line break, so the card shows them on two lines.
        return AnalyticsTracker.formatDay(date) + "\n" + AnalyticsTracker.formatTime(activity, date);
    }
}
