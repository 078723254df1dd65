/*
 * RMI remote interface for sending a message and registering listeners.
 */
import java.rmi.Remote;
import java.rmi.RemoteException;

public interface ChatServer extends Remote{
    public int sendMessage(String msg) throws RemoteException;
    public void addChatListener(ChatListener chatListener);
}
