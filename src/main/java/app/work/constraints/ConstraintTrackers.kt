/*
 * Holds the log tag for work-constraint tracking and an extension that starts tracking one
 * WorkSpec by launching a coroutine on a scope built from the given dispatcher; cancelling the
 * returned Job stops it.
 */
package app.work.constraints

import androidx.room.p_2

import app.coroutines2.BuildersKt

import app.coroutines2.CoroutineDispatcher

import app.coroutines2.Job

import app.work.Logger2

import app.work.model.WorkSpec

import com.smaato.sdk.ng.views.shape.path.parser.AdWaterfall as d_2

@JvmField
val TAG: String = Logger2.tagWithPrefix("WorkConstraintsTracker")

fun d_2.trackConstraint(
    spec: WorkSpec,
    dispatcher: CoroutineDispatcher,
    listener: ConstraintsStateListener,
): Job = BuildersKt.launch(BuildersKt.scopeOf(dispatcher), null, null, p_2(this, spec, listener, null, 13), 3)
