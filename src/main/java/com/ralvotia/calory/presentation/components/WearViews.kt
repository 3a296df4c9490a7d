package com.ralvotia.calory.presentation.components

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.focus.focusTarget
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.wear.compose.foundation.lazy.ScalingLazyColumn
import androidx.wear.compose.foundation.lazy.ScalingLazyListScope
import androidx.wear.compose.foundation.lazy.ScalingLazyListState
import androidx.wear.compose.material.PickerGroupItem
import androidx.wear.compose.material.PickerGroupState
import androidx.wear.compose.material.PickerScope
import androidx.wear.compose.material.PickerState
import androidx.wear.compose.material.Scaffold
import androidx.wear.compose.material.Text
import androidx.wear.compose.material.TouchExplorationStateProvider
import androidx.wear.compose.material.dialog.Dialog
import com.ralvotia.calory.presentation.theme.labelStyle
import com.ralvotia.calory.presentation.theme.titleStyle
import com.ralvotia.calory.presentation.theme.whiteColor
import kotlinx.coroutines.delay
import java.time.LocalDate
import java.time.LocalTime

/** Vertical space of the given dp. */
@Composable
fun SpacerView(height: Int) {
    Spacer(Modifier.height(height.dp))
}

/** Horizontal space of the given dp. */
@Composable
fun HorizontalSpacerView(width: Int) {
    Spacer(Modifier.width(width.dp))
}

/** Large title text. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, fontSize: Int = 20, color: Color = whiteColor) {
    Text(text = text, modifier = modifier, maxLines = maxLines, fontSize = fontSizeSp(fontSize), color = color, style = titleStyle)
}

/** Small title text. */
@Composable
fun TitleSmallText(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, fontSize: Int = 14, color: Color = whiteColor) {
    Text(text = text, modifier = modifier, maxLines = maxLines, fontSize = fontSizeSp(fontSize), color = color, style = titleStyle)
}

/** A label under a value. */
@Composable
fun LabelText(text: String, modifier: Modifier = Modifier, maxLines: Int = 1, fontSize: Int = 13, color: Color = whiteColor) {
    Text(text = text, modifier = modifier, maxLines = maxLines, fontSize = fontSizeSp(fontSize), color = color, style = labelStyle, textAlign = TextAlign.Center)
}

/** A screen of the watch: time at the top over a scrolling list. */
@Composable
fun ScalingScaffold(modifier: Modifier = Modifier, state: ScalingLazyListState, content: @Composable BoxScope.() -> Unit) {
    Scaffold(modifier = modifier, timeText = navTimeTextOne, vignette = navVignetteOne, content = content)
}

/** A page of the home pager: time at the top. */
@Composable
fun NavScaffold(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Scaffold(modifier = modifier, timeText = navTimeTextTwo, vignette = navVignetteTwo, content = content)
}

/** A scrolling page of the home pager. */
@Composable
fun ScrollableNavScaffold(modifier: Modifier = Modifier, state: LazyListState, content: @Composable BoxScope.() -> Unit) {
    Scaffold(modifier = modifier, timeText = navTimeTextTwo, content = content)
}

/** A screen with options (the plan's hour picker); a compact screen leaves out the time. */
@Composable
fun NavScaffoldWithOptions(modifier: Modifier = Modifier, isCompact: Boolean, content: @Composable BoxScope.() -> Unit) {
    Scaffold(modifier = modifier, timeText = if (isCompact) null else navTimeTextOne, content = content)
}

/** The list of a screen, taking the rotary input's focus (a focus target, as a rotary-scrollable list is: focus brings nothing into view). */
@Composable
fun ScalingLazyColumnView(
    modifier: Modifier = Modifier,
    scalingLazyListState: ScalingLazyListState,
    focusRequester: FocusRequester,
    widthFraction: Float = 1f,
    content: ScalingLazyListScope.() -> Unit
) {
    ScalingLazyColumn(
        modifier = modifier.fillMaxWidth(widthFraction).focusRequester(focusRequester).focusTarget(),
        state = scalingLazyListState,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        content = content
    )
}

/** A plain list of a home page, taking the rotary input's focus. */
@Composable
fun LazyColumnView(modifier: Modifier = Modifier, state: LazyListState, focusRequester: FocusRequester, content: LazyListScope.() -> Unit) {
    LazyColumn(
        modifier = modifier.focusRequester(focusRequester).focusTarget(),
        state = state,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/** A clickable rounded box in the given colour. */
@Composable
fun ChipRoundedBox(onClick: () -> Unit, color: Color, shape: Shape = RoundedCornerShape(24.dp), content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clip(shape).background(color, shape).clickable(onClick = onClick).padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = content
    )
}

/**
 * The confirmation after a log is saved: while state is true a dialog shows the tick and the
 * "completed" text, and after a moment onDismiss is called.
 */
@Composable
fun StateDialog(state: MutableState<Boolean>, onDismiss: () -> Unit) {
    Dialog(showDialog = state.value, onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxSize().background(Color.Black), Arrangement.Center, Alignment.CenterHorizontally) {
            confirmationTickIcon()
            confirmationText()
        }
    }
    if (state.value) {
        LaunchedEffect(Unit) {
            delay(1500)
            onDismiss()
        }
    }
}

/** Whether a screen reader explores the screen by touch, from the system's accessibility service. */
class DefaultTouchExplorationStateProvider : TouchExplorationStateProvider {
    @Composable
    override fun touchExplorationState(): State<Boolean> {
        val context = LocalContext.current
        return remember {
            val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
            mutableStateOf(manager != null && manager.isEnabled && manager.isTouchExplorationEnabled)
        }
    }
}

/** One picker of the plan's day and hour group. */
fun pickerGroupItem(
    pickerState: PickerState,
    modifier: Modifier,
    contentDescription: String,
    onSelected: () -> Unit,
    option: @Composable PickerScope.(optionIndex: Int, pickerSelected: Boolean) -> Unit
) = PickerGroupItem(pickerState, modifier, contentDescription, onSelected, null, option)

/** An option's text: the formatted index, dimmed when the value is not allowed. */
fun pickerTextOption(
    textStyle: TextStyle,
    indexToText: (Int) -> String,
    isValid: (Int) -> Boolean
): @Composable PickerScope.(optionIndex: Int, pickerSelected: Boolean) -> Unit = { value, pickerSelected ->
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(
            text = indexToText(value),
            style = textStyle,
            color = if (!isValid(value)) Color.Gray else if (pickerSelected) whiteColor else whiteColor.copy(alpha = 0.7f),
            maxLines = 1
        )
    }
}

/** The pickers' text style, sized in sp from the theme's style so it follows the screen's density. */
fun pickerTextStyle(density: Density, style: TextStyle): TextStyle =
    with(density) { style.copy(fontSize = (style.fontSize.toPx() / fontScale).toSp()) }

/**
 * The group's offset: with touch exploration or no picker focused the row stays centred;
 * otherwise the focused picker is moved to the centre of the screen.
 */
fun pickerGroupRowOffset(
    rowWidth: Dp,
    firstWidth: Dp,
    secondWidth: Dp,
    separatorWidth: Dp,
    touchExplorationEnabled: Boolean,
    pickerGroupState: PickerGroupState
): Dp {
    if (touchExplorationEnabled || pickerGroupState.selectedIndex < 0 || pickerGroupState.selectedIndex > 1) return 0.dp
    val total = firstWidth + secondWidth + separatorWidth
    val centreOfFocused = if (pickerGroupState.selectedIndex == 0) firstWidth / 2 else firstWidth + separatorWidth + secondWidth / 2
    val offset = total / 2 - centreOfFocused
    val room = (rowWidth - total) / 2
    return offset.coerceIn(-room.coerceAtLeast(0.dp), room.coerceAtLeast(0.dp))
}
