package com.ralvotia.calory

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.media.Image
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.billing.PlanRegistry
import app.billing.syncPurchasesCoroutine
import app.checks.PreferenceStore
import com.android.billingclient.api.Purchase
import app.ui.compose.UploadTask
import cameraanalysis.ImageAnalysisUseCase
import com.ralvotia.calory.model.profile.ProfileModel
import com.ralvotia.calory.utils.CaloryApplication
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A user past the tutorial whose profile is stored, as the tutorial's last step leaves them. */
fun tutorialDoneWithProfile(app: CaloryApplication) {
    PreferenceStore.putBoolean(app.prefs, "tutorial_finish", true)
    val profile = ProfileModel().apply { name = "Anna"; weight = 70f; weightTarget = 65f; height = 170f; birthdate = "1990-01-01"; calculatedGoal = 1800.0 }
    UploadTask(app, false, profile, 3).invoke(null)
}

/** Lets the app's worker threads run, handing their results to the main looper, until [done] (at most ~15 s). */
fun until(done: () -> Boolean) {
    for (step in 1..100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(50)
    }
    throw AssertionError("not done in time")
}

/** Makes the app paid as a purchase that the store reports does: handed to the app's own purchase sync (tests only). */
fun paid() {
    PlanRegistry.pendingOffers.add(Purchase("{\"productId\":\"calory.yearly\",\"purchaseState\":0,\"purchaseToken\":\"t\"}", "s"))
    syncPurchasesCoroutine { }
    PlanRegistry.pendingOffers.clear()
}

/** The camera's part: hands each frame analysis bound to [context]'s camera one frame (there is no camera here). */
fun camera(context: Context) {
    for (analysis in ProcessCameraProvider.getInstance(context).get().boundUseCases.filterIsInstance<ImageAnalysisUseCase>()) {
        analysis.analyze(object : ImageProxy {
            override fun getImage(): Image = Frame()
            override fun getImageInfo() = ImageInfo { 0 }
            override fun close() {}
        })
    }
}

/** A camera frame (there is no camera here). */
private class Frame : Image() {
    override fun getFormat() = ImageFormat.YUV_420_888
    override fun getWidth() = 640
    override fun getHeight() = 480
    override fun getTimestamp() = 0L
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes(): Array<Plane> = emptyArray()
    override fun close() {}
}

/** Taps the Compose element under [root] that shows [label] (its nearest clickable node). */
fun clickText(root: View, label: String) {
    var node = composeNodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
    while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
    node.config[SemanticsActions.OnClick].action!!.invoke()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
fun composeNodes(root: View): Sequence<SemanticsNode> {
    for (step in 1..10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        views(root).filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
    }
    return views(root).filterIsInstance<ViewRootForTest>().flatMap { owner ->
        generateSequence(listOf(owner.semanticsOwner.unmergedRootSemanticsNode)) { level -> level.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
    }
}

/** The texts of the screen's Compose content. */
fun composeTexts(activity: Activity): List<String> =
    composeNodes(activity.window.decorView).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }.toList()

fun views(root: View): Sequence<View> = sequence {
    yield(root)
    if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
}
