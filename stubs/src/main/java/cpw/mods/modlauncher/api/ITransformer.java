// Stand-in for modlauncher's ITransformer.
package cpw.mods.modlauncher.api;

public interface ITransformer {}
