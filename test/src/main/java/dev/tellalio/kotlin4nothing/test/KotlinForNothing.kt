/*
 * Declares the kotlin4nothing Forge mod object, which logs one info line when initialized.
 */
package dev.tellalio.kotlin4nothing.test

import net.minecraftforge.fml.common.Mod
import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

@Mod("kotlin4nothing")
object KotlinForNothing {
    private val LOGGER: Logger = LogManager.getLogger()
    init {
        LOGGER.info("Kotlin for Nothing Enabled!")
    }
}
