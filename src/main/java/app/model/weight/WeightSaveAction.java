package app.model.weight;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Loads the weight screens' data into the view model: the sorted logs, the summary card, the weight
 * chart and the 14-day chart, then clears isLoading. Runs when the model is built, when the weight
 * screen resumes and when the weight history changes.
 */
public final class WeightSaveAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProgressViewModel host;

    public WeightSaveAction(ProgressViewModel host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WeightSaveAction(host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WeightSaveAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        new WeightSortCoroutine(host, null).invokeSuspend(Unit.INSTANCE);
        new FeedbackSummaryJob(host, null).invokeSuspend(Unit.INSTANCE);
        new WeightChartLoadCoroutine(host, null).invokeSuspend(Unit.INSTANCE);
        new ChartDataJob(host, null).invokeSuspend(Unit.INSTANCE);
        host.isLoading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
