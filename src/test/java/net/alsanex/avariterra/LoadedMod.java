package net.alsanex.avariterra;

import java.nio.file.Files;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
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

	/** Puts the player 2 blocks from its level's mob of that type, ticks the mob until it targets the player; the player's health. */
	protected static float hitBy(Class<? extends Mob> type, Player p) {
		Mob m = (Mob) p.m_9236_().entities.stream().filter(type::isInstance).findFirst().orElseThrow();
		p.m_6034_(m.m_20185_() + 2, m.m_20186_(), m.m_20189_());
		p.m_9236_().m_7967_(p);
		for (int i = 0; i < 200 && m.m_5448_() != p; i++) m.m_8119_();
		return p.m_21223_();
	}
}
