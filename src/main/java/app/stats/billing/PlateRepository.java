/*
 * Runs a two-argument suspend body chosen by caseIndex, though every case, 0 through 4, does the
 * same work: read PelririxStats.appContext, pass it to StatsUtils.INSTANCE.sendStatsRequest and
 * return Unit, or fail when it is null. create copies the case into a fresh instance bound to the
 * given continuation, and invoke always goes through create and then invokeSuspend, so each call
 * runs on a new object. No branch suspends, so a single invokeSuspend call finishes the work.
 */
package app.stats.billing;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.pelririx.android.stats.PelririxStats;
import com.pelririx.android.stats.StatsUtils;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PlateRepository extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in create, invoke and invokeSuspend; any value outside 0 to 3 is treated
     * as 4.
     */
    public final int caseIndex;

    public PlateRepository(int n, Continuation continuation) {
        // The 2 given to super matches the two arguments invoke takes, an unused object and the
        // continuation.
        super(2, continuation);
        this.caseIndex = n;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int n = this.caseIndex;
        // Each else binds to the nearest if: n == 3 gives case 3, 2 gives 2, 1 gives 1, and any
        // other nonzero n, such as 7 or -1, gives 4, while n == 0 falls through to the last line.
        if (n != 0) if (n != 1) if (n != 2) if (n != 3) return new PlateRepository(4, continuation);
        else return new PlateRepository(3, continuation);
        else return new PlateRepository(2, continuation);
        else return new PlateRepository(1, continuation);
        return new PlateRepository(0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a Continuation or the cast throws ClassCastException; obj goes on to
        // create, which ignores it.
        Continuation continuation = (Continuation) obj2;
        int n = this.caseIndex;
        // Every branch does the same thing: the fresh instance from create runs with Unit as its
        // resumed value.
        if (n != 0) if (n != 1) if (n != 2) if (n != 3) return ((PlateRepository) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        else return ((PlateRepository) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        else return ((PlateRepository) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        else return ((PlateRepository) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        return ((PlateRepository) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int n = this.caseIndex;
        // Traced like create: 3 runs the second block, 2 the third, 1 the fourth and 0 the last,
        // and all five blocks behave the same.
        if (n != 0) if (n != 1) if (n != 2) if (n != 3) {
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
            StatsUtils statsUtils = StatsUtils.INSTANCE;
            Context access$getAppContext$p = PelririxStats.appContext;
            if (access$getAppContext$p != null) {
                statsUtils.sendStatsRequest(access$getAppContext$p);
                return Unit.INSTANCE;
            }
            // checkNotNullParameter throws on its null argument, so a missing appContext ends here
            // and throw null is not reached; the same holds in each block below.
            Intrinsics.checkNotNullParameter(null, "appContext");
            throw null;
        } else {
            CoroutineSingletons coroutineSingletons22 = CoroutineSingletons.COROUTINE_SUSPENDED;
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
            StatsUtils statsUtils2 = StatsUtils.INSTANCE;
            Context access$getAppContext$p2 = PelririxStats.appContext;
            if (access$getAppContext$p2 != null) {
                statsUtils2.sendStatsRequest(access$getAppContext$p2);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "appContext");
            throw null;
        } else {
            CoroutineSingletons coroutineSingletons23 = CoroutineSingletons.COROUTINE_SUSPENDED;
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
            StatsUtils statsUtils3 = StatsUtils.INSTANCE;
            Context access$getAppContext$p3 = PelririxStats.appContext;
            if (access$getAppContext$p3 != null) {
                statsUtils3.sendStatsRequest(access$getAppContext$p3);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "appContext");
            throw null;
        } else {
            CoroutineSingletons coroutineSingletons24 = CoroutineSingletons.COROUTINE_SUSPENDED;
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
            StatsUtils statsUtils4 = StatsUtils.INSTANCE;
            Context access$getAppContext$p4 = PelririxStats.appContext;
            if (access$getAppContext$p4 != null) {
                statsUtils4.sendStatsRequest(access$getAppContext$p4);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "appContext");
            throw null;
        } else {
            CoroutineSingletons coroutineSingletons25 = CoroutineSingletons.COROUTINE_SUSPENDED;
            androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
            StatsUtils statsUtils5 = StatsUtils.INSTANCE;
            Context access$getAppContext$p5 = PelririxStats.appContext;
            if (access$getAppContext$p5 != null) {
                statsUtils5.sendStatsRequest(access$getAppContext$p5);
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "appContext");
            throw null;
        }
    }
}
