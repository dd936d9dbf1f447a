/*
 * Defines the signal numbers of the ACT management interface as int constants, plus two FRO type
 * codes. The signals come in four groups (AAL5, USAAL, NSAAL, AAL0), and each group adds small hex
 * offsets to a private decimal base. In every group a response number is its request number plus
 * one. All fields are compile-time constants, so Java copies their values into the classes that
 * use them, and those classes must be recompiled after any value here changes.
 */
package se.elnolia.cello.atm.common.fropxy;

/**
 * Contains all signal numbers to the ACT. Represents the MI (Management
 * Interface) of the ATM Channel Termination Control block.
 */
public class AtmActSigNo {
    // Must be kept according to the ATM Channel Termination Service
    // specification.

    private final static int ACT_AAL5_CEP_MGMT_SIG_BASE = 267776;
    /**
     * The bases lie thousands apart (274528 is 6752 above the AAL5 base), while no offset in this
     * class exceeds 0x015, so the groups cannot overlap.
     */
    private final static int ACT_USAAL_CEP_MGMT_SIG_BASE = 274528;
    private final static int ACT_NSAAL_CEP_MGMT_SIG_BASE = 282880;
    private final static int ACT_AAL0_CEP_MGMT_SIG_BASE = 288256;

    /**
     * AAL5 uses consecutive offsets 0x00 to 0x07; for example CREATE_FRO_RSP is 267776 + 0x01 =
     * 267777.
     */
    public final static int ACT_AAL5_CEP_MGMT_CREATE_FRO_REQ = ACT_AAL5_CEP_MGMT_SIG_BASE;
    public final static int ACT_AAL5_CEP_MGMT_CREATE_FRO_RSP = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x01;
    public final static int ACT_AAL5_CEP_MGMT_DELETE_FRO_REQ = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x02;
    public final static int ACT_AAL5_CEP_MGMT_DELETE_FRO_RSP = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x03;
    public final static int ACT_AAL5_CEP_MGMT_GET_ATTR_REQ = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x04;
    public final static int ACT_AAL5_CEP_MGMT_GET_ATTR_RSP = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x05;
    public final static int ACT_AAL5_CEP_MGMT_GET_FROS_FOR_RESOURCE_REQ = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x06;
    public final static int ACT_AAL5_CEP_MGMT_GET_FROS_FOR_RESOURCE_RSP = ACT_AAL5_CEP_MGMT_SIG_BASE + 0x07;

    /**
     * USAAL offsets start at 0x002 and leave 0x004 and 0x005 unassigned; because the numbers must
     * match the specification, these gaps are kept rather than closed up.
     */
    public final static int ACT_USAAL_CEP_MGMT_CREATE_FRO_REQ = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x002;
    public final static int ACT_USAAL_CEP_MGMT_CREATE_FRO_RSP = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x003;
    public final static int ACT_USAAL_CEP_MGMT_DELETE_FRO_REQ = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x006;
    public final static int ACT_USAAL_CEP_MGMT_DELETE_FRO_RSP = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x007;
    public final static int ACT_USAAL_CEP_MGMT_GET_ATTR_REQ = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x008;
    public final static int ACT_USAAL_CEP_MGMT_GET_ATTR_RSP = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x009;
    /**
     * NOTIF_SUBSCRIBE_REQ and the two FRO_FAULT indications have no paired response, which shifts
     * the PM counter pair onto 0x00d/0x00e.
     */
    public final static int ACT_USAAL_CEP_MGMT_NOTIF_SUBSCRIBE_REQ = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x00a;
    public final static int ACT_USAAL_CEP_MGMT_FRO_FAULT_IND = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x00b;
    public final static int ACT_USAAL_CEP_MGMT_FRO_FAULT_CEASED_IND = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x00c;
    public final static int ACT_USAAL_CEP_MGMT_GET_PM_COUNTERS_FRO_REQ = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x00d;
    public final static int ACT_USAAL_CEP_MGMT_GET_PM_COUNTERS_FRO_RSP = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x00e;
    public final static int ACT_USAAL_CEP_MGMT_SET_ATTR_REQ = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x00f;
    public final static int ACT_USAAL_CEP_MGMT_SET_ATTR_RSP = ACT_USAAL_CEP_MGMT_SIG_BASE + 0x010;

    /**
     * NSAAL repeats the USAAL offsets up to 0x00e, so only the base tells the two groups apart;
     * CREATE_FRO_REQ is 282880 + 0x002 = 282882.
     */
    public final static int ACT_NSAAL_CEP_MGMT_CREATE_FRO_REQ = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x002;
    public final static int ACT_NSAAL_CEP_MGMT_CREATE_FRO_RSP = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x003;
    public final static int ACT_NSAAL_CEP_MGMT_DELETE_FRO_REQ = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x006;
    public final static int ACT_NSAAL_CEP_MGMT_DELETE_FRO_RSP = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x007;
    public final static int ACT_NSAAL_CEP_MGMT_GET_ATTR_REQ = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x008;
    public final static int ACT_NSAAL_CEP_MGMT_GET_ATTR_RSP = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x009;
    public final static int ACT_NSAAL_CEP_MGMT_NOTIF_SUBSCRIBE_REQ = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x00a;
    public final static int ACT_NSAAL_CEP_MGMT_FRO_FAULT_IND = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x00b;
    public final static int ACT_NSAAL_CEP_MGMT_FRO_FAULT_CEASED_IND = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x00c;
    public final static int ACT_NSAAL_CEP_MGMT_GET_PM_COUNTERS_FRO_REQ = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x00d;
    public final static int ACT_NSAAL_CEP_MGMT_GET_PM_COUNTERS_FRO_RSP = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x00e;
    /**
     * The set-attribute pair differs from USAAL (0x014/0x015 here, 0x00f/0x010 there), so offsets
     * cannot be copied from one group to the other.
     */
    public final static int ACT_NSAAL_CEP_MGMT_SET_ATTR_REQ = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x014;
    public final static int ACT_NSAAL_CEP_MGMT_SET_ATTR_RSP = ACT_NSAAL_CEP_MGMT_SIG_BASE + 0x015;

    /**
     * AAL0 follows the AAL5 layout for offsets 0x00 to 0x05 but has no GET_FROS_FOR_RESOURCE pair.
     */
    public final static int ACT_AAL0_CEP_MGMT_CREATE_FRO_REQ = ACT_AAL0_CEP_MGMT_SIG_BASE + 0x00;
    public final static int ACT_AAL0_CEP_MGMT_CREATE_FRO_RSP = ACT_AAL0_CEP_MGMT_SIG_BASE + 0x01;
    public final static int ACT_AAL0_CEP_MGMT_DELETE_FRO_REQ = ACT_AAL0_CEP_MGMT_SIG_BASE + 0x02;
    public final static int ACT_AAL0_CEP_MGMT_DELETE_FRO_RSP = ACT_AAL0_CEP_MGMT_SIG_BASE + 0x03;
    public final static int ACT_AAL0_CEP_MGMT_GET_ATTR_REQ = ACT_AAL0_CEP_MGMT_SIG_BASE + 0x04;
    public final static int ACT_AAL0_CEP_MGMT_GET_ATTR_RSP = ACT_AAL0_CEP_MGMT_SIG_BASE + 0x05;

    // *** Offset for the FRO type ***

    public static final int ACT_FRO_TYPE_BASE = 0x100;

    /**
     * Type codes are 0x100 plus an index, giving 0x101 (257) for AAL5 and 0x102 (258) for AAL0,
     * far below every signal number in this class.
     */
    public final static int FRO_TYPE_AAL5 = ACT_FRO_TYPE_BASE + 1;
    public final static int FRO_TYPE_AAL0 = ACT_FRO_TYPE_BASE + 2;
}
