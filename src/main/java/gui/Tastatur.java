package gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Diese Klasse ist ein KeyListener für das Spiel
 *
 */
public class Tastatur implements KeyListener {
	/**
	 * Shared by all instances; -1 means no key is waiting.
	 */
	private static int key = -1;
	
	@Override
	public void keyPressed(KeyEvent pEvent) {
		// Nicht notwendig...
	}
	
	@Override
	public void keyReleased(KeyEvent pEvent) {
		// A move is triggered on release; keyAction reads and clears this.
		key = pEvent.getKeyCode();
	}
	
	@Override
	public void keyTyped(KeyEvent pEvent) {
		key = pEvent.getKeyCode();
	}

	public static int getKey() {
		return key;
	}


	public static void setKey(int pKey) {
		key = pKey;
	}
}
