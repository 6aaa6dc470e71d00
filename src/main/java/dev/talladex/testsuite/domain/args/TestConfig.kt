/*
 * Parcelable run argument holding a mode id, a type and one id; testId and groupId return that id
 * only for the matching type and throw otherwise.
 */
package dev.talladex.testsuite.domain.args

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TestConfig(
    @JvmField val testModeId: Long,
    @JvmField val type: Type,
    @JvmField val id: Long
) : Parcelable {

    enum class Type {
        TEST, GROUP
    }

    /**
     * Kotlin's lazy keeps no failure, so each read with the wrong type throws again.
     */
    val groupId: Long by lazy {
        when (type) {
            Type.TEST -> throw IllegalStateException()
            Type.GROUP -> id
        }
    }

    val testId: Long by lazy {
        when (type) {
            Type.TEST -> id
            Type.GROUP -> throw IllegalStateException()
        }
    }
}
