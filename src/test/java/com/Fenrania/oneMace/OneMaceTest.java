/*
 * Drives the plugin end to end through the stub server. Each test feeds console-style lines, where
 * a leading player name acts as that player and any other line goes to the console, then checks
 * the captured output against a regular expression. Every expect call builds a new server and
 * plugin, so no mace state carries over between calls.
 */
package com.Fenrania.oneMace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;

public class OneMaceTest {

    /**
     * The nine ingredients fill the 3x3 grid row by row: gold blocks in the corners, netherite
     * ingots on the edges and the heavy core in the middle.
     */
    private static final String CRAFT = " craft GOLD_BLOCK NETHERITE_INGOT GOLD_BLOCK NETHERITE_INGOT HEAVY_CORE NETHERITE_INGOT GOLD_BLOCK NETHERITE_INGOT GOLD_BLOCK\n";
    /**
     * Al joins, crafts, then takes the result, and taking is what fires the craft event.
     */
    private static final String FORGE = "join Al\nAl" + CRAFT + "Al take\n";

    /**
     * Output goes to a UTF-8 buffer so the § codes survive, and (?s) lets .* span lines; a
     * mismatch fails without printing the output.
     */
    private static void expect(String lines, String printed) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit server = new Bukkit();
        for (String line : lines.split("\n")) server.run(line);
        System.setOut(console);
        assertTrue(out.toString("UTF-8").matches("(?s)" + printed));
    }

    @Test
    public void onlyTheCustomRecipeMakesAMace() throws Exception {
        expect("join Al\nAl" + CRAFT + "Al craft AIR AIR AIR AIR HEAVY_CORE AIR AIR BREEZE_ROD AIR", ".*MACE\n.*AIR\n");
    }

    @Test
    public void firstCraftForgesTheOneMace() throws Exception {
        expect("join Bo\n" + FORGE, ".*Bo <- §r§7  Crafted by: §6§lAl.*Bo <- .sound.*Bo <- .title. §4⚔ THE MACE.*Al <- Took MACE §4§lThe One Mace\n");
    }

    @Test
    public void secondMaceIsRefused() throws Exception {
        expect("join Bo\nBo" + CRAFT + FORGE + "Bo take\nBo" + CRAFT, ".*Bo <- §4There can only be one Mace[^\n]*\nBo <- [^\n]*AIR\n");
    }

    @Test
    public void despawnFreesTheMace() throws Exception {
        expect(FORGE + "Al drop 0\ndespawn\n/mace status", ".*Al <- [^\n]*destroyed.*DOES NOT EXIST\n");
    }

    @Test
    public void auditFreesOnlyAnUncarriedMace() throws Exception {
        // The lookahead asserts that disappeared never appears: the swap moves the mace to the off
        // hand, so the 6000-tick audit still finds it.
        expect(FORGE + "Al swap\ntick 6000", "(?!.*disappeared).*");
        expect(FORGE + "Al drop 0\ntick 6000\n/mace status", ".*Al <- [^\n]*disappeared.*DOES NOT EXIST\n");
    }

    @Test
    public void statusIsOpenToPlayers() throws Exception {
        expect("join Al\nAl /mace status\n" + FORGE + "Al /mace status", "Al <- §6Mace Status: §4DOES NOT EXIST\n.*Al <- §6Crafter: §bAl\n");
    }

    @Test
    public void resetNeedsTheAdminPermission() throws Exception {
        expect(FORGE + "Al /mace reset\nAl" + CRAFT + "join Op op\nOp /mace reset\nAl" + CRAFT + "/mace reset",
                ".*Al <- §cYou[^\n]*\n[^\n]*AIR\nOp <- §6Mace flag[^\n]*\nAl <- §6Admin.*MACE\nCONSOLE <- §6Mace flag.*");
    }

    @Test
    public void locateSearchesHandsAndSlots() throws Exception {
        expect(FORGE + "/mace locate\nAl hold 1\n/mace locate\nAl hold 0\nAl swap\n/mace locate\nAl drop 40\n/mace locate\nAl /mace locate",
                ".*main hand.*slot 1.*off hand.*Could not locate.*Al <- §cYou.*");
    }

    @Test
    public void missingOrUnknownArgumentShowsUsage() throws Exception {
        // A bare /mace and an unknown subcommand must each print the usage line, twice in all.
        expect("/mace\n/mace find", "(CONSOLE <- §c/mace <status.reset.locate>\n){2}");
    }

    @Test
    public void buildMaceNamesTheCrafter() {
        ItemMeta meta = MaceUtils.buildMace(null, "Al", null).getItemMeta();
        assertEquals("§4§lThe One Mace", meta.getDisplayName());
        assertEquals("§7Forged by §6Al", meta.getLore().get(0));
    }
}
