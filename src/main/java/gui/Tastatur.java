package gui;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Diese Klasse ist ein KeyListener für das Spiel
 *
 */
public class Tastatur implements KeyListener {
	/**
	 * Shared by all instances and guarded by the class lock; -1 means no key is waiting.
	 */
	private static int key = -1;
	
	@Override
	public void keyPressed(KeyEvent pEvent) {
		// Nicht notwendig...
	}
	
	@Override
	public void keyReleased(KeyEvent pEvent) {
		// A move is triggered on release; keyAction reads and clears this.
		setKey(pEvent.getKeyCode());
	}
	
	@Override
	public void keyTyped(KeyEvent pEvent) {
		setKey(pEvent.getKeyCode());
	}

	public static synchronized int getKey() {
		return key;
	}


	public static synchronized void setKey(int pKey) {
		key = pKey;
	}
}
