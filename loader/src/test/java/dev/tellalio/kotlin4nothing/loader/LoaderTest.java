/*
 * Checks the loader against a temporary game folder: the container locator extracts its embedded
 * jar once to a hashed name under .kotlin4nothing and reuses an existing file, and the guard
 * service throws for a mods jar declaring Kotlin for Forge, or when mods is missing, but not for
 * another mod's jar.
 */
package dev.tellalio.kotlin4nothing.loader;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoaderTest {
    /**
     * JUnit gives each test a fresh empty folder, so no test sees another's files.
     */
    @TempDir Path game;

    @Test
    void extractsTheContainerOnce() throws IOException {
        FMLPaths.setGameDir(game);
        Path container = new ContainerLocator().scanCandidates().findFirst().orElseThrow();
        assertTrue(game.relativize(container).toString().matches("\\.kotlin4nothing/kotlin4nothing-[0-9a-f]{16}\\.jar"));
        try (InputStream embedded = ContainerLocator.class.getResourceAsStream("/META-INF/kotlin4nothing/kotlin4nothing-container.jar")) {
            assertArrayEquals(embedded.readAllBytes(), Files.readAllBytes(container));
        }
        // Overwriting the file and locating again shows that a second scan reuses the file instead
        // of extracting it again.
        Files.writeString(container, "already there");
        assertEquals(container, new ContainerLocator().scanCandidates().findFirst().orElseThrow());
        assertEquals("already there", Files.readString(container));
    }

    @Test
    void guardRefusesOnlyKotlinForForge() throws IOException {
        FMLPaths.setGameDir(game);
        Files.createDirectories(game.resolve("mods"));
        jar("other-mod.jar", "some.other.mod");
        new KffGuardService().initialize(null);
        // This jar carries Kotlin for Forge's file name and module name, and the error must name
        // the file to remove.
        jar("kotlinforforge-4.11.0.jar", "thedarkcolour.kotlinforforge");
        Exception refused = assertThrows(IllegalStateException.class, () -> new KffGuardService().initialize(null));
        assertTrue(refused.getMessage().contains("Remove kotlinforforge-4.11.0.jar"));
    }

    @Test
    void guardFailsWithoutModsFolder() {
        FMLPaths.setGameDir(game);
        // No mods folder is created here, so reading it must fail with this exact message.
        Exception failed = assertThrows(RuntimeException.class, () -> new KffGuardService().initialize(null));
        assertEquals("Kotlin for Nothing could not read the mods folder", failed.getMessage());
    }

    /**
     * Writes an empty jar into mods whose manifest holds only a version and an automatic module
     * name; mods must already exist.
     */
    private void jar(String name, String moduleName) throws IOException {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().putValue("Manifest-Version", "1.0");
        manifest.getMainAttributes().putValue("Automatic-Module-Name", moduleName);
        new JarOutputStream(Files.newOutputStream(game.resolve("mods").resolve(name)), manifest).close();
    }
}
