/*
 * Defines the signal numbers of the AET management interfaces as int constants, one block per
 * managed object: AAL1 EP, AAL2 PEP, ATM CC, ATM TD, DS0 bundle, VC and VP CP and CEP, AAL2QOSP,
 * IMA link and IMA group. Each block adds small hex offsets to a private hex base. In most blocks,
 * offsets 0x0000 to 0x0005 hold the create, delete and get-attribute request/response pairs, with
 * each response one above its request. Later offsets differ from block to block, so each number
 * has to be looked up in its own block. All fields are compile-time constants, so classes that use
 * them embed the values and need recompiling after any change here.
 */
package se.elnolia.cello.atm.common.fropxy;

/**
 * Contains all signal numbers to the AET.
 * 
 */
public class AtmAetSigNo {

    private static final int AET_BASE = 0xA8000;
    /**
     * Most bases here are at least 0x100 apart (AAL1 at 0xADC00, DS0 at 0xADD00), so such a block
     * has room for at least 256 signals before it reaches the next base.
     */
    private static final int AET_AAL1_BASE = 0xADC00;
    private static final int AET_DS0_BASE = 0xADD00;
    private static final int AET_VC_CP_BASE = 0xAE800;
    private static final int AET_ATM_PORT_BASE = 0xAE900;
    private static final int AET_ATM_TD_BASE = 0xAEA00;
    private static final int AET_AAL2_PATH_BASE = 0xAEC00;
    private static final int AET_ETM1_BASE = 0xAF000;
    private static final int AET_ETM4_BASE = 0xAF100;
    /**
     * The VC CEP, VP CP and VP CEP bases are consecutive 0x100 steps (0xAF300, 0xAF400, 0xAF500),
     * and the ATM CC base lies 0x400 above VP CEP.
     */
    private static final int AET_VC_CEP_BASE = 0xAF300;
    private static final int AET_VP_CP_BASE = 0xAF400;
    private static final int AET_VP_CEP_BASE = 0xAF500;
    private static final int AET_ATM_CC_BASE = 0xAF900;
    private static final int AET_DS1_BASE = 0xAEA00;
    private static final int AET_ETMC1_BASE = 0xAEF00;
    private static final int AET_ETMC41_BASE = 0xAEF80;
    /**
     * The IMA link and IMA group bases are only 0x20 apart, so the link block may use offsets
     * 0x0000 to 0x001F before running into the group block; it ends at 0x000a.
     */
    private static final int AET_IMALINKMI_BASE = 0xAFE00;
    private static final int AET_IMAGROUPMI_BASE_SIGNO = 0xAFE20;
    private static final int AET_AAL2QOSPMI_BASE_SIGNO = 0xAE600;

    /**
     * AAL1 EP block: three request/response pairs spanning 0xADC00 to 0xADC05, e.g. DELETE_RSP =
     * 0xADC00 + 0x0003 = 0xADC03.
     */
    public static final int AET_AAL1EPMI_CREATE_REQ = (AET_AAL1_BASE + 0x0000);
    public static final int AET_AAL1EPMI_CREATE_RSP = (AET_AAL1_BASE + 0x0001);
    public static final int AET_AAL1EPMI_DELETE_REQ = (AET_AAL1_BASE + 0x0002);
    public static final int AET_AAL1EPMI_DELETE_RSP = (AET_AAL1_BASE + 0x0003);
    public static final int AET_AAL1EPMI_GETATTR_REQ = (AET_AAL1_BASE + 0x0004);
    public static final int AET_AAL1EPMI_GETATTR_RSP = (AET_AAL1_BASE + 0x0005);

    /**
     * The AAL2 PEP block adds set-attribute, lock, shutdown and unlock pairs to the three basic
     * pairs, keeping requests on even and responses on odd offsets through 0x000d.
     */
    public static final int AET_AAL2PEPMI_CREATE_REQ = (AET_AAL2_PATH_BASE + 0x0000);
    public static final int AET_AAL2PEPMI_CREATE_RSP = (AET_AAL2_PATH_BASE + 0x0001);
    public static final int AET_AAL2PEPMI_DELETE_REQ = (AET_AAL2_PATH_BASE + 0x0002);
    public static final int AET_AAL2PEPMI_DELETE_RSP = (AET_AAL2_PATH_BASE + 0x0003);
    public static final int AET_AAL2PEPMI_GETATT_REQ = (AET_AAL2_PATH_BASE + 0x0004);
    public static final int AET_AAL2PEPMI_GETATT_RSP = (AET_AAL2_PATH_BASE + 0x0005);
    /**
     * The set-attribute pair sits at 0xAEC06/0xAEC07, directly after the three basic pairs.
     */
    public static final int AET_AAL2PEPMI_SETATT_REQ = (AET_AAL2_PATH_BASE + 0x0006);
    public static final int AET_AAL2PEPMI_SETATT_RSP = (AET_AAL2_PATH_BASE + 0x0007);
    public static final int AET_AAL2PEPMI_LOCK_REQ = (AET_AAL2_PATH_BASE + 0x0008);
    public static final int AET_AAL2PEPMI_LOCK_RSP = (AET_AAL2_PATH_BASE + 0x0009);
    public static final int AET_AAL2PEPMI_SHUTDOWN_REQ = (AET_AAL2_PATH_BASE + 0x000a);
    public static final int AET_AAL2PEPMI_SHUTDOWN_RSP = (AET_AAL2_PATH_BASE + 0x000b);
    public static final int AET_AAL2PEPMI_UNLOCK_REQ = (AET_AAL2_PATH_BASE + 0x000c);
    public static final int AET_AAL2PEPMI_UNLOCK_RSP = (AET_AAL2_PATH_BASE + 0x000d);
    /**
     * LOCK_IND and NOTIFY_SUBSCRIBE at 0x000e and 0x000f have no response constant, which ends the
     * even/odd pairing; the block's highest number is 0xAEC0F.
     */
    public static final int AET_AAL2PEPMI_LOCK_IND = (AET_AAL2_PATH_BASE + 0x000e);
    public static final int AET_AAL2PEPMI_NOTIFY_SUBSCRIBE = (AET_AAL2_PATH_BASE + 0x000f);

    /**
     * ATM CC block: only the three basic pairs, 0xAF900 to 0xAF905.
     */
    public static final int AET_ATMCCMI_CREATE_REQ = (AET_ATM_CC_BASE + 0x0000);
    public static final int AET_ATMCCMI_CREATE_RSP = (AET_ATM_CC_BASE + 0x0001);
    public static final int AET_ATMCCMI_DELETE_REQ = (AET_ATM_CC_BASE + 0x0002);
    public static final int AET_ATMCCMI_DELETE_RSP = (AET_ATM_CC_BASE + 0x0003);
    public static final int AET_ATMCCMI_GETATTR_REQ = (AET_ATM_CC_BASE + 0x0004);
    public static final int AET_ATMCCMI_GETATTR_RSP = (AET_ATM_CC_BASE + 0x0005);

    /**
     * ATM TD block, with the same three-pair layout as ATM CC, giving 0xAEA00 to 0xAEA05.
     */
    public static final int AET_ATMTDMI_CREATE_REQ = (AET_ATM_TD_BASE + 0x0000);
    public static final int AET_ATMTDMI_CREATE_RSP = (AET_ATM_TD_BASE + 0x0001);
    public static final int AET_ATMTDMI_DELETE_REQ = (AET_ATM_TD_BASE + 0x0002);
    public static final int AET_ATMTDMI_DELETE_RSP = (AET_ATM_TD_BASE + 0x0003);
    public static final int AET_ATMTDMI_GETATT_REQ = (AET_ATM_TD_BASE + 0x0004);
    public static final int AET_ATMTDMI_GETATT_RSP = (AET_ATM_TD_BASE + 0x0005);

    /**
     * DS0 bundle block: again the three basic pairs, at 0xADD00 to 0xADD05, which is 0x100 above
     * the AAL1 EP block.
     */
    public static final int AET_DS0BUNDLEMI_CREATE_REQ = (AET_DS0_BASE + 0x0000);
    public static final int AET_DS0BUNDLEMI_CREATE_RSP = (AET_DS0_BASE + 0x0001);
    public static final int AET_DS0BUNDLEMI_DELETE_REQ = (AET_DS0_BASE + 0x0002);
    public static final int AET_DS0BUNDLEMI_DELETE_RSP = (AET_DS0_BASE + 0x0003);
    public static final int AET_DS0BUNDLEMI_GETATTR_REQ = (AET_DS0_BASE + 0x0004);
    public static final int AET_DS0BUNDLEMI_GETATTR_RSP = (AET_DS0_BASE + 0x0005);

    public static final int AET_PHYDS1MI_CREATE_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0000);
    public static final int AET_PHYDS1MI_DELETE_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0001);
    public static final int AET_PHYDS1MI_GET_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0002);
    public static final int AET_PHYDS1MI_GET_FRO_LIST_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0003);
    public static final int AET_PHYDS1MI_CREATE_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0004);
    public static final int AET_PHYDS1MI_DELETE_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0005);
    public static final int AET_PHYDS1MI_GET_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0006);
    public static final int AET_PHYDS1MI_GET_FRO_LIST_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0007);
    public static final int AET_PHYDS1MI_LOCK_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0008);
    public static final int AET_PHYDS1MI_SHUTDOWN_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0009);
    public static final int AET_PHYDS1MI_UNLOCK_REQ_SIGNO = (AET_ATM_TD_BASE + 0x000a);
    public static final int AET_PHYDS1MI_SET_HEC_CORR_MODE_REQ_SIGNO = (AET_ATM_TD_BASE + 0x000b);
    public static final int AET_PHYDS1MI_SET_DEG_THRESHOLD_REQ_SIGNO = (AET_ATM_TD_BASE + 0x000c);
    public static final int AET_PHYDS1MI_SET_ENABLED_ALARM_REPORTS_REQ_SIGNO = (AET_ATM_TD_BASE + 0x000d);
    public static final int AET_PHYDS1MI_SET_PERFORMANCE_MONITORING_REQ_SIGNO = (AET_ATM_TD_BASE + 0x000f);
    public static final int AET_PHYDS1MI_SET_LOOPBACK_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0010);
    public static final int AET_PHYDS1MI_LOCK_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0011);
    public static final int AET_PHYDS1MI_SHUTDOWN_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0012);
    public static final int AET_PHYDS1MI_UNLOCK_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0013);
    public static final int AET_PHYDS1MI_SET_HEC_CORR_MODE_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0014);
    public static final int AET_PHYDS1MI_SET_DEG_THRESHOLD_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0015);
    public static final int AET_PHYDS1MI_SET_ENABLED_ALARM_REPORTS_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0016);
    public static final int AET_PHYDS1MI_SET_PERFORMANCE_MONITORING_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0017);
    public static final int AET_PHYDS1MI_SET_LOOPBACK_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0018);
    public static final int AET_PHYDS1MI_GET_PM_COUNTERS_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0019);
    public static final int AET_PHYDS1MI_GET_PM_COUNTERS_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0020);
    public static final int AET_PHYDS1MI_ALARM_IND_SIGNO = (AET_ATM_TD_BASE + 0x0021);
    public static final int AET_PHYDS1MI_ALARM_CEASED_IND_SIGNO = (AET_ATM_TD_BASE + 0x0022);
    public static final int AET_PHYDS1MI_SET_LINE_CODE_TYPE_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0025);
    public static final int AET_PHYDS1MI_SET_LINE_CODE_TYPE_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0026);
    public static final int AET_PHYDS1MI_SET_FRAME_MODE_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0027);
    public static final int AET_PHYDS1MI_SET_FRAME_MODE_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0028);
    public static final int AET_PHYDS1MI_ENABLE_ALARM_REPORTING_REQ_SIGNO = (AET_ATM_TD_BASE + 0x0023);
    public static final int AET_PHYDS1MI_ENABLE_ALARM_REPORTING_RSP_SIGNO = (AET_ATM_TD_BASE + 0x0024);
    public static final int AET_PHYDS1MI_AUTOLOCK_IND_SIGNO = (AET_ATM_TD_BASE + 0x0029);

    /**
     * VC CEP block: five request/response pairs at 0x0000 to 0x0009, then FAULT_IND,
     * FAULT_CEASED_IND and NOTIF_SUBSCRIBE_REQ at 0x000a to 0x000c. The VP CEP and IMA group
     * blocks repeat this tail at the same offsets.
     */
    public static final int AET_VCCEPMI_CREATE_REQ = (AET_VC_CEP_BASE + 0x0000);
    public static final int AET_VCCEPMI_CREATE_RSP = (AET_VC_CEP_BASE + 0x0001);
    public static final int AET_VCCEPMI_DELETE_REQ = (AET_VC_CEP_BASE + 0x0002);
    public static final int AET_VCCEPMI_DELETE_RSP = (AET_VC_CEP_BASE + 0x0003);
    public static final int AET_VCCEPMI_GETATTR_REQ = (AET_VC_CEP_BASE + 0x0004);
    public static final int AET_VCCEPMI_GETATTR_RSP = (AET_VC_CEP_BASE + 0x0005);
    /**
     * Here PM counters come before set-attribute (0x0006/0x0007), the reverse of the IMA group
     * block, so an operation's offset cannot be taken from another block.
     */
    public static final int AET_VCCEPMI_GETPMCOUNTERS_REQ = (AET_VC_CEP_BASE + 0x0006);
    public static final int AET_VCCEPMI_GETPMCOUNTERS_RSP = (AET_VC_CEP_BASE + 0x0007);
    public static final int AET_VCCEPMI_SETATTR_REQ = (AET_VC_CEP_BASE + 0x0008);
    public static final int AET_VCCEPMI_SETATTR_RSP = (AET_VC_CEP_BASE + 0x0009);
    /**
     * Fault signals have no response number; FAULT_CEASED_IND is simply the next offset after
     * FAULT_IND.
     */
    public static final int AET_VCCEPMI_FAULT_IND = (AET_VC_CEP_BASE + 0x000a);
    public static final int AET_VCCEPMI_FAULT_CEASED_IND = (AET_VC_CEP_BASE + 0x000b);
    public static final int AET_VCCEPMI_NOTIF_SUBSCRIBE_REQ = (AET_VC_CEP_BASE + 0x000c);

    /**
     * The VC CP block has no set-attribute pair, so its loopback pair takes 0x0008/0x0009, the
     * offsets where the VP CP block puts set-attribute.
     */
    public static final int AET_VCCPMI_CREATE_REQ = (AET_VC_CP_BASE + 0x0000);
    public static final int AET_VCCPMI_CREATE_RSP = (AET_VC_CP_BASE + 0x0001);
    public static final int AET_VCCPMI_DELETE_REQ = (AET_VC_CP_BASE + 0x0002);
    public static final int AET_VCCPMI_DELETE_RSP = (AET_VC_CP_BASE + 0x0003);
    public static final int AET_VCCPMI_GETATTR_REQ = (AET_VC_CP_BASE + 0x0004);
    public static final int AET_VCCPMI_GETATTR_RSP = (AET_VC_CP_BASE + 0x0005);
    public static final int AET_VCCPMI_GETPMCOUNTERS_REQ = (AET_VC_CP_BASE + 0x0006);
    public static final int AET_VCCPMI_GETPMCOUNTERS_RSP = (AET_VC_CP_BASE + 0x0007);
    /**
     * End to end loopback.
     */
    public static final int AET_VCCPMI_ETE_LOOPBACK_REQ = (AET_VC_CP_BASE + 0x0008);
    /**
     * Loopback response, one above its request: 0xAE800 + 0x0009 = 0xAE809.
     */
    public static final int AET_VCCPMI_ETE_LOOPBACK_RSP = (AET_VC_CP_BASE + 0x0009);

    /**
     * The VP CEP block matches the VC CEP layout through 0x000c and then appends its own loopback
     * pair, so loopback has different offsets in VC CP and in VP CEP.
     */
    public static final int AET_VPCEPMI_CREATE_REQ = (AET_VP_CEP_BASE + 0x0000);
    public static final int AET_VPCEPMI_CREATE_RSP = (AET_VP_CEP_BASE + 0x0001);
    public static final int AET_VPCEPMI_DELETE_REQ = (AET_VP_CEP_BASE + 0x0002);
    public static final int AET_VPCEPMI_DELETE_RSP = (AET_VP_CEP_BASE + 0x0003);
    public static final int AET_VPCEPMI_GETATTR_REQ = (AET_VP_CEP_BASE + 0x0004);
    public static final int AET_VPCEPMI_GETATTR_RSP = (AET_VP_CEP_BASE + 0x0005);
    public static final int AET_VPCEPMI_GETPMCOUNTERS_REQ = (AET_VP_CEP_BASE + 0x0006);
    public static final int AET_VPCEPMI_GETPMCOUNTERS_RSP = (AET_VP_CEP_BASE + 0x0007);
    public static final int AET_VPCEPMI_SETATTR_REQ = (AET_VP_CEP_BASE + 0x0008);
    public static final int AET_VPCEPMI_SETATTR_RSP = (AET_VP_CEP_BASE + 0x0009);
    public static final int AET_VPCEPMI_FAULT_IND = (AET_VP_CEP_BASE + 0x000a);
    public static final int AET_VPCEPMI_FAULT_CEASED_IND = (AET_VP_CEP_BASE + 0x000b);
    public static final int AET_VPCEPMI_NOTIF_SUBSCRIBE_REQ = (AET_VP_CEP_BASE + 0x000c);
    /**
     * The loopback pair at 0x000d/0x000e follows the subscription request, so this block ends at
     * 0xAF500 + 0x000e = 0xAF50E.
     */
    public static final int AET_VPCEPMI_ETE_LOOPBACK_REQ = (AET_VP_CEP_BASE + 0x000d);
    public static final int AET_VPCEPMI_ETE_LOOPBACK_RSP = (AET_VP_CEP_BASE + 0x000e);

    /**
     * VP CP block: five pairs at 0x0000 to 0x0009, ending with set-attribute at 0xAF408/0xAF409.
     */
    public static final int AET_VPCPMI_CREATE_REQ = (AET_VP_CP_BASE + 0x0000);
    public static final int AET_VPCPMI_CREATE_RSP = (AET_VP_CP_BASE + 0x0001);
    public static final int AET_VPCPMI_DELETE_REQ = (AET_VP_CP_BASE + 0x0002);
    public static final int AET_VPCPMI_DELETE_RSP = (AET_VP_CP_BASE + 0x0003);
    public static final int AET_VPCPMI_GETATTR_REQ = (AET_VP_CP_BASE + 0x0004);
    public static final int AET_VPCPMI_GETATTR_RSP = (AET_VP_CP_BASE + 0x0005);
    public static final int AET_VPCPMI_GETPMCOUNTERS_REQ = (AET_VP_CP_BASE + 0x0006);
    public static final int AET_VPCPMI_GETPMCOUNTERS_RSP = (AET_VP_CP_BASE + 0x0007);
    public static final int AET_VPCPMI_SETATTR_REQ = (AET_VP_CP_BASE + 0x0008);
    public static final int AET_VPCPMI_SETATTR_RSP = (AET_VP_CP_BASE + 0x0009);

    /**
     * The AAL2QOSP block uses its own base 0xAE600, 0x200 below the VC CP base, and holds only the
     * three basic pairs, 0xAE600 to 0xAE605.
     */
    public static final int AET_AAL2QOSPMI_CREATE_REQ = (AET_AAL2QOSPMI_BASE_SIGNO + 0x0000);
    public static final int AET_AAL2QOSPMI_CREATE_RSP = (AET_AAL2QOSPMI_BASE_SIGNO + 0x0001);
    public static final int AET_AAL2QOSPMI_DELETE_REQ = (AET_AAL2QOSPMI_BASE_SIGNO + 0x0002);
    public static final int AET_AAL2QOSPMI_DELETE_RSP = (AET_AAL2QOSPMI_BASE_SIGNO + 0x0003);
    public static final int AET_AAL2QOSPMI_GETATT_REQ = (AET_AAL2QOSPMI_BASE_SIGNO + 0x0004);
    public static final int AET_AAL2QOSPMI_GETATT_RSP = (AET_AAL2QOSPMI_BASE_SIGNO + 0x0005);

    /**
     * The IMA link block has no set-attribute pair. Its PM counters therefore sit at
     * 0x0006/0x0007, and FAULT_IND, FAULT_CEASED_IND and NOTIF_SUBSCRIBE_REQ at 0x0008 to 0x000a,
     * two below their offsets in the IMA group block.
     */
    public static final int AET_IMALINKMI_CREATE_REQ = (AET_IMALINKMI_BASE + 0x0000);
    public static final int AET_IMALINKMI_CREATE_RSP = (AET_IMALINKMI_BASE + 0x0001);
    public static final int AET_IMALINKMI_DELETE_REQ = (AET_IMALINKMI_BASE + 0x0002);
    public static final int AET_IMALINKMI_DELETE_RSP = (AET_IMALINKMI_BASE + 0x0003);
    public static final int AET_IMALINKMI_GETATTR_REQ = (AET_IMALINKMI_BASE + 0x0004);
    public static final int AET_IMALINKMI_GETATTR_RSP = (AET_IMALINKMI_BASE + 0x0005);
    public static final int AET_IMALINKMI_GETPMCOUNTERS_REQ = (AET_IMALINKMI_BASE + 0x0006);
    public static final int AET_IMALINKMI_GETPMCOUNTERS_RSP = (AET_IMALINKMI_BASE + 0x0007);
    public static final int AET_IMALINKMI_FAULT_IND = (AET_IMALINKMI_BASE + 0x0008);
    public static final int AET_IMALINKMI_FAULT_CEASED_IND = (AET_IMALINKMI_BASE + 0x0009);
    public static final int AET_IMALINKMI_NOTIF_SUBSCRIBE_REQ = (AET_IMALINKMI_BASE + 0x000a);

    /**
     * The IMA group block starts at 0xAFE20 and ends with NOTIF_SUBSCRIBE_REQ at 0xAFE20 + 0x000c
     * = 0xAFE2C.
     */
    public static final int AET_IMAGROUPMI_CREATE_REQ = (AET_IMAGROUPMI_BASE_SIGNO + 0x0000);
    public static final int AET_IMAGROUPMI_CREATE_RSP = (AET_IMAGROUPMI_BASE_SIGNO + 0x0001);
    public static final int AET_IMAGROUPMI_DELETE_REQ = (AET_IMAGROUPMI_BASE_SIGNO + 0x0002);
    public static final int AET_IMAGROUPMI_DELETE_RSP = (AET_IMAGROUPMI_BASE_SIGNO + 0x0003);
    public static final int AET_IMAGROUPMI_GETATTR_REQ = (AET_IMAGROUPMI_BASE_SIGNO + 0x0004);
    public static final int AET_IMAGROUPMI_GETATTR_RSP = (AET_IMAGROUPMI_BASE_SIGNO + 0x0005);
    /**
     * Set-attribute comes before PM counters here (0x0006/0x0007, then 0x0008/0x0009), unlike the
     * VC CEP and VP CEP blocks.
     */
    public static final int AET_IMAGROUPMI_SETATTR_REQ = (AET_IMAGROUPMI_BASE_SIGNO + 0x0006);
    public static final int AET_IMAGROUPMI_SETATTR_RSP = (AET_IMAGROUPMI_BASE_SIGNO + 0x0007);
    public static final int AET_IMAGROUPMI_GETPMCOUNTERS_REQ = (AET_IMAGROUPMI_BASE_SIGNO + 0x0008);
    public static final int AET_IMAGROUPMI_GETPMCOUNTERS_RSP = (AET_IMAGROUPMI_BASE_SIGNO + 0x0009);
    public static final int AET_IMAGROUPMI_FAULT_IND = (AET_IMAGROUPMI_BASE_SIGNO + 0x000a);
    public static final int AET_IMAGROUPMI_FAULT_CEASED_IND = (AET_IMAGROUPMI_BASE_SIGNO + 0x000b);
    public static final int AET_IMAGROUPMI_NOTIF_SUBSCRIBE_REQ = (AET_IMAGROUPMI_BASE_SIGNO + 0x000c);
}
