// Stand-in for Forge's AbstractJarFileModLocator.
package net.minecraftforge.fml.loading.moddiscovery;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import net.minecraftforge.forgespi.locating.IModLocator;

public abstract class AbstractJarFileModLocator implements IModLocator {
    public abstract Stream<Path> scanCandidates();

    /**
     * Forge builds mod files here; this returns the paths.
     */
    @Override public List<Path> scanMods() { return scanCandidates().toList(); }
}
