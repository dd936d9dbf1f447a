package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Aet VCCP
 * 
 * Proxy implementation class for VclTp MO.
 */

public class aet_vccp extends ListResourceBundle {

   /**
    * Return the extended subclasses of the given MO Type
    * 
    * @param moType Given MO type
    * @return String MO Type extensions
    */
   public static String getExtendedMoType(String moType) {
      // Matches any prefix of "VclTp", including the empty string.
      if ("VclTp".startsWith(moType)) {
         return "VclTp";
      }

      throw new RuntimeException("Proxy aet_vccp does not support mo type=" + moType);
   }
      
   /**
    * The two utilization counters carry a range after the colon, for example "2:2,22" for index 2
    * covering 2 to 22.
    */
   static final Object[][] CONTENTS = {
      /*
       * The following is the service name to register.
       */
         { "serviceName", "AET_VCCP_PM_SERVICE" },
         { "pvFirstWanted", "R1A" },
         { "pvSecondWanted", "R1A" },
         { "pvThirdWanted", "R1A" },
         { "froType", "10203" }, 
         { "moType", "VclTp" },
         { "pmReceivedAtmCells", "0" },
         { "pmTransmittedAtmCells", "1" },
         { "pmBwUtilizationRx", "2:2,22" },
         { "pmBwUtilizationTx", "3:23,43" },
         { "userLabel", "10000" },
         { "atmTrafficDescriptorId", "10001" }
   };

   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
