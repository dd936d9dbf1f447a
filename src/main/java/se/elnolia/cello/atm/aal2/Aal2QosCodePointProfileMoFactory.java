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
 * Factory class for creating the Aal2QosCodePointProfile MO instances
 *
 */
public class Aal2QosCodePointProfileMoFactory implements MoFactory
{
  /**
   * Created lazily on the first call to instance(); the synchronized accessor makes sure only one
   * instance is ever made.
   */
  private static Aal2QosCodePointProfileMoFactory instance = null;
  private static String AAL2_QOS_CPP_MO_FACTORY =
    "Aal2QosCodePointProfileMoFactory";

  /**
   * Factory class is a singleton class that has only one implicit instance
   */
  public static synchronized Aal2QosCodePointProfileMoFactory instance()
  {
    // The check and the assignment run under the class lock, so concurrent first callers cannot
    // build two factories.
    if (instance == null)
       instance = new Aal2QosCodePointProfileMoFactory();

      return instance;
  }

  /**
   * Called create a {@link Aal2QosCodePointProfileMo}
   *
   * see {@link MoFactory #createMo(ManagedObject, AttrList, String, ManagedObject, Coordinator)}
   *
   * @throws MoAccessException 
   */
  public ManagedObject createMo(ManagedObject parent, AttrList attrList,
                                String name, ManagedObject reference, Coordinator coord)
          throws MoAccessException
  {
      // Validation of the name, parent, cardinality and attributes happens inside create, not
      // here.
      return Aal2QosCodePointProfileMoImpl.create(parent, attrList, name, reference, coord);
  }

  /**
   * see {@link MoFactory #recoverMo(MoData)}
   */
  public ManagedObject recoverMo(MoData data)
          throws MoNameAlreadyTakenException
  {
      // Recovery skips the attribute validation done on create; the persisted MoData is taken as
      // it is.
      return new Aal2QosCodePointProfileMoImpl(data);
  }

  /**
   *
   * @returns MoTypeName which was registered with MoFactoryMgr
   * this MoTypeName is associated with the MoData recovered and is
   * used to invoke the corresponding factory for creating MO instance
   */
  public String getMoTypeName()
  {
    // Must match the type name the MO persists under, or recovered data will not be routed to this
    // factory.
    return "Aal2QosCodePointProfile";
  }

  /**
   * After an instance of this factory is created in CEMO, it registers to the
   * MoFactoryMgr with the information MoTypeName and the factoryInstance to be associated with
   * this type of MO instances
   */
  public void registerFactory()
  {
    // Has to run before recovery starts so persisted profiles can be rebuilt through this factory.
    MoFactoryMgr.instance().register(this, getMoTypeName());
  }

  /**
   * factory is singleton 
   */
  private Aal2QosCodePointProfileMoFactory() {
  }
}
