/**
 * Callback through which a chat server passes message text to listeners.
 */
public interface ChatListener {
    public void receiveMessage(String msg);
}
