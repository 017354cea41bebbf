// Stand-in for Forge's IModLocator.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

public interface IModLocator {
    String name();
    void initArguments(Map<String, ?> arguments);
    /**
     * Forge's returns mod files, not paths.
     */
    List<Path> scanMods();
}
