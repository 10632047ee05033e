/*
 * Calls each mod item's m_7373_ with an empty list and checks the lines it appends: their colours
 * in order and the start of the first line. The cross's lines depend on the stub Screen's static
 * shiftDown flag, which the test sets and then resets.
 */
package net.alsanex.avariterra;

import static net.alsanex.avariterra.init.AvariTerraModItems.*;
import static net.minecraft.ChatFormatting.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class TooltipTest extends LoadedMod {
	/** The lines the item adds: their count and colours in order, and the first line's text starts with {@code first}. */
	static List<Component> check(RegistryObject<Item> item, String first, ChatFormatting... colours) {
		List<Component> lines = new ArrayList<>();
		// A fresh one-item stack and a null level.
		item.get().m_7373_(new ItemStack(item.get()), null, lines, TooltipFlag.f_256752_);
		// Comparing whole lists makes an extra, missing or reordered line fail. A null expects a
		// line with no colour, and a line that is not a MutableComponent fails with a
		// ClassCastException.
		assertEquals(Arrays.asList(colours), lines.stream().map(c -> ((MutableComponent) c).getColor()).toList(), item.getId().toString());
		// Throws if the item added no lines.
		assertTrue(lines.get(0).getString().startsWith(first), item.getId() + ": " + lines.get(0).getString());
		return lines;
	}

	@Test
	void eachItemAddsItsLinesInOrderAndColour() {
		check(ARM_OF_PILLAGER, "Pillager", GRAY, DARK_GRAY);
		check(BLACK_FEATHER, "Chicken", GRAY, DARK_GRAY);
		check(BOOK_OF_THE_MAD_ARAB, "A forbidden tome", DARK_GRAY);
		check(BRAIN_OF_REBEL, "Illusioner & Witch", GRAY, DARK_GRAY);
		check(CODEX_OF_EXTRACTION, "A cryptic manual", GRAY, GOLD);
		check(CORE_OF_GOLEM, "Iron Golem", GRAY, DARK_GRAY);
		check(GALLBLADDER_OF_GREED, "Master Level Villager", GRAY, DARK_GREEN);
		check(HEART_OF_VILLAGER, "Villager", GRAY, DARK_GRAY);
		check(LYBB, "Burned to inhale", GRAY, GOLD);
		check(RAVAGER_TEETH, "Ravager", GRAY, DARK_GRAY);
		List<Component> lines = check(VOID_NERVE, "Enderman", GRAY, DARK_PURPLE);
		// VOID_NERVE's first line must also be italic.
		assertTrue(((MutableComponent) lines.get(0)).getFormats().contains(ITALIC));
	}

	@Test
	void crossDescribesItselfOnlyWhileShiftIsHeld() {
		// shiftDown is static, so finally resets it to false even when an assertion fails, keeping
		// other tests on the default.
		try {
			Screen.shiftDown = false;
			check(ABSOLON_CROSS, "Press Shift for details", DARK_GRAY);
			Screen.shiftDown = true;
			// Eight lines, two without colour; the lines at indices 4 and 7 are then checked word
			// for word.
			List<Component> lines = check(ABSOLON_CROSS, "When hope fades to ash", GRAY, null, GOLD, GRAY, GRAY, GRAY, null, RED);
			assertEquals("Release to launch into the air.", lines.get(4).getString());
			assertEquals("Penalty: Users take recoil damage.", lines.get(7).getString());
		} finally {
			Screen.shiftDown = false;
		}
	}
}
