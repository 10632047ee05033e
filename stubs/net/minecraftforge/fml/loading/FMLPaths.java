// Stand-in for Forge's net.minecraftforge.fml.loading.FMLPaths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    /**
     * Read from a system property, unlike Forge, which uses the game directory.
     */
    public Path get() { return Path.of(System.getProperty("avariterra.configdir", "run/config")).toAbsolutePath(); }
}
