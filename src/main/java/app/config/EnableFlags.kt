/*
 * Sets both the secondary and primary flags on a FlagBuilder.
 */
package app.config

import app.config.FlagBuilder

object EnableFlags : (FlagBuilder) -> Unit {
    override fun invoke(builder: FlagBuilder) {
        builder.secondaryEnabled = true
        builder.primaryEnabled = true
    }
}
