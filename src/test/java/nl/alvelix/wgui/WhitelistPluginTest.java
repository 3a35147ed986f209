/*
 * Drives the whole plug-in through Server.handle and checks the exact transcript that players and
 * the console are shown, then reads the whitelist state back through Bukkit. Each test feeds
 * command, click, sign and close lines through run, which captures standard output. The nested
 * groups cover the command itself, the confirmation and main menus, adding and removing by sign,
 * and the paged player list. The server is static and lives across tests, so every test depends on
 * the reset in startServer. A nested BeforeEach runs after that reset and adds its own setup, such
 * as opening the main menu with the whitelist on.
 */
package nl.alvelix.wgui;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/**
 * Runs the plug-in in the stand-in server, loaded once as the start command loads it, and types lines into it as
 * the README shows. Before each test the whitelist is off and empty, and the op Alex and the player Bob (re)join.
 */
class WhitelistPluginTest {

    /**
     * The line printed when the main menu opens for Alex: the actions sit at slots 11, 13 and 15,
     * and the bottom row 27 to 35 is panes with CLOSE at 31. The lore text must match the
     * plug-in's own text character for character.
     */
    private static final String MAIN_MENU = "[Alex] open \"Whitelist Menu\": 11=ADD A PLAYER, "
            + "13=PlayerList (Click to see al whitelisted players!), 15=REMOVE A PLAYER, 27= , 28= , 29= , 30= , "
            + "31=CLOSE, 32= , 33= , 34= , 35= \n";
    /**
     * The editor opens with an empty first line and three prompt lines; finishSign writes the
     * typed name into that empty first line.
     */
    private static final String SIGN_EDITOR = "[Alex] sign editor: \"\" \"^^^^^^\" \"Please enter\" \"a Playername here!\"\n";
    /**
     * Static, so one server and one enabled plug-in serve every test in the run.
     */
    private static Server server;

    @BeforeEach
    void startServer() throws ReflectiveOperationException {
        // Only the first test starts the server and enables the plug-in; later tests reuse both.
        if (server == null) {
            server = Server.start();
        }
        Bukkit.setWhitelist(false);
        // getWhitelistedPlayers builds a new set from the whitelisted UUIDs, so un-whitelisting
        // inside forEach does not change the set being iterated.
        Bukkit.getWhitelistedPlayers().forEach(player -> player.setWhitelisted(false));
        // Joining again puts a new Player under the same name-based UUID, which drops any
        // inventory or sign editor the previous test left open for that player; Alex is op, so has
        // every permission, and Bob has none.
        run("join Alex op", "join Bob");
    }

    /** Types the lines into the server and returns what it printed. */
    private static String run(String... lines) {
        // The real stdout is kept and restored in finally, so a failing line cannot leave output
        // captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // UTF-8 with autoflush, because messages carry characters such as ✓ and the buffer must
        // hold every line before it is read.
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                server.handle(line);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    private static boolean whitelisted(String name) {
        // The name is matched case-insensitively among known players; an unseen name creates an
        // entry as a side effect.
        return Bukkit.getOfflinePlayer(name).isWhitelisted();
    }

    @Nested
    class Commands {

        @Test
        void consoleTurnsTheWhitelistOnAndOffOnce() {
            // The second call uses "ON", so the "already" reply shows that the argument is matched
            // regardless of case; the console hears no sound.
            assertEquals("""
                    [console] (✓) The Whitelist is Enabled!
                    [console] (x) The Whitelist is already Enabled!
                    """, run("console /whitelist on", "console /whitelist ON"));
            assertTrue(Bukkit.hasWhitelist());
            assertEquals("""
                    [console] (✓) The Whitelist is Disabled!
                    [console] (x) The Whitelist is already Disabled!
                    """, run("console /whitelist off", "console /whitelist off"));
            assertFalse(Bukkit.hasWhitelist());
        }

        @Test
        void anOpAlsoHearsASound() {
            // An op hears a sound before each reply: level-up for enabling, TNT for disabling and
            // villager-no for a refusal.
            assertEquals("""
                    [Alex] sound: ENTITY_PLAYER_LEVELUP
                    [Alex] (✓) The Whitelist is Enabled!
                    [Alex] sound: ENTITY_VILLAGER_NO
                    [Alex] (x) The Whitelist is already Enabled!
                    [Alex] sound: ENTITY_TNT_PRIMED
                    [Alex] (✓) The Whitelist is Disabled!
                    [Alex] sound: ENTITY_VILLAGER_NO
                    [Alex] (x) The Whitelist is already Disabled!
                    """, run("Alex /whitelist on", "Alex /whitelist on", "Alex /whitelist off", "Alex /whitelist off"));
        }

        @Test
        void aPlayerWithoutThePermissionIsRefused() {
            // Bob is not op, so he is refused and the whitelist stays off.
            assertEquals("[Bob] (x) Sorry but you don't have permission to use this command!\n", run("Bob /whitelist on"));
            assertFalse(Bukkit.hasWhitelist());
        }

        @Test
        void theConsoleGetsNoMenu() {
            // With no arguments the command opens a menu, which the console cannot get.
            assertEquals("[console] (x) You have to be a player to execute this command!\n", run("console /whitelist"));
        }
    }

    @Nested
    class Menus {

        @Test
        void yesEnablesTheWhitelistAndOpensTheMainMenu() {
            // With the whitelist off, /whitelist first asks for confirmation instead of opening
            // the main menu.
            assertEquals("""
                    [Alex] sound: ENTITY_VILLAGER_NO
                    [Alex] open "Enable the Whitelist?": 11=YES, 13=Whitelist (Do you want to enable the whitelist?), 15=NO
                    """, run("Alex /whitelist"));
            // YES at slot 11 enables the whitelist, closes the question and opens the main menu.
            assertEquals("""
                    [Alex] (✓) Whitelist is Enabled!
                    [Alex] sound: ENTITY_PLAYER_LEVELUP
                    [Alex] close "Enable the Whitelist?"
                    """ + MAIN_MENU, run("click Alex 11"));
            assertTrue(Bukkit.hasWhitelist());
        }

        @Test
        void noLeavesTheWhitelistOff() {
            run("Alex /whitelist");
            // NO at slot 15 only closes the question.
            assertEquals("[Alex] sound: ENTITY_TNT_PRIMED\n[Alex] close \"Enable the Whitelist?\"\n", run("click Alex 15"));
            assertFalse(Bukkit.hasWhitelist());
        }

        @Test
        void closeClosesTheMainMenu() {
            Bukkit.setWhitelist(true);
            // With the whitelist already on, /whitelist goes straight to the main menu.
            assertEquals(MAIN_MENU, run("Alex /whitelist"));
            assertEquals("[Alex] close \"Whitelist Menu\"\n[Alex] sound: ITEM_ARMOR_EQUIP_LEATHER\n", run("click Alex 31"));
        }

        @Test
        void clicksOnAPaneOrAfterEscapeDoNothing() {
            Bukkit.setWhitelist(true);
            run("Alex /whitelist");
            // An uncancelled click on an item would print "took", so the empty output shows that
            // the pane click is cancelled and has no action.
            assertEquals("", run("click Alex 27", "click Alex 27"));
            // After the close, Player.click finds no open inventory, so the click prints nothing.
            assertEquals("[Alex] close \"Whitelist Menu\"\n", run("close Alex", "click Alex 11"));
        }
    }

    @Nested
    class AddAndRemove {

        @BeforeEach
        void openMainMenu() {
            // Runs after the outer reset, so each test here starts in the main menu.
            Bukkit.setWhitelist(true);
            run("Alex /whitelist");
        }

        @Test
        void yesAddsTheNamedPlayer() {
            // ADD at slot 11 swaps the main menu for the sign editor.
            assertEquals("[Alex] close \"Whitelist Menu\"\n" + SIGN_EDITOR, run("click Alex 11"));
            // The backslash joins the two text-block lines, and \s keeps the trailing space of
            // "35= " that a text block would otherwise strip.
            assertEquals("""
                    [Alex] open "Are you sure?": 4=Are you sure you want to add this player?, 13=Steve, 27= , 28= , \
                    29=YES, 30= , 31= , 32= , 33=NO, 34= , 35=\s
                    [Alex] sound: ENTITY_VILLAGER_YES
                    """, run("sign Alex Steve"));
            // The cast holds because join stored a Player under Alex's UUID.
            Player alex = (Player) Bukkit.getOfflinePlayer("Alex");
            // Finishing the sign put the block at Alex's position back to AIR.
            assertEquals(Material.AIR, alex.getLocation().getBlock().getType());
            assertEquals("""
                    [Alex] title: (+) Steve / is added to the whitelist!
                    [Alex] sound: ENTITY_PLAYER_LEVELUP
                    [Alex] close "Are you sure?"
                    """, run("click Alex 29"));
            assertTrue(whitelisted("Steve"));
        }

        @Test
        void noAddsNobody() {
            // Splitting on the confirmation's sound keeps only what the NO click at slot 33
            // printed.
            assertEquals("[Alex] sound: ENTITY_TNT_PRIMED\n[Alex] close \"Are you sure?\"\n",
                    run("click Alex 11", "sign Alex Steve", "click Alex 33").split("ENTITY_VILLAGER_YES\n")[1]);
            assertFalse(whitelisted("Steve"));
        }

        @Test
        void aWhitelistedNameIsNotAddedAgain() {
            // An already whitelisted name gets a title and no confirmation menu.
            Bukkit.getOfflinePlayer("Steve").setWhitelisted(true);
            run("click Alex 11");
            assertEquals("[Alex] title: (x) Steve / is already whitelist!\n[Alex] sound: ENTITY_VILLAGER_NO\n",
                    run("sign Alex Steve"));
        }

        @Test
        void anEmptyNameReopensTheMainMenu() {
            // REMOVE at slot 15; "sign Alex " then splits into a third word that is the empty
            // string, so the entered name is empty.
            run("click Alex 15");
            assertEquals("[Alex] (x) Playername cannot be empty!\n[Alex] sound: ENTITY_VILLAGER_NO\n" + MAIN_MENU,
                    run("sign Alex "));
        }

        @Test
        void yesRemovesAWhitelistedName() {
            Bukkit.getOfflinePlayer("Steve").setWhitelisted(true);
            // A whitelisted name typed for removal opens the remove confirmation with Steve at
            // slot 13.
            assertTrue(run("click Alex 15", "sign Alex Steve").contains("Are you sure you want to remove this player?, 13=Steve"));
            assertEquals("""
                    [Alex] title: (-) Steve / is removed from the whitelist!
                    [Alex] sound: ENTITY_PLAYER_LEVELUP
                    [Alex] close "Are you sure?"
                    """, run("click Alex 29"));
            assertFalse(whitelisted("Steve"));
        }

        @Test
        void aNameNotOnTheWhitelistIsNotRemoved() {
            run("click Alex 15");
            // A name that is not whitelisted gets a title and no confirmation menu.
            assertEquals("[Alex] title: (x) Steve / is not whitelist!\n[Alex] sound: ENTITY_VILLAGER_NO\n",
                    run("sign Alex Steve"));
        }

        @Test
        void aSignChangeWithoutOurEditorIsLeftAlone() {
            // Carol has never opened an editor, so onSignChange finds no menu for her and returns.
            run("join Carol");
            Player carol = (Player) Bukkit.getOfflinePlayer("Carol");
            // The event goes straight to the plug-in manager without a sign editor ever being
            // opened.
            assertDoesNotThrow(() -> server.getPluginManager().callEvent(new SignChangeEvent(carol, new String[] {"", "", "", ""})));
        }
    }

    @Nested
    class PlayerList {

        /**
         * With a single page the whole bottom row 45 to 53 is panes, with no arrow.
         */
        private static final String PANES = "45= , 46= , 47= , 48= , 49= , 50= , 51= , 52= , 53= \n";

        @BeforeEach
        void openMainMenu() {
            Bukkit.setWhitelist(true);
            run("Alex /whitelist");
        }

        @Test
        void showsTheWhitelistedHeadsByName() {
            // The heads come out sorted by name, not in the order they were whitelisted; Bob is
            // online and is listed too.
            for (String name : new String[] {"zoe", "Zed", "Bob"}) {
                Bukkit.getOfflinePlayer(name).setWhitelisted(true);
            }
            String lore = " (Click to remove from whitelist!)";
            assertEquals("[Alex] close \"Whitelist Menu\"\n[Alex] open \"Playerlist\": 0=Bob" + lore + ", 1=Zed" + lore
                    + ", 2=zoe" + lore + ", " + PANES + "[Alex] sound: ITEM_ARMOR_EQUIP_LEATHER\n", run("click Alex 13"));
        }

        @Test
        void opensEmptyWithNobodyWhitelisted() {
            // With nobody whitelisted, slots 0 to 44 are empty, so the printed line runs straight
            // into the panes.
            assertTrue(run("click Alex 13").contains("\"Playerlist\": " + PANES));
        }

        @Test
        void turnsThePages() {
            // P10 to P55 are 46 two-digit names, one more than the 45 of a page, so text order
            // matches number order.
            for (int i = 10; i < 56; i++) {
                Bukkit.getOfflinePlayer("P" + i).setWhitelisted(true);
            }
            String first = run("click Alex 13");
            // Page 0 shows indices 0 to 44, P10 to P54; slot 45 stays a pane because there is no
            // previous page, and Next appears because 1×45 < 46.
            assertTrue(first.contains("44=P54 (Click to remove from whitelist!), 45= , ") && first.contains("53=Next page"));
            String second = run("click Alex 53");
            // Page 1 starts at index 45, so P55 is at slot 0, and slot 45 becomes Previous.
            assertTrue(second.contains("\"Playerlist\": 0=P55 (Click to remove from whitelist!), 45=Previous page, "));
            // 2×45 = 90 is not below 46, so slot 53 stays a pane.
            assertTrue(second.endsWith("53= \n"));
            assertTrue(run("click Alex 45").contains(first.split("\n")[1]));
        }

        @Test
        void aClickOnAHeadAsksToRemoveThatPlayer() {
            Bukkit.getOfflinePlayer("Steve").setWhitelisted(true);
            run("click Alex 13");
            // Slot 0 holds Steve's head, and a click on it opens the remove confirmation for
            // Steve.
            assertTrue(run("click Alex 0").contains("\"Are you sure?\": 4=Are you sure you want to remove this player?, 13=Steve"));
            run("click Alex 29");
            assertFalse(whitelisted("Steve"));
        }

        @Test
        void aPlayerWithAnUnknownNameIsListedByUUIDAndCanBeRemoved() {
            // A UUID that was never given a name yields a player with a null name, so the list
            // shows the UUID text in its place.
            OfflinePlayer unknown = Bukkit.getOfflinePlayer(UUID.randomUUID());
            unknown.setWhitelisted(true);
            assertTrue(run("click Alex 13").contains("\"Playerlist\": 0=" + unknown.getUniqueId() + " ("));
            // The head click and YES remove the player by UUID, without needing a name.
            run("click Alex 0", "click Alex 29");
            assertFalse(unknown.isWhitelisted());
        }
    }
}
