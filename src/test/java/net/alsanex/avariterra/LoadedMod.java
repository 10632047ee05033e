package net.alsanex.avariterra;

import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.ModLoader;

/** Loads the mod once per test run through the stand-in loader, with the config in a temporary folder. */
public abstract class LoadedMod {
	static {
		try {
			System.setProperty("avariterra.configdir", Files.createTempDirectory("avariterra-config").toString());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		ModLoader.load();
	}

	/** A fresh stand-in server; its overworld is the level a test plays in. */
	protected static ServerLevel newOverworld() {
		return new MinecraftServer().m_129783_();
	}
}
