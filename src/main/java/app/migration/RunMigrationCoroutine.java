/*
 * Coroutine body that starts one entry's migration. It logs the entry and builds a food-get URL
 * from its ndbno. It then sends the request with a FoodSugarMigrationCallback bound to the same
 * entry, application and observer. It returns Unit right after sending, without waiting for the
 * reply. If building the URL or sending throws, it reports 400 directly and returns whatever the
 * listener's onResult returns.
 */
package app.migration;

import app.billing.AnalyticsTracker;
import app.billing.FatSecretUtils;
import app.calory.util.CaloryUtils;

import com.ralvotia.calory.model.recentlog.RecentCaloryLog;
import com.ralvotia.calory.utils.CaloryApplication;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import results.ErrorResultListener;
import results.ResultListener;

public final class RunMigrationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final CaloryApplication $application;
	public final RecentCaloryLog $log;
	public final ResultListener $observer;

	public RunMigrationCoroutine(RecentCaloryLog recentCaloryLog, ResultListener resultListener, CaloryApplication caloryApplication, Continuation continuation) {
		super(2, continuation);
		this.$log = recentCaloryLog;
		this.$observer = resultListener;
		this.$application = caloryApplication;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		ResultListener observer = this.$observer;
		CaloryApplication application = this.$application;
		return new RunMigrationCoroutine($log, observer, application, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		// Each invocation builds a new instance and runs its body at once.
		return ((RunMigrationCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		ResultListener observer = this.$observer;
		androidx.camera.extensions.internal.sessionprocessor.d_2.Q(obj);
		RecentCaloryLog log = this.$log;
		CaloryUtils.logWithTag("RecentLog: CalledAPI " + log.getNdbno() + " " + log.getFood_name() + " " + log.getServingSize() + " " + log.getUniqueId(), "RunMigration:");
		Object result;
		try {
			String url = FatSecretUtils.buildFoodGetUrl(log.getNdbno());
			AnalyticsTracker.sendRequest(0, new FoodSugarMigrationCallback(log, this.$application, observer), url);
			result = Unit.INSTANCE;
		} catch (Exception e) {
			// Only failures before the request is sent land here; errors in the reply are reported
			// by the callback.
			result = ((ErrorResultListener) observer).onResult(new Integer(400));
		}
		return result;
	}
}
