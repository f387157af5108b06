/*
 * Opens the game window, then polls pressed keys in an endless loop.
 */
package gui;

public class Main {
	public static void main(String[] args) {
		VierGewinntGUI gui = new VierGewinntGUI();
		gui.setVisible(true);
		gui.focusContentpane();
		
		while (true) {
			gui.keyAction();
		}
	}
}
