/*
 * Suspend lambdas for folding paging hints, transforming values and reporting errors, selected by
 * kind. For kinds 0 to 2, invoke copies its arguments into a fresh instance and runs
 * invokeSuspend. Kinds 3 and up go through reportError, with the second argument as the error. The
 * fields input and secondInput carry the arguments and, for error kinds, the view model; label
 * records where a suspended call resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paging2

import androidx.lifecycle.ViewModel
import kotlin.coroutines.jvm.internal.RestrictedSuspendLambda
import app.hints.HintPriority
import app.player.flow.FlowCollector
import app.reflect.AppUtils
import app.register.RegisterViewModel
import top.calmetra.talnotia.dialog.viewmodel.LoginViewModel
import top.calmetra.talnotia.player.VideoViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.functions.Function3

// Kind 0 keeps the newer of two hints; kinds 1 and 2 transform one value (or a pair of values) and
// emit the result; kinds 3 to 5 post an error message to a view model's message flow.
class ErrorReportingLambda(
    val kind: Int,
    val payload: Any?,
    completion: Continuation<Any?>?,
) : RestrictedSuspendLambda(3, completion),
    Function3<Any?, Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point inside the chosen kind: 0 on the first run, 1 after the transform or the
     * message emission, 2 after emitting a transformed value.
     */
    var label: Int = 0
    /**
     * First argument: the previous hint, the downstream collector or the error; for transform
     * kinds it holds the collector across suspension.
     */
    var input: Any? = null
    /**
     * Second argument: the current hint, the value or argument pair to transform, or the view
     * model for error kinds.
     */
    var secondInput: Any? = null

    /**
     * Builds an error-reporting instance; the view model goes in secondInput, and payload is the
     * callback or the message prefix.
     */
    constructor(viewModel: ViewModel, payload: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(kind, payload, completion) {
        secondInput = viewModel
    }

    fun reportError(error: Throwable, completion: Continuation<Any?>): Any? {
        // Kind 3 expects a LoginViewModel and a callback, kind 4 a RegisterViewModel and a
        // callback, and any other kind a VideoViewModel and a string prefix.
        val s = when (kind) {
            3 -> ErrorReportingLambda(secondInput as LoginViewModel, payload as Function0<*>, completion, 3)
            4 -> ErrorReportingLambda(secondInput as RegisterViewModel, payload as Function0<*>, completion, 4)
            else -> ErrorReportingLambda(secondInput as VideoViewModel, payload as String, completion, 5)
        }
        s.input = error
        return s.invokeSuspend(Unit)
    }

    /**
     * For kinds 3 and above the first argument is ignored, and the second must be a Throwable.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>): Any? =
        when (kind) {
            0 -> { val s = ErrorReportingLambda(0, payload, p3); s.input = p1; s.secondInput = p2; s.invokeSuspend(Unit) }
            1 -> { val s = ErrorReportingLambda(1, payload, p3); s.input = p1; s.secondInput = p2; s.invokeSuspend(Unit) }
            2 -> { val s = ErrorReportingLambda(2, payload, p3); s.input = p1; s.secondInput = p2; s.invokeSuspend(Unit) }
            else -> reportError(p2 as Throwable, p3)
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val suspended = COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                // Kind 0 never suspends, so any label other than 0 means it was resumed rather
                // than invoked.
                if (label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                AppUtils.throwOnFailure(value)
                val previous = input as GenerationalHint
                val current = secondInput as GenerationalHint
                val loadType = payload as LoadType
                // The current hint wins on a higher generation, or at an equal generation when
                // HintPriority prefers it for this load type; for example, generations 2 then 3
                // keep the current hint, while 3 then 2 keep the previous one.
                return if (current.generationId > previous.generationId ||
                    current.generationId >= previous.generationId &&
                    HintPriority.shouldPrioritizeOver(current.hint, previous.hint, loadType)
                ) current else previous
            }
            1 -> {
                val collector: FlowCollector
                when (label) {
                    0 -> {
                        AppUtils.throwOnFailure(value)
                        collector = input as FlowCollector
                        val transform = payload as Function2<Any?, Any?, Any?>
                        input = collector
                        // Label moves to 1 before the transform is called, so a suspended
                        // transform resumes in branch 1 with its result as the value to emit.
                        label = 1
                        val transformed = transform.invoke(secondInput, this)
                        if (transformed === suspended) return suspended
                        value = transformed
                    }
                    1 -> {
                        collector = input as FlowCollector
                        AppUtils.throwOnFailure(value)
                    }
                    2 -> {
                        AppUtils.throwOnFailure(value)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The collector reference is dropped before emitting, and label 2 makes a resume
                // after emission just return Unit.
                input = null
                label = 2
                if (collector.emit(value, this) !== suspended) return Unit
                return suspended
            }
            2 -> {
                val collector: FlowCollector
                when (label) {
                    0 -> {
                        AppUtils.throwOnFailure(value)
                        collector = input as FlowCollector
                        // Expects a two-element array whose entries become the transform's first
                        // two arguments.
                        val args = secondInput as Array<Any?>
                        val transform = payload as Function3<Any?, Any?, Any?, Any?>
                        input = collector
                        label = 1
                        val transformed = transform.invoke(args[0], args[1], this)
                        if (transformed === suspended) return suspended
                        value = transformed
                    }
                    1 -> {
                        collector = input as FlowCollector
                        AppUtils.throwOnFailure(value)
                    }
                    2 -> {
                        AppUtils.throwOnFailure(value)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                input = null
                label = 2
                if (collector.emit(value, this) !== suspended) return Unit
                return suspended
            }
            3 -> {
                when (label) {
                    0 -> {
                        AppUtils.throwOnFailure(value)
                        val error = input as Throwable
                        val messages = (secondInput as LoginViewModel).events
                        // The message is a fixed prefix followed by the error's string form.
                        val message = "\u767b\u5f55\u53d1\u751f\u9519\u8bef" + error
                        label = 1
                        // If emitting suspends, branch 1 resumes after delivery and then runs the
                        // callback, so the callback runs only after the message has been emitted.
                        if (messages.emit(message, this) === suspended) return suspended
                    }
                    1 -> AppUtils.throwOnFailure(value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (payload as Function0<*>).invoke()
                return Unit
            }
            4 -> {
                when (label) {
                    0 -> {
                        AppUtils.throwOnFailure(value)
                        val error = input as Throwable
                        val messages = (secondInput as RegisterViewModel).events
                        val message = "\u6ce8\u518c\u53d1\u751f\u9519\u8bef" + error
                        label = 1
                        // Same flow as kind 3, but the message is posted to the register view
                        // model's events.
                        if (messages.emit(message, this) === suspended) return suspended
                    }
                    1 -> AppUtils.throwOnFailure(value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (payload as Function0<*>).invoke()
                return Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        AppUtils.throwOnFailure(value)
                        val error = input as Throwable
                        val messages = (secondInput as VideoViewModel).messageFlow
                        // Unlike kinds 3 and 4, the message starts with the payload string and
                        // goes to messageFlow, and no callback runs afterwards.
                        val message = (payload as String) + "\u53d1\u751f\u9519\u8bef" + error
                        label = 1
                        if (messages.emit(message, this) === suspended) return suspended
                    }
                    1 -> AppUtils.throwOnFailure(value)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
