/*
 * Stores a 7-column by 6-row board of chars, where '_' marks an empty cell. Stones drop to the
 * lowest free row of a column, and the board can print itself row by row, count its free cells and
 * report whether a column is full.
 */
package app;

public class Spielfeld {
	/**
	 * Indexed [column][row], with x from 0 to 6 and y from 0 to 5. Row 5 is the bottom, so it
	 * fills first, and row 0 is printed first.
	 */
	private char[][] felder = new char[7][6];
	
	public Spielfeld() {
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 6; y++) {
				this.felder[x][y] = '_';
			}
		}
	}
	
	public void setSpielstein(int x, int y, char wert) {
		this.felder[x][y] = wert;
	}
	
	public char getFeld(int x, int y) {
		return this.felder[x][y];
	}
	
	public void addSpielstein(int x, char wert) {
		// Scans upward from the bottom row and fills the first '_' it finds. On a full column the
		// loop ends without any change and without an error.
		for (int y = 5; y >= 0; y--) {
			if (felder[x][y] == '_') {
				felder[x][y] = wert;
				break;
			}
		}
	}
	
	public String zeigeSpielfeld() {
		String ausgabe = "";
		for (int y = 0; y < 6; y++) {
			for (int x = 0; x < 7; x++) {
				ausgabe += felder[x][y] + "\t";
			}
			ausgabe += "\n";
		}
		
		return ausgabe;
	}
	
	/**
	 * Gibt die Anzahl der noch freien Felder im Spielfeld
	 * zurück
	 */
	public int anzahlFreieFelder() {
		int freieFelder = 0;
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 6; y++) {
				if (this.felder[x][y] == '_') freieFelder++;
			}
		}
		return freieFelder;
	}
	
	/**
	 * Gibt zurück ob eine Spalte voll ist oder nicht
	 */	
	public boolean istSpalteVoll(int x) {
		boolean voll = true;
		
		for (int y = 0; y < 6; y++) {
			if (this.felder[x][y] == '_') {
				voll = false;
			}
		}
		
		return voll;
	}
}
