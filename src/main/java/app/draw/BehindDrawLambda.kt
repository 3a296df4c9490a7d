/*
 * Paints the fasting ring's start marker, an optional guide with a label box and title text, and a
 * tinted icon onto one draw scope. invoke first derives the marker radius from layout.radius and a
 * second length from the scope. Only when ring is non-null does it draw two guide lines, the
 * rounded box and the title, laying the title out through textLayout and reusing a cached layout
 * when one is accepted. The marker, its optional border and the icon come after the guide, so they
 * paint over it. Every call rasterises the icon drawable into a new bitmap.
 */
package app.draw

import an.d0_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import j3.c0_2
import j3.e0_2
import app.ui.filter.ColorFilterFactory
import app.analytics2.BodyStatusEvent as FastingType
import n2.j
import n2.q
import n2.s
import p2.X
import p2.a
import p2.a0
import p2.b
import p2.c
import p2.d
import p2.g
import p2.q0
import p2.r0
import p2.x
import p2.x0

/**
 * Draw-behind body for the fasting ring. It draws the start marker with its
 * optional border, the guide lines with the fasting-type label box and text,
 * and the tinted fasting-type icon centred on the marker.
 */
class BehindDrawLambda(
    val layout: MarkerStyle,
    val fastingType: FastingType,
    val sizeWidth: Float,
    val sizeHeight: Float,
    val ring: GuideStyle?,
    val context: Context,
    val labelSpacing: Float,
    val verticalOffset: Float,
    val cornerRadius: Float,
    val labelHeight: Float,
    val textLayout: c0_2,
    val fontResolver: e0_2,
) : (p2.h_2) -> Unit {

    override fun invoke(drawScope: p2.h_2) {
        // This value serves as the marker radius and as both coordinates of the marker centre. The
        // guide lines and the icon are positioned from it.
        val strokeWidthGuide = drawScope.X(layout.radius)
        // ExtendedFasting uses 80% of the value, so 300 becomes 240. This shortens the vertical
        // guide and changes rectCenterY: with verticalOffset 40, rectCenterY drops from 170 to
        // 140.
        val strokeWidth = if (fastingType != FastingType.ExtendedFasting) m2.f_2.b(
            drawScope.g()
        ) else m2.f_2.b(drawScope.g()) * 0.8f

        // Despite its name, this value is built from sizeWidth and sizeHeight. It is passed as the
        // box's size argument and also bounds the label text.
        val topLeftOffset = d0_2.b(
            sizeWidth,
            sizeHeight
        )
        // ringCenter is half of one component of that size. Subtracting it from the marker
        // coordinate centres the box on the marker: radius 20 and component 60 give rectCenterX =
        // -10.
        val ringCenter = m2.f_2.d(topLeftOffset) / 2f

        // When ring is null, the guide lines, the box and the label are all skipped, but the
        // marker and icon are still drawn.
        ring?.let { plan ->
            val lineStartY = strokeWidthGuide * 2f

            // Vertical guide line below the marker
            p2.h_2.q0(
                drawScope,
                plan.color,
                sj.u_2.i(strokeWidthGuide, lineStartY),
                sj.u_2.i(strokeWidthGuide, strokeWidth),
                drawScope.X(plan.strokeWidth),
                0,
                0,
                496
            )

            // Horizontal guide line to the right of the marker
            p2.h_2.q0(
                drawScope,
                plan.color,
                sj.u_2.i(lineStartY, strokeWidthGuide),
                sj.u_2.i(drawScope.X(labelSpacing) + lineStartY + 5, strokeWidthGuide),
                drawScope.X(plan.strokeWidth),
                0,
                0,
                496
            )

            // Label box
            val rectCenterX = strokeWidthGuide - ringCenter
            // Example: strokeWidth 240 and verticalOffset 40 give rectCenterY 140.
            val rectCenterY = (strokeWidth + verticalOffset) / 2f

            val rectTopLeft = sj.u_2.i(rectCenterX, rectCenterY)

            p2.h_2.x(
                drawScope,
                plan.color,
                rectTopLeft,
                topLeftOffset,
                x7.f_2.b(
                    cornerRadius,
                    cornerRadius
                ),
                null,
                240
            )

            val text = fastingType.title()

            val centerX = m2.f_2.b(topLeftOffset) / 2f
            // heightTop adds half of the size's other component to rectCenterY. The label is then
            // lifted by half of labelHeight plus the scope-converted 1 unit.
            val heightTop = centerX + rectCenterY

            val labelTopLeft = sj.u_2.i(
                rectCenterX,
                heightTop - (drawScope.X(1f) + labelHeight / 2f)
            )

            // Label text: measured (or taken from the measurer's cache) and painted at labelTopLeft
            val blendMode = p2.g_2.b
            // The title is wrapped as annotated text before layout, and the label is painted with
            // the blend mode read just above.
            val annotatedText = j3.e_2(text, null, 6)
            val unspecified = m2.f_2.c
            val maxWidth: Int
            val minWidth: Int
            // Width bounds. If the size is unspecified or this component is NaN, the text may use
            // the scope's extent beyond labelTopLeft with a minimum of 0. Otherwise min and max
            // are both pinned to the component rounded up, so 120.3 becomes 121.
            if (topLeftOffset == unspecified || java.lang.Float.isNaN(m2.f_2.d(topLeftOffset))) {
                maxWidth = s0.e_2.H(
                    Math.ceil((m2.f_2.d(drawScope.g()) - m2.c_2.d(labelTopLeft)).toDouble()).toFloat()
                )
                minWidth = 0
            } else {
                maxWidth = s0.e_2.H(Math.ceil(m2.f_2.d(topLeftOffset).toDouble()).toFloat())
                minWidth = maxWidth
            }
            val maxHeight: Int
            val minHeight: Int
            // Height bounds follow the same rule with the other component and labelTopLeft's other
            // coordinate.
            if (topLeftOffset == unspecified || java.lang.Float.isNaN(m2.f_2.b(topLeftOffset))) {
                maxHeight = s0.e_2.H(
                    Math.ceil((m2.f_2.b(drawScope.g()) - m2.c_2.e(labelTopLeft)).toDouble()).toFloat()
                )
                minHeight = 0
            } else {
                maxHeight = s0.e_2.H(Math.ceil(m2.f_2.b(topLeftOffset).toDouble()).toFloat())
                minHeight = maxHeight
            }
            // In the pinned case min equals max, so the layout below cannot choose a different
            // size.
            val constraints = lf.a_2.j(minWidth, maxWidth, minHeight, maxHeight)
            val layoutDirection = drawScope.layoutDirection
            val placeholders = fm.t_2.a_3
            val fontFamilyResolver = textLayout.a
            // This input is also the cache key below. Any change to the text, style, density,
            // direction or constraints misses the cache.
            val layoutInput = j3.a0_2(
                annotatedText,
                fontResolver,
                placeholders,
                Int.MAX_VALUE,
                true,
                2,
                drawScope,
                layoutDirection,
                fontFamilyResolver,
                constraints
            )
            val cache = textLayout.b
            var cached: j3.b0_2? = null
            // A cached entry is used only when it exists and cached.b.a.a() is false. Otherwise
            // the text is laid out again.
            if (cache != null) {
                cached = cache.a.a(j3.h_2(layoutInput)) as j3.b0_2?
                if (cached == null || cached.b.a.a()) {
                    cached = null
                }
            }
            val layoutResult: j3.b0_2
            // Reuses the cached paragraph but recomputes the result size from the current
            // constraints and the paragraph's rounded-up d and e values.
            if (cached != null) {
                val paragraph = cached.b
                layoutResult = j3.b0_2(
                    layoutInput,
                    paragraph,
                    lf.a_2.o0(
                        constraints,
                        sj.u_2.h(
                            Math.ceil(paragraph.d.toDouble()).toFloat().toInt(),
                            Math.ceil(paragraph.e.toDouble()).toFloat().toInt()
                        )
                    )
                )
            } else {
                // Fresh layout: a style is resolved for the layout direction, and an intrinsics
                // object is built from the text, style, placeholders and font resolver.
                val resolvedStyle = com.google.crypto.tink.internal.u_2.c0(fontResolver, layoutDirection)
                val intrinsics = j3.l_2(annotatedText, resolvedStyle, placeholders, drawScope, fontFamilyResolver)
                val minTextWidth = v3.a_2.j(constraints)
                // Without the d() check, the upper width bound is Int.MAX_VALUE.
                val maxTextWidth = if (v3.a_2.d(constraints)) {
                    v3.a_2.h(constraints)
                } else {
                    Int.MAX_VALUE
                }
                // With equal bounds the width is maxTextWidth. Otherwise the intrinsic c() value,
                // rounded up, is passed to s8.a_2.j along with both bounds.
                val textWidth = if (minTextWidth != maxTextWidth) {
                    s8.a_2.j(Math.ceil(intrinsics.c().toDouble()).toFloat().toInt(), minTextWidth, maxTextWidth)
                } else {
                    maxTextWidth
                }
                val paragraph = j3.j_2(
                    intrinsics,
                    lf.a_2.k(textWidth, v3.a_2.g(constraints), 5),
                    Int.MAX_VALUE,
                    x8.k_2.N(2, 2)
                )
                layoutResult = j3.b0_2(
                    layoutInput,
                    paragraph,
                    lf.a_2.o0(
                        constraints,
                        sj.u_2.h(
                            Math.ceil(paragraph.d.toDouble()).toFloat().toInt(),
                            Math.ceil(paragraph.e.toDouble()).toFloat().toInt()
                        )
                    )
                )
                // Stores the new result under the same key, so the next call with equal inputs
                // takes the cached path.
                if (cache != null) {
                    cache.a.b(j3.h_2(layoutInput), layoutResult)
                }
            }
            val drawContext = drawScope.a0()
            // previousSize is read before the translation and written back after painting. The
            // marker and icon drawn later are therefore not shifted.
            val previousSize = drawContext.b()
            drawContext.a().j()
            val translateX = m2.c_2.d(labelTopLeft)
            val translateY = m2.c_2.e(labelTopLeft)
            val transform = drawContext.a
            // Translating by labelTopLeft lets the text paint from its own origin.
            transform.d(translateX, translateY)
            // Clip overflowing text unless overflow is visible
            if (layoutResult.d() && !x8.k_2.N(layoutResult.a_3.f, 3)) {
                // The size is packed into a Long: the high 32 bits give the first value and the
                // low 32 bits the second. For example, 0x0000006400000014 gives 100 and 20.
                val clipSize = layoutResult.c
                drawContext.a().q(
                    0.0f,
                    0.0f,
                    (clipSize shr 32).toInt().toFloat(),
                    (clipSize and 0xffffffffL).toInt().toFloat(),
                    1
                )
            }
            // Paints the laid-out paragraph onto the scope's canvas inside the translation and
            // optional clip.
            j3.j_2.a(layoutResult.b, drawScope.a0().a(), 0L, null, null, null, blendMode, 30)
            drawContext.a().s()
            drawContext.c(previousSize)
        }

        // Start marker
        p2.h_2.r0(
            drawScope,
            layout.color,
            strokeWidthGuide,
            sj.u_2.i(strokeWidthGuide, strokeWidthGuide),
            null,
            120
        )

        layout.border?.let {
            // The border radius is reduced by half the stroke width: a marker radius of 20 with a
            // stroke of 4 gives 18. A centred stroke then spans 16 to 20 and ends at the marker's
            // edge.
            val stroke = drawScope.X(it.width)
            p2.h_2.r0(
                drawScope,
                it.color,
                strokeWidthGuide - stroke / 2f,
                sj.u_2.i(strokeWidthGuide, strokeWidthGuide),
                p2.k_2(stroke, 0.0f, 0, 0, null, 30),
                104
            )
        }

        // Fasting-type icon centred on the marker
        val iconRes = fastingType.iconRes()
        // The icon is 10% larger than the marker radius, so radius 20 gives 22.
        val imgSize = 1.1f * strokeWidthGuide

        // The `!!` throws NullPointerException if no drawable is returned for iconRes.
        val drawable = l4.h_2.getDrawable(context, iconRes)!!
        // toInt truncates, so 22.9 gives a 22-pixel bitmap.
        val bitmapSize = imgSize.toInt()
        val bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, s0.e_2.H(imgSize), s0.e_2.H(imgSize))
        drawable.draw(canvas)
        val image = n2.e_2(bitmap)
        val width = bitmap.width
        n2.l_2.d
        val tint = ColorFilterFactory.tint(5, n2.s_2.d)
        // width is an Int, so width / 2 truncates. A marker coordinate of 20 with width 23 gives
        // 20 - 11 = 9.
        val iconTopLeft = strokeWidthGuide - width / 2

        // Drawn last, so the icon covers the marker and any border.
        p2.h_2.x0(
            drawScope, image, sj.u_2.i(
                iconTopLeft, iconTopLeft
            ),
            tint,
            44
        )
    }
}
