/*
 * These tests drive the image-based window by clicking buttons and calling keyAction, with the EDT
 * drained after each step. They read the game state back from components: the 42 labels are the
 * board, the first JTextArea is the status and the first JTextField is the score. Each test opens
 * a fresh window through main and disposes of it afterwards.
 */
package gui;

import static gui.Fenster.aufEdt;
import static gui.Fenster.knopf;
import static gui.Fenster.spiele;
import static gui.Fenster.taste;
import static gui.Fenster.teile;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VierGewinntGUITest {
	private static final String SPALTEN = "1234567";
	private VierGewinntGUI gui;

	@BeforeEach
	void starte() throws Exception {
		VierGewinntGUI.main(new String[0]);
		gui = Fenster.warteAuf(VierGewinntGUI.class);
	}

	@AfterEach
	void schliesse() throws Exception {
		aufEdt(gui::dispose);
		// Resetting the stored key to −1 keeps a key from one test from being picked up by the
		// next one.
		Tastatur.setKey(-1);
	}

	/** Dateiname des Bildes im Feld x, y. */
	private String bild(int x, int y) {
		// x * 6 + y maps a cell to the label list in column-major order; only the file name after
		// the last slash of the icon description is compared.
		ImageIcon bild = (ImageIcon) teile(gui.getContentPane(), JLabel.class).get(x * 6 + y).getIcon();
		return bild.getDescription().substring(bild.getDescription().lastIndexOf('/') + 1);
	}

	private String status() {
		return teile(gui.getContentPane(), JTextArea.class).get(0).getText();
	}

	private String spielstand() {
		return teile(gui.getContentPane(), JTextField.class).get(0).getText();
	}

	private void pruefeBrettLeer() {
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 6; y++) {
				assertEquals("leer.png", bild(x, y));
			}
		}
	}

	private void pruefeKnoepfe(boolean aktiv) {
		for (char spalte : SPALTEN.toCharArray()) {
			assertEquals(aktiv, knopf(gui.getContentPane(), String.valueOf(spalte)).isEnabled());
		}
	}

	@Test
	void oeffnetLeeresSpielfeld() {
		assertEquals("Vier Gewinnt!", gui.getTitle());
		// 7 columns × 6 rows gives 42 labels.
		assertEquals(42, teile(gui.getContentPane(), JLabel.class).size());
		pruefeBrettLeer();
		ImageIcon leer = (ImageIcon) teile(gui.getContentPane(), JLabel.class).get(0).getIcon();
		assertEquals(45, leer.getIconWidth());
		assertEquals(45, leer.getIconHeight());
		assertEquals("Spieler 1 ist an der Reihe!", status());
		assertEquals("Spieler 1     0 : 0      Spieler 2", spielstand());
	}

	@Test
	void knoepfeSetzenAbwechselnd() throws Exception {
		spiele(gui, "1");
		assertEquals("spieler1.png", bild(0, 5));
		assertEquals("Spieler 2 ist an der Reihe!", status());
		spiele(gui, "1");
		assertEquals("spieler2.png", bild(0, 4));
		assertEquals("leer.png", bild(0, 3));
		assertEquals("Spieler 1 ist an der Reihe!", status());
	}

	@Test
	void tastenSetzenAbwechselnd() throws Exception {
		taste(KeyEvent.VK_3, gui::keyAction);
		assertEquals("spieler1.png", bild(2, 5));
		assertEquals("Spieler 2 ist an der Reihe!", status());
		taste(KeyEvent.VK_NUMPAD7, gui::keyAction);
		assertEquals("spieler2.png", bild(6, 5));
		// keyAction hat die Taste gelöscht: der nächste Aufruf setzt nichts.
		gui.keyAction();
		aufEdt(() -> {});
		assertEquals("leer.png", bild(2, 4));
		assertEquals("Spieler 1 ist an der Reihe!", status());
	}

	@Test
	void volleSpalteAendertNichtsUndVollesBrettIstUnentschieden() throws Exception {
		// Six clicks fill column 1, X first, so the top cell y 0 holds player 2's stone. The
		// seventh click changes no cell and does not pass the turn, so player 1 is still to move.
		spiele(gui, "111111");
		spiele(gui, "1");
		assertEquals("spieler2.png", bild(0, 0));
		assertEquals("Spieler 1 ist an der Reihe!", status());
		// These 36 clicks fill the remaining cells: six each in columns 2 and 3, one in 5, six in
		// 4, five more in 5, then six each in 6 and 7. After the 42nd stone the expected status is
		// a draw.
		spiele(gui, "222222333333544444455555666666777777");
		assertEquals("Unentschieden", status());
	}

	@Test
	void gewinnZaehltUndSperrtKnoepfeUndTasten() throws Exception {
		// Player 1 makes moves 1, 3, 5 and 7, all in column 1, and so gets four in a column.
		spiele(gui, "1212121");
		assertEquals("Spieler 1 hat gewonnen!", status());
		assertEquals("Spieler 1     1 : 0      Spieler 2", spielstand());
		pruefeKnoepfe(false);
		taste(KeyEvent.VK_2, gui::keyAction);
		// Player 2 filled y 5, 4 and 3 of column 2, so a placed stone would land at y 2; the cell
		// stays empty and the status does not change.
		assertEquals("leer.png", bild(1, 2));
		assertEquals("Spieler 1 hat gewonnen!", status());
	}

	@Test
	void neuLeertBrettUndBehaeltStand() throws Exception {
		// Spieler 2 gewinnt, damit "Neu" den Zug sichtbar an Spieler 1 zurückgibt.
		spiele(gui, "21212131");
		// Player 1 plays 2, 2, 2, 3 and player 2 plays 1 four times, so player 2 gets a column of
		// four and the score becomes 0 : 1.
		assertEquals("Spieler 1     0 : 1      Spieler 2", spielstand());
		aufEdt(() -> knopf(gui.getContentPane(), "Neu").doClick());
		pruefeBrettLeer();
		assertEquals("Spieler 1 ist an der Reihe!", status());
		assertEquals("Spieler 1     0 : 1      Spieler 2", spielstand());
		pruefeKnoepfe(true);
		spiele(gui, "4");
		assertEquals("spieler1.png", bild(3, 5));
		assertTrue(status().startsWith("Spieler 2"));
	}
}
