/*
 * Reads the container jar bundled as a module resource and copies it under the game directory's
 * .kotlin4nothing folder, naming the copy by its content hash. It then hands that one path to
 * Forge's mod discovery through scanCandidates, and scanCandidates runs the extraction each time
 * it is called.
 */
package dev.tellalio.kotlin4nothing.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.fml.loading.moddiscovery.AbstractJarFileModLocator;

/** Extracts the embedded Kotlin container onto disk once, keyed by its hash, and offers it as a mod candidate. */
public final class ContainerLocator extends AbstractJarFileModLocator {
    private static final String CONTAINER = "META-INF/kotlin4nothing/kotlin4nothing-container.jar";

    @Override
    public Stream<Path> scanCandidates() {
        return Stream.of(extract());
    }

    private static Path extract() {
        try (InputStream in = ContainerLocator.class.getModule().getResourceAsStream(CONTAINER)) {
            if (in == null) throw new IllegalStateException("Kotlin for Nothing jar is missing " + CONTAINER);
            byte[] bytes = in.readAllBytes();
            // Only the first 8 digest bytes are hex-formatted, giving 16 characters, so a changed
            // container lands in a new file and an unchanged one reuses the old copy.
            String hash = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes), 0, 8);
            Path target = FMLPaths.GAMEDIR.get().resolve(".kotlin4nothing").resolve("kotlin4nothing-" + hash + ".jar");
            // Only existence is checked, so a file already at this name is returned without
            // comparing its bytes.
            if (!Files.exists(target)) {
                Files.createDirectories(target.getParent());
                // Writing to a temporary .part file and atomically moving it keeps a half-written
                // jar from ever appearing under the hashed name.
                Path part = Files.createTempFile(target.getParent(), "kotlin4nothing-", ".part");
                Files.write(part, bytes);
                Files.move(part, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            }
            return target;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override public String name() { return "kotlin4nothing"; }
    @Override public void initArguments(Map<String, ?> arguments) {}
}
