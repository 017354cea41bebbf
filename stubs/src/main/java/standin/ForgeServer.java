// Stand-in start for Forge: loads the mods folder as Forge does, but applies no mixins and runs no ticks.
package standin;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.jar.JarFile;

import cpw.mods.modlauncher.api.IEnvironment;
import cpw.mods.modlauncher.api.ITransformationService;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.forgespi.locating.IModLocator;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class ForgeServer {
    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Logger logger = LogManager.getLogger();
        FMLPaths.setGameDir(Path.of(args[0]));
        List<Path> jars = Files.list(FMLPaths.MODSDIR.get()).filter(path -> path.toString().endsWith(".jar")).toList();
        ClassLoader mods = classLoader(jars, ForgeServer.class.getClassLoader());
        // Only initialize runs, with an empty environment; modlauncher also calls onLoad and
        // collects transformers.
        for (ITransformationService service : ServiceLoader.load(ITransformationService.class, mods)) service.initialize(new IEnvironment() {});
        List<Path> modFiles = new ArrayList<>();
        // Locators here never get initArguments.
        for (IModLocator locator : ServiceLoader.load(IModLocator.class, mods)) modFiles.addAll(locator.scanMods());
        ClassLoader game = classLoader(modFiles, mods);
        for (Path modFile : modFiles) {
            for (String name : new JarFile(modFile.toFile()).stream().map(entry -> entry.getName()).toList()) {
                // a '-' is in no class name: this skips module-info and META-INF/versions
                if (!name.endsWith(".class") || name.contains("-")) continue;
                String type = name.substring(0, name.length() - 6).replace('/', '.');
                Mod mod = Class.forName(type, false, game).getAnnotation(Mod.class);
                if (mod != null) {
                    // Only initializes the class; Forge also constructs an instance of each @Mod
                    // class.
                    Class.forName(type, true, game);
                    logger.info("Loaded mod {} from {}", mod.value(), modFile);
                }
            }
        }
    }

    private static ClassLoader classLoader(List<Path> jars, ClassLoader parent) throws Exception {
        List<URL> urls = new ArrayList<>();
        for (Path jar : jars) urls.add(jar.toUri().toURL());
        return new URLClassLoader(urls.toArray(URL[]::new), parent);
    }
}
