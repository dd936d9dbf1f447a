package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Aet VPCP
 * 
 * Proxy implementation class for VplTp MO.
 */

public class aet_vpcp extends ListResourceBundle {

   /**
    * Return the extended subclasses of the given MO Type
    * 
    * @param moType Given MO type
    * @return String MO Type extensions
    */
   public static String getExtendedMoType(String moType) {
      // Matches any prefix of "VplTp", including the empty string.
      if ("VplTp".startsWith(moType)) {
         return "VplTp";
      }
         
      throw new RuntimeException("Proxy aet_vpcp does not support mo type=" + moType);
   }
   
   /**
    * Counters use indexes 0 and 1; attributes start at 10000.
    */
   static final Object[][] CONTENTS = {
      /*
       * The following is the service name to register.
       */
         { "serviceName", "AET_VPCP_PM_SERVICE" },
         { "pvFirstWanted", "R1A" },
         { "pvSecondWanted", "R1A" },
         { "pvThirdWanted", "R1A" },
         { "froType", "10202" }, 
         { "moType", "VplTp"}, 
         { "pmReceivedAtmCells", "0" },
         { "pmTransmittedAtmCells", "1" },
         { "userLabel", "10000" },
         { "atmTrafficDescriptor", "10001" }
   };

   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
