/*
 * Swing window that mirrors a VierGewinnt model in a 7x6 grid of labels. Column buttons and number
 * keys both lead to setzeStein, which drops a stone for the current player and redraws through
 * update. It then reports a win or a draw, or switches the turn. Key codes arrive in Tastatur's
 * static slot, which keyAction reads and clears from a thread outside the event thread; setzeStein
 * moves such calls onto the event thread. Icons load before the grid labels are built, and update
 * needs those labels.
 */
package gui;

import app.Spielfeld;
import app.VierGewinnt;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

public class VierGewinntGUI extends JFrame {
	private JPanel contentPane;
	/**
	 * The constructor gives this model a fresh Spielfeld, so later getSpielfeld and istGewonnen
	 * calls find a board.
	 */
	private VierGewinnt spiel;
	private JTextArea taSpielerInfo;
	private JButton bt1, bt2, bt3, bt4, bt5, bt6, bt7;
	private JTextField tfSpielstand;
	private ImageIcon imgLeer, imgSpieler1, imgSpieler2;
	/**
	 * Indexed [column][row] like the board, so update copies cell (x, y) straight into feld[x][y].
	 */
	private JLabel feld[][] = new JLabel[7][6];


	/*
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// This entry point builds the frame on the event thread but never calls keyAction, so here
		// only the buttons place stones.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					VierGewinntGUI frame = new VierGewinntGUI();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/*
	 * Create the frame.
	 */
	public VierGewinntGUI() {
		setResizable(false);
		
		this.spiel = new VierGewinnt();
		this.spiel.setSpielfeld(new Spielfeld());
		
		// One Tastatur is registered on both the frame and the content pane. Its stored key is
		// static, so events from either source land in the same slot that keyAction reads.
		Tastatur keyboard = new Tastatur();
		this.addKeyListener(keyboard);
		
		// Must run before initSpielfeld at the end of the constructor, which gives imgLeer to
		// every label.
		this.ladeBilder();
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setBounds(100, 100, 410, 440);
		this.setTitle("Vier Gewinnt!");
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		// With a null layout, every component sets its own pixel position through setBounds, and
		// the grid labels rely on this.
		contentPane.setLayout(null);
		setContentPane(contentPane);
		
		
		// Contentpane braucht das keylistener object um das auf focus zu überprüfen!
		contentPane.addKeyListener(keyboard);
		
		// Each column button passes a 0-based column index, one less than its label.
		bt1 = new JButton("1");
		bt1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(0);
			}
		});
		bt1.setBounds(45, 10, 45, 20);
		contentPane.add(bt1);
		

		bt2 = new JButton("2");
		bt2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(1);
			}
		});
		bt2.setBounds(90, 10, 45, 20);
		contentPane.add(bt2);
		
		bt3 = new JButton("3");
		bt3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(2);
			}
		});
		bt3.setBounds(135, 10, 45, 20);
		contentPane.add(bt3);
		
		bt4 = new JButton("4");
		bt4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(3);
			}
		});
		bt4.setBounds(175, 10, 45, 20);
		contentPane.add(bt4);
		
		bt5 = new JButton("5");
		bt5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(4);
			}
		});
		bt5.setBounds(220, 10, 45, 20);
		contentPane.add(bt5);
		
		bt6 = new JButton("6");
		bt6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(5);
			}
		});
		bt6.setBounds(265, 10, 45, 20);
		contentPane.add(bt6);
		
		bt7 = new JButton("7");
		bt7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				setzeStein(6);
			}
		});
		bt7.setBounds(310, 10, 50, 20);
		contentPane.add(bt7);
		
		JButton btnNeu = new JButton("Neu");
		btnNeu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				neuesSpiel();
			}
		});
		btnNeu.setBounds(40, 345, 89, 23);
		contentPane.add(btnNeu);
		
		JButton btnBeenden = new JButton("Beenden");
		btnBeenden.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				beenden();
			}
		});
		btnBeenden.setBounds(129, 345, 89, 23);
		contentPane.add(btnBeenden);
		
		taSpielerInfo = new JTextArea("Spieler 1 ist an der Reihe!");
		taSpielerInfo.setBackground(UIManager.getColor("Button.background"));
		taSpielerInfo.setEditable(false);
		taSpielerInfo.setFont(new Font("Tahoma", Font.PLAIN, 12));
		taSpielerInfo.setBounds(45, 322, 303, 22);
		contentPane.add(taSpielerInfo);
		
		// gewonnen rebuilds this same score text after each win.
		tfSpielstand = new JTextField("Spieler 1     " + spiel.getPunkteSpieler1() + " : " + spiel.getPunkteSpieler2() + "      Spieler 2");
		tfSpielstand.setEditable(false);
		tfSpielstand.setBounds(40, 380, 215, 20);
		tfSpielstand.setBorder(null);
		
		contentPane.add(tfSpielstand);
		tfSpielstand.setColumns(10);

		this.initSpielfeld();
	}
	
	private void beenden() {
		this.dispose();
		System.exit(0);
	}

	private void setzeStein(int pSpalte) {
		// gui.Main polls the keys outside the event thread; the move then runs on it, like a click.
		if (!EventQueue.isDispatchThread()) {
			EventQueue.invokeLater(() -> setzeStein(pSpalte));
			return;
		}
		// A full column or an already decided game ignores the move. istGewonnen stays true until
		// the board is replaced, so key input is blocked after a win too, not only the disabled
		// buttons.
		if (this.spiel.getSpielfeld().istSpalteVoll(pSpalte) == true || this.spiel.istGewonnen() == true) {
			// Nicht hinzufügen, da voll oder schon gewonnen!
		} else {
			// Sonst einfügen!
			if (this.spiel.istSpieler1()) {
				// Player 1 places 'X' and player 2 places 'O'; update maps these to imgSpieler1
				// and imgSpieler2.
				spiel.getSpielfeld().addSpielstein(pSpalte, 'X');
			} else if (this.spiel.istSpieler1() == false) {
				spiel.getSpielfeld().addSpielstein(pSpalte, 'O');
			}
			
			// Labels are redrawn before the win check, so the winning stone shows before the
			// result text.
			this.update();
			
			// Gewonnen oder nicht
			if (this.spiel.istGewonnen()) {
				// The turn flag is switched only when the game goes on, so gewonnen credits the
				// player who just moved.
				this.gewonnen();
			} else {
				// Wenn niemand gewonnen hat, ist vielleicht unentschieden?!?!?!
				if (spiel.getSpielfeld().anzahlFreieFelder() == 0) {
					// No free cells and no line of four means a draw. The turn is not switched and
					// the buttons stay enabled, but every column is full, so istSpalteVoll ignores
					// any further move.
					this.unentschieden();
				} else {
					// Spieler weiter schalten
					spiel.setSpieler1(!spiel.istSpieler1());
					if (spiel.istSpieler1()) taSpielerInfo.setText("Spieler 1 ist an der Reihe!");
					else taSpielerInfo.setText("Spieler 2 ist an der Reihe!");
				}
			}
		}
		
		// Focus returns to the content pane after every move, so its key listener keeps receiving
		// key events.
		this.focusContentpane();
	}
	
	private void neuesSpiel() {
		// Only the board and the turn are reset; both scores and the score field are kept.
		this.spiel.setSpielfeld(new Spielfeld());
		this.update();
		
		taSpielerInfo.setText("Spieler 1 ist an der Reihe!");
		this.spiel.setSpieler1(true);
		bt1.setEnabled(true);
		bt2.setEnabled(true);
		bt3.setEnabled(true);
		bt4.setEnabled(true);
		bt5.setEnabled(true);
		bt6.setEnabled(true);
		bt7.setEnabled(true);
		this.focusContentpane();
		
		this.update();
	}
	
	private void gewonnen() {
		String ausgabe = "";
		if (this.spiel.istSpieler1()) {
			ausgabe += "Spieler 1 hat gewonnen!";
			// Scores grow by one per win and are only ever read back for the score field.
			spiel.setPunkteSpieler1(spiel.getPunkteSpieler1()+1);
		} else {
			ausgabe += "Spieler 2 hat gewonnen!";
			spiel.setPunkteSpieler2(spiel.getPunkteSpieler2()+1);
		}
		
		// Buttons deaktivieren
		bt1.setEnabled(false);
		bt2.setEnabled(false);
		bt3.setEnabled(false);
		bt4.setEnabled(false);
		bt5.setEnabled(false);
		bt6.setEnabled(false);
		bt7.setEnabled(false);
		
		// Spielstand aktualisieren
		tfSpielstand.setText("Spieler 1     " + spiel.getPunkteSpieler1() + " : " + spiel.getPunkteSpieler2() + "      Spieler 2");
		
		
		taSpielerInfo.setText(ausgabe);
	}
	
	private void unentschieden() {
		taSpielerInfo.setText("Unentschieden");
	}
	
	public void keyAction() {
		// Aktionen beim tastendruck!
		// Read and cleared in one step, so a key released while this move is placed waits for the
		// next poll.
		int taste;
		// Locking Tastatur.class matches its synchronized static getKey and setKey. A key set by
		// the listener therefore cannot slip in between the read and the reset and get lost.
		synchronized (Tastatur.class) {
			taste = Tastatur.getKey();
			Tastatur.setKey(-1);
		}
		// Both the number row and the numpad keys 1 to 7 map to columns 0 to 6. Any other code,
		// including -1 for no key, does nothing.
		if (taste == KeyEvent.VK_1 || taste == KeyEvent.VK_NUMPAD1) {
			this.setzeStein(0);
		} else if (taste == KeyEvent.VK_2 || taste == KeyEvent.VK_NUMPAD2) {
			this.setzeStein(1);
		} else if (taste == KeyEvent.VK_3 || taste == KeyEvent.VK_NUMPAD3) {
			this.setzeStein(2);
		} else if (taste == KeyEvent.VK_4 || taste == KeyEvent.VK_NUMPAD4) {
			this.setzeStein(3);
		} else if (taste == KeyEvent.VK_5 || taste == KeyEvent.VK_NUMPAD5) {
			this.setzeStein(4);
		} else if (taste == KeyEvent.VK_6 || taste == KeyEvent.VK_NUMPAD6) {
			this.setzeStein(5);
		} else if (taste == KeyEvent.VK_7 || taste == KeyEvent.VK_NUMPAD7) {
			this.setzeStein(6);
		}
		
		// Damit kein Cpu Ärger entsteht >_<
		try {
			// This pause sets the polling rate. If two keys are released within one pause, only
			// the later one is acted on.
			Thread.sleep(100);
		} catch (Exception ex1) {
			ex1.printStackTrace();
		}
	}
	
	public void focusContentpane() {
		this.contentPane.requestFocus();
	}
	
	/**
	 * Setzt die JLabels ins JFrame
	 */
	public void initSpielfeld() {
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 6; y++) {
				// JLabel initialisieren
				this.feld[x][y] = new JLabel();
				this.feld[x][y].setIcon(imgLeer);
				// Cells are 45-pixel squares starting at (45, 45). For example, column 2, row 3
				// sits at (135, 180), so row 0 is drawn at the top, as in the board's printout.
				this.feld[x][y].setBounds(45 + x * 45, 45 + y * 45, 45, 45);
		
				// JLabel dem Contentpane hinzufügen.
				contentPane.add(this.feld[x][y]);
			}
		}
	}
	
	/**
	 * Redraws every label from the board; any char other than 'X' or 'O' shows the empty icon.
	 */
	public void update() {
		for (int x = 0; x < 7; x++) {
			for (int y = 0; y < 6; y++) {
				
				if (spiel.getSpielfeld().getFeld(x, y) == 'X') {
					this.feld[x][y].setIcon(imgSpieler1);
				} else if (spiel.getSpielfeld().getFeld(x, y) == 'O') {
					this.feld[x][y].setIcon(imgSpieler2);
				} else {
					this.feld[x][y].setIcon(imgLeer);
				}
			
			}
		}
	}
	
	private void ladeBilder() {
		try {
			// Each icon loads in its own try block, so one failure leaves the others intact. A
			// failed load is printed and leaves that field null, and labels given a null icon show
			// no image.
			this.imgLeer = new ImageIcon(VierGewinntGUI.class.getResource("/img/leer.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.imgSpieler1 = new ImageIcon(VierGewinntGUI.class.getResource("/img/spieler1.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			this.imgSpieler2 = new ImageIcon(VierGewinntGUI.class.getResource("/img/spieler2.png"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
