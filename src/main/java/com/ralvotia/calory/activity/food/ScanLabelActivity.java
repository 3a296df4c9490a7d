/*
 * Screen that shows the stored scan labels in a list beside a camera preview, with reset and done
 * buttons. onCreate resets the shared scan flags, loads labels from AppStore into an adapter,
 * wires both buttons, colors the views from the theme and requests the permission of type 2.
 * onStatusChanged, from ActionCallback, reacts to status 2 by requesting the camera provider and
 * running a follow-up action on the main thread once it is ready. The executor obtained through
 * executorLazy is shut down in onDestroy.
 */
package com.ralvotia.calory.activity.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import action.DelayedAction;

import app.billing.ActionCallback;
import app.billing.FatSecretUtils;

import app.tasks.DispatchLambda;

import com.ralvotia.calory.R;
import com.ralvotia.calory.activity.BaseActivity;
import com.ralvotia.calory.model.common.ThemeModel;
import com.ralvotia.calory.utils.CaloryApplication;
import com.ralvotia.calory.view.CustomeTextView;
import com.google.android.material.progressindicator.BaseProgressIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import lazy.FunnelKeyHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.core.content.ContextCompat;

import app.food.callbacks.ScanLabelClickListener;
import app.food.callbacks.SingleThreadExecutorProvider;

import scanner.ScanState;
import scanmode.ScanMode;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.jvm.internal.Intrinsics;

import app.adapter2.ScanLabelAdapter;

import app.calory.util.AppStore;

import app.theme.ThemeColorHelper;

public final class ScanLabelActivity extends BaseActivity implements ActionCallback {
    /**
     * Empty until onCreate replaces it with the list from AppStore.getScanLabels and hands it to
     * the adapter.
     */
    public ArrayList<com.ralvotia.calory.model.foodmodel.ScanLabelModel> labels;
    public RecyclerView recyclerView;
    public PreviewView cameraPreview;
    public ScanLabelAdapter adapter;
    /**
     * Built from SingleThreadExecutorProvider; onDestroy reads its value as an ExecutorService and
     * shuts it down.
     */
    public final FunnelKeyHolder executorLazy;
    public CustomeTextView resetButton;
    public CustomeTextView doneButton;
    public AppCompatTextView scanningText;
    public CircularProgressIndicator progressIndicator;

    /**
     * Set on each status 2 callback; a later callback replaces the earlier future.
     */
    public ListenableFuture<ProcessCameraProvider> labelFuture;
    public CaloryApplication application4;
    /** The application, as the scan screen's listeners read it. */
    public CaloryApplication caloryApplication = CaloryApplication.instance;
    /**
     * Starts as the colorPrimary resource id. onCreate overwrites it with ThemeColorHelper's
     * result, which is then passed straight to setTextColor and setIndicatorColor as a color
     * value.
     */
    public int colorResId;
    /**
     * Built with an initializer bound to this activity.
     */
    public final FunnelKeyHolder scannerLazy;
    /** The marker value that the scan screen's click listeners read on each click (no other use). */
    public static final int DEFAULT_RESULT = 0;

    public ScanLabelActivity() {
        new HashMap<>();
        this.labels = new ArrayList<>();
        new HashMap<>();
        SingleThreadExecutorProvider executorProvider = SingleThreadExecutorProvider.INSTANCE;
        this.executorLazy = new FunnelKeyHolder(executorProvider);
        this.colorResId = R.color.colorPrimary;
        DispatchLambda initializer = new DispatchLambda(this, 17);
        this.scannerLazy = new FunnelKeyHolder(initializer);
    }

    @Override
    public final void onRefresh() {

    }

    /**
     * Only status 2 acts: it asks CameraX for the process camera provider and adds a listener that
     * runs on the main thread once that future completes. Other statuses are ignored.
     */
    @Override
    public final void onStatusChanged(int status) {
        if (status == 2) {
            this.labelFuture = ProcessCameraProvider.getInstance(this);
            this.labelFuture.addListener(new DelayedAction(this, 5), ContextCompat.getMainExecutor(this));
        }

    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 repeats the type 2 permission request made in onCreate when that result
        // comes back.
        if (requestCode == 101) {
            this.requestPermissionForType(this, 2);
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Result code 0 is Activity.RESULT_CANCELED.
        this.setResult(0);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scan_label);
        this.colorResId = ThemeColorHelper.getThemeColorDefault(ThemeColorHelper.INSTANCE, this, 2);
        // This flag is static, so it is reset here on every open rather than kept from an earlier
        // visit.
        ScanState.processing = false;
        // This screen reads labels only: its frames go to text recognition, not to the barcode scanner.
        ScanMode.barcodeMode = false;
        CaloryApplication instance = CaloryApplication.instance;
        this.application4 = FatSecretUtils.getAppInstance();
        this.recyclerView = (RecyclerView) this.findViewById(R.id.recycle_label);
        this.cameraPreview = (PreviewView) this.findViewById(R.id.cameraPreviewView);
        this.resetButton = (CustomeTextView) this.findViewById(R.id.txt_reset);
        this.doneButton = (CustomeTextView) this.findViewById(R.id.txt_done);
        this.scanningText = (AppCompatTextView) this.findViewById(R.id.txtScanning);
        this.progressIndicator = (CircularProgressIndicator) this.findViewById(R.id.progressIndicator);
        // Replaces the constructor's empty list; the adapter receives this list once the recycler
        // is set up.
        this.labels = AppStore.getScanLabels();
        CaloryApplication application = this.application4;
        Intrinsics.checkNotNull(application);
        this.adapter = new ScanLabelAdapter(this, this, application);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        RecyclerView list = this.recyclerView;
        Intrinsics.checkNotNull(list);
        list.setLayoutManager(layoutManager);
        list = this.recyclerView;
        Intrinsics.checkNotNull(list);
        list.setAdapter(this.adapter);
        ScanLabelAdapter labelAdapter = this.adapter;
        if (labelAdapter != null) {
            labelAdapter.setData(this.labels);
        }

        View clickView = this.resetButton;
        Intrinsics.checkNotNull(clickView);
        // The second argument tells the reset (0) and done (1) listeners apart.
        clickView.setOnClickListener(new ScanLabelClickListener(this, 0));
        clickView = this.doneButton;
        Intrinsics.checkNotNull(clickView);
        clickView.setOnClickListener(new ScanLabelClickListener(this, 1));
        // Type 2 is the same value onStatusChanged waits for before it starts the camera.
        this.requestPermissionForType(this, 2);
        TextView textView = this.resetButton;
        if (textView != null) {
            textView.setTextColor(this.colorResId);
        }

        textView = this.doneButton;
        if (textView != null) {
            textView.setTextColor(this.colorResId);
        }

        textView = this.scanningText;
        if (textView != null) {
            textView.setTextColor(this.colorResId);
        }

        BaseProgressIndicator indicator = this.progressIndicator;
        if (indicator != null) {
            // The track uses the theme background color and the indicator uses colorResId,
            // matching the text colors above.
            indicator.setTrackColor(ThemeModel.Companion.getBackgroundColor(this));
        }

        indicator = this.progressIndicator;
        if (indicator != null) {
            indicator.setIndicatorColor(this.colorResId);
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // shutdown stops new tasks from being accepted; tasks already submitted still run, and the
        // call does not wait for them.
        Object executor = this.executorLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(executor, "getValue(...)");
        ((ExecutorService) executor).shutdown();
    }
}
