/*
 * Builds a Swing chat panel with a message field and Send button at the bottom, a scrolling
 * transcript in the center and a waiting label on top. Pressing Send disables the button, shows
 * the wait cursor on the root window and starts a one-second counter, then passes the text to a
 * SwingWorkerStub wrapping a ChatServerStub. The panel registers as its own chat listener, so
 * incoming text arrives through receiveMessage and is appended on the event thread. setBusy(false)
 * and stopTimer undo the busy state and reset the counter.
 */
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Chat panel that sends through SwingWorkerStub, so the slow send runs off the event dispatch
 * thread and the window stays live while it waits.
 */
public class ChatDemo extends JPanel implements ChatListener {
    ChatServer server;
    /**
     * Incremented by the timer on the event thread and reset by stopTimer; ChatDemoTest reads it
     * from its own thread.
     */
    int seconds;
    
    public ChatDemo() {
        initComponents();
        server = new SwingWorkerStub(new ChatServerStub(), this);
        server.addChatListener(this);
    }
    
    private void initComponents() {
        message = new JTextField(20);
        sendButton = new JButton();
        scrollpane = new JScrollPane();
        output = new JTextPane();
        waiting = new JLabel(" ");
        // Fires every 1000 ms on the event thread, so after three ticks the label reads "Waiting 3
        // s".
        timer = new Timer(1000, new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                seconds++;
                waiting.setText("Waiting " + seconds + " s");
            }
        });
        
        setLayout(new java.awt.BorderLayout());
        
        sendButton.setText("Send");
        sendButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sendButtonActionPerformed(evt);
            }
        });
        JPanel south = new JPanel(new java.awt.BorderLayout());
        south.add(message, java.awt.BorderLayout.CENTER);
        south.add(sendButton, java.awt.BorderLayout.EAST);
        add(south, java.awt.BorderLayout.SOUTH);
        
        scrollpane.setViewportView(output);
        scrollpane.setPreferredSize(new java.awt.Dimension(300, 200));
        add(scrollpane, java.awt.BorderLayout.CENTER);
        add(waiting, java.awt.BorderLayout.NORTH);
    }
    
    private void sendButtonActionPerformed(ActionEvent evt) {
        // The busy state and counter start before the call, so they are already showing while
        // sendMessage runs.
        setBusy(true);
        timer.start();
        try {
            server.sendMessage(message.getText());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    public void addMessage(String msg) {
        // Rewrites the whole text on each call, so every message costs time in proportion to the
        // transcript so far.
        output.setText(output.getText() + msg + "\n");
    }
    
    public void setBusy(boolean busy) {
        sendButton.setEnabled(!busy);
        // The cursor goes on the root component, the JFrame in main, so it covers the whole window
        // and not just this panel.
        SwingUtilities.getRoot(this).setCursor(busy ? Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR) : Cursor.getDefaultCursor());
    }
    
    public void stopTimer() {
        timer.stop();
        // Reset to 0 so the next send counts from 1 again.
        seconds = 0;
        waiting.setText(" ");
    }
    
    public void receiveMessage(final String msg) {
        // This may be called from any thread, and invokeLater moves the text update onto the event
        // thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                addMessage(msg);
            }
        });
    }
    
    public static void main(String[] args) {
        JFrame f = new JFrame("Chat Demo");
        f.add(new ChatDemo());
        f.pack();
        f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        f.setVisible(true);
    }
    
    JButton sendButton;
    JTextField message;
    JTextPane output;
    JLabel waiting;
    Timer timer;
    private JScrollPane scrollpane;
}
