/*
 * Declares abstract operations over waiter nodes and pending results: assigning a thread to a
 * waiter node and linking one node to the next. It also declares compare-and-set style updates on
 * a pending result's listener, waiter and value.
 */
package ads.nativead;

public abstract class ThreadStateUpdater {
    public abstract void setOwnerThread(WaiterNode queue, Thread
            newOwner);

    public abstract void linkNodes(WaiterNode thisNode, WaiterNode
            next);

    public abstract boolean casField(PendingResult<?> reference, ListenerNode expect,
            ListenerNode update);

    public abstract boolean casNode(PendingResult<?> reference, WaiterNode expect, WaiterNode
            update);

    public abstract boolean casValue(PendingResult<?> reference, Object expect, Object update);
}
