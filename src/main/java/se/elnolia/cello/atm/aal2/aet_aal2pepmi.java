/*
 * A ListResourceBundle that maps property keys to string codes through one static table. The
 * protected constants name the keys used in that table, so other code can look values up without
 * repeating the literal key strings. getContents() returns the table for the bundle to index.
 */
package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Aet AAL2PEPMI
 */
public class aet_aal2pepmi extends ListResourceBundle {

   /**
    * Equals this class's own fully qualified name, so it must change if the class is renamed or
    * moved.
    */
   protected static final String AET_AAL2PEP_IF    = "se.elnolia.cello.atm.aal2.aet_aal2pepmi";  
   protected static final String VCCP_FRO_ID                 =  "vcCpFroId";  
   protected static final String VCCEP_FRO_ID                =  "vcCepFroId";  
   protected static final String TIMER_CU                    =  "timerCu";  
   protected static final String AAL2QOS_AVAILABLE_PROFILES  =  "aal2QoSAvailableProfiles";  
   protected static final String AAL2QOS_PROFILE_FRO_ID      =  "aal2QoSProfileFroId";  
   protected static final String REMOTE_BLOCKING_STATE        =  "remoteBlockingState";  
   protected static final String SHUTDOWNTIMEOUT             =  "shutdownTimeout";  
   
   /* The following are the FRO info PV fields */
   static final Object[][] CONTENTS = { 
   /*
    * The following is the service name to register.
    */
           { "serviceName", "AET_AAL2PEPMI_SERVICE_NAME_2" },
           { "pvFirstWanted", "R1A" }, { "pvSecondWanted", "R1A" }, {
                  "pvThirdWanted", "R1A" }, 
                  { "froType", "204" },
                  { VCCP_FRO_ID, "101" },
                  { VCCEP_FRO_ID, "102" },
                  { TIMER_CU, "103" },
                  { AAL2QOS_AVAILABLE_PROFILES, "104" }, {
                  "administrativeState", "105" }, {AAL2QOS_PROFILE_FRO_ID, "106" },
                  { "availabilityStatus", "107" }, {
                  "operationalState", "108" }, {REMOTE_BLOCKING_STATE, "109" },
                  { SHUTDOWNTIMEOUT, "110" },
   };
   
   /**
    * Returns the shared static array itself. Keys must stay unique, because the bundle keeps only
    * one value per key.
    */
   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
