/*
 * These tests cover the text-based window. main first shows a dialog, and the game frame opens
 * only after its OK button is pressed. The board is read from the first JTextArea and compared
 * with Spielfeld.zeigeSpielfeld; the status is read from the second JTextArea and the score from
 * the first JTextField.
 */
package gui;

import static gui.Fenster.aufEdt;
import static gui.Fenster.knopf;
import static gui.Fenster.spiele;
import static gui.Fenster.taste;
import static gui.Fenster.teile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.Spielfeld;

class VierGewinntGUI_v1Test {
	private VierGewinntGUI_v1 gui;

	@BeforeEach
	void starte() throws Exception {
		VierGewinntGUI_v1.main(new String[0]);
		// Erst die Meldung, das Spielfenster noch nicht.
		JDialog meldung = Fenster.warteAuf(JDialog.class);
		for (Frame frame : Frame.getFrames()) {
			// While the dialog is open, no game frame of this class may be showing.
			assertFalse(frame instanceof VierGewinntGUI_v1 && frame.isShowing());
		}
		aufEdt(() -> knopf(meldung, "OK").doClick());
		gui = Fenster.warteAuf(VierGewinntGUI_v1.class);
	}

	@AfterEach
	void schliesse() throws Exception {
		aufEdt(gui::dispose);
		Tastatur.setKey(-1);
	}

	private String brett() {
		return teile(gui.getContentPane(), JTextArea.class).get(0).getText();
	}

	private String status() {
		return teile(gui.getContentPane(), JTextArea.class).get(1).getText();
	}

	private String spielstand() {
		return teile(gui.getContentPane(), JTextField.class).get(0).getText();
	}

	private String untersteZeile() {
		// Splitting on newlines gives six rows from the top, so index 5 is the bottom row.
		return brett().split("\n")[5];
	}

	@Test
	void zugPerKnopfUndTaste() throws Exception {
		assertEquals(new Spielfeld().zeigeSpielfeld(), brett());
		spiele(gui, "1");
		assertEquals("X\t_\t_\t_\t_\t_\t_\t", untersteZeile());
		assertEquals("Spieler 2 (O) ist an der Reihe!", status());
		// The numpad key 2 is expected to act like the 2 key and places O in column 2.
		taste(KeyEvent.VK_NUMPAD2, gui::keyAction);
		assertEquals("X\tO\t_\t_\t_\t_\t_\t", untersteZeile());
		assertEquals("Spieler 1 (X) ist an der Reihe!", status());
	}

	@Test
	void gewinnZaehltUndNeuBehaeltStand() throws Exception {
		spiele(gui, "21212131");
		assertEquals("Spieler 2 (O) hat gewonnen!", status());
		assertEquals("Spieler 1     0 : 1      Spieler 2", spielstand());
		assertFalse(knopf(gui.getContentPane(), "5").isEnabled());
		taste(KeyEvent.VK_5, gui::keyAction);
		// After the win, key 5 changes nothing: the bottom row keeps O in column 1 and X in
		// columns 2 and 3 from the winning game.
		assertEquals("O\tX\tX\t_\t_\t_\t_\t", untersteZeile());

		aufEdt(() -> knopf(gui.getContentPane(), "Neu").doClick());
		assertEquals(new Spielfeld().zeigeSpielfeld(), brett());
		assertEquals("Spieler 1 (X) ist an der Reihe!", status());
		assertEquals("Spieler 1     0 : 1      Spieler 2", spielstand());
		assertTrue(knopf(gui.getContentPane(), "5").isEnabled());
		spiele(gui, "5");
		// After Neu, player 1 moves first again, so X lands in the bottom cell of column 5, which
		// is index 4.
		assertEquals("_\t_\t_\t_\tX\t_\t_\t", untersteZeile());
	}

	@Test
	void volleSpalteAendertNichtsUndVollesBrettIstUnentschieden() throws Exception {
		spiele(gui, "111111");
		spiele(gui, "1");
		assertEquals("Spieler 1 (X) ist an der Reihe!", status());
		spiele(gui, "222222333333544444455555666666777777");
		assertEquals("Unentschieden", status());
	}
}
