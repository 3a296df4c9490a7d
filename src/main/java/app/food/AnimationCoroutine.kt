/*
 * Suspends while an animation drives a host registry toward a target value. It copies the host's
 * current state into a fresh PlateRepository and steps that repository through Animations.animate.
 * Each frame goes to a FoodMenuLambda in mode 0, which may clamp the value, cancel the frame and
 * raise a shared flag. The flag picks the end reason in the returned AnimationResult. The host
 * animation is ended both on normal completion and on cancellation.
 */
package app.food

import kotlinx.coroutines.CancellationException
import kotlin.jvm.internal.Ref

suspend fun AnimationCoroutine(
    host: ComponentRegistry,
    targetValue: Any?,
    animationSpec: AnimationSpec,
    initialVelocity: Long,
    onProgress: (Any?) -> Unit,
): AnimationResult {
    val endState: PlateRepository
    val reloadPlate: Ref.BooleanRef
    return try {
        host.state.velocityVector = host.converter.toVector.invoke(targetValue) as AnimationVector
        val duration = animationSpec.getTargetValue()
        host.targetState.value = duration
        host.runningState.value = true
        val current = host.state
        val plate = current.valueState.value
        val carbs = Animations.copyVector(current.velocityVector)
        val protein = current.lastFrameTime
        val dailyGoal = current.running
        endState = PlateRepository(current.converter, plate, carbs, protein, Long.MIN_VALUE, dailyGoal)
        reloadPlate = Ref.BooleanRef()
        val updateValuesLambda = FoodMenuLambda(host, endState, onProgress, reloadPlate, 0)
        Animations.animate(endState, animationSpec, initialVelocity, updateValuesLambda)
        // Reason 1 means the mode 0 callback clamped a frame and cancelled it. Reason 2 covers
        // every other completion.
        val endReason = if (reloadPlate.element) 1 else 2
        ComponentRegistry.endAnimation(host)
        AnimationResult(endState, endReason)
    } catch (cancellationException: CancellationException) {
        // Cancellation also ends the host animation before it propagates, so both exit paths leave
        // the host in the same ended state.
        ComponentRegistry.endAnimation(host)
        throw cancellationException
    }
}
