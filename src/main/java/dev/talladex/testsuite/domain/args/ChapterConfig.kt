/*
 * Wraps one chapter id as a Parcelable, so it can travel inside a Bundle.
 */
package dev.talladex.testsuite.domain.args

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChapterConfig(
    val chapterId: Long
) : Parcelable
