/*
 * Implements ChatServer within the same process: every second call to sendMessage throws a
 * RemoteException, and each other call sleeps ten seconds, prints the message, hands it to every
 * registered listener and returns 10. Both methods lock the listener list, so a listener added
 * during a broadcast waits until the broadcast finishes.
 */
import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ChatServerStub implements ChatServer {
    int count = 0;
    List listeners;
    
    public ChatServerStub() {
        listeners = new LinkedList();
    }
    
    public int sendMessage(String msg) throws RemoteException {
        try{
            count++;
            // count rises before the test, so calls 1 and 3 go through while calls 2 and 4 fail.
            if(count % 2 == 0) {
                throw new RemoteException("Catastrophic Error!");
            }

            Thread.sleep(10000);
            System.out.println(msg);
            synchronized(listeners) {
                for(Iterator i = listeners.iterator(); i.hasNext();) {
                    ((ChatListener) i.next()).receiveMessage(msg);
                }
            }
            return 10;
        } catch(InterruptedException e) {
            e.printStackTrace();
            // An interrupted sleep returns 0 without printing or notifying anyone.
            return 0;
        }
    }
    
    public void addChatListener(ChatListener chatListener) {
        synchronized(listeners) {
            listeners.add(chatListener);
        }
    }
}
