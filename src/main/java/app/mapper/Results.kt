/*
 * Lets Java mappers build and read kotlin.Result through its internal constructor and value, which
 * the file's Suppress makes reachable.
 */
@file:JvmName("Results")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapper

/**
 * kotlin.Result as the Java mappers handle it: [box] wraps a raw value (a value, or
 * ResultKt.createFailure(error)) the way Kotlin code receives a Result, [unbox] gives the raw value back.
 */
fun box(value: Any?): Any = Result<Any?>(value)

fun unbox(result: Any): Any? = (result as Result<*>).value

/**
 * Returns the stored throwable when value came from createFailure, otherwise null.
 */
fun exceptionOrNull(value: Any?): Throwable? = Result<Any?>(value).exceptionOrNull()
