package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.transaction.Coordinator;

/**
 * Factory class for creating the Aal2QosProfle MO instances
 *
 */

public class Aal2QosProfileMoFactory implements MoFactory
{
  /**
   * Created on the first call to instance() and kept for the life of the class.
   */
  private static Aal2QosProfileMoFactory instance = null;

  /**
   * Factory class is a singleton class that has only one implicit instance
   */
  public static synchronized Aal2QosProfileMoFactory instance()
  {
    // Runs under the class lock, so only one factory is ever built.
    if (instance == null)
      instance = new Aal2QosProfileMoFactory();
    // Always returns the same instance once it exists.
    return instance;
  }

  /**
   * Called create a {@link Aal2QosProfileMo}
   *
   * see {@link MoFactory #createMo(ManagedObject, AttrList, String, ManagedObject, Coordinator)}
   *
   * @throws MoAccessException for the access violations that occur during creation
   */
  public ManagedObject createMo(ManagedObject parent, AttrList attrList,
                                String name, ManagedObject reference, Coordinator coord)
          throws MoAccessException
  {
      // All checks on the parent, name and attributes happen inside Aal2QosProfileMoImpl.create.
      return Aal2QosProfileMoImpl.create(parent, attrList, name, reference, coord);

  }

  /**
   * see {@link MoFactory #recoverMo(MoData)}
   */
  public ManagedObject recoverMo(MoData data)
          throws MoNameAlreadyTakenException
  {
    // Recovery rebuilds the MO from persisted data without the checks done on create.
    return new Aal2QosProfileMoImpl(data);
  }

  /**
   *
   * @returns MoTypeName which was registered with MoFactoryMgr
   * this MoTypeName is associated with the MoData recovered and is
   * used to invoke the corresponding factory for creating MO instance
   */
  public String getMoTypeName()
  {
    // Key under which MoFactoryMgr finds this factory for recovered data; it must match the type
    // name that was persisted.
    return "Aal2QosProfile";
  }

  /**
   * After an instance of this factory is created in CEMO, it registers to the
   * MoFactoryMgr with the information MoTypeName and the factoryInstance to be associated with
   * this type of MO instances
   */
  public void registerFactory()
  {
    // Must run before recovery starts, or persisted Aal2QosProfile data has no factory to rebuild
    // it.
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }

  /**
   * factory class is singleton
   */
  private Aal2QosProfileMoFactory() {
  }
}
