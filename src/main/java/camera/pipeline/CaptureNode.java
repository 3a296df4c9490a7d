/*
 * Builds and tears down an image capture processing graph on the main thread. The constructor
 * unpacks the capture options, picks an IO executor, and creates a SurfaceNode fed by input and
 * postview edges. It then chooses an image reader whose surface becomes the node's surface, and
 * gives every edge a listener: ImageConsumer for node inputs, CaloryLogDao on queue for output
 * edges, and InputEdgeListener on edgeHolder for processing inputs. The shared state collects the
 * surface node, reader output and OutputConfig. release() reads them back, closes the surface, and
 * runs a close task once the surface has terminated.
 */
package camera.pipeline;

import android.util.Size;
import android.view.Surface;

import androidx.appcompat.widget.j3_2;

import com.facebook.y_2;

import core.CallbackImageReader;
import core.CloseTask;
import core.FixedSurface;
import core.RowScope2;
import core.StateCaptureCallback;

import edge.Edge;

import executor.BackgroundExecutor;
import executor.OrderedExecutor;

import futures.FutureHelpers;

import impl.CaptureCallbackBase;
import impl.CaptureSettings;
import capture.CaptureSurface;
import impl.ConfigUnpacker;
import impl.LabelUpdater;
import capture.CaptureSettingsBuilder;
import impl.PageFragmentFactory;
import impl.UseCaseOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import media.SubtitleUpdater;

import ui.shape.AppDispatchers;

import options.IoOptions;
import options.TargetOptions;

import androidx.core.util.Preconditions;

import quirk.AppFeatures;
import quirks.SerialProcessingQuirk;

import reader.ReaderHandle;

import steps.DialogTypeResolver;

import support.EdgeRouter;
import support.LiveDataUpdater;
import support.ThreadChecks;

import tasks.BoundTask;

import threads.CoroutineUtils;

public final class CaptureNode {

    public final CaptureSettings config;
    public final j3_2 state;
    public final EdgeRouter queue;
    public final CaloryLogs edgeHolder;
    public final SurfaceNode surfaceNode;

    public CaptureNode(CaptureSettings cameraConfig, Size surfaceSize, boolean useSurfaceInput) {
        ThreadChecks.checkMainThread();

        this.config = cameraConfig;
        // Construction fails without a CAPTURE_UNPACKER. The error message names the target from
        // TARGET_NAME, or uses the config's toString when that option is unset.
        ConfigUnpacker unpacker = (ConfigUnpacker) cameraConfig.retrieveOption(UseCaseOptions.CAPTURE_UNPACKER, null);
        if (unpacker == null) {
            String fallbackName = cameraConfig.toString();
            throw new IllegalStateException("Implementation is missing option unpacker for " + ((String) cameraConfig.retrieveOption(TargetOptions.TARGET_NAME, fallbackName)));
        }
        CaptureSettingsBuilder optionsBuilder = new CaptureSettingsBuilder();
        unpacker.unpack(cameraConfig, optionsBuilder);
        optionsBuilder.build();

        this.state = new j3_2(1);
        this.queue = new EdgeRouter(5, 0);
        BackgroundExecutor backgroundDispatcher = CoroutineUtils.ioExecutor();
        // Takes IO_EXECUTOR from the config, with the shared IO executor as the default.
        Executor ioExecutor = (Executor) cameraConfig.retrieveOption(IoOptions.IO_EXECUTOR, backgroundDispatcher);
        Objects.requireNonNull(ioExecutor);
        this.edgeHolder = new CaloryLogs();
        // When SerialProcessingQuirk is present, the executor is wrapped in an OrderedExecutor
        // before processing uses it.
        if (AppFeatures.instance.findFeature(SerialProcessingQuirk.class) != null) {
            this.edgeHolder.executor = new OrderedExecutor(ioExecutor);
        } else {
            this.edgeHolder.executor = ioExecutor;
        }
        this.edgeHolder.effect = null;
        int inputFormat = this.config.getInputFormat();
        Integer defaultInputFormat = (Integer) this.config.retrieveOption(CaptureSettings.BUFFER_FORMAT, null);
        // The output format is BUFFER_FORMAT when that is set, otherwise 256. The input format
        // comes straight from the config.
        int outputFormat = defaultInputFormat != null ? defaultInputFormat : 256;
        com.google.android.gms.internal.ads.a_2.n(this.config.retrieveOption(CaptureSettings.READER_PROVIDER, null));
        Edge imageInput = new Edge();
        Edge postviewInput = new Edge();
        this.surfaceNode = new SurfaceNode(surfaceSize, inputFormat, outputFormat, useSurfaceInput, imageInput, postviewInput);
        // The state was just created and holds no surface node or output yet, so this check passes
        // for each new CaptureNode.
        Preconditions.checkState((SurfaceNode) this.state.f == null && (RowScope2) this.state.c == null, "CaptureNode does not support recreation yet.");
        this.state.f = this.surfaceNode;
        StateCaptureCallback captureCallback = new StateCaptureCallback(this.state, 1);
        ImageConsumer consumer;
        LabelUpdater target;
        // Without surface input, a CallbackImageReader is used and node images go to a mode 0
        // consumer. With surface input, a reader handle wrapped in LiveDataUpdater is used, stored
        // on the state, and images go to a mode 1 consumer.
        if (!useSurfaceInput) {
            int width = surfaceSize.getWidth();
            int height = surfaceSize.getHeight();
            CallbackImageReader callbackReader = new CallbackImageReader(width, height, inputFormat, 4);
            target = callbackReader;
            // Combines the capture callbacks, leaving out the no-op ones.
            List list = Arrays.asList(new CaptureCallbackBase[]{captureCallback, callbackReader.captureCallback});
            if (!list.isEmpty()) {
                if (list.size() == 1) {
                    CaptureCallbackBase single = (CaptureCallbackBase) list.get(0);
                } else {
                    ArrayList filtered = new ArrayList();
                    for (CaptureCallbackBase next : (List<CaptureCallbackBase>) list) {
                        if (!(next instanceof PageFragmentFactory)) {
                            filtered.add(next);
                        }
                    }
                }
            }
            consumer = new ImageConsumer(this.state, 0);
        } else {
            ReaderHandle readerHandle = SubtitleUpdater.createImageReader(surfaceSize.getWidth(), surfaceSize.getHeight(), inputFormat, 4);
            LabelUpdater wrappedReader = new LiveDataUpdater(readerHandle);
            this.state.g = wrappedReader;
            consumer = new ImageConsumer(this.state, 1);
            target = wrappedReader;
        }
        // Whichever reader was chosen must supply a surface. It is wrapped with the capture size
        // and input format, and the node accepts a surface only once.
        Surface surface = target.getSurface();
        Objects.requireNonNull(surface);
        Preconditions.checkState(this.surfaceNode.surface == null, "The surface is already set.");
        this.surfaceNode.surface = new FixedSurface(surface, surfaceSize, inputFormat);
        this.state.c = new RowScope2(target);
        // Reader events are delivered on the main executor, which matches the main-thread checks
        // in release() and ImageConsumer.
        target.setListener(new BodyMetricsFragment(this.state, 0), CoroutineUtils.mainExecutor());
        imageInput.listener = consumer;
        // Postview input always uses mode 2, whichever reader was chosen.
        postviewInput.listener = new ImageConsumer(this.state, 2);
        Edge imageEdge = new Edge();
        Edge postviewImageEdge = new Edge();
        Edge requestEdge = new Edge();
        this.state.e = new OutputConfig(imageEdge, postviewImageEdge, requestEdge, inputFormat, outputFormat);
        // Each output edge gets its own CaloryLogDao on the same queue: key 0 for images, 1 for
        // postview and 2 for requests.
        imageEdge.listener = new CaloryLogDao(this.queue, 0);
        postviewImageEdge.listener = new CaloryLogDao(this.queue, 1);
        requestEdge.listener = new CaloryLogDao(this.queue, 2);
        Edge inputEdge = new Edge();
        Edge postviewInputEdge = new Edge();
        // One InputConfig instance is shared by queue and edgeHolder, so both see the same input
        // edges and formats.
        InputConfig inputConfig = new InputConfig(inputEdge, postviewInputEdge, inputFormat, outputFormat);
        this.queue.inputConfig = inputConfig;
        this.edgeHolder.inputConfig = inputConfig;
        inputEdge.listener = new InputEdgeListener(this.edgeHolder, 0);
        postviewInputEdge.listener = new InputEdgeListener(this.edgeHolder, 1);
        this.edgeHolder.packetOperation = new AppDispatchers(23);
        this.edgeHolder.encodeOperation = new DialogTypeResolver(20);
        this.edgeHolder.resultOperation = new AppDispatchers(21);
        this.edgeHolder.saveOperation = new DialogTypeResolver(19);
        this.edgeHolder.cropOperation = new DialogTypeResolver(21);
        this.edgeHolder.bitmapOperation = new DialogTypeResolver(22);
        this.edgeHolder.decodeOperation = new AppDispatchers(20);
        // 35 is the YUV_420_888 image format.
        if (inputFormat == 35 || (y_2) this.edgeHolder.effect != null) {
            this.edgeHolder.yuvOperation = new AppDispatchers(22);
        }
        y_2 effect = (y_2) this.edgeHolder.effect;
        if (effect != null) {
            this.edgeHolder.effectOperation = new BoundTask(effect, 5);
        }
    }

    /**
     * Call only after construction. The node and current output must be present on the state or
     * requireNonNull throws; the previous output may be null. The surface is closed first, and the
     * CloseTask for both outputs runs on the main executor once the surface's termination future
     * completes.
     */
    public final void release() {
        ThreadChecks.checkMainThread();
        j3_2 state2 = this.state;
        ThreadChecks.checkMainThread();
        SurfaceNode node = (SurfaceNode) state2.f;
        Objects.requireNonNull(node);
        RowScope2 currentOutput = (RowScope2) state2.c;
        Objects.requireNonNull(currentOutput);
        RowScope2 previousOutput = (RowScope2) state2.d;
        CaptureSurface nodeSurface = node.surface;
        Objects.requireNonNull(nodeSurface);
        nodeSurface.close();
        CaptureSurface closedSurface = node.surface;
        Objects.requireNonNull(closedSurface);
        FutureHelpers.withoutCancellation(closedSurface.terminationFuture).addListener(new CloseTask(currentOutput, previousOutput, 1), CoroutineUtils.mainExecutor());
    }
}
