/*
 * This test starts the real program loop of Main on a daemon thread, so that the endless loop
 * cannot keep the JVM alive after the test. It waits up to five seconds for the content pane to
 * gain focus, then sends a real key press of 5 through Robot. It polls until the bottom cell of
 * the fifth column shows player 1's image.
 */
package gui;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

class MainTest {
	@Test
	void echteTasteSetztStein() throws Exception {
		Thread schleife = new Thread(() -> Main.main(new String[0]));
		schleife.setDaemon(true);
		schleife.start();
		VierGewinntGUI gui = Fenster.warteAuf(VierGewinntGUI.class);
		for (int i = 0; i < 50 && !gui.getContentPane().isFocusOwner(); i++) {
			Thread.sleep(100);
		}

		// Ein echter Tastendruck über Xvfb: Tastatur nimmt ihn auf, die Schleife in Main setzt.
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_5);
		robot.keyRelease(KeyEvent.VK_5);
		// Labels run column by column with six per column, so index 4 * 6 + 5 = 29 is x 4 (the key
		// 5) at y 5, the bottom row.
		JLabel unten = Fenster.teile(gui.getContentPane(), JLabel.class).get(4 * 6 + 5);
		// The icon changes on another thread, so this polls for up to 50 × 100 ms while the cell
		// still shows the empty image.
		for (int i = 0; i < 50 && ((ImageIcon) unten.getIcon()).getDescription().endsWith("leer.png"); i++) {
			Thread.sleep(100);
		}
		assertTrue(((ImageIcon) unten.getIcon()).getDescription().endsWith("/img/spieler1.png"));
	}
}
