/*
 * Collects extended data for ATM termination and cross-connection managed objects and returns it
 * as a Struct whose field names come from one of the static name arrays. Each public method checks
 * the MO's type and reads the MO's own attributes. It then walks from a VCL termination point up
 * through the VPC and VPL termination points to the ATM port, and follows the port's uses
 * attribute to a physical path termination. The private helpers branch on that termination's type
 * string to derive path type, line number, board type, board MO and the Sts1SpeTtp, Ds0Bundle and
 * Vc12Ttp identities; getSlot and the slot's parent supply slot, cabinet and subrack. The
 * Coordinator passed in goes to every attribute read, and the class keeps no state beyond the
 * fixed name arrays.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.atm.terminations.Aal1TpVccTpMo;
import se.elnolia.cello.atm.terminations.Aal1TpVccTpMoInterface;
import se.elnolia.cello.atm.terminations.Ds0BundleMo;
import se.elnolia.cello.equipment.SlotMo;
import se.elnolia.cello.equipment.SubrackMo;
import se.elnolia.cello.mao.ImpossibleCollectAtmInfoException;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.Struct;
import se.elnolia.cello.moframework.StructImpl;
import se.elnolia.cello.moframework.ValueOutOfRangeException;
import se.elnolia.cello.pdhsdhtrans.E1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.E3PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.J1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.Os155SpiTtpMo;
import se.elnolia.cello.pdhsdhtrans.PDHPhysPathTermInfo;
import se.elnolia.cello.pdhsdhtrans.T1PhysPathTermMo;
import se.elnolia.cello.pdhsdhtrans.T3PhysPathTermMo;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Has no instance fields; each method works only from its arguments and the static name arrays.
 */
public class AtmInfoExtend {

  /**
   * Field names shared by several name arrays; the suffixed variants used in aal1Names and
   * AtmCCNames are spelled out in full instead.
   */
  private static final String LINE_NO = "lineNo";
  private static final String BOARD_TYPE = "boardType";
  private static final String SLOT_NUMBER = "slotNumber";
  private static final String PPT_TYPE = "pptType";

  /**
   * Field names for getAal0TpVccTpData; entry i names results[i], so this order must match the
   * indices that method fills, 14 in all.
   */
  private static String[] aal0Names =

  new String[] { "userLabel", "operationalState", "reservedBy", "externalVci", "externalVpi",
      PPT_TYPE, LINE_NO, BOARD_TYPE, SLOT_NUMBER, "cabinetPosition", "subrackPosition",
      "sts1SpeTtpId", "ds0BundleId", "vc12TpId" };

  /**
   * The same 14 names in the same order as aal0Names, paired by index with the array built in
   * getAal5TpVccTpData.
   */
  private static String[] aal5Names =

  new String[] { "userLabel", "operationalState", "reservedBy", "externalVci", "externalVpi",
      PPT_TYPE, LINE_NO, BOARD_TYPE, SLOT_NUMBER, "cabinetPosition", "subrackPosition",
      "sts1SpeTtpId", "ds0BundleId", "vc12TpId" };

  /**
   * Ten names for getDs0BundleData; a bundle has no VCI or VPI, and only the Sts1SpeTtp identity
   * is reported.
   */
  private static String[] ds0Names =

  new String[] { "userLabel", "operationalState", "reservedBy", PPT_TYPE, LINE_NO, BOARD_TYPE,
      SLOT_NUMBER, "cabinetPosition", "subrackPosition", "sts1SpeTtpId" };

  /**
   * 22 names for getAal1TpVccTpData: entries 4 to 9 describe the termination reached through the
   * VCL TP and 10 to 15 the one holding the Ds0Bundle, while the last six alternate, so 16, 18 and
   * 20 belong to the Aal1 side and 17, 19 and 21 to the Ds0 side.
   */
  private static String[] aal1Names =

  new String[] { "userLabel", "operationalState", "externalVci", "externalVpi", "pptType_Aal1",
      "lineNo_Aal1", "boardType_Aal1", "slotNumber_Aal1", "cabinetPosition_Aal1",
      "subrackPosition_Aal1", "pptType_Ds0", "lineNo_Ds0", "boardType_Ds0", "slotNumber_Ds0",
      "cabinetPosition_Ds0", "subrackPosition_Ds0", "sts1SpeTtpId_Aal1", "sts1SpeTtpId_Ds0",
      "ds0BundleId_Aal1", "ds0BundleId_Ds0", "vc12TpId_Aal1", "vc12TpId_Ds0" };

  /**
   * 15 names for getAal2PathVccTpData; these are the aal0Names entries with administrativeState
   * inserted at index 2, which shifts every later value one place.
   */
  private static String[] aal2PathNames =

  new String[] { "userLabel", "operationalState", "administrativeState", "reservedBy",
      "externalVci", "externalVpi", PPT_TYPE, LINE_NO, BOARD_TYPE, SLOT_NUMBER, "cabinetPosition",
      "subrackPosition", "sts1SpeTtpId", "ds0BundleId", "vc12TpId" };

  /**
   * 24 names for getAtmCrossConnectionData: indices 2 to 9 are the A end, 10 to 17 the B end, and
   * the last six alternate A and B.
   */
  private static String[] AtmCCNames =

  new String[] { "userLabel", "operationalState", "externalVci_A", "externalVpi_A", "pptType_A",
      "lineNo_A", "boardType_A", "slotNumber_A", "cabinetPosition_A", "subrackPosition_A",
      "externalVci_B", "externalVpi_B", "pptType_B", "lineNo_B", "boardType_B", "slotNumber_B",
      "cabinetPosition_B", "subrackPosition_B", "sts1SpeTtpId_A", "sts1SpeTtpId_B",
      "ds0BundleId_A", "ds0BundleId_B", "vc12TpId_A", "vc12TpId_B" };

  public AtmInfoExtend() {
  }

  /**
   * The extended AAL0 structure consists of the following:
   * <ul>
   * <li>userLabel</li>
   * <li>operationalState</li>
   * <li>reservedBy</li>
   * <li>externalVci</li>
   * <li>externalVpi</li>
   * <li>pptType</li>
   * <li>lineNo</li>
   * <li>boardType</li>
   * <li>slotNumber</li>
   * <li>cabinetPosition</li>
   * <li>subrackPosition</li>
   * <li>sts1SpeTtpId</li>
   * <li>ds0BundleId</li>
   * <li>vc12TpId</li>
   * </ul>
   * 
   * @param coord The transaction coordinator.
   * @param mo The MO (AAL0) for which the attributes shall be collected.
   * @return Instance of the AAL0TP structure.
   * @throws MoAccessException
   */
  public Struct getAal0TpVccTpData(Coordinator coord, ManagedObject mo) throws MoAccessException {

    // Rejects any MO whose type string is not exactly Aal0TpVccTp before the attribute reads and
    // casts below, which depend on that type's attributes.
    if (!mo.getType().equals("Aal0TpVccTp")) {
      throw new ValueOutOfRangeException(this.getClass().getName(), "Aal0TpVccTp");
    }

    // Slots 0 to 13 line up one to one with aal0Names, and every slot is filled on each path
    // through the method.
    Object[] results = new Object[14];
    // Attributes are read generically through getAttribute, so they enter the array as whatever
    // objects the framework returns.
    results[0] = mo.getAttribute("userLabel", coord);
    results[1] = mo.getAttribute("operationalState", coord);
    results[2] = mo.getAttribute("reservedBy", coord);

    // ITU defined -> cast to correct MO
    VclTpMoImpl vclTp = (VclTpMoImpl) mo.getAttribute("vclTpId", coord);
    // The vclTpId attribute holds the VCL termination point MO itself, which carries the VCI; the
    // VPI comes from the VPL termination point two levels above it.
    results[3] = vclTp.getAttribute("externalVci", coord);

    {
      // Assumes the parent chain VclTp under VpcTp under VplTp; getExternalVpi returns a primitive
      // that is boxed for the Object array.
      VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTp.getParent();
      VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
      results[4] = new Integer(vplTp.getExternalVpi(coord));
    }

    {
      // vclTp's grandparent is the same VplTp as above, and its parent is the ATM port whose uses
      // attribute gives the physical path termination that each helper below inspects.
      ManagedObject ptp = (ManagedObject) ((AtmPortMoImpl) ((VplTpMoImpl) vclTp.getParent()
          .getParent()).getParent()).getAttribute("uses", coord);

      // Each helper throws ImpossibleCollectAtmInfoException for a termination type it does not
      // handle, so an unsupported port aborts the whole collection.
      results[5] = getPptType(coord, ptp);

      results[6] = getLineNo(coord, ptp);

      results[7] = getBoardType(coord, ptp);

      // getMoBoard returns null for an IMA group with an empty port list; the slot fields then
      // fall back to 0 and empty strings.
      ManagedObject moBoard = getMoBoard(coord, ptp);

      if (null == moBoard) {
        results[8] = new Integer(0);
        results[9] = "";
        results[10] = "";
      } else {
        // The slot is found by getSlot and the subrack is the slot's parent; for an
        // ExchangeTerminal not under a Cbu the slot is the board's grandparent.
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();

        // getSlotNumber returns a primitive int, boxed to match the Integer 0 used when there is
        // no board.
        results[8] = new Integer(slotMo.getSlotNumber(coord));
        results[9] = subrackMo.getCabinetPosition(coord);
        results[10] = subrackMo.getSubrackPosition(coord);

      }

      // Each of these three returns an empty string when the termination is not under the matching
      // MO type, so an E1PhysPathTerm yields "" for all three.
      results[11] = getSts1SpeTtpId(ptp);
      results[12] = getDs0BundleId(ptp);
      results[13] = getVc12TtpId(ptp);
    }

    // The name array and results are handed over side by side, and their positions correspond.
    return new StructImpl(aal0Names, results);
  }

  /**
   * Helper method which locates the slot holding a board. An ExchangeTerminal placed under a Cbu
   * sits one level deeper than other boards.
   * 
   * @param board the board
   * @return the slot holding the board
   * @throws MoAccessException
   */
  private ManagedObject getSlot(ManagedObject board) throws MoAccessException {
    // Callers cast the result to SlotMo and treat its parent as the subrack, so the level counts
    // here must match the depth of the equipment tree.
    ManagedObject result = null;

    if (board.getType().equals("ExchangeTerminal")
            && board.getParent().getType().equals("Cbu")) {
      result = board.getParent().getParent().getParent();
    } else {
      result = board.getParent().getParent();
    }

    return result;
  }

  /**
   * The extended AAL5 structure consists of the following:
   * <ul>
   * <li>userLabel</li>
   * <li>operationalState</li>
   * <li>reservedBy</li>
   * <li>externalVci</li>
   * <li>externalVpi</li>
   * <li>pptType</li>
   * <li>lineNo</li>
   * <li>boardType</li>
   * <li>slotNumber</li>
   * <li>cabinetPosition</li>
   * <li>subrackPosition</li>
   * <li>sts1SpeTtpId</li>
   * <li>ds0BundleId</li>
   * <li>vc12TpId</li>
   * </ul>
   * 
   * @param coord The transaction coordinator.
   * @param mo The MO (AAL5) for which the attributes shall be collected.
   * @return Instance of the AAL5TP structure.
   * @throws MoAccessException
   */
  public Struct getAal5TpVccTpData(Coordinator coord, ManagedObject mo) throws MoAccessException {

    // Same flow as getAal0TpVccTpData, differing only in the type accepted and the name array
    // used.
    if (!mo.getType().equals("Aal5TpVccTp")) {
      throw new ValueOutOfRangeException(this.getClass().getName(), "Aal5TpVccTp");
    }

    Object[] results = new Object[14];
    results[0] = mo.getAttribute("userLabel", coord);
    results[1] = mo.getAttribute("operationalState", coord);
    results[2] = mo.getAttribute("reservedBy", coord);

    // ITU defined -> cast to correct MO
    VclTpMoImpl vclTp = (VclTpMoImpl) mo.getAttribute("vclTpId", coord);
    results[3] = vclTp.getAttribute("externalVci", coord);

    {
      VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTp.getParent();
      VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
      results[4] = new Integer(vplTp.getExternalVpi(coord));
    }

    {
      // Same walk from the VCL TP through VPC and VPL to the ATM port's uses attribute.
      ManagedObject ptp = (ManagedObject) ((AtmPortMoImpl) ((VplTpMoImpl) vclTp.getParent()
          .getParent()).getParent()).getAttribute("uses", coord);

      results[5] = getPptType(coord, ptp);

      results[6] = getLineNo(coord, ptp);

      results[7] = getBoardType(coord, ptp);
      // A null board gives slot 0 and empty cabinet and subrack positions, as in the AAL0 case.
      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[8] = new Integer(0);
        results[9] = "";
        results[10] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[8] = new Integer(slotMo.getSlotNumber(coord));
        results[9] = subrackMo.getCabinetPosition(coord);
        results[10] = subrackMo.getSubrackPosition(coord);
      }
      results[11] = getSts1SpeTtpId(ptp);
      results[12] = getDs0BundleId(ptp);
      results[13] = getVc12TtpId(ptp);
    }

    return new StructImpl(aal5Names, results);
  }

  /**
   * The extended DS0Bundle structure consists of the following:
   * <ul>
   * <li>userLabel</li>
   * <li>operationalState</li>
   * <li>reservedBy</li>
   * <li>pptType</li>
   * <li>lineNo</li>
   * <li>boardType</li>
   * <li>slotNumber</li>
   * <li>cabinetPosition</li>
   * <li>subrackPosition</li>
   * <li>sts1SpeTtpId</li>
   * </ul>
   * 
   * @param coord The transaction coordinator.
   * @param mo The MO (DS0Bundle) for which the attributes shall be collected.
   * @return Instance of the DS0Bundle structure.
   * @throws MoAccessException
   */
  public Struct getDs0BundleData(Coordinator coord, ManagedObject mo) throws MoAccessException {

    // Only the exact type Ds0Bundle is accepted, since the cast to Ds0BundleMo below relies on it.
    if (!mo.getType().equals("Ds0Bundle")) {
      throw new ValueOutOfRangeException(this.getClass().getName(), "Ds0Bundle");
    }

    Object[] results = new Object[10];
    // Unlike the VCC methods, this uses typed accessors; the operational state arrives as a
    // primitive and is boxed.
    Ds0BundleMo ds0 = (Ds0BundleMo) mo;
    results[0] = ds0.getUserLabel(coord);
    results[1] = new Integer(ds0.getOperationalState(coord));
    results[2] = ds0.getReservedBy(coord);

    {
      // A bundle has no VCL TP; its parent, such as an E1Ttp, T1Ttp or PDH physical path term, is
      // the termination the helpers examine.
      ManagedObject ptp = mo.getParent();

      results[3] = getPptType(coord, ptp);

      results[4] = getLineNo(coord, ptp);

      results[5] = getBoardType(coord, ptp);

      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[6] = new Integer(0);
        results[7] = "";
        results[8] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[6] = new Integer(slotMo.getSlotNumber(coord));
        results[7] = subrackMo.getCabinetPosition(coord);
        results[8] = subrackMo.getSubrackPosition(coord);
      }
      // Only the Sts1SpeTtp identity is reported here; ds0Names has no ds0BundleId or vc12TpId
      // entry.
      results[9] = getSts1SpeTtpId(ptp);
    }

    return new StructImpl(ds0Names, results);
  }

  /**
   * The extended AAL1 structure consists of the following:
   * <ul>
   * <li>userLabel</li>
   * <li>operationalState</li>
   * <li>externalVci</li>
   * <li>externalVpi</li>
   * <li>pptType_Aal1</li>
   * <li>lineNo_Aal1</li>
   * <li>boardType_Aal1</li>
   * <li>slotNumber_Aal1</li>
   * <li>cabinetPosition_Aal1</li>
   * <li>subrackPosition_Aal1</li>
   * <li>pptType_Ds0</li>
   * <li>lineNo_Ds0</li>
   * <li>boardType_Ds0</li>
   * <li>slotNumber_Ds0</li>
   * <li>cabinetPosition_Ds0</li>
   * <li>subrackPosition_Ds0</li>
   * <li>sts1SpeTtpId_Aal1</li>
   * <li>sts1SpeTtpId_Ds0</li>
   * <li>ds0BundleId_Aal1</li>
   * <li>ds0BundleId_Ds0</li>
   * <li>vc12TpId_Aal1</li>
   * <li>vc12TpId_Ds0</li>
   * </ul>
   * 
   * @param coord The transaction coordinator.
   * @param mo The MO (AAL1) for which the attributes shall be collected.
   * @return Instance of the AAL1 structure.
   * @throws MoAccessException
   */
  public Struct getAal1TpVccTpData(Coordinator coord, ManagedObject mo) throws MoAccessException {

    // Exact type check before the casts to Aal1TpVccTpMo and Aal1TpVccTpMoInterface below.
    if (!mo.getType().equals("Aal1TpVccTp")) {
      throw new ValueOutOfRangeException(this.getClass().getName(), "Aal1TpVccTp");
    }

    // 22 slots matching aal1Names; the two blocks below fill the Aal1 and Ds0 halves, with the
    // last six slots interleaved.
    Object[] results = new Object[22];
    results[0] = ((Aal1TpVccTpMo) mo).getUserLabel(coord);
    results[1] = new Integer(((Aal1TpVccTpMo) mo).getOperationalState(coord));

    // ITU defined -> cast to correct MO
    VclTpMoImpl vclTp = (VclTpMoImpl) ((Aal1TpVccTpMoInterface) mo).getVclTpId(coord);
    results[2] = vclTp.getAttribute("externalVci", coord);

    {
      VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTp.getParent();
      VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
      results[3] = new Integer(vplTp.getExternalVpi(coord));
    }

    {
      // First side: the physical termination behind the VCL TP fills slots 4 to 9 and the even
      // slots 16, 18 and 20.
      ManagedObject ptp = (ManagedObject) ((AtmPortMoImpl) ((VplTpMoImpl) vclTp.getParent()
          .getParent()).getParent()).getAttribute("uses", coord);

      results[4] = getPptType(coord, ptp);

      results[5] = getLineNo(coord, ptp);

      results[6] = getBoardType(coord, ptp);
      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[7] = new Integer(0);
        results[8] = "";
        results[9] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[7] = new Integer(slotMo.getSlotNumber(coord));
        results[8] = subrackMo.getCabinetPosition(coord);
        results[9] = subrackMo.getSubrackPosition(coord);
      }
      // Even indices here are the _Aal1 entries of aal1Names.
      results[16] = getSts1SpeTtpId(ptp);
      results[18] = getDs0BundleId(ptp);
      results[20] = getVc12TtpId(ptp);
    }

    {
      // Second side: the Ds0Bundle named by the MO, whose parent is treated as the termination; it
      // fills slots 10 to 15 and the odd slots 17, 19 and 21.
      ManagedObject ds0Bundle = ((Aal1TpVccTpMoInterface) mo).getDs0BundleId(coord);

      ManagedObject ptp = ds0Bundle.getParent();

      results[10] = getPptType(coord, ptp);

      results[11] = getLineNo(coord, ptp);

      results[12] = getBoardType(coord, ptp);
      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[13] = new Integer(0);
        results[14] = "";
        results[15] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[13] = new Integer(slotMo.getSlotNumber(coord));
        results[14] = subrackMo.getCabinetPosition(coord);
        results[15] = subrackMo.getSubrackPosition(coord);
      }
      results[17] = getSts1SpeTtpId(ptp);
      // The bundle id is read directly from the bundle, because getDs0BundleId(ptp) checks only
      // ptp itself and here ptp is the bundle's parent.
      results[19] = ds0Bundle.getNamingAttributeValue();
      results[21] = getVc12TtpId(ptp);
    }
    return new StructImpl(aal1Names, results);
  }

  /**
   * The extended AtmCrossConnection structure consists of the following:
   * <ul>
   * <li>userLabel</li>
   * <li>operationalState</li>
   * <li>externalVci_A</li>
   * <li>externalVpi_A</li>
   * <li>pptType_A</li>
   * <li>lineNo_A</li>
   * <li>boardType_A</li>
   * <li>slotNumber_A</li>
   * <li>cabinetPosition_A</li>
   * <li>subrackPosition_A</li>
   * <li>externalVci_B</li>
   * <li>externalVpi_B</li>
   * <li>pptType_B</li>
   * <li>lineNo_B</li>
   * <li>boardType_B</li>
   * <li>slotNumber_B</li>
   * <li>cabinetPosition_B</li>
   * <li>subrackPosition_B</li>
   * <li>sts1SpeTtpId_A</li>
   * <li>sts1SpeTtpId_B</li>
   * <li>ds0BundleId_A</li>
   * <li>ds0BundleId_B</li>
   * <li>vc12TpId_A</li>
   * <li>vc12TpId_B</li>
   * </ul>
   * 
   * @param coord The transaction coordinator.
   * @param mo The MO (AtmCrossConnection) for which the attributes shall be collected.
   * @return Instance of the AtmCrossConnection structure.
   * @throws MoAccessException
   */
  public Struct getAtmCrossConnectionData(Coordinator coord, ManagedObject mo)
      throws MoAccessException {

    // Unlike the other methods, this checks the Java type rather than the type string, so any
    // AtmCrossConnectionMo implementation passes.
    if (!(mo instanceof AtmCrossConnectionMo)) {
      throw new ValueOutOfRangeException(this.getClass().getName(), "AtmCrossConnection");
    }

    // 24 slots matching AtmCCNames.
    Object[] results = new Object[24];
    results[0] = mo.getAttribute("userLabel", coord);
    results[1] = mo.getAttribute("operationalState", coord);

    // ITU defined -> cast to correct MO
    {
      // A end: read from vclTpAId and resolved exactly as for a single VCC TP, into slots 2 to 9
      // and the even slots 18, 20 and 22.
      VclTpMoImpl vclTpA = (VclTpMoImpl) mo.getAttribute("vclTpAId", coord);
      results[2] = vclTpA.getAttribute("externalVci", coord);

      {
        VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTpA.getParent();
        VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
        results[3] = new Integer(vplTp.getExternalVpi(coord));
      }

      ManagedObject ptp = (ManagedObject) ((AtmPortMoImpl) ((VplTpMoImpl) vclTpA.getParent()
          .getParent()).getParent()).getAttribute("uses", coord);

      results[4] = getPptType(coord, ptp);
      results[5] = getLineNo(coord, ptp);
      results[6] = getBoardType(coord, ptp);
      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[7] = new Integer(0);
        results[8] = "";
        results[9] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[7] = new Integer(slotMo.getSlotNumber(coord));
        results[8] = subrackMo.getCabinetPosition(coord);
        results[9] = subrackMo.getSubrackPosition(coord);
      }
      results[18] = getSts1SpeTtpId(ptp);
      results[20] = getDs0BundleId(ptp);
      results[22] = getVc12TtpId(ptp);
    }

    {
      // B end: the same steps on vclTpBId, into slots 10 to 17 and the odd slots 19, 21 and 23.
      VclTpMoImpl vclTpB = (VclTpMoImpl) mo.getAttribute("vclTpBId", coord);
      results[10] = vclTpB.getAttribute("externalVci", coord);

      {
        VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTpB.getParent();
        VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
        results[11] = new Integer(vplTp.getExternalVpi(coord));
      }

      ManagedObject ptp = (ManagedObject) ((AtmPortMoImpl) ((VplTpMoImpl) vclTpB.getParent()
          .getParent()).getParent()).getAttribute("uses", coord);

      results[12] = getPptType(coord, ptp);
      results[13] = getLineNo(coord, ptp);
      results[14] = getBoardType(coord, ptp);
      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[15] = new Integer(0);
        results[16] = "";
        results[17] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[15] = new Integer(slotMo.getSlotNumber(coord));
        results[16] = subrackMo.getCabinetPosition(coord);
        results[17] = subrackMo.getSubrackPosition(coord);
      }
      results[19] = getSts1SpeTtpId(ptp);
      results[21] = getDs0BundleId(ptp);
      results[23] = getVc12TtpId(ptp);
    }

    return new StructImpl(AtmCCNames, results);
  }

  /**
   * The extended AAL2Path structure consists of the following:
   * <ul>
   * <li>userLabel</li>
   * <li>operationalState</li>
   * <li>administrativeState</li>
   * <li>reservedBy</li>
   * <li>externalVci</li>
   * <li>externalVpi</li>
   * <li>pptType</li>
   * <li>lineNo</li>
   * <li>boardType</li>
   * <li>slotNumber</li>
   * <li>cabinetPosition</li>
   * <li>subrackPosition</li>
   * <li>sts1SpeTtpId</li>
   * <li>ds0BundleId</li>
   * <li>vc12TpId</li>
   * </ul>
   * 
   * @param coord The transaction coordinator.
   * @param mo The MO (AAL2Path) for which the attributes shall be collected.
   * @return Instance of the AAL2Path structure.
   * @throws MoAccessException
   */
  public Struct getAal2PathVccTpData(Coordinator coord, ManagedObject mo) throws MoAccessException {

    // Exact type check; everything after it follows the AAL0 flow with administrativeState added.
    if (!mo.getType().equals("Aal2PathVccTp")) {
      throw new ValueOutOfRangeException(this.getClass().getName(), "Aal2PathVccTp");
    }

    // 15 slots; administrativeState at index 2 moves reservedBy and every location field one place
    // later than in the AAL0 struct, so pptType sits at 6 rather than 5.
    Object[] results = new Object[15];
    results[0] = mo.getAttribute("userLabel", coord);
    results[1] = mo.getAttribute("operationalState", coord);
    results[2] = mo.getAttribute("administrativeState", coord);
    results[3] = mo.getAttribute("reservedBy", coord);

    // ITU defined -> cast to correct MO
    VclTpMoImpl vclTp = (VclTpMoImpl) mo.getAttribute("vclTpId", coord);
    results[4] = vclTp.getAttribute("externalVci", coord);

    {
      VpcTpMoImpl vpcTp = (VpcTpMoImpl) vclTp.getParent();
      VplTpMoImpl vplTp = (VplTpMoImpl) vpcTp.getParent();
      results[5] = new Integer(vplTp.getExternalVpi(coord));
    }

    {
      ManagedObject ptp = (ManagedObject) ((AtmPortMoImpl) ((VplTpMoImpl) vclTp.getParent()
          .getParent()).getParent()).getAttribute("uses", coord);

      results[6] = getPptType(coord, ptp);

      results[7] = getLineNo(coord, ptp);

      results[8] = getBoardType(coord, ptp);
      ManagedObject moBoard = getMoBoard(coord, ptp);
      if (null == moBoard) {
        results[9] = new Integer(0);
        results[10] = "";
        results[11] = "";
      } else {
        SlotMo slotMo = (SlotMo) getSlot(moBoard);
        SubrackMo subrackMo = (SubrackMo) slotMo.getParent();
        results[9] = new Integer(slotMo.getSlotNumber(coord));
        results[10] = subrackMo.getCabinetPosition(coord);
        results[11] = subrackMo.getSubrackPosition(coord);
      }
      results[12] = getSts1SpeTtpId(ptp);
      results[13] = getDs0BundleId(ptp);
      results[14] = getVc12TtpId(ptp);
    }
    return new StructImpl(aal2PathNames, results);
  }

  /**
   * Maps the termination's type string to the value reported as pptType; for each directly listed
   * type the value is the type name itself.
   */
  private String getPptType(Coordinator coord, ManagedObject ptp) throws MoAccessException {
    String pptType = "";

    if (ptp.getType().equals("J1PhysPathTerm")) {
      pptType = "J1PhysPathTerm";
    } else if (ptp.getType().equals("E1PhysPathTerm")) {
      pptType = "E1PhysPathTerm";
    } else if (ptp.getType().equals("T1PhysPathTerm")) {
      pptType = "T1PhysPathTerm";
    } else if (ptp.getType().equals("Vc4Ttp")) {
      pptType = "Vc4Ttp";
    } else if (ptp.getType().equals("Sts3CspeTtp")) {
      pptType = "Sts3CspeTtp";
    } else if (ptp.getType().equals("E1Ttp")) {
      pptType = "E1Ttp";
    } else if (ptp.getType().equals("E1Ttp")) {
      pptType = "E1Ttp";
    } else if (ptp.getType().equals("T1Ttp")) {
      pptType = "T1Ttp";
    } else if (ptp.getType().equals("Ds0Bundle")) {
      pptType = "Ds0Bundle";
    } else if (ptp.getType().equals("T3PhysPathTerm")) {
      pptType = "T3PhysPathTerm";
    } else if (ptp.getType().equals("E3PhysPathTerm")) {
      pptType = "E3PhysPathTerm";
    } else if (ptp.getType().equals("HgTtp")) {
      pptType = "HgTtp";
    } else if (ptp.getType().equals("ImaGroup")) {
      // an IMA group takes the type of its first physical port
      ImaGroupMo moImaGroup = (ImaGroupMo) ptp;
      // An empty port list leaves pptType as "" instead of throwing; otherwise the method recurses
      // on the first port, so a group of E1PhysPathTerm ports reports E1PhysPathTerm.
      ManagedObject[] moArray = moImaGroup.getPhysicalPortList(coord);
      if (moArray.length > 0) {
        pptType = getPptType(coord, moArray[0]);
      }

    } else {
      // Any type not listed aborts the collection with ImpossibleCollectAtmInfoException, whose
      // message carries the unsupported type string.
      throw new ImpossibleCollectAtmInfoException(this.getClass().getName()
          + "getPptType, unknown physical path termination " + ptp.getType());
    }

    return pptType;

  }

  /**
   * Starts at 0, which is returned unchanged only for an IMA group, since every unlisted type
   * throws.
   */
  private Integer getLineNo(Coordinator coord, ManagedObject ptp) throws MoAccessException {
    Integer lineNo = new Integer(0);

    if (ptp.getType().equals("J1PhysPathTerm")) {
      lineNo = new Integer(((J1PhysPathTermMo) ptp).getLineNo(coord));
    } else if (ptp.getType().equals("E1PhysPathTerm")) {
      lineNo = new Integer(((E1PhysPathTermMo) ptp).getLineNo(coord));
    } else if (ptp.getType().equals("T1PhysPathTerm")) {
      lineNo = new Integer(((T1PhysPathTermMo) ptp).getLineNo(coord));
    } else if (ptp.getType().equals("T3PhysPathTerm")) {
      lineNo = new Integer(((T3PhysPathTermMo) ptp).getLineNo(coord));
    } else if (ptp.getType().equals("E3PhysPathTerm")) {
      lineNo = new Integer(((E3PhysPathTermMo) ptp).getLineNo(coord));
    } else if (ptp.getType().equals("Vc4Ttp")) {
      // For a Vc4Ttp, the line number belongs to its parent, which is cast to Os155SpiTtpMo.
      ManagedObject ptp2 = ptp.getParent();

      lineNo = new Integer(((Os155SpiTtpMo) ptp2).getLineNo(coord));

    } else if (ptp.getType().equals("E1Ttp")) {
      // the line number is the naming attribute of the parent
      ManagedObject ptp2 = ptp.getParent();
      lineNo = new Integer(ptp2.getNamingAttributeValue());
    } else if (ptp.getType().equals("T1Ttp")) {
      // the line number is the naming attribute of the parent
      ManagedObject ptp2 = ptp.getParent();
      lineNo = new Integer(ptp2.getNamingAttributeValue());
    } else if (ptp.getType().equals("Ds0Bundle")) {
      // A bundle takes its parent's line number by recursion, so a bundle under an E1Ttp ends in
      // the E1Ttp branch.
      ManagedObject ptp2 = ptp.getParent();
      lineNo = getLineNo(coord, ptp2);
    } else if (ptp.getType().equals("Sts3CspeTtp")) {
      // Sts3CspeTtp is handled like Vc4Ttp: its parent is cast to Os155SpiTtpMo.
      ManagedObject ptp2 = ptp.getParent();

      lineNo = new Integer(((Os155SpiTtpMo) ptp2).getLineNo(coord));

    } else if (ptp.getType().equals("HgTtp")) {
      // For an HgTtp the line number is held by the Os155SpiTtp three levels above it.
      ManagedObject ptp2 = ptp.getParent().getParent().getParent();
      lineNo = new Integer(((Os155SpiTtpMo) ptp2).getLineNo(coord));

    } else if (ptp.getType().equals("ImaGroup")) {
      // an IMA group has no line number; 0 is returned
    } else {
      // Unlisted types throw, matching how getPptType treats unknown terminations.
      throw new ImpossibleCollectAtmInfoException(this.getClass().getName()
          + "getLineNo, unknown physical path termination " + ptp.getType());
    }

    return lineNo;

  }

  /*
   * Throws ImpossibleCollectAtmInfoException if no board type can be found for the termination.
   */
  private String getBoardType(Coordinator coord, ManagedObject ptp) throws MoAccessException {
    // Stays "" unless a branch assigns a type, which happens when the climb reaches an
    // ExchangeTerminal, and in the Cbu and empty IMA cases; otherwise the check at the end throws.
    String boardType = "";
    ManagedObject ptp2 = null;

    if (ptp.getType().equals("J1PhysPathTerm") || ptp.getType().equals("E1PhysPathTerm")
        || ptp.getType().equals("T1PhysPathTerm")) {
      // PDH physical path terms of these three kinds sit directly under their board; when that
      // ExchangeTerminal is itself under a Cbu, the literal "Cbu" is reported instead of the ET
      // description.
      ptp2 = ptp.getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        if (ptp2.getParent().getType().equals("Cbu")) {
          boardType = "Cbu";
        } else {
          boardType = getEtType(coord, ptp2);
        }
      }

    } else if (ptp.getType().equals("Vc4Ttp")) {
      // Vc4Ttp sits two levels below its board.
      ptp2 = ptp.getParent().getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }

    } else if (ptp.getType().equals("Sts3CspeTtp")) {
      // Sts3CspeTtp sits two levels below its board, as Vc4Ttp does.
      ptp2 = ptp.getParent().getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }

    } else if (ptp.getType().equals("E1Ttp")) {
      // E1Ttp and T1Ttp sit four levels below their board.
      ptp2 = ptp.getParent().getParent().getParent().getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }
    } else if (ptp.getType().equals("T1Ttp")) {
      ptp2 = ptp.getParent().getParent().getParent().getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }
    } else if (ptp.getType().equals("Ds0Bundle")) {
      // A bundle's board depends on its parent: one more level for a PDH physical path term, four
      // more for an E1Ttp, T1Ttp or HgTtp; any other parent leaves boardType empty and leads to
      // the exception.
      ptp2 = ptp.getParent();
      if (ptp2 instanceof PDHPhysPathTermInfo) { // "OS2T1PhysPathTerm"
        ptp2 = ptp2.getParent();
        if (ptp2.getType().equals("ExchangeTerminal")) {
          boardType = getEtType(coord, ptp2);
        }
      } else if (ptp2.getType().equals("E1Ttp")) {
        ptp2 = ptp2.getParent().getParent().getParent().getParent();
        if (ptp2.getType().equals("ExchangeTerminal")) {
          boardType = getEtType(coord, ptp2);
        }
      } else if (ptp2.getType().equals("T1Ttp")) {
        ptp2 = ptp2.getParent().getParent().getParent().getParent();
        if (ptp2.getType().equals("ExchangeTerminal")) {
          boardType = getEtType(coord, ptp2);
        }
      } else if (ptp2.getType().equals("HgTtp")) {
        ptp2 = ptp2.getParent().getParent().getParent().getParent();
        if (ptp2.getType().equals("ExchangeTerminal")) {
          boardType = getEtType(coord, ptp2);
        }
      }
    }

    else if (ptp.getType().equals("E3PhysPathTerm")) {
      // E3 and T3 physical path terms sit directly under the board, like the J1, E1 and T1 ones
      // but without the Cbu case.
      ptp2 = ptp.getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }

    } else if (ptp.getType().equals("T3PhysPathTerm")) {
      ptp2 = ptp.getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }

    } else if (ptp.getType().equals("ImaGroup")) {
      // an IMA group takes the board type of its first physical port
      ImaGroupMo moImaGroup = (ImaGroupMo) ptp;
      // Unlike getPptType and getMoBoard, an empty port list here reports the literal "ImaGroup"
      // rather than an empty value or null.
      ManagedObject[] moArray = moImaGroup.getPhysicalPortList(coord);
      if (moArray.length > 0) {
        boardType = getBoardType(coord, moArray[0]);
      } else {
        boardType = "ImaGroup";
      }
    } else if (ptp.getType().equals("HgTtp")) {
      // HgTtp sits four levels below its board, the same depth as E1Ttp.
      ptp2 = ptp.getParent().getParent().getParent().getParent();
      if (ptp2.getType().equals("ExchangeTerminal")) {
        boardType = getEtType(coord, ptp2);
      }

    }

    // Throws when boardType still holds the initial empty string, for example an unlisted type, or
    // a Vc4Ttp whose grandparent is not an ExchangeTerminal.
    if (boardType == "") {
      throw new ImpossibleCollectAtmInfoException(this.getClass().getName()
          + "getBoardType, unknown physical path termination " + ptp.getType());
    }

    return boardType;

  }

  /**
   * Returns the MO at board level using the same fixed depths as getBoardType, but without
   * checking that it is an ExchangeTerminal; callers hand the result to getSlot.
   */
  private ManagedObject getMoBoard(Coordinator coord, ManagedObject ptp) throws MoAccessException {
    ManagedObject ptp2 = null;

    if (ptp.getType().equals("J1PhysPathTerm")) {
      ptp2 = ptp.getParent();
    } else if (ptp.getType().equals("E1PhysPathTerm")) {
      ptp2 = ptp.getParent();
    } else if (ptp.getType().equals("T1PhysPathTerm")) {
      ptp2 = ptp.getParent();
    } else if (ptp.getType().equals("T3PhysPathTerm")) {
      ptp2 = ptp.getParent();
    } else if (ptp.getType().equals("E3PhysPathTerm")) {
      ptp2 = ptp.getParent();
    } else if (ptp.getType().equals("Vc4Ttp")) {
      ptp2 = ptp.getParent().getParent();
    } else if (ptp.getType().equals("E1Ttp")) {
      // E1Ttp and HgTtp boards sit four levels up, as in getBoardType; T1Ttp, handled further
      // down, uses the same depth.
      ptp2 = ptp.getParent().getParent().getParent().getParent();
    } else if (ptp.getType().equals("HgTtp")) {
      ptp2 = ptp.getParent().getParent().getParent().getParent();
    } else if (ptp.getType().equals("Ds0Bundle")) {
      ptp2 = ptp.getParent();
      // As in getBoardType, a Ds0Bundle under an HgTtp is also climbed here. A bundle under any
      // other parent returns that parent unchanged.
      if (ptp2 instanceof PDHPhysPathTermInfo) { // "OS2T1PhysPathTerm"
        ptp2 = ptp2.getParent();
      } else if (ptp2.getType().equals("E1Ttp")) {
        ptp2 = ptp2.getParent().getParent().getParent().getParent();
      } else if (ptp2.getType().equals("T1Ttp")) {
        ptp2 = ptp2.getParent().getParent().getParent().getParent();
      } else if (ptp2.getType().equals("HgTtp")) {
        ptp2 = ptp2.getParent().getParent().getParent().getParent();
      }
    } else if (ptp.getType().equals("Sts3CspeTtp")) {
      // Sts3CspeTtp is two levels below the board, as Vc4Ttp is.
      ptp2 = ptp.getParent().getParent();
    } else if (ptp.getType().equals("T1Ttp")) {
      ptp2 = ptp.getParent().getParent().getParent().getParent();
    } else if (ptp.getType().equals("ImaGroup")) {
      // an IMA group uses the board of its first physical port
      ImaGroupMo moImaGroup = (ImaGroupMo) ptp;
      ManagedObject[] moArray = moImaGroup.getPhysicalPortList(coord);

      if (moArray.length > 0) {
        // The first port's board stands for the whole group, and the recursion handles whatever
        // type that port has.
        ptp2 = getMoBoard(coord, moArray[0]);
      } else {
        // This null is what makes callers report slot 0 and empty positions.
        ptp2 = null;
      }
    } else {
      // Unlisted types throw, as in the other helpers.
      throw new ImpossibleCollectAtmInfoException(this.getClass().getName()
          + "getMoBoard, unknown physical path termination " + ptp.getType());
    }

    return ptp2;

  }

  private String getEtType(Coordinator coord, ManagedObject exchangeTerminal) throws MoAccessException {
    // The board's description attribute is cast to StructImpl and its etType field is returned;
    // the String cast assumes that field holds text.
    StructImpl etDescription = (StructImpl) exchangeTerminal.getAttribute("description", coord);
    return (String) etDescription.getValue("etType");
  }

  /*
   * Method returns the naming attribute value of the Sts1SpeTtp found at the mo or above it,
   * stepping up through a Ds0Bundle, a T1Ttp and a Vt15Ttp in that order where present. If no
   * Sts1SpeTtp is reached, "" is returned.
   */
  private String getSts1SpeTtpId(ManagedObject mo) {
    String result = "";
    ManagedObject parent = mo;

    // Example: for a Ds0Bundle under a T1Ttp under a Vt15Ttp under an Sts1SpeTtp, the three steps
    // climb to the Sts1SpeTtp and its name is returned; for a Vc4Ttp no step applies and "" is
    // returned.
    if (parent.getType().equals("Ds0Bundle")) {
      parent = parent.getParent();
    }
    if (parent.getType().equals("T1Ttp")) {
      parent = parent.getParent();
    }
    if (parent.getType().equals("Vt15Ttp")) {
      parent = parent.getParent();
    }
    if (parent.getType().equals("Sts1SpeTtp")) {
      result = parent.getNamingAttributeValue();
    }
    return result;
  }

  /*
   * Method returns the naming attribute value of the Vc12Ttp found at the mo or above it,
   * stepping up through a Ds0Bundle and an E1Ttp in that order where present. If no Vc12Ttp is
   * reached, "" is returned.
   */
  private String getVc12TtpId(ManagedObject mo) {
    String result = "";
    ManagedObject parent = mo;

    // Example: a Ds0Bundle under an E1Ttp under a Vc12Ttp climbs two levels and returns the
    // Vc12Ttp name; an E1PhysPathTerm matches nothing and gives "".
    if (parent.getType().equals("Ds0Bundle")) {
      parent = parent.getParent();
    }
    if (parent.getType().equals("E1Ttp")) {
      parent = parent.getParent();
    }
    if (parent.getType().equals("Vc12Ttp")) {
      result = parent.getNamingAttributeValue();
    }
    return result;
  }

  /*
   * Method returns the naming attribute value of the mo if it is a Ds0Bundle; for any other mo ""
   * is returned.
   */
  private String getDs0BundleId(ManagedObject mo) {
    String result = "";
    ManagedObject parent = mo;

    // Only the MO itself is examined, never its parents, so a termination that merely holds a
    // bundle yields "".
    if (parent.getType().equals("Ds0Bundle")) {
      result = parent.getNamingAttributeValue();
    }
    return result;
  }
}
