/*
 * These tests check the board class on its own. Stones drop to the lowest free row of a column, a
 * column takes six stones and then no more, and the text view prints the rows from top to bottom
 * with a tab after every cell.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SpielfeldTest {
	@Test
	void steineStapelnSichVonUnten() {
		Spielfeld feld = new Spielfeld();
		feld.addSpielstein(2, 'X');
		feld.addSpielstein(2, 'O');
		// Row 5 is the bottom, so the first stone lands at y 5 and the second stacks at y 4; 42
		// cells minus two stones leaves 40 free.
		assertEquals('X', feld.getFeld(2, 5));
		assertEquals('O', feld.getFeld(2, 4));
		assertEquals('_', feld.getFeld(2, 3));
		assertEquals(40, feld.anzahlFreieFelder());
	}

	@Test
	void volleSpalteNimmtNichtsMehr() {
		Spielfeld feld = new Spielfeld();
		for (int i = 0; i < 6; i++) {
			assertFalse(feld.istSpalteVoll(0));
			feld.addSpielstein(0, i % 2 == 0 ? 'X' : 'O');
		}
		assertTrue(feld.istSpalteVoll(0));
		assertFalse(feld.istSpalteVoll(1));
		// The seventh stone in column 0 is ignored: the top cell y 0 keeps the sixth stone, which
		// is 'O' from i = 5, and the free count stays at 42 − 6 = 36.
		feld.addSpielstein(0, 'X');
		assertEquals('O', feld.getFeld(0, 0));
		assertEquals(36, feld.anzahlFreieFelder());
	}

	@Test
	void zeigeSpielfeldDrucktZeilenVonObenMitTabs() {
		Spielfeld feld = new Spielfeld();
		feld.addSpielstein(0, 'X');
		feld.addSpielstein(6, 'O');
		// The board shows five empty rows, then the bottom row with X in column 0 and O in column
		// 6; each cell ends in a tab and each row ends in a newline.
		String leer = "_\t".repeat(7) + "\n";
		assertEquals(leer.repeat(5) + "X\t_\t_\t_\t_\t_\tO\t\n", feld.zeigeSpielfeld());
	}
}
