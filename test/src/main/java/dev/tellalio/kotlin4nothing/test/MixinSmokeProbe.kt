/*
 * Logs the tick and player counts once, on the first announceOnce call from the server tick mixin.
 */
package dev.tellalio.kotlin4nothing.test

import org.apache.logging.log4j.LogManager
import org.apache.logging.log4j.Logger

object MixinSmokeProbe {
    private val LOGGER: Logger = LogManager.getLogger()

    /**
     * Volatile, so a set made on one thread is seen by later calls on other threads.
     */
    @Volatile
    private var announced = false

    fun announceOnce(tickCount: Int, playerCount: Int) {
        if (announced) return
        announced = true
        LOGGER.info("k4n0n kotlin mixin applied: MinecraftServer.tickServer (shadow playerCount=$playerCount, accessor tickCount=$tickCount)")
    }
}
