/*
 * Holds one test's identity, encoded title and description bytes, display settings and answer
 * statistics as a value type. Equality and hashing are written out so the two ByteArray fields are
 * compared and hashed by content rather than by array identity, which keeps equals and hashCode
 * consistent with each other. The statistics fields are var and can be filled in after
 * construction.
 */
package app.domain

data class Test(
    @JvmField val id: Long,
    @JvmField val title: ByteArray,
    @JvmField val description: ByteArray?,
    @JvmField val tag: String?,
    @JvmField val priority: Int,
    @JvmField val version: Int?,
    @JvmField val latestVersion: Int?,
    @JvmField val isBookmarked: Boolean,
    @JvmField val isExplicitlyFeaturedForStats: Boolean?,
    @JvmField var correctAnswerCount: Int?,
    @JvmField var incorrectAnswerCount: Int?,
    @JvmField var correctAnswerMass: Float?,
    @JvmField var incorrectAnswerMass: Float?,
    @JvmField var questionCount: Int?
) {
    /**
     * The explicit flag wins when it is set; when it is null, any non-null version counts as
     * featured. For example, null with version 3 gives true, and false with version 3 gives false.
     */
    val isFeatured: Boolean
        get() = isExplicitlyFeaturedForStats ?: (version != null)

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Test

        if (id != other.id) return false
        if (!title.contentEquals(other.title)) return false
        // Two null descriptions are equal; if exactly one is null the tests are unequal, and no
        // content check is made.
        if (description != null) {
            if (other.description == null) return false
            if (!description.contentEquals(other.description)) return false
        } else if (other.description != null) return false
        if (tag != other.tag) return false
        if (priority != other.priority) return false
        if (version != other.version) return false
        if (latestVersion != other.latestVersion) return false
        if (isBookmarked != other.isBookmarked) return false
        if (isExplicitlyFeaturedForStats != other.isExplicitlyFeaturedForStats) return false
        if (correctAnswerCount != other.correctAnswerCount) return false
        if (incorrectAnswerCount != other.incorrectAnswerCount) return false
        if (correctAnswerMass != other.correctAnswerMass) return false
        if (incorrectAnswerMass != other.incorrectAnswerMass) return false
        if (questionCount != other.questionCount) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31 multiplier in the same order as equals, and nulls
        // contribute 0. Because the var statistics fields are included, reassigning one of them
        // changes the hash.
        var result = id.hashCode()
        result = 31 * result + title.contentHashCode()
        result = 31 * result + (description?.contentHashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + priority
        result = 31 * result + (version ?: 0)
        result = 31 * result + (latestVersion ?: 0)
        result = 31 * result + isBookmarked.hashCode()
        result = 31 * result + (isExplicitlyFeaturedForStats?.hashCode() ?: 0)
        result = 31 * result + (correctAnswerCount ?: 0)
        result = 31 * result + (incorrectAnswerCount ?: 0)
        result = 31 * result + (correctAnswerMass?.hashCode() ?: 0)
        result = 31 * result + (incorrectAnswerMass?.hashCode() ?: 0)
        result = 31 * result + (questionCount ?: 0)
        return result
    }
}
