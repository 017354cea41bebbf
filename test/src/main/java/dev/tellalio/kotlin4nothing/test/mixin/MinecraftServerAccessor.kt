package dev.tellalio.kotlin4nothing.test.mixin

import net.minecraft.server.MinecraftServer
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.gen.Accessor

/**
 * Accessor interface: exposes the server's tickCount field without using @Shadow.
 */
@Mixin(MinecraftServer::class)
interface MinecraftServerAccessor {
    /**
     * Must match the MinecraftServer field name exactly; Mixin generates this getter's body.
     */
    @Accessor("tickCount")
    fun k4n0nTickCount(): Int
}
