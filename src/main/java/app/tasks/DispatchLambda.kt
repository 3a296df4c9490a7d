/*
 * Runs one of many small zero-argument actions, chosen by the integer kind and applied to the
 * single captured object. invoke is the entry point. Some kinds compute and return a value
 * directly, such as text helpers, input services, shaders, database helpers or a decoded image.
 * Side-effecting kinds go through runAction, and camera kinds go through createImageAnalysis; both
 * switch on kind again. The captured object must have the type each branch casts it to, or the
 * call fails with a ClassCastException.
 */
package app.tasks

import android.app.Activity
import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.health.platform.client.impl.data.ProtoParcelable
import androidx.room.RoomDatabase
import com.ralvotia.calory.activity.food.BarcodeScanActivity
import com.ralvotia.calory.activity.food.ScanLabelActivity
import com.ralvotia.calory.activity.plates.AddPlateActivity
import com.ralvotia.calory.jetpack.activity.fasting.FastingPlanListActivity
import com.ralvotia.calory.jetpack.activity.macro.MacroEditActivity
import com.ralvotia.calory.model.databasemodel.NutritionProcessValue
import com.ralvotia.calory.model.healthConnect.HealthConnectModel
import com.ralvotia.calory.utils.CaloryApplication
import java.io.File
import java.util.concurrent.ExecutorService
import kotlin.Function0
import kotlin.jvm.functions.Function1
import macros.makerItemProcessing
import sheets.applyOptions

/**
 * Both the target object and the branch selector are fixed at construction, so one instance always
 * performs the same action.
 */
class DispatchLambda(
	val captured: Any,
	val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), Function0<Any?> {

	/**
	 * Kinds 0, 1 and any unlisted kind return Unit after runAction. Kinds 18 to 23 and 25 to 28
	 * return runAction's Unit result. Kinds 16 and 17 return a new analysis use case, and the
	 * remaining kinds return their computed value.
	 */
	override fun invoke(): Any? = when (kind) {
		0 -> {
			runAction()
			Unit
		}
		1 -> {
			runAction()
			Unit
		}
		2 -> textbreak.TextWithLocale((captured as paragraph.TextParagraph).intrinsics.textPaint.getTextLocale(), captured.textLayout.layout.getText())
		3 -> textlayout.LayoutHelper((captured as textlayout.TextLayout).layout)
		4 -> (captured as textinput.InputMethodHost).view.getContext().getSystemService("input_method") as InputMethodManager
		5 -> BaseInputConnection((captured as textinput.TextInputHost).view, false)
		6 -> {
			val span = captured as textspans.BrushSpan
			// An unspecified or empty size yields no shader, so the brush is only asked for one
			// once a real size is known.
			if ((span.sizeState.value as geometry.PackedSize).packedValue == geometry.PackedSize.UNSPECIFIED || geometry.PackedSize.isEmpty((span.sizeState.value as geometry.PackedSize).packedValue)) {
				null
			} else {
				span.brush.createShader((span.sizeState.value as geometry.PackedSize).packedValue)
			}
		}
		7 -> {
			val popupLayout = captured as popup.PopupLayout
			// True only when both the parent coordinates and the popup content size are known.
			popup.PopupLayout.parentCoordinatesOf(popupLayout) != null && popupLayout.popupContentSize != null
		}
		8 -> {
			val file = (captured as datastore.FileDataStore).produceFile.invoke() as File
			val filePath = file.absolutePath
			// The check and the add happen under the shared lock, so two stores opened together
			// for the same absolute path cannot both pass; the second one fails with
			// IllegalStateException.
			synchronized(datastore.FileDataStore.activeFilesLock) {
				val activeFiles = datastore.FileDataStore.activeFiles
				check(!activeFiles.contains(filePath)) { "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)." }
				activeFiles.add(filePath)
			}
			file
		}
		9 -> (captured as ProtoParcelable<*>).proto.toByteArray()
		// The view model is fetched under a fixed key, so repeated calls for the same owner reuse
		// the stored instance.
		10 -> androidx.lifecycle.ViewModelProvider(captured as androidx.lifecycle.f1_2, androidx.lifecycle.s0_2()).get("androidx.lifecycle.internal.SavedStateHandlesVM", androidx.lifecycle.v0_2::class.java) as androidx.lifecycle.v0_2
		11 -> {
			val statement = captured as sqlstatements.SharedStatement
			val sql = statement.createQuery()
			((statement.database as RoomDatabase).compileStatement(sql))
		}
		12 -> {
			val ref = captured as sqlitehelper.OpenHelperConfig
			// The no-backup directory is used only when a name is given and the flag is set;
			// otherwise the name is passed through unchanged.
			val helper: SQLiteOpenHelper = if (ref.name != null && ref.useNoBackupDirectory) {
				val context: Context = ref.context
				val file = File(context.getNoBackupFilesDir(), ref.name)
				sqlitehelper.DatabaseOpenHelper(ref.context, file.absolutePath, refs.DatabaseRef(null, 16), ref.callback, ref.allowDataLossOnRecovery)
			} else {
				sqlitehelper.DatabaseOpenHelper(ref.context, ref.name, refs.DatabaseRef(null, 16), ref.callback, ref.allowDataLossOnRecovery)
			}
			helper.setWriteAheadLoggingEnabled(ref.writeAheadLoggingEnabled)
			helper
		}
		// Produces an all-null output array with one slot per input entry.
		13 -> arrayOfNulls<slots.OutputSlot>((captured as Array<entries.InputEntry>).size)
		14 -> ((captured as imageloading.ImageLoadState).lazyRequest.value as imagerequest.ImageRequest)
		15 -> {
			// Reads the bounds first, then the EXIF orientation, then decodes the sampled pixels.
			val ref: decoding.BitmapDecoder = captured as decoding.BitmapDecoder
			val options: BitmapFactory.Options = BitmapFactory.Options()
			val request = ref.imageSource.openSource()
			val catchingSource = decoding.ExceptionCatchingSource(request)
			// The bounds pass and the EXIF pass each read through a new PeekingSource over
			// bufferedSource, and only the final decode reads bufferedSource itself.
			val bufferedSource = androidx.camera.extensions.internal.sessionprocessor.d_2.m(catchingSource)
			// With inJustDecodeBounds set, decodeStream fills outWidth, outHeight, outMimeType and
			// outConfig without allocating pixels.
			options.inJustDecodeBounds = true
			BitmapFactory.decodeStream(streams.SourceInputStream(androidx.camera.extensions.internal.sessionprocessor.d_2.m(streams.PeekingSource(bufferedSource)), 1), null, options)
			(catchingSource.exception as Exception?)?.let { throw it }
			options.inJustDecodeBounds = false
			val mimeType = options.outMimeType
			val policyOrdinal = ref.exifPolicy.ordinal
			val exifInfo: decoding.ExifInfo = when {
				policyOrdinal == 0 -> decoding.ExifInfo.NONE
				// Policy ordinal 0 never reads EXIF, ordinal 1 reads it only for supported MIME
				// types, and ordinal 2 always reads it.
				policyOrdinal == 1 && (mimeType == null || !decoding.ExifSupport.SUPPORTED_MIME_TYPES.contains(mimeType)) -> decoding.ExifInfo.NONE
				policyOrdinal == 1 || policyOrdinal == 2 -> {
					val source = androidx.camera.extensions.internal.sessionprocessor.d_2.m(streams.PeekingSource(bufferedSource))
					val parser = exif.ExifReader(decoding.ExifInputStream(streams.SourceInputStream(source, 1)))
					val orientation: Int = parser.readIntAttribute(1, "Orientation")
					// Orientations 2, 4, 5 and 7 are the mirrored EXIF values. Combined with the
					// rotation below, 7 becomes a horizontal flip plus 90 degrees.
					val flipHorizontal = (orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5)
					val rotationDegrees = when (parser.readIntAttribute(1, "Orientation")) {
						3, 4 -> {
							180
						}
						5, 8 -> {
							270
						}
						6, 7 -> {
							90
						}
						else -> {
							0
						}
					}
					decoding.ExifInfo(flipHorizontal, rotationDegrees)
				}
				else -> {
					throw kotlin.NoWhenBranchMatchedException()
				}
			}
			val flipHorizontal = exifInfo.isFlipped
			val rotationDegrees = exifInfo.rotationDegrees
			(catchingSource.exception as Exception?)?.let { throw it }
			options.inMutable = false
			val mutable = ref.options
			mutable.colorSpace?.let { cSpace ->
				options.inPreferredColorSpace = cSpace
			}
			options.inPremultiplied = mutable.premultipliedAlpha
			val configQ = mutable.config
			// The config is adjusted in three steps. A flip or rotation replaces a null or
			// HARDWARE config with ARGB_8888, because the result is redrawn on a Canvas below.
			// ARGB_8888 drops to RGB_565 for JPEG when allowed. An RGBA_F16 source keeps RGBA_F16
			// unless HARDWARE was requested.
			val requestConfigQ = configQ.let { configQ ->
				if ((flipHorizontal || rotationDegrees > 0) && ((configQ == null) || configQ == Bitmap.Config.HARDWARE)) Bitmap.Config.ARGB_8888 else configQ
			}.let { configQ ->
				if (mutable.allowRgb565 && configQ == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") Bitmap.Config.RGB_565 else configQ
			}.let { configQ ->
				if (options.outConfig == Bitmap.Config.RGBA_F16 && configQ != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else configQ
			}
			options.inPreferredConfig = requestConfigQ
			val bitDens = ref.imageSource.metadata()
			val qSDens = bitDens as? decoding.DensityMetadata
			// For an original-size request with a known source density, sampling is off and the
			// bitmap is scaled from the source density to the display density.
			if ((qSDens != null) && (mutable.size == sizing.TargetSize.ORIGINAL)) {
				options.inSampleSize = 1
				options.inScaled = true
				options.inDensity = qSDens.density
				val context: Context = mutable.context
				options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi
			} else {
				val srcWidth = options.outWidth
				// Unknown dimensions leave the image unsampled and unscaled.
				if (srcWidth <= 0 || options.outHeight <= 0) {
					options.inSampleSize = 1
					options.inScaled = false
				} else {
					val requIc = options.outHeight
					// For 90 or 270 degree rotations, width and height are swapped so they are
					// compared with the target in displayed orientation.
					val (outWidth, outIc) = if (rotationDegrees == 90 || rotationDegrees == 270) requIc to srcWidth else srcWidth to requIc

					val qSInScaled = sizing.TargetSize.ORIGINAL
					val isMeasuredParam = (mutable.size == qSInScaled)
					val destOutWIc = if (isMeasuredParam) outWidth else pixels.PixelConverter.toPixels(mutable.size.width, mutable.scale)
					val destOutwidth = if (mutable.size == qSInScaled) outIc else pixels.PixelConverter.toPixels(mutable.size.height, mutable.scale)
					// Sampling uses the highest power of two not above each size ratio. For a
					// 4000x3000 source and a 1000x1000 target, this gives 4 and 2. Scale ordinal 0
					// takes the smaller value, 2, and ordinal 1 takes the larger, 4.
					val wdtSampleFactor = Integer.highestOneBit(outWidth / destOutWIc)
					val htSampleFactor = Integer.highestOneBit(outIc / destOutwidth)
					val isHt = mutable.scale.ordinal
					var sampFactor = when (isHt) {
						0 -> kotlin.math.min(wdtSampleFactor, htSampleFactor)
						1 -> kotlin.math.max(wdtSampleFactor, htSampleFactor)
						else -> throw kotlin.NoWhenBranchMatchedException()
					}
					// A target larger than the source gives a ratio of 0, so the factor is raised
					// to 1.
					if (sampFactor < 1) {
						sampFactor = 1
					}
					options.inSampleSize = sampFactor
					// The scale factor finishes the resize after sampling. With sample 2 in the
					// example, 1000/2000 = 0.5 and 1000/1500 ≈ 0.667. Ordinal 0 takes 0.667 so
					// both sides cover the target, while ordinal 1 takes 0.5 so both sides fit
					// inside it.
					val wdtScaleFactor = destOutWIc / (outWidth / sampFactor.toDouble())
					val htScaleFactor = destOutwidth / (outIc / sampFactor.toDouble())
					var scaleFactor = when (mutable.scale.ordinal) {
						0 -> kotlin.math.max(wdtScaleFactor, htScaleFactor)
						1 -> kotlin.math.min(wdtScaleFactor, htScaleFactor)
						else -> throw kotlin.NoWhenBranchMatchedException()
					}
					// With avoidUpscaling, an image smaller than the target stays at its sampled
					// size instead of being enlarged.
					if (mutable.avoidUpscaling && scaleFactor > 1.0) {
						scaleFactor = 1.0
					}
					options.inScaled = scaleFactor != 1.0
					// Scaling is expressed as a density ratio with one side at Int.MAX_VALUE, so
					// rounding the other side loses little precision. A factor of 0.667 keeps
					// inDensity at Int.MAX_VALUE and sets inTargetDensity to about two thirds of
					// it.
					if (options.inScaled) {
						if (scaleFactor > 1.0) {
							options.inDensity = imagemeta.SourceMetadata.round(Int.MAX_VALUE / scaleFactor)
							options.inTargetDensity = Int.MAX_VALUE
						} else {
							options.inDensity = Int.MAX_VALUE
							options.inTargetDensity = imagemeta.SourceMetadata.round(Int.MAX_VALUE * scaleFactor)
						}
					}
				}
			}
			val uTFDecoded: Bitmap? = bufferedSource.use {
				BitmapFactory.decodeStream(streams.SourceInputStream(bufferedSource, 1), null, options)
			}
			(catchingSource.exception as Exception?)?.let { throw it }
			// A null result with no recorded read error means the data could not be decoded, and
			// it is reported as IllegalStateException.
			var decoded: Bitmap = uTFDecoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString())
			// Tagging the bitmap with the display density lets the drawable draw it at its own
			// pixel size.
			decoded.setDensity(mutable.context.getResources().getDisplayMetrics().densityDpi)
			if (flipHorizontal || rotationDegrees > 0) {
				val matrix = Matrix()
				val rotationPvX = decoded.width / 2f
				val rotationPvY = decoded.height / 2f
				if (flipHorizontal) {
					matrix.postScale(-1.0f, 1.0f, rotationPvX, rotationPvY)
				}
				if (rotationDegrees > 0) {
					matrix.postRotate(rotationDegrees.toFloat(), rotationPvX, rotationPvY)
				}
				// Flip and rotation pivot around the center, so the mapped bounds are then moved
				// back to the origin. A 90 degree turn of a 200x100 bitmap about (100,50) maps to
				// left 50 and top -50, so the image is translated by (-50, 50).
				val bitmapB = RectF(0.0f, 0.0f, decoded.width.toFloat(), decoded.height.toFloat())
				matrix.mapRect(bitmapB)
				if (bitmapB.left != 0.0f || bitmapB.top != 0.0f) {
					matrix.postTranslate(-bitmapB.left, -bitmapB.top)
				}
				val transformedBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
					// Quarter turns swap the output's width and height, and a null config falls
					// back to ARGB_8888.
					Bitmap.createBitmap(decoded.height, decoded.width, decoded.getConfig() ?: Bitmap.Config.ARGB_8888)
				} else {
					Bitmap.createBitmap(decoded.width, decoded.height, decoded.getConfig() ?: Bitmap.Config.ARGB_8888)
				}
				val canvas = Canvas(transformedBitmap)
				canvas.drawBitmap(decoded, matrix, decoding.DecodePaint.paint)
				// The source bitmap is recycled once drawn, so only the transformed bitmap is
				// kept.
				decoded.recycle()
				decoded = transformedBitmap
			}
			val drawable: BitmapDrawable = BitmapDrawable(mutable.context.getResources(), decoded)
			// The flag is true when the decode sampled or density-scaled the image.
			decoding.DecodeResult(drawable, (options.inSampleSize > 1) || options.inScaled)
		}
		16 -> createImageAnalysis()
		17 -> createImageAnalysis()
		18, 19, 20, 21, 22, 23 -> {
			runAction()
		}
		24 -> (captured as NutritionProcessValue).progress.toFloat()
		25, 26, 27, 28 -> {
			runAction()
		}
		else -> {
			runAction()
			Unit
		}
	}

	/**
	 * Performs the side-effecting kinds. Any kind not listed here, including kinds invoke never
	 * routes to it, is cast to a ListSheet and closed.
	 */
	fun runAction() {
		@Suppress("UNCHECKED_CAST")
		when (kind) {
			// Kind 0 calls the captured one-argument function with the shared default argument and
			// ignores its result.
			0 -> {
				(captured as Function1<Any?, Any?>).invoke(LambdaInstances.defaultArgument)
			}
			1 -> {
				(captured as holders.ValueHolder).value = null
			}
			18 -> {
				val activity = captured as AddPlateActivity
				// The plate task is posted to the main looper and runs 200 ms later, not during
				// this call.
				Handler(Looper.getMainLooper()).postDelayed(platetasks.AddPlateTask(activity, 0), 200L)
			}
			19 -> {
				(captured as HealthConnectModel).revokePermission()
			}
			20 -> {
				val weakRef = captured as dialoghosts.DialogHost
				weakRef.listener.close()
			}
			21 -> {
				val application = captured as CaloryApplication
				Handler(Looper.getMainLooper()).postDelayed(apptasks.ApplicationTask(0, application), 200L)
			}
			22 -> {
				(captured as FastingPlanListActivity).onBack(null)
			}
			23 -> {
				(captured as MacroEditActivity).apply {
					// Macros are recomputed from appData and refreshed before the activity returns
					// RESULT_OK with its current intent and finishes.
					appData.macros = makerItemProcessing(appData)
					appData.refreshMacros()
					setResult(Activity.RESULT_OK, intent)
					finish()
				}
			}
			25 -> {
				(captured as sheets.DismissibleSheet).close()
			}
			26 -> {
				val safeCaptured = captured as sheets.ToggleSheet
				safeCaptured.notifyColorChanged(false)
			}
			27 -> {
				val safeCaptured = captured as sheets.PickerSheet
				safeCaptured.close()
			}
			28 -> {
				sheets.OptionsSheet.applyOptions(captured as sheets.OptionsSheet, false, 3)
			}
			else -> {
				(captured as sheets.ListSheet).close()
			}
		}
	}

	/**
	 * Builds an image analysis use case from a validated config and attaches a scan analyzer whose
	 * callback reports to the captured activity. Kind 16 expects a BarcodeScanActivity and uses
	 * its cameraExecutor. Any other kind expects a ScanLabelActivity and uses the executor from
	 * its lazy value.
	 */
	fun createImageAnalysis(): cameraanalysis.ImageAnalysisUseCase = when (kind) {
		16 -> {
			val analysisConfig = cameraconfig.AnalysisConfig(cameraconfig.ConfigBundle.from(camerabuild.AnalysisBuilder(2).options))
			// Validation runs before the use case is created, so an invalid config fails here
			// rather than inside the use case.
			cameraconfig.ConfigValidator.validate(analysisConfig)
			cameraanalysis.ImageAnalysisUseCase(analysisConfig).apply {
				val activity = captured as BarcodeScanActivity
				this.setAnalyzer(activity.cameraExecutor, scanning.ScanAnalyzer(app.food.callbacks.ScanResultCallback(activity, 0)))
			}
		}
		else -> {
			val analysisConfig = cameraconfig.AnalysisConfig(cameraconfig.ConfigBundle.from(camerabuild.AnalysisBuilder(2).options))
			cameraconfig.ConfigValidator.validate(analysisConfig)
			cameraanalysis.ImageAnalysisUseCase(analysisConfig).apply {
				val activity = captured as ScanLabelActivity
				this.setAnalyzer(activity.executorLazy.value as ExecutorService, scanning.ScanAnalyzer(app.food.callbacks.ScanResultCallback(activity, 1)))
			}
		}
	}
}
