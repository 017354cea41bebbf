/*
 * Registers an empty Forge mod object under the kotlinforforge mod id.
 */
package dev.tellalio.kotlin4nothing.test

import net.minecraftforge.fml.common.Mod

@Mod("kotlinforforge")
object KotlinForForgeCompat
