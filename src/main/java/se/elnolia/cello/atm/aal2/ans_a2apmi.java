package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Ans A2APMI
 * 
 * This FRO provides a mediation of interface towards the AAL2 Ap MO
 */
public class ans_a2apmi extends ListResourceBundle {

   /**
    * These constants are the bundle keys shared with the code that reads them.
    */
   protected static final String  MTP3APFROID          = "mtp3ApFroId";  
   protected static final String  AP_FROID             = "apFroId";  
   protected static final String  LIST_OF_APS_RESERVING_RPU = "listOfApsReservingRpu";  
   
   /**
    * Numeric action codes 1 to 3; values must stay distinct.
    */
   protected static final int REALLOCATE = 1;  
   protected static final int AAL2AP_RESERVING_RPU = 2;  
   protected static final int REALLOCATE_ALL  = 3;  
   
   /**
    * Field ids are grouped in steps of 10, from 100 up to 450.
    */
   static final Object[][] CONTENTS = { 
   /*
    * The following is the service name to register.
    */
           { "serviceName", "ANS_A2APMI_SERVICE_NAME" },
           { "pvFirstWanted", "R1C" },
           { "pvSecondWanted", "R1C" }, { "pvThirdWanted", "R1C" },
           { "froType", "301" },
           { "sigLinkId", "100"},
           { "secondarySigLinkId", "110"},
           { MTP3APFROID, "130"},
           { "timerErq", "150"},
           { "timerRel", "160"},
           { "rpuId", "170"},
           { "aal2QoSCodePointProfileId", "180"},
           { "operationalState", "300" },
           { "availabilityStatus", "310" },
           /* AP's FroId */
           { AP_FROID, "430"}, 
           /* allocation method of the AAL2Ap MO */
           { "allocationMode", "440"},
           /* Indicates which aap's are reserving rpu resources */
           { LIST_OF_APS_RESERVING_RPU, "450"},                   
   };
   
   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }

}
