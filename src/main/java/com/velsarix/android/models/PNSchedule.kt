package com.velsarix.android.models

import com.velsarix.android.serializers.DateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

/**
 * Represents a schedule to run a campaign
 *
 * @param id ID of the schedule
 * @param runTimezone Timezone used for created the schedule
 * @param runWindow Interval in which the schedule will run
 * @param runStart Date which the schedule will start to run
 * @param runEnd Date which the schedule will stop running
 * @param conditions Conditions that should be met to run the campaign
 * @param behavior Extra behavior options configured when the campaign should run
 **/
@Serializable
data class PNSchedule(
        @SerialName("id")
        val id: Long,
        @SerialName("run_date_time_zone")
        val runTimezone: String,
        @SerialName("run_date_window")
        val runWindow: String,
        @SerialName("run_date_start_utc")
        @Serializable(with = DateTimeSerializer::class)
        val runStart: Date,
        @SerialName("run_date_end_utc")
        @Serializable(with = DateTimeSerializer::class)
        val runEnd: Date? = null,
        @SerialName("conditions")
        val conditions: PNAppMessageConditions,
        @SerialName("behavior")
        val behavior: PNAppMessageBehavior
) {
    /**
     * Overrides the data class toString explicitly; keep the field list in step with the
     * constructor when fields are added.
     */
    override fun toString(): String {
        return "PNSchedule(id=$id, runTimezone=$runTimezone, runWindow=$runWindow, runStart=$runStart, runEnd=$runEnd, conditions=$conditions, behavior=$behavior)"
    }

    /**
     * Two schedules are equal only when every constructor field matches, including a null runEnd
     * on both sides.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PNSchedule) return false

        if (id != other.id) return false
        if (runTimezone != other.runTimezone) return false
        if (runWindow != other.runWindow) return false
        if (runStart != other.runStart) return false
        if (runEnd != other.runEnd) return false
        if (conditions != other.conditions) return false
        if (behavior != other.behavior) return false

        return true
    }

    /**
     * Must stay consistent with equals: fields are folded in the same order with the usual 31
     * multiplier, so equal schedules give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + runTimezone.hashCode()
        result = 31 * result + runWindow.hashCode()
        result = 31 * result + runStart.hashCode()
        // A missing runEnd contributes 0, so schedules differing only in a null end still hash by
        // their other fields.
        result = 31 * result + (runEnd?.hashCode() ?: 0)
        result = 31 * result + conditions.hashCode()
        result = 31 * result + behavior.hashCode()
        return result
    }

    /**
     * Builds a plain map for callers outside the serializer; dates are formatted with the same
     * formatter the JSON serializer uses, so both outputs agree.
     */
    fun toSimpleObject(): Map<String, *> = mapOf(
            "id" to id,
            "runTimezone" to runTimezone,
            "runWindow" to runWindow,
            "runStart" to DateTimeSerializer.formatter.format(runStart),
            "runEnd" to runEnd?.let { DateTimeSerializer.formatter.format(runEnd) },
            "conditions" to conditions.toSimpleObject(),
            "behavior" to behavior.toSimpleObject()
    )
}
