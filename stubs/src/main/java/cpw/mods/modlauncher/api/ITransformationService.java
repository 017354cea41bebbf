// Stand-in for modlauncher's ITransformationService.
package cpw.mods.modlauncher.api;

import java.util.List;
import java.util.Set;

public interface ITransformationService {
    String name();
    void initialize(IEnvironment environment);
    /**
     * Unlike modlauncher's, this onLoad declares no IncompatibleEnvironmentException.
     */
    void onLoad(IEnvironment environment, Set<String> otherServices);
    List<ITransformer> transformers();
}
