/*
 * Coroutine body that NutrientParser launches on the main dispatcher to deliver a parsed nutrient
 * map. It calls the analyzer's onResult with the map and the current ScanMode.barcodeMode value,
 * but only when the map holds the calorie key; otherwise that frame's result is dropped.
 */
package app.nutrition.scan;

import android.util.Log;

import kotlin.Unit;

import java.util.HashMap;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import scanmode.ScanMode;

public final class CycleCompleteAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HashMap $parseNutrientsList;
    public final NutritionImageAnalyzer this$0;

    public CycleCompleteAction(HashMap hashMap, NutritionImageAnalyzer nutritionImageAnalyzer, Continuation continuation) {
        super(2, continuation);
        this.$parseNutrientsList = hashMap;
        this.this$0 = nutritionImageAnalyzer;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured map and analyzer are passed on unchanged, so every copy reports the same
        // map.
        return new CycleCompleteAction(this.$parseNutrientsList, this.this$0, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh copy and runs its body straight away; the body never suspends, so
        // Unit is returned.
        CycleCompleteAction action = (CycleCompleteAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
        HashMap hashMap = this.$parseNutrientsList;
        // Results are only reported once the calories were found
        if (hashMap.size() > 0 && hashMap.containsKey(AppDatabase.calory.getKey())) {
            // barcodeMode is read when this runs on the main thread, not when the frame was
            // analyzed.
            this.this$0.onResult.invoke(hashMap, ScanMode.barcodeMode);
            Log.d("Jordan ", "Cycle Complete");
        }
        return Unit.INSTANCE;
    }
}
