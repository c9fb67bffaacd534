/*
 * Shows the coordinate list as a three-column table (number, x, y) and keeps it in step with
 * Koordinatenwerte by receiving its listener callbacks for added, changed, selected, deleted and
 * cleared points. Each callback edits the rows through the shared DefaultTableModel and most reset
 * the selected point to -1. User clicks and selection changes go the other way: they write the
 * selected row back to Koordinatenwerte and call Koordinatensystem.threadRun(true). The label and
 * scroll pane are static, so update() and the size setters affect the panel built most recently.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.SystemColor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

//Klasse Wertetabelle
//Stellt die xy-Koordinaten in einer Tabelle dar

public class Wertetabelle extends JPanel implements KoordinatenwerteListener {

	// PRIVATE MEMBER

	private Font f_bold = new Font("Dialog", Font.BOLD, 12);
	private Font f_big = new Font("Dialog", Font.PLAIN, 12);
	/**
	 * Static and assigned only in the constructor, so update() must not run before a Wertetabelle
	 * exists.
	 */
	private static JLabel labelKoordinatenwerte;
	private String[][] xWert;
	private JTable table;
	private static JScrollPane scrollPane;
	private DefaultTableModel tableModel;
	/**
	 * Pixel size shared by every instance; change it with setWidth/setHeight, then call update()
	 * to apply it.
	 */
	private static int width = 150;
	private static int height = 600;
	private static boolean eventEnabled = true;
	private Adapter adapter = new Adapter();
	private ListSelectionModel rowSM;
	// Konstruktor

	public Wertetabelle() {
		Koordinatenwerte.addNeueKoordinatenwerteListener(this);
		setLayout(null);
		setBackground(SystemColor.control);
		setMinimumSize(new Dimension(150, 600));

		labelKoordinatenwerte = new JLabel();
		labelKoordinatenwerte.setFont(f_bold);
		labelKoordinatenwerte.setText("Koordinatenwerte (x | y):");
		add(labelKoordinatenwerte);
		labelKoordinatenwerte.setBounds(0, 0, width, 25);

		// Tabelle
		table = new JTable(tableModel, null);
		// The model passed in is still null here, so JTable creates its own default model, which
		// is read back and cast.
		tableModel = (DefaultTableModel) table.getModel();
		tableModel.addColumn("Nr.");
		tableModel.addColumn("x-Wert");
		tableModel.addColumn("y-Wert");
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		table.setRowSelectionAllowed(true);
		table.setColumnSelectionAllowed(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// The table is disabled, so cells cannot be edited in place; a double click opens the
		// dialog instead.
		table.setEnabled(false);
		table.addMouseListener(adapter);
		table.setBackground(Color.white);
		table.setForeground(Color.black);
		table.getTableHeader().setBackground(SystemColor.control);
		table.getColumn("Nr.").setMinWidth(20);
		table.getColumn("Nr.").setMaxWidth(100);
		table.getColumn("Nr.").setPreferredWidth(35);
		table.getColumn("Nr.").setCellRenderer(new AlignmentRenderer());
		table.getColumn("x-Wert").setCellRenderer(new AlignmentRenderer());
		table.getColumn("y-Wert").setCellRenderer(new AlignmentRenderer());
		rowSM = table.getSelectionModel();
		rowSM.addListSelectionListener(adapter);

		scrollPane = new JScrollPane(table);
		// Starts 35 px down, below the 25 px label, and fills the rest of the height.
		scrollPane.setBounds(0, 35, width, height-35);
		scrollPane.setBackground(SystemColor.control);
		scrollPane.getViewport().setBackground(SystemColor.control);
		add(scrollPane);
	}

	public static void update() {
		labelKoordinatenwerte.setBounds(0, 0, width, 25);
		scrollPane.setBounds(0, 35, width, height-35);
	}

	// Koordinatenwerte-Listener-Events

	public void newPoint(float x, float y) {
		// The Nr. column shows the point count as Koordinatenwerte reports it at the moment of
		// this callback.
		String index = Integer.toString(Koordinatenwerte.getSize());
		String xw = Float.toString(x);
		String yw = Float.toString(y);

		Vector newRow = new Vector();
		newRow.addElement(index);
		newRow.addElement(xw);
		newRow.addElement(yw);
		tableModel.addRow(newRow);
		table.repaint();
		Koordinatenwerte.setSelectedPoint(-1);
	}

	public void changePoint(float x, float y, int index) {
		String xw = Float.toString(x);
		String yw = Float.toString(y);
		tableModel.setValueAt(xw, index, 1);
		tableModel.setValueAt(yw, index, 2);
		Koordinatenwerte.setSelectedPoint(-1);
	}

	public void selectPoint(int index) {
		if(index != -1) {
			rowSM.setSelectionInterval(index, index);
		} else {
			// With -1, selects the row whose index equals the current point count.
			rowSM.setSelectionInterval(Koordinatenwerte.getSize(), Koordinatenwerte.getSize());
		}
		
	}

	public void deletePoint(int num) {
		tableModel.removeRow(num);
		// Renumbers the remaining rows from 1, e.g. deleting the second of four rows leaves 1, 2,
		// 3.
		for (int i = 0; i < Koordinatenwerte.getSize(); i++) {
			tableModel.setValueAt(Integer.toString(i + 1), i, 0);
		}
		table.repaint();
		Koordinatenwerte.setSelectedPoint(-1);
	}

	public void removeAllPoints() {
		// Removes from the last row down, so the indices still to be removed never shift.
		for (int i = tableModel.getRowCount() - 1; i >= 0; i--) {
			tableModel.removeRow(i);
		}
		table.repaint();
	}

	public static void setWidth(int i) {
		width = i;
	}

	public static void setHeight(int i) {
		height = i;
	}

	public static void setEventEnabled(boolean b) {
		eventEnabled = b;
	}

	// INNER CLASSES
	class Adapter extends MouseAdapter implements ListSelectionListener {
		// ListSelectionListener
		public void valueChanged(ListSelectionEvent e) {
			// Ignores the intermediate events of a selection still being changed and reacts only
			// to the final one.
			if (e.getValueIsAdjusting()) {
				return;
			}

			ListSelectionModel lsm = (ListSelectionModel) e.getSource();
			int index;
			// Acts only when the lowest selected row equals the point Koordinatenwerte already
			// holds as selected.
			if ((index = lsm.getMinSelectionIndex()) == Koordinatenwerte.getSelectedPoint()) {
				Koordinatenwerte.setSelectedPoint(index);
				Koordinatensystem.threadRun(true);
			}
		}

		public void mouseClicked(MouseEvent e) {
			// Clicks are ignored while a dialog has switched the main window's events off.
			if (!eventEnabled) {
				return;
			}
			Point p = e.getPoint();
			// Yields -1 when the click is below the last row, and that -1 is stored as the
			// selected point.
			int row = table.rowAtPoint(p);
			Koordinatenwerte.setSelectedPoint(row);
			if (e.getClickCount() == 1) {
				Koordinatensystem.threadRun(true);
			}
			else if (e.getClickCount() > 1) {
				DlgChangePoint dlg = new DlgChangePoint();
				dlg.showDlg();
			}
		}
	}

}
