/*
 * Checks the lanveria_2 mod through the stub loader and server. One server, one player and one
 * crafting-table menu are built once, the mod is started, and items are registered with a recipe
 * each. Ticks are then fired until a ban lands. Ban state and the item registry carry over between
 * tests, so a test that wants an item banned registers a fresh one and lets ban wait for it.
 * Assertions read the player's last message, inventory, open menu slot, recipe book count and
 * recipe manager.
 */
package lanveria;

import static org.junit.jupiter.api.Assertions.*;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.*;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class lanveria_2Test {
    static final MinecraftServer server = new MinecraftServer();
    static final class_3222 player = new class_3222();
    static final class_1714 menu = new class_1714();
    /**
     * This is the block passed for items that place none; the tests expect it never to be banned.
     */
    static final class_2248 AIR = class_2246.field_10124;

    @BeforeAll
    static void start() throws Exception {
        // Must run before the first tick or callback, since the events fire only the listeners
        // registered by then.
        Main.load();
        player.field_7512 = menu;
        // Joining the player list is what lets broadcasts reach player.messages.
        server.method_3760().method_14571().add(player);
    }

    // Each test registers one item, the only one left to ban; its ban resets the tick count.
    static class_1792 ban(class_1792 item) {
        // Stops on the tick the item turns banned, or after 6000 ticks, which the first test shows
        // is one full interval.
        for (int i = 0; i < 6000 && !lanveria_2.isItemBanned(item); i++) {
            Main.tick(server, 1);
        }
        return item;
    }

    static String lastMessage() {
        // Throws when the player has received no message yet.
        return player.messages.get(player.messages.size() - 1);
    }

    static class_1269 use(class_1792 item, boolean onBlock) {
        // Hand field_5810 gets a fresh stack, and each callback returns its first result other
        // than field_5811, or field_5811 if there is none.
        player.hands.put(class_1268.field_5810, new class_1799(item));
        return onBlock ? UseBlockCallback.EVENT.invoker().interact(player, null, class_1268.field_5810, null)
            : UseItemCallback.EVENT.invoker().interact(player, null, class_1268.field_5810);
    }

    @Test
    void bansTheItemLeftAndItsBlockAtTheIntervalOnly() {
        // Banning stick first restarts the count, so oak_log is banned exactly 6000 ticks later:
        // not after 5999 ticks, and together with its block after the next one, announced as oak
        // log.
        ban(Main.item(server, "stick", AIR));
        class_2248 block = new class_2248();
        class_1792 item = Main.item(server, "oak_log", block);
        Main.tick(server, 5999);
        assertFalse(lanveria_2.isItemBanned(item));
        Main.tick(server, 1);
        assertTrue(lanveria_2.isItemBanned(item) && lanveria_2.isBlockBanned(block));
        assertEquals("§c§lРоскомнадзор запретил §6§loak log§c§l!", lastMessage());
    }

    @Test
    void removesTheBannedItemsRecipesOnlyAndResendsThem() {
        class_8786<?> other = new class_8786<>(new class_5321<>("other"), new class_1867(class_1799.field_8037));
        server.method_3772().add(other);
        // Read before the ban, so the check below sees exactly one resend.
        int resent = player.method_14253().resent;
        ban(Main.item(server, "bread", AIR));
        assertTrue(server.method_3772().method_8126().contains(other));
        assertTrue(server.method_3772().method_8126().stream().noneMatch(recipe -> recipe.comp_1932().id().equals("bread")));
        assertEquals(resent + 1, player.method_14253().resent);
        MinecraftServer secondWorld = new MinecraftServer();
        Main.item(secondWorld, "cake", AIR);
        // A second server holding only the cake recipe must end a full interval with no recipes
        // left.
        Main.tick(secondWorld, 6000);
        assertTrue(secondWorld.method_3772().method_8126().isEmpty());
    }

    @Test
    void confiscatesEveryStackOfTheBannedItemAndNoOther() {
        class_1661 inventory = player.method_31548();
        class_1799 other = new class_1799(new class_1792(AIR));
        class_1792 item = Main.item(server, "iron_ingot", AIR);
        inventory.method_5447(0, new class_1799(item));
        inventory.method_5447(1, other);
        // Slot 35 is the last of the 36 stub slots, so the scan must reach the end.
        inventory.method_5447(35, new class_1799(item));
        ban(item);
        assertTrue(inventory.method_5438(0).method_7960() && inventory.method_5438(35).method_7960());
        // The unbanned stack stays the same object, not a copy.
        assertSame(other, inventory.method_5438(1));
        assertEquals("§c§lРоскомнадзор изъял у вас §6§liron ingot§c§l!", lastMessage());
    }

    @Test
    void bansNothingOnceEveryItemButAirIsBanned() {
        // One full interval with no new item; the expected broadcast is the one for every item but
        // air already being banned.
        Main.tick(server, 6000);
        assertEquals("§c§lРоскомнадзор: все предметы уже запрещены! Свободы нет!", lastMessage());
    }

    @Test
    void refusesBreakingABannedBlockOnly() {
        class_2248 block = new class_2248();
        ban(Main.item(server, "iron_ore", block));
        PlayerBlockBreakEvents.Before breaking = PlayerBlockBreakEvents.BEFORE.invoker();
        // The break is refused for a state of the banned block and allowed for a state of a fresh
        // block.
        assertFalse(breaking.beforeBlockBreak(null, player, null, new class_2680(block), null));
        assertEquals("§c§lРоскомнадзор запретил этот блок!", lastMessage());
        assertTrue(breaking.beforeBlockBreak(null, player, null, new class_2680(new class_2248()), null));
    }

    @Test
    void refusesUseOnABlockOfABannedItemOrBlock() {
        class_2248 block = new class_2248();
        assertEquals(class_1269.field_5814, use(ban(Main.item(server, "furnace", block)), true));
        assertEquals("§c§lРоскомнадзор запретил этот предмет!", lastMessage());
        // A different item that places the banned block is refused too, this time with the block
        // message.
        assertEquals(class_1269.field_5814, use(new class_1792(block), true));
        assertEquals("§c§lРоскомнадзор запретил этот блок!", lastMessage());
        assertEquals(class_1269.field_5811, use(new class_1792(new class_2248()), true));
    }

    @Test
    void refusesUsingABannedItemAndBansNoBlockForItemsThatPlaceNone() {
        assertEquals(class_1269.field_5814, use(ban(Main.item(server, "ender_pearl", AIR)), false));
        assertEquals("§c§lРоскомнадзор запретил этот предмет!", lastMessage());
        // ender_pearl places AIR, yet AIR stays unbanned, so an item placing AIR is still let
        // through.
        assertEquals(class_1269.field_5811, use(new class_1792(AIR), false));
        assertFalse(lanveria_2.isBlockBanned(AIR));
    }

    @Test
    void clearsABannedCraftingResultOnTheNextTickOnly() {
        class_1792 item = ban(Main.item(server, "golden_apple", AIR));
        class_1799 allowed = new class_1799(new class_1792(AIR));
        menu.method_7611(0).method_7673(new class_1799(item));
        // The result slot is cleared on the tick after it is filled, not when it is set.
        Main.tick(server, 1);
        assertTrue(menu.method_7611(0).method_7677().method_7960());
        assertEquals("§c§lРоскомнадзор запретил крафтить §6§lgolden apple§c§l!", lastMessage());
        menu.method_7611(0).method_7673(allowed);
        Main.tick(server, 1);
        assertSame(allowed, menu.method_7611(0).method_7677());
        class_1723 inventoryMenu = new class_1723();
        // Swaps the open menu to the inventory menu so its own grid is checked too; the player
        // keeps this menu for any test that runs later.
        player.field_7512 = inventoryMenu;
        inventoryMenu.method_7611(0).method_7673(new class_1799(item));
        Main.tick(server, 1);
        assertTrue(inventoryMenu.method_7611(0).method_7677().method_7960());
    }
}
