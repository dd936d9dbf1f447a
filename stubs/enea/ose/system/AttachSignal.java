/*
 * Stand-in for the OSE attach signal: what a sender gets instead of an answer when the process
 * it waits on has gone.
 */
package enea.ose.system;

public class AttachSignal extends InSignal {

    public AttachSignal(int signo) {
        super(signo);
    }
}
