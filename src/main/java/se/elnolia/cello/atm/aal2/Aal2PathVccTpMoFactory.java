package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.terminations.aet_vccepmi;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandler;
import se.elnolia.cello.indications.fropxy.MaoFroIndicationHandlerFactoryImpl;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactoryBase;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * factory for creating MoBase derived persistent MO instances 
 * meant to be registered with a class MoFactoryMgr and used to create MO and also used to
 *  recover MO
 */
public class Aal2PathVccTpMoFactory extends MoFactoryBase
{
   /**
    * reference to the FRP proxy for the AAL2 Path MI
    */
  private FroProxy aal2pepProxy = null;
  /**
   * reference to the FRP proxy for the VCC termination MI
   */
  private FroProxy vccepProxy = null;

   /**
    * handler for indications from aal2pepmi FRP
    */
  private MaoFroIndicationHandler aal2pepIndicationHandler = null;

  /**
   * handler for indications from vccepmi FRP
   */
  private MaoFroIndicationHandler vccepIndicationHandler = null;

  /**
   * Called create a {@link Aal2PathVccTpMoImpl}
   *
   * see {@link MoFactory #createMo(ManagedObject, AttrList, String, ManagedObject, Coordinator)}
   *
   * @throws MoAccessException,
   */
  public ManagedObject createMo(ManagedObject parent, AttrList attrList,
				String name, ManagedObject reference, Coordinator coord) 
    throws MoAccessException
    {
      // Every MO built here shares the two proxies and the two indication handlers made once in
      // the constructor, so all Aal2PathVccTp instances report through the same handler objects.
      return Aal2PathVccTpMoImpl.create(parent, attrList, name, reference, coord, getMaoContext(), aal2pepProxy, vccepProxy, aal2pepIndicationHandler, vccepIndicationHandler);
    }

  /**
   * Called by MoFactoryMgr to recover a persistent {@link Aal2PathVccTpMoImpl} instance
   * <br>The Aal2PathVccTpMoImpl object has been persisted in this case by the factory and it's
   * MoData picked up by MoDataMgr at startup
   *
   * see {@link MoFactory #recoverMo(MoData)}
   */
  public ManagedObject recoverMo(MoData data)
    throws MoNameAlreadyTakenException
    {
      // Recovery hands the same shared proxies and handlers to the rebuilt MO as creation does, so
      // a recovered instance behaves like a freshly created one.
      return new Aal2PathVccTpMoImpl(data, getMaoContext(), aal2pepProxy, vccepProxy, aal2pepIndicationHandler, vccepIndicationHandler);
    }

  /**
   *
   * @returns MoTypeName which was registered with MoFactoryMgr
   * this MoTypeName is associated with the MoData recovered and is
   * used to invoke the corresponding factory for creating MO instance
   *
   */
  public String getMoTypeName()
  {
    // This string is the key MoFactoryMgr uses to match recovered MoData to this factory, so it
    // must stay equal to the type name stored in the persisted data.
    return "Aal2PathVccTp";
  }

  /**
   * After an instance of this factory is created in CEMO, it registers to the
   * MoFactoryMgr with the information MoTypeName and the factoryInstance to be associated with
   * this type of MO instances
   */
  public void registerFactory()
  {
    // Registration must happen before MoFactoryMgr recovers persisted MoData, otherwise data of
    // this type has no factory to rebuild it.
    MoFactoryMgr.instance().register(this, getMoTypeName());  
  }

  /**
   * Constructor is called with the FroProxies from the CEMO that is loading the facility
   * @param aal2pepProxy - reference to the Aal2 path mi proxy
   * @param vccepProxy - reference to the VCC MI proxy
   */
  protected Aal2PathVccTpMoFactory (FroProxy aal2pepProxy, FroProxy vccepProxy)
  {
    // The proxies are only stored, not checked; a null proxy passes through to every MO created or
    // recovered afterwards.
    this.aal2pepProxy = aal2pepProxy;
    this.vccepProxy = vccepProxy;

    // Both handlers are created once per factory instance, so building a second factory yields a
    // second pair of handlers.
    aal2pepIndicationHandler =
         MaoFroIndicationHandlerFactoryImpl.instance().create(aet_aal2pepmi.class);

    vccepIndicationHandler =
          MaoFroIndicationHandlerFactoryImpl.instance().create(aet_vccepmi.class);
  }
}
