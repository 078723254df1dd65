/*
 * Shows a window with an empty text pane above a button whose click handler sleeps for ten seconds
 * on the Swing event thread, so the window stops repainting and taking input until the sleep ends.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class BlockingDemo extends JPanel {
	private JButton button;
	private JTextPane output;
	private JScrollPane scrollpane;

	public BlockingDemo() {
		initComponents();
	}

	private void initComponents() {
		button = new JButton();
		scrollpane = new JScrollPane();
		output = new JTextPane();

		setLayout(new BorderLayout());

		// ---- button ----
		button.setText("Push Me");
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonActionPerformed(evt);
			}
		});
		add(button, BorderLayout.SOUTH);

		// ======== scrollpane ========
		{
			scrollpane.setViewportView(output);
		}
		add(scrollpane, BorderLayout.CENTER);
	}

	/**
	 * Swing calls this on the event dispatch thread, so every other event waits until slowAction
	 * returns.
	 */
	private void buttonActionPerformed(ActionEvent evt) {
		slowAction();
	}
	
	private void slowAction()
	{
		try {
			// The argument is in milliseconds, so 10000 gives ten seconds.
			Thread.sleep(10000);
		} catch (InterruptedException e) {
			// An interrupt only prints the trace and ends the wait early.
			e.printStackTrace();
		}
	}
	
	public static void main(String[] args)
	{
		JFrame f = new JFrame("Slow Demo");
		f.add(new BlockingDemo());
		f.pack();
		// Closing the frame exits the JVM.
		f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		f.setVisible(true);
	}
}
