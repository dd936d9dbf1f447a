/*
 * Holds three int values for an AAL2 path (endpoint FRO id, path id, path owner), set once by a
 * constructor and read through getters; there are no setters.
 */
package se.elnolia.cello.atm.aal2.fropxy;

public class Aal2PathDistUnitData {

    private int aal2PathEpFroId;
    private int aal2PathId;
    private int aal2PathOwner;

    public Aal2PathDistUnitData(final int aal2PathEpFroId, final int aal2PathId, final int aal2PathOwner) {
        this.aal2PathEpFroId = aal2PathEpFroId;
        this.aal2PathId = aal2PathId;
        this.aal2PathOwner = aal2PathOwner;
    }

    /**
     * The no-argument form gives all three values as zero.
     */
    public Aal2PathDistUnitData() {
        aal2PathEpFroId = 0;
        aal2PathId = 0;
        aal2PathOwner = 0;
    }

    public int getEpFroId() {
        return aal2PathEpFroId;
    }

    public int getPathId() {
        return aal2PathId;
    }

    public int getPathOwner() {
        return aal2PathOwner;
    }

}
