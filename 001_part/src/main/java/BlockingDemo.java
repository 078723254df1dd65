/*
 * Builds a panel with a "Push Me" button below a scrollable text pane; pressing the button calls
 * blockingAction, which disables the button and shows a wait cursor on the whole window, sleeps
 * ten seconds, then restores both. Because the listener runs on the Swing event dispatch thread,
 * the sleep holds that thread, so the frame and the separate dialog opened by main cannot repaint
 * or react until it ends.
 */
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

public class BlockingDemo extends JPanel{
    /**
     * Creates new form BlockingDemo
     */
    public BlockingDemo() {
        initComponents();
    }
    
    private void initComponents() {       
        button = new JButton();
        scrollpane = new JScrollPane();
        output = new JTextPane();
        
        setLayout(new java.awt.BorderLayout());

        button.setText("Push Me");
        button.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                buttonActionPerformed(evt);
            }
        });
        add(button, java.awt.BorderLayout.SOUTH);


        scrollpane.setViewportView(output);

        add(scrollpane, java.awt.BorderLayout.CENTER);

    }                        

    private void buttonActionPerformed(ActionEvent evt) {
        blockingAction();
    }
    
    private void blockingAction() {
        try {
            setBusy(true);
            Thread.sleep(10000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        } finally {
            // Runs in finally so the button and cursor come back even when the sleep is
            // interrupted.
            setBusy(false);
        }
    }
    
    public void setBusy(boolean busy) {
        // The cursor goes on the root window rather than this panel, so it shows over the whole
        // frame.
        Component c = SwingUtilities.getRoot(this);
        if (busy) {
            button.setEnabled(false);
            c.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        } else {
            button.setEnabled(true);
            c.setCursor(Cursor.getDefaultCursor());
        }
    }
    
    public static void main(String[] args) {
        JFrame f = new JFrame("Slow Demo");
        f.add(new BlockingDemo());
        f.pack();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
        
        JDialog d = new JDialog();
        d.setTitle("Test Dialog");
        d.setVisible(true);
    }
    
    private JButton button;
    private JTextPane output;
    private JScrollPane scrollpane;
}
