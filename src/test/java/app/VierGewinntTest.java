/*
 * These tests check win detection and restarting. Boards are built cell by cell through
 * setSpielstein rather than by dropping stones, so any pattern can be placed, floating stones
 * included. The game is then handed that board through setSpielfeld before istGewonnen or
 * neuesSpiel is called.
 */
package app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class VierGewinntTest {
	/** Ein Spiel, dessen Brett an den Feldern x, y aus felder die Steine aus steine trägt. */
	private static VierGewinnt spiel(String steine, int... felder) {
		Spielfeld feld = new Spielfeld();
		for (int i = 0; i < felder.length; i += 2) {
			feld.setSpielstein(felder[i], felder[i + 1], steine.charAt(i / 2));
		}
		VierGewinnt spiel = new VierGewinnt();
		spiel.setSpielfeld(feld);
		return spiel;
	}

	@Test
	void vierGleicheInEinerLinieGewinnen() {
		// There is one case for each of the four line directions: a row, a column and both
		// diagonals.
		assertTrue(spiel("OOOO", 1, 5, 2, 5, 3, 5, 4, 5).istGewonnen(), "Zeile");
		assertTrue(spiel("XXXX", 6, 0, 6, 1, 6, 2, 6, 3).istGewonnen(), "Spalte");
		assertTrue(spiel("XXXX", 0, 5, 1, 4, 2, 3, 3, 2).istGewonnen(), "links unten nach rechts oben");
		assertTrue(spiel("OOOO", 3, 0, 4, 1, 5, 2, 6, 3).istGewonnen(), "links oben nach rechts unten");
	}

	@Test
	void dreiOderUnterbrocheneLinienGewinnenNicht() {
		assertFalse(spiel("").istGewonnen(), "leeres Brett");
		assertFalse(spiel("XXX", 0, 5, 1, 5, 2, 5).istGewonnen(), "drei in einer Zeile");
		assertFalse(spiel("XXOXX", 0, 5, 1, 5, 2, 5, 3, 5, 4, 5).istGewonnen(), "Zeile unterbrochen");
		// (4,0), (5,0), (6,0) end row 0 and (0,1), (1,1) start row 1, so the five stones are
		// adjacent only if the board is read as one flat line; a line wrapping past the row end
		// must not count.
		assertFalse(spiel("XXXXX", 4, 0, 5, 0, 6, 0, 0, 1, 1, 1).istGewonnen(), "über das Zeilenende");
		assertFalse(spiel("OOXO", 2, 2, 2, 3, 2, 4, 2, 5).istGewonnen(), "Spalte unterbrochen");
		assertFalse(spiel("XXOX", 0, 5, 1, 4, 2, 3, 3, 2).istGewonnen(), "Diagonale unterbrochen");
		assertFalse(spiel("OOO", 0, 0, 1, 1, 2, 2).istGewonnen(), "drei in einer Diagonale");
	}

	@Test
	void neuesSpielLeertBrettUndBehaeltPunkte() {
		VierGewinnt spiel = spiel("X", 0, 5);
		Spielfeld alt = spiel.getSpielfeld();
		spiel.setPunkteSpieler1(2);
		spiel.setPunkteSpieler2(1);
		spiel.neuesSpiel();
		// neuesSpiel must install a new Spielfeld object with all 42 cells free. Afterwards
		// istSpieler1 is expected to be false, while both scores, 2 and 1, stay as they were.
		assertNotSame(alt, spiel.getSpielfeld());
		assertEquals(42, spiel.getSpielfeld().anzahlFreieFelder());
		assertFalse(spiel.istSpieler1());
		assertEquals(2, spiel.getPunkteSpieler1());
		assertEquals(1, spiel.getPunkteSpieler2());
	}
}
