package gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Hilfen der Fenstertests: wartet auf ein Fenster und reicht die Teile seiner Contentpane.
 */
class Fenster {
	static <T extends Window> T warteAuf(Class<T> typ) throws Exception {
		// Polls up to 100 times with 100 ms pauses, about 10 seconds in total.
		for (int i = 0; i < 100; i++) {
			for (Window fenster : Window.getWindows()) {
				// Ein Fenster im Bau ist kurz "showing", aber erst mit Peer fertig.
				if (typ.isInstance(fenster) && fenster.isShowing() && fenster.isDisplayable()) return typ.cast(fenster);
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Kein Fenster " + typ.getSimpleName());
	}

	static void aufEdt(Runnable aktion) throws Exception {
		SwingUtilities.invokeAndWait(aktion);
	}

	/**
	 * Depth first in component order; the tests index labels and text areas by this order.
	 */
	static <T> List<T> teile(Container behaelter, Class<T> typ) {
		List<T> liste = new ArrayList<T>();
		for (Component teil : behaelter.getComponents()) {
			if (typ.isInstance(teil)) liste.add(typ.cast(teil));
			if (teil instanceof Container) liste.addAll(teile((Container) teil, typ));
		}
		return liste;
	}

	static AbstractButton knopf(Container behaelter, String text) {
		for (AbstractButton knopf : teile(behaelter, AbstractButton.class)) {
			// The first button in traversal order with exactly this text wins.
			if (knopf.getText().equals(text)) return knopf;
		}
		throw new AssertionError("Kein Knopf " + text);
	}

	/**
	 * Wie gui.Main: die Taste in Tastatur ablegen, dann keyAction außerhalb des EDT.
	 */
	static void taste(int code, Runnable keyAction) throws Exception {
		Tastatur.setKey(code);
		keyAction.run();
		// The empty task returns only after the events queued by keyAction have run on the EDT.
		aufEdt(() -> {});
	}

	/**
	 * Klickt der Reihe nach die Spaltenknöpfe, deren Beschriftungen in spalten stehen.
	 */
	static void spiele(JFrame frame, String spalten) throws Exception {
		for (char spalte : spalten.toCharArray()) {
			// Each click runs on the EDT and finishes before the next column is clicked.
			aufEdt(() -> knopf(frame.getContentPane(), String.valueOf(spalte)).doClick());
		}
	}
}
