/*
 * Holds one game's state: the board, whose turn it is and both scores. istGewonnen scans every
 * row, every column and both diagonal directions for four equal non-empty cells. The board starts
 * null, so setSpielfeld must run before istGewonnen or getSpielfeld is used.
 */
package app;

public class VierGewinnt {
	/**
	 * True while player 1 is to move. This class flips it only in neuesSpiel; otherwise callers
	 * switch it through setSpieler1.
	 */
	private boolean spieler1 = true;
	private Spielfeld spielfeld;
	private int punkteSpieler1 = 0;
	private int punkteSpieler2 = 0;
	
	public int getPunkteSpieler1() {
		return punkteSpieler1;
	}


	public void setPunkteSpieler1(int punkteSpieler1) {
		this.punkteSpieler1 = punkteSpieler1;
	}


	public int getPunkteSpieler2() {
		return punkteSpieler2;
	}


	public void setPunkteSpieler2(int punkteSpieler2) {
		this.punkteSpieler2 = punkteSpieler2;
	}


	
	public boolean istSpieler1() {
		return spieler1;
	}


	public void setSpieler1(boolean spieler1) {
		this.spieler1 = spieler1;
	}


	public Spielfeld getSpielfeld() {
		return spielfeld;
	}


	public void setSpielfeld(Spielfeld spielfeld) {
		this.spielfeld = spielfeld;
	}


	/**
	 * Returns true when four equal non-'_' cells lie in a line. It does not say which symbol won,
	 * so callers infer the winner from whose turn it was.
	 */
	public boolean istGewonnen() {
		boolean gewonnen = false;
		int zaehler = 1, i = 1;
		
		
		// Zeilen überprüfen
		for (int y = 0; y < 6 && gewonnen == false; y++) {
			// The run length restarts for each row, so runs never join across rows. For example, X
			// X X X in columns 0 to 3 counts 2, 3 and 4 at x = 0, 1 and 2.
			zaehler = 1;
			for (int x = 0; x+1 < 7; x++) {
				if (this.spielfeld.getFeld(x, y) != '_' && this.spielfeld.getFeld(x, y) == this.spielfeld.getFeld(x+1, y)) {
					zaehler++;
				} else {
					zaehler = 1;
				}
				// Überprüfe ob 4 gleiche Werte nebeneinander sind
				if (zaehler == 4) {
					gewonnen = true;
				}
			}
		}
		
		// Spalten überprüfen
		for (int x = 0; x < 7 && gewonnen == false; x++) {
			zaehler = 1;
			for (int y = 0; y+1 < 6; y++) {
				if (this.spielfeld.getFeld(x, y) != '_' && this.spielfeld.getFeld(x, y) == this.spielfeld.getFeld(x, y+1)) {
					zaehler++;
				} else {
					zaehler = 1;
				}
				if (zaehler == 4) {
					gewonnen = true;
				}
			}			
		}
		
		// Von links unten nach rechts oben
		for (int x = 0; x < 7 && gewonnen == false; x++) {
			for (int y = 0; y < 6; y++) {
				i = 1;
				zaehler = 1;
				// Each start cell walks its whole up-right diagonal, comparing every cell with the
				// one before it through vorherigerWert. Starting from every cell repeats work but
				// reaches every diagonal, including short ones that cannot hold four.
				char vorherigerWert = this.spielfeld.getFeld(x, y);
				
				while (x+i < 7 && y-i >= 0) {
					if (vorherigerWert != '_' && vorherigerWert == this.spielfeld.getFeld(x+i, y-i)) {
						zaehler++;
					} else {
						zaehler = 1;
					}
					
					if (zaehler == 4) {
						gewonnen = true;
					}
					vorherigerWert = this.spielfeld.getFeld(x+i, y-i);
					i++;
				}
			}
		}
		
		// Von links oben nach rechts unten
		for (int x = 0; x < 7 && gewonnen == false; x++) {
			for (int y = 0; y < 6; y++) {
				i = 1;
				zaehler = 1;
				char vorherigerWert = this.spielfeld.getFeld(x, y);
				
				// Same walk, but down-right; y+i < 6 stops it at the bottom row.
				while (x+i < 7 && y+i < 6) {
					if (vorherigerWert != '_' && vorherigerWert == this.spielfeld.getFeld(x+i, y+i)) {
						zaehler++;
					} else {
						zaehler = 1;
					}
					
					if (zaehler == 4) {
						gewonnen = true;
					}
					vorherigerWert = this.spielfeld.getFeld(x+i, y+i);
					i++;
				}
			}
		}
		
		return gewonnen;
	}

	/**
	 * Replaces the board with an empty one; both scores are kept.
	 */
	public void neuesSpiel() {
		this.spielfeld = new Spielfeld();
		this.spieler1 = false;
	}
}
