/*
 * Defines the signal numbers of the ANS management interfaces as int constants in five blocks (PC,
 * AAL2 SP, AAL2 RC, AAL2 AP and A2QOSCP), each a private hex base plus small offsets. In most
 * pairs the response is one above its request. All fields are compile-time constants that using
 * classes embed, so a change here requires those classes to be recompiled.
 */
package se.elnolia.cello.atm.common.fropxy;

/**
 * Contains all signal numbers to the ANS.
 * 
 */
public class AtmAnsSigNo {

    /**
     * PC block: three request/response pairs at 0x50220 to 0x50225.
     */
    private static final int ANS_PC_BASE = 0x50220;
    /**
     * The SP, RC and AP bases step by 0x20 (0x50640, 0x50660, 0x50680), so each of these blocks
     * has 32 numbers before it reaches the next; the highest offsets used are 0x0009, 0x0007 and
     * 0x000F.
     */
    private static final int ANS_AAL2_SP_BASE = 0x50640;
    private static final int ANS_AAL2_RC_BASE = 0x50660;
    private static final int ANS_AAL2_AP_BASE = 0x50680;
    /**
     * The A2QOSCP base sits 0xF0 above the AP base, well clear of the AP block's highest number,
     * 0x5068F.
     */
    private static final int ANS_A2QOSCPMI_SIG_BASE = 0x50770;

    public static final int ANS_AALX_PCMI_CREATE_FRO_REQ = (ANS_PC_BASE + 0x0000);
    public static final int ANS_AALX_PCMI_CREATE_FRO_RSP = (ANS_PC_BASE + 0x0001);
    public static final int ANS_AALX_PCMI_DELETE_FRO_REQ = (ANS_PC_BASE + 0x0002);
    public static final int ANS_AALX_PCMI_DELETE_FRO_RSP = (ANS_PC_BASE + 0x0003);
    public static final int ANS_AALX_PCMI_SET_VCCP_REQ = (ANS_PC_BASE + 0x0004);
    public static final int ANS_AALX_PCMI_SET_VCCP_RSP = (ANS_PC_BASE + 0x0005);

    /**
     * SP block: five pairs, e.g. GET_SPFRO_COUNTERS_RSP = 0x50640 + 0x0007 = 0x50647.
     */
    public static final int ANS_A2SPMI2_CREATE_SPFRO_REQ = (ANS_AAL2_SP_BASE + 0x0000);
    public static final int ANS_A2SPMI_CREATE_SPFRO_RSP = (ANS_AAL2_SP_BASE + 0x0001);
    public static final int ANS_A2SPMI_DELETE_SPFRO_REQ = (ANS_AAL2_SP_BASE + 0x0002);
    public static final int ANS_A2SPMI_DELETE_SPFRO_RSP = (ANS_AAL2_SP_BASE + 0x0003);
    public static final int ANS_A2SPMI_GET_SPFRO_REQ = (ANS_AAL2_SP_BASE + 0x0004);
    public static final int ANS_A2SPMI2_GET_SPFRO_RSP = (ANS_AAL2_SP_BASE + 0x0005);
    public static final int ANS_A2SPMI_GET_SPFRO_COUNTERS_REQ = (ANS_AAL2_SP_BASE + 0x0006);
    public static final int ANS_A2SPMI_GET_SPFRO_COUNTERS_RSP = (ANS_AAL2_SP_BASE + 0x0007);
    public static final int ANS_A2SPMI2_CHANGE_DATA_SPFRO_REQ = (ANS_AAL2_SP_BASE + 0x0008);
    public static final int ANS_A2SPMI_CHANGE_DATA_SPFRO_RSP = (ANS_AAL2_SP_BASE + 0x0009);

    /**
     * RC block: four pairs at 0x50660 to 0x50667, the last being CHANGE_DATA_RCFRO.
     */
    public static final int ANS_A2RCMI_CREATE_RCFRO_REQ = (ANS_AAL2_RC_BASE + 0x0000);
    public static final int ANS_A2RCMI_CREATE_RCFRO_RSP = (ANS_AAL2_RC_BASE + 0x0001);
    public static final int ANS_A2RCMI_DELETE_RCFRO_REQ = (ANS_AAL2_RC_BASE + 0x0002);
    public static final int ANS_A2RCMI_DELETE_RCFRO_RSP = (ANS_AAL2_RC_BASE + 0x0003);
    public static final int ANS_A2RCMI_GET_RCFRO_REQ = (ANS_AAL2_RC_BASE + 0x0004);
    public static final int ANS_A2RCMI_GET_RCFRO_RSP = (ANS_AAL2_RC_BASE + 0x0005);
    public static final int ANS_A2RCMI_CHANGE_DATA_RCFRO_REQ = (ANS_AAL2_RC_BASE + 0x0006);
    public static final int ANS_A2RCMI_CHANGE_DATA_RCFRO_RSP = (ANS_AAL2_RC_BASE + 0x0007);

    public static final int ANS_A2APMI_CREATE_FRO_REQ = (ANS_AAL2_AP_BASE + 0x0004 + 0x0008);
    public static final int ANS_A2APMI_CREATE_FRO_RSP = (ANS_AAL2_AP_BASE + 0x0001);
    public static final int ANS_A2APMI_DELETE_FRO_REQ = (ANS_AAL2_AP_BASE + 0x0002);
    public static final int ANS_A2APMI_DELETE_FRO_RSP = (ANS_AAL2_AP_BASE + 0x0003);
    /**
     * ADD_PATH and REMOVE_PATH take offsets 0x0004 to 0x0007, followed by the get pair at
     * 0x0008/0x0009 and the counters pair at 0x000A/0x000B.
     */
    public static final int ANS_A2APMI_ADD_PATH_REQ = (ANS_AAL2_AP_BASE + 0x0004);
    public static final int ANS_A2APMI_ADD_PATH_RSP = (ANS_AAL2_AP_BASE + 0x0005);
    public static final int ANS_A2APMI_REMOVE_PATH_REQ = (ANS_AAL2_AP_BASE + 0x0006);
    public static final int ANS_A2APMI_REMOVE_PATH_RSP = (ANS_AAL2_AP_BASE + 0x0007);
    public static final int ANS_A2APMI_GET_APFRO_REQ = (ANS_AAL2_AP_BASE + 0x0008);
    public static final int ANS_A2APMI_GET_APFRO_RSP = (ANS_AAL2_AP_BASE + 0x0009);
    public static final int ANS_A2APMI_GET_APFRO_COUNTERS_REQ = (ANS_AAL2_AP_BASE + 0x000A);
    public static final int ANS_A2APMI_GET_APFRO_COUNTERS_RSP = (ANS_AAL2_AP_BASE + 0x000B);
    /**
     * The SET_QOSCPP pair is the highest in the AP block, 0x5068E/0x5068F, still below the 0x20
     * limit.
     */
    public static final int ANS_A2APMI_SET_QOSCPP_FRO_REQ = (ANS_AAL2_AP_BASE + 0x000E);
    public static final int ANS_A2APMI_SET_QOSCPP_FRO_RSP = (ANS_AAL2_AP_BASE + 0x000F);

    /**
     * A2QOSCP block: three pairs at 0x50770 to 0x50775.
     */
    public static final int ANS_A2QOSCPMI_CREATE_CPPFRO_REQ = (ANS_A2QOSCPMI_SIG_BASE + 0x0000);
    public static final int ANS_A2QOSCPMI_CREATE_CPPFRO_RSP = (ANS_A2QOSCPMI_SIG_BASE + 0x0001);
    public static final int ANS_A2QOSCPMI_DELETE_CPPFRO_REQ = (ANS_A2QOSCPMI_SIG_BASE + 0x0002);
    public static final int ANS_A2QOSCPMI_DELETE_CPPFRO_RSP = (ANS_A2QOSCPMI_SIG_BASE + 0x0003);
    public static final int ANS_A2QOSCPMI_GET_QOSCPFRO_REQ = (ANS_A2QOSCPMI_SIG_BASE + 0x0004);
    public static final int ANS_A2QOSCPMI_GET_QOSCPFRO_RSP = (ANS_A2QOSCPMI_SIG_BASE + 0x0005);
}
