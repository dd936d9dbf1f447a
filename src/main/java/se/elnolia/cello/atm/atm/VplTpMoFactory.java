/*
 * Factory for the "VplTp" type. It registers itself with MoFactoryMgr under that name and hands
 * creation and recovery to VplTpMoImpl, passing along the FroProxy it was built with.
 */
package se.elnolia.cello.atm.atm;

import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Factory class used to generate the actual class
 */
public class VplTpMoFactory implements MoFactory {
  /**
   * Set only by the constructor and forwarded unchanged to each VplTpMoImpl that this factory
   * creates or recovers.
   */
  private FroProxy proxy = null;

  /**
   * create the actual class
   */
  public ManagedObject createMo(ManagedObject parentMo, AttrList attrList, String localDN,
      ManagedObject referenceMo, Coordinator trans) throws MoAccessException {

    // All arguments, referenceMo included, are forwarded together with the stored proxy.
    return VplTpMoImpl.create(parentMo, attrList, localDN, referenceMo, trans, proxy);
  }

  /**
   * recover MO
   */
  public ManagedObject recoverMo(MoData moData) throws MoNameAlreadyTakenException {
    return new VplTpMoImpl(moData, proxy);
  }

  /**
   * Get the ManagedObject's type name supported by this factory.
   */
  public String getMoTypeName() {
    return "VplTp";
  }

  public void registerFactory() {
    // The type name from getMoTypeName is the key for this factory's registration.
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }

  protected VplTpMoFactory(FroProxy proxy) {
    this.proxy = proxy;
  }
}
