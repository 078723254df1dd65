/*
 * Wraps another ChatServer so that a sendMessage call made on the event dispatch thread hands the
 * wrapped call to a SwingWorker instead of waiting for it. construct makes the call on the worker
 * thread and keeps any RemoteException; finished then reports to the ChatDemo, either the user
 * count or an error dialog, and in both cases clears its busy state and stops its timer. Listener
 * registration is passed straight through.
 */
import java.rmi.RemoteException;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

public class SwingWorkerStub implements ChatServer {
    ChatServer stub;
    ChatDemo app;
    
    public SwingWorkerStub(ChatServer stub, ChatDemo app) {
        this.stub = stub;
        this.app = app;
    }
    
    public int sendMessage(final String msg) throws RemoteException{
        
        if(SwingUtilities.isEventDispatchThread()){
            SwingWorker worker = new SwingWorker() {
                int nusers = -1;
                Exception exception = null;
                
                public Object construct() {
                    try{
                        return stub.sendMessage(msg);
                    }catch(RemoteException e) {
                        // The exception is kept so finished can choose the error dialog; the value
                        // returned here is the initial -1.
                        exception = e;
                        return nusers;
                    }
                }
                
                public void finished() {
                    if(exception == null) {
                        System.out.println("here 1");
                         // getValue yields what construct returned, the wrapped server's count
                         // boxed as an Integer.
                         nusers  = (Integer) getValue();
                        app.addMessage("Message = \""+msg+"\" sent to "+nusers+" users");
                    }else {
                        JOptionPane.showMessageDialog(app,exception.getMessage(),"Error Sending Message",JOptionPane.ERROR_MESSAGE);
                    }
                
                    app.setBusy(false);
                    app.stopTimer();
                }
            };
            worker.start();
        }
        // Returns at once with 0; the real count only reaches the user later through finished, and
        // calls made off the dispatch thread send nothing.
        return 0;
    }
    
    public void addChatListener(ChatListener chatListener){
        stub.addChatListener(chatListener);
    }
}
