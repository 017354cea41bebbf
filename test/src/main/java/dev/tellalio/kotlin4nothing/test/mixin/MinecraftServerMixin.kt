/*
 * Hooks the head of MinecraftServer.tickServer so every tick reports the server's tick count and
 * player count to MixinSmokeProbe, which logs only the first.
 */
package dev.tellalio.kotlin4nothing.test.mixin

import dev.tellalio.kotlin4nothing.test.MixinSmokeProbe
import java.util.function.BooleanSupplier
import net.minecraft.server.MinecraftServer
import net.minecraft.server.players.PlayerList
import org.spongepowered.asm.mixin.Mixin
import org.spongepowered.asm.mixin.Shadow
import org.spongepowered.asm.mixin.injection.At
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

@Mixin(MinecraftServer::class)
abstract class MinecraftServerMixin {
    @Shadow
    abstract fun m_6846_(): PlayerList

    @Inject(method = ["tickServer"], at = [At("HEAD")])
    private fun k4n0nTickServer(hasTimeLeft: BooleanSupplier, ci: CallbackInfo) {
        // The cast succeeds at runtime because MinecraftServerAccessor is mixed into the same
        // target class.
        val ticks = (this as MinecraftServerAccessor).k4n0nTickCount()
        MixinSmokeProbe.announceOnce(ticks, m_6846_().m_11309_())
    }
}
