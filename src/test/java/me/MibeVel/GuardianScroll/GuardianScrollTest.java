package me.MibeVel.GuardianScroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Drives the stand-in server as its main does and reads what it prints. */
public class GuardianScrollTest {
	
	/**
	 * A is P as player Alex sees it, since Player.sendMessage puts "[name] " in front; console
	 * replies carry P alone.
	 */
	static final String P = "§2[§5Guardian Scroll§2] §r", A = "[Alex] " + P;
	/**
	 * This is the tail of an inv line after "slot: amount": the id:data value, then the meta's
	 * name, lore, enchantments and flags.
	 */
	static final String SCROLL = " x 339:0 §6Guardian Scroll [§7Keeps your inventory and level, §7when you die.] {DURABILITY=1} [HIDE_ENCHANTS]\n";
	static final String KEPT = A + "§aYour §6Guardian Scroll §akept your inventory and level.\n";
	/**
	 * The \A delimiter makes next() return the whole bundled config.yml as one token, so files can
	 * be compared byte for byte.
	 */
	static final String BUNDLED = new Scanner(Main.class.getResourceAsStream("/config.yml"), "UTF-8").useDelimiter("\\A").next();
	
	@Rule
	public TemporaryFolder root = new TemporaryFolder();
	/**
	 * The real stream is kept so restore can undo start's redirection after each test.
	 */
	final PrintStream out = System.out;
	final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	
	@After
	public void restore() { System.setOut(out); }
	
	/**
	 * This must match the data folder that Server builds, plugins/<name from plugin.yml> under
	 * root.
	 */
	Path config() { return root.getRoot().toPath().resolve("plugins/GuardianScroll/config.yml"); }
	
	/** Writes config.yml when one is given, starts the server and sends it the lines. */
	String start(String config, String... lines) throws Exception {
		// createDirectories returns the folder itself. Writing before the server starts means
		// saveDefaultConfig finds a file and keeps it.
		if(config != null) Files.write(Files.createDirectories(config().getParent()).resolve("config.yml"), config.getBytes("UTF-8"));
		// Autoflush pushes every println into the buffer. UTF-8 must match the decoding in send,
		// or the § signs break.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		new Server(root.getRoot());
		return send(lines);
	}
	
	/** Sends the lines; gives what was printed since the last call. */
	String send(String... lines) throws Exception {
		for(String line : lines) Bukkit.getServer().handle(line);
		String text = printed.toString("UTF-8");
		// Resetting the buffer makes each send return only the output of its own lines.
		printed.reset();
		return text;
	}
	
	@Test
	public void enableWritesTheDefaultConfigAndKeepsAnEditedOne() throws Exception {
		assertTrue(start(null).endsWith("§eGuardian Scroll Enabled!\n§a#----------#\n"));
		assertEquals("§c#----------#\n§fGuardian Scroll Disabled!\n§c#----------#\n", send("stop"));
		assertEquals(BUNDLED, new String(Files.readAllBytes(config()), "UTF-8"));
		String edited = BUNDLED.replace("&6Guardian Scroll", "&bRelic");
		// The same root is reused, so the edited file is read back: "&bRelic" shows up as
		// "§bRelic" in the give reply.
		assertTrue(start(edited, "join Alex", "op Alex", "as Alex gs get 1").endsWith("Gave to YOU 1 §bRelic\n"));
		assertEquals(edited, new String(Files.readAllBytes(config()), "UTF-8"));
	}
	
	@Test
	public void getGivesAnOpScrolls() throws Exception {
		start(null, "join Alex", "op Alex", "join Bob");
		// Only the first get adds items, so inv Alex prints slot 0 with 3 scrolls and inv Bob
		// prints nothing.
		assertEquals(A + "§aGave to YOU 3 §6Guardian Scroll\n" + A + "§c0 is not a number!\n" + A + "§cx is not a number!\n"
				+ A + "§c/gs give <player name> <amount>\n" + A + "§c/gs get <amount>\n"
				+ "[Bob] " + P + "§cYou don't have permission to use this command.\n0: 3" + SCROLL,
				send("as Alex gs get 3", "as Alex gs get 0", "as Alex gs get x", "as Alex gs", "as Bob gs get 1", "inv Alex", "inv Bob"));
	}
	
	@Test
	public void giveFromAPlayerAndTheConsole() throws Exception {
		start(null, "join Alex", "op Alex", "join Bob");
		// "bob" reaches Bob because getPlayer lowercases names. The console's "gs get 2" only gets
		// the give usage. In the end Alex holds 4 and Bob holds 2.
		assertEquals(A + "§aGave to 'Bob' 2 §6Guardian Scroll\n" + A + "§c-1 is not a number!\n" + P + "§aGave to 'Alex' 4 §6Guardian Scroll\n"
				+ A + "§cPlayer 'Carl' is not online.\n" + P + "§cx is not a number!\n"
				+ P + "§c/gs give <player name> <amount>\n0: 4" + SCROLL + "0: 2" + SCROLL,
				send("as Alex gs give bob 2", "as Alex gs give bob -1", "gs give Alex 4", "as Alex gs give Carl 1", "gs give Bob x", "gs get 2",
						"inv Alex", "inv Bob"));
	}
	
	@Test
	public void deathKeepsTheInventoryOnlyWithAScroll() throws Exception {
		// Alex ends with 3 in slot 0 and 4 in slot 1. Dying with remove_amount 5 empties slot 0
		// and takes 2 from slot 1, which leaves "1: 2".
		start(BUNDLED.replace("remove_amount: 1", "remove_amount: 5"), "join Alex", "join Bob", "gs give Alex 3", "gs give Alex 4");
		assertEquals(KEPT + "Alex died; inventory kept: true, level kept: true\n1: 2" + SCROLL, send("die Alex", "inv Alex"));
		// This is a non-scroll stack. When Bob dies without a scroll it is cleared, so "inv Bob"
		// adds no output.
		Bukkit.getPlayer("Bob").getInventory().addItem(new ItemStack(1, 5, (short) 0));
		assertEquals("[Bob] " + P + "§cYou had no §6Guardian Scroll§c: your inventory is lost.\n"
				+ "Bob died; inventory kept: false, level kept: false\n", send("die Bob", "inv Bob"));
		// With remove_amount 0 the kept message still appears, yet the death reports nothing kept
		// and Alex's 2 scrolls are gone.
		start(BUNDLED.replace("remove_amount: 1", "remove_amount: 0"), "join Alex", "gs give Alex 2");
		assertEquals(KEPT + "Alex died; inventory kept: false, level kept: false\n", send("die Alex", "inv Alex"));
	}
}
