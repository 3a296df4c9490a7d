/*
 * Sends a batch of stats events as one request: invokeSuspend has StatsPayloadBuilder work on a
 * new JSON payload using the context and event list, configures the request object with the server
 * URL, a gzip Content-Encoding header and a version header, and passes the payload to send through
 * a RequestConfig. On success the request object is returned; any exception ends in the catch
 * below and yields Unit.
 */
package app.stats.billing;

import android.content.Context;

import com.pelririx.android.stats.StatsUtils;
import kotlin.jvm.internal.Intrinsics;

import com.pelririx.android.stats.StatsUtils;
import com.pelririx.android.stats.logging.StatsLoggerKt;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import app.log.ErrorMessageProvider;
import network.FoodMenuPopup;
import org.json.JSONObject;
import app.http2.StatsPayloadBuilder;
import requests.RequestConfig;
import app.text.regex.StringUtils;

public final class SendEventsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final List events;

    public SendEventsAction(Context context, List list) {
        this(context, list, null);
    }

    public SendEventsAction(Context context, List list, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.events = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendEventsAction(this.$context, this.events, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEventsAction) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result;
        Context context = this.$context;
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        androidx.camera.extensions.internal.sessionprocessor.d_2.Q($result);
        try {
            List list = this.events;
            // These checks sit inside the try, so a null context or event list also ends in the
            // catch and turns sending off.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "events");
            StatsPayloadBuilder statsPayloadBuilder = new StatsPayloadBuilder(context, list, 0);
            JSONObject payload = new JSONObject();
            // The same payload object later becomes both the body and requestConfig.payload, so
            // whatever invoke writes into it reaches both.
            statsPayloadBuilder.invoke(payload);
            FoodMenuPopup foodMenuPopup = new FoodMenuPopup(7);
            // result is set before the request is configured; if a later step throws, the catch
            // replaces it with Unit.
            result = foodMenuPopup;
            foodMenuPopup.url = StatsUtils.serverUrl("https://stats.example/stats");
            ((HashMap) foodMenuPopup.headers).put("Content-Encoding", "gzip");
            String version = StringUtils.replace("stats-apk-1.2.1.197-SNAPSHOT", "-SNAPSHOT", "");
            ((HashMap) foodMenuPopup.headers).put("Pelririx-Stats-Version", version);
            foodMenuPopup.setBody(payload);
            RequestConfig requestConfig = new RequestConfig();
            requestConfig.context = context;
            requestConfig.payload = payload;
            foodMenuPopup.send(requestConfig);
        } catch (Exception e) {
            // Any failure switches stats sending off and is logged
            StatsUtils.INSTANCE.setSending(false);
            StatsLoggerKt.loge(e, new ErrorMessageProvider(e, 13));
            result = Unit.INSTANCE;
        }
        return result;
    }
}
