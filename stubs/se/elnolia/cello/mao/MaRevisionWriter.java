/*
 * Stand-in for the MAO revision writer: the revision of a started Mopplet goes to the trace.
 */
package se.elnolia.cello.mao;

import se.elnolia.cello.moframework.Mopplet;
import se.elnolia.cello.support.debug.MessageLog;

public class MaRevisionWriter {

    private MaRevisionWriter() {
    }

    public static void writeRevision(Mopplet mopplet) {
        Package p = mopplet.getClass().getPackage();
        String version = p == null ? null : p.getImplementationVersion();
        MessageLog.info(MaRevisionWriter.class, mopplet.getClass().getName() + " revision "
                + (version == null ? "unknown" : version));
    }
}
