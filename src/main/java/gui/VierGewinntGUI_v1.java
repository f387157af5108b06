/*
 * Runs a Swing window for a two-player Vier Gewinnt game whose rules and board live in VierGewinnt
 * and Spielfeld. Seven column buttons, or the keys 1 to 7 routed through keyAction, all lead to
 * setzeStein. setzeStein places a stone for the current player, redraws the text board, and then
 * either ends the round or passes the turn. The VierGewinnt instance holds the board, whose turn
 * it is and both scores for the life of the window, and neuesSpiel replaces only the board, so
 * scores carry over between rounds.
 */
package gui;

import app.Spielfeld;
import app.VierGewinnt;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class VierGewinntGUI_v1 extends JFrame {

	private JPanel contentPane;
	private VierGewinnt spiel;
	private JTextArea taSpielfeld;
	private JTextArea taSpielerInfo;
	private JButton bt1;
	private JButton bt2;
	private JButton bt3;
	private JButton bt4;
	private JButton bt5;
	private JButton bt6;
	private JButton bt7;
	private JTextField tfSpielstand;


	/**
	 * Builds the frame inside invokeLater so that all Swing construction runs on the event
	 * dispatch thread.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					VierGewinntGUI_v1 frame = new VierGewinntGUI_v1();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	public VierGewinntGUI_v1() {
		setResizable(false);

		// The board must be set before taSpielfeld is created further down, because that text area
		// reads zeigeSpielfeld for its initial text.
		spiel = new VierGewinnt();
		spiel.setSpielfeld(new Spielfeld());
		// One Tastatur instance is attached to the frame, the content pane and bt1, so key presses
		// are seen whichever of these components holds focus.
		Tastatur keyboard = new Tastatur();
		addKeyListener(keyboard);

		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 552, 335);
		setTitle("Vier Gewinnt!");
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// With a null layout, every component below is placed only by its setBounds pixel
		// rectangle.
		contentPane.setLayout(null);
		setContentPane(contentPane);
		contentPane.addKeyListener(keyboard); 


		/** Buttons **/
		bt1 = new JButton("1");
		bt1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				// Columns are 0-based while labels start at 1, so button "1" maps to column 0 and
				// button "7" to column 6.
				setzeStein(0); 
			}
		});
		bt1.setBounds(20, 11, 44, 23);
		contentPane.add(bt1);

		bt2 = new JButton("2");
		bt2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(1); 
			}
		});
		bt2.setBounds(97, 11, 44, 23);
		contentPane.add(bt2);

		bt3 = new JButton("3");
		bt3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(2); 
			}
		});
		bt3.setBounds(174, 11, 44, 23);
		contentPane.add(bt3);

		bt4 = new JButton("4");
		bt4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(3);
			}
		});
		bt4.setBounds(250, 11, 44, 23);
		contentPane.add(bt4);

		bt5 = new JButton("5");
		bt5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(4);
			}
		});
		bt5.setBounds(327, 11, 44, 23);
		contentPane.add(bt5);

		bt6 = new JButton("6");
		bt6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(5);
			}
		});
		bt6.setBounds(400, 11, 44, 23);
		contentPane.add(bt6);

		bt7 = new JButton("7");
		bt7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(6);
			}
		});
		bt7.setBounds(479, 11, 44, 23);
		contentPane.add(bt7);


		/** Sonstiges **/
		JButton btnNeu = new JButton("Neu");
		btnNeu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				neuesSpiel(); 
			}
		});
		btnNeu.setBounds(20, 266, 89, 23);
		contentPane.add(btnNeu);

		JButton btnBeenden = new JButton("Beenden");
		btnBeenden.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				beenden();
			}
		});
		btnBeenden.setBounds(129, 266, 89, 23);
		contentPane.add(btnBeenden);

		taSpielfeld = new JTextArea(spiel.getSpielfeld().zeigeSpielfeld());
		taSpielfeld.setEditable(false);
		taSpielfeld.setForeground(new Color(0, 0, 0));
		taSpielfeld.setFont(new Font("Tahoma", Font.PLAIN, 12));
		taSpielfeld.setBackground(UIManager.getColor("Button.background"));
		taSpielfeld.setBounds(20, 45, 511, 171);
		contentPane.add(taSpielfeld);

		bt1.addKeyListener(keyboard); 

		taSpielerInfo = new JTextArea("Spieler 1 (X) ist an der Reihe!");
		taSpielerInfo.setBackground(UIManager.getColor("Button.background"));
		taSpielerInfo.setEditable(false);
		taSpielerInfo.setFont(new Font("Tahoma", Font.PLAIN, 12));
		taSpielerInfo.setBounds(20, 221, 511, 22);
		contentPane.add(taSpielerInfo);

		// The modal dialog blocks here until dismissed, so it appears before the frame is shown
		// and before the score field is built.
		JOptionPane.showMessageDialog(contentPane, "PLOX VISIT www.shop.example/artist");

		tfSpielstand = new JTextField("Spieler 1     "+spiel.getPunkteSpieler1()+" : "+spiel.getPunkteSpieler2()+"      Spieler 2");
		tfSpielstand.setEditable(false);
		tfSpielstand.setBounds(327, 267, 179, 20);
		tfSpielstand.setBorder(null);
		contentPane.add(tfSpielstand);
		tfSpielstand.setColumns(10);
	}


	private void beenden() {
		dispose();
		System.exit(0);
	}


	/**
	 * Does nothing once the game is won or the chosen column is full, apart from returning focus.
	 * For example, with player 1 to move and button "4" pressed, an 'X' goes into column 3. The
	 * win check runs before the turn flag flips, so gewonnen still sees the player who just moved.
	 * On a win or a full board the flag is left unchanged.
	 */
	private void setzeStein(int pSpalte) {
		if (spiel.getSpielfeld().istSpalteVoll(pSpalte) == false) {
			if (spiel.istGewonnen() == false) {
				if (spiel.istSpieler1()) {
					spiel.getSpielfeld().addSpielstein(pSpalte, 'X');
				} else if (spiel.istSpieler1() == false) {
					spiel.getSpielfeld().addSpielstein(pSpalte, 'O');
				}
				taSpielfeld.setText(spiel.getSpielfeld().zeigeSpielfeld());

				if (spiel.istGewonnen()) {
					gewonnen();
				} else if (spiel.getSpielfeld().anzahlFreieFelder() == 0) {
					unentschieden();
				} else {
					spiel.setSpieler1(!spiel.istSpieler1()); 
					if (spiel.istSpieler1()) { 
						taSpielerInfo.setText("Spieler 1 (X) ist an der Reihe!");
					} else {
						taSpielerInfo.setText("Spieler 2 (O) ist an der Reihe!");
					}
				}
			}
		}
		// Clicking a button takes keyboard focus, so focus is handed back to the content pane to
		// keep key input reaching the listener.
		focusContentpane();
	}


	/**
	 * Resets the board and turn to player 1 and re-enables the column buttons that gewonnen
	 * disabled. The scores in spiel are left as they are.
	 */
	private void neuesSpiel() {
		spiel.setSpielfeld(new Spielfeld());
		taSpielfeld.setText(spiel.getSpielfeld().zeigeSpielfeld());
		taSpielerInfo.setText("Spieler 1 (X) ist an der Reihe!");
		spiel.setSpieler1(true);

		bt1.setEnabled(true);
		bt2.setEnabled(true);
		bt3.setEnabled(true);
		bt4.setEnabled(true);
		bt5.setEnabled(true);
		bt6.setEnabled(true);
		bt7.setEnabled(true);
		focusContentpane();
	}


	/**
	 * Relies on istSpieler1 still naming the mover, because setzeStein calls this before switching
	 * turns. It adds one point to that player, disables all column buttons and refreshes the score
	 * line.
	 */
	private void gewonnen() {
		String ausgabe = "";
		if (spiel.istSpieler1()) {
			ausgabe += "Spieler 1 (X) hat gewonnen!";
			spiel.setPunkteSpieler1(spiel.getPunkteSpieler1()+1);
		} else {
			ausgabe += "Spieler 2 (O) hat gewonnen!";
			spiel.setPunkteSpieler2(spiel.getPunkteSpieler2()+1);
		}
		bt1.setEnabled(false);
		bt2.setEnabled(false);
		bt3.setEnabled(false);
		bt4.setEnabled(false);
		bt5.setEnabled(false);
		bt6.setEnabled(false);
		bt7.setEnabled(false);

		tfSpielstand.setText("Spieler 1     "+spiel.getPunkteSpieler1()+" : "+spiel.getPunkteSpieler2()+"      Spieler 2");

		taSpielerInfo.setText(ausgabe); 
	}


	private void unentschieden() {
		taSpielerInfo.setText("Unentschieden");
	}


	/**
	 * Maps both top-row digits and numpad digits 1 to 7 to columns 0 to 6, and ignores other keys.
	 * The stored key is then reset to -1, so the same press is not handled again. The 100 ms sleep
	 * blocks whichever thread calls this method.
	 */
	public void keyAction() {
		if (Tastatur.getKey() == KeyEvent.VK_1 || Tastatur.getKey() == KeyEvent.VK_NUMPAD1) {
			setzeStein(0);
		} else if (Tastatur.getKey() == KeyEvent.VK_2 || Tastatur.getKey() == KeyEvent.VK_NUMPAD2) {
			setzeStein(1);
		} else if (Tastatur.getKey() == KeyEvent.VK_3 || Tastatur.getKey() == KeyEvent.VK_NUMPAD3) {
			setzeStein(2);
		} else if (Tastatur.getKey() == KeyEvent.VK_4 || Tastatur.getKey() == KeyEvent.VK_NUMPAD4) {
			setzeStein(3);
		} else if (Tastatur.getKey() == KeyEvent.VK_5 || Tastatur.getKey() == KeyEvent.VK_NUMPAD5) {
			setzeStein(4);
		} else if (Tastatur.getKey() == KeyEvent.VK_6 || Tastatur.getKey() == KeyEvent.VK_NUMPAD6) {
			setzeStein(5);
		} else if (Tastatur.getKey() == KeyEvent.VK_7 || Tastatur.getKey() == KeyEvent.VK_NUMPAD7) {
			setzeStein(6);
		}
		Tastatur.setKey(-1);
		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}
	}


	public void focusContentpane() {
		contentPane.requestFocus();
	}
}
