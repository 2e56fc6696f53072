// Stand-in for the play-services task type: its failure and its result.
package com.google.android.gms.tasks

abstract class Task<T> {
    abstract fun d(): Exception?

    abstract fun e(): T
}
