// Stand-in for modlauncher's IEnvironment.
package cpw.mods.modlauncher.api;

public interface IEnvironment {}
