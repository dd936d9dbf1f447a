package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.atm.mom.Aal2PathDistributionUnit;
import se.elnolia.cello.moframework.ManagedObject;

/**
 * Managed object for the management of an AAL2 Path Distribution Unit. The Aal2PathDistributionUnit MO is used to perform measurements on AAL2 paths not having equipment function objects (EFUs) that uniquely identify them. Each instance of the Aal2PathDistributionUnit includes the PM counters for the AAL2 paths defined in the context of this Aal2PathDistributionUnit instance.
 * 
 * AAL2 path counters are reported either per the Aal2PathVccTp or per the LoadServingEfu (VCTP external load). PM on VCTP external load mode is supported only by RBS. The RNC and MGw are capable of supporting only ordinary VCTPs.
 * 
 * Aal2PathDistributionUnit PM counters belong to the following PM counter granularity periods: ROP, RUNP, ROP-notify, RUNP-notify.
 */
public interface Aal2PathDistributionUnitMo extends ManagedObject, Aal2PathDistributionUnit {

}
