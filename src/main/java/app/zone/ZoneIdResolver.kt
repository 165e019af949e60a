/*
 * Turns a zone id string into a RegionRule through java.time. ZoneOffset ids and regions with
 * fixed rules become FixedOffsetRule, and other regions become RegionRule.
 */
package app.zone

import app.serialization.ValueSerializer
import app.zone.serializers.ZoneIdSerializer
import java.time.DateTimeException
import java.time.ZoneId
import java.time.ZoneOffset

class ZoneIdResolver {
    fun serializer(): ValueSerializer = ZoneIdSerializer

    companion object {
        @JvmStatic
        fun parse(zoneId: String): RegionRule {
            // A malformed or unknown id makes ZoneId.of throw DateTimeException, which is wrapped
            // as ZoneIdException with code 1; other exceptions pass through unchanged.
            return try {
                ZoneId.of(zoneId).toRule()
            } catch (e: Exception) {
                when (e) {
                    is DateTimeException -> throw ZoneIdException(e, 1)
                    else -> throw e
                }
            }
        }

        @JvmStatic
        fun ZoneId.toRule(): RegionRule {
            // For example, "+02:00" yields a ZoneOffset, while "Europe/Paris" has changing rules
            // and becomes a RegionRule.
            return when (this) {
                is ZoneOffset -> FixedOffsetRule(OffsetHolder(this))
                else -> {
                    val fixed = try {
                        rules.isFixedOffset
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // the rules lookup can fail for some zone ids; treat them as not fixed
                        false
                    }
                    if (fixed) {
                        // normalized() of a fixed-offset region is a ZoneOffset, so this cast
                        // holds.
                        OffsetHolder(normalized() as ZoneOffset)
                        FixedOffsetRule(this)
                    } else {
                        RegionRule(this)
                    }
                }
            }
        }
    }
}
