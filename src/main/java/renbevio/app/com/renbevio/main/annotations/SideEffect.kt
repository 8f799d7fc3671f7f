/*
 * Marker annotation for functions and fields, kept in source only and dropped at compile time.
 */
package renbevio.app.com.renbevio.main.annotations

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.FIELD
)
@Retention(AnnotationRetention.SOURCE)
annotation class SideEffect
