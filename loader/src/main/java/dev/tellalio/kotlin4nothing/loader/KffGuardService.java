/*
 * Refuses to launch when Kotlin for Forge is in the mods folder. At modlauncher initialize, it
 * opens the manifest of each .jar directly in that folder (not in subfolders) and throws on the
 * first one that declares the Kotlin for Forge module name. onLoad and transformers do nothing, so
 * this check is the service's only effect.
 */
package dev.tellalio.kotlin4nothing.loader;

import cpw.mods.modlauncher.api.IEnvironment;
import cpw.mods.modlauncher.api.ITransformationService;
import cpw.mods.modlauncher.api.ITransformer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;

/** Fails with one clear message if Kotlin for Forge sits in the mods folder beside this loader. */
public final class KffGuardService implements ITransformationService {
    @Override public String name() { return "kotlin4nothing"; }
    @Override public void initialize(IEnvironment environment) {
        try (Stream<Path> files = Files.list(FMLPaths.MODSDIR.get())) {
            // Iterating the stream lazily lets the throw below stop at the first match without
            // opening the remaining jars.
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".jar"))::iterator) {
                if (isKotlinForForge(file)) {
                    throw new IllegalStateException("Kotlin for Nothing replaces Kotlin for Forge and cannot run next to it. Remove " + file.getFileName() + " from the mods folder. Mods that need Kotlin for Forge keep working.");
                }
            }
        } catch (IOException e) {
            // Only a failure to list the folder reaches here, because read errors on single jars
            // are handled in isKotlinForForge.
            throw new RuntimeException("Kotlin for Nothing could not read the mods folder", e);
        }
    }

    private static boolean isKotlinForForge(Path file) {
        try (JarFile jar = new JarFile(file.toFile())) {
            Manifest manifest = jar.getManifest();
            return manifest != null && "thedarkcolour.kotlinforforge".equals(manifest.getMainAttributes().getValue("Automatic-Module-Name"));
        } catch (IOException ignored) {
            return false;
        }
    }
    @Override public void onLoad(IEnvironment environment, Set<String> otherServices) {}
    @Override public List<ITransformer> transformers() { return List.of(); }
}
