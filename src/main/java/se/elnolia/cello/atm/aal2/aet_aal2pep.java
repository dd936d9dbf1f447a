package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Aet AAL2PEP
 * 
 * ATM Adaptation Layer 2 Proxy End Point.
 */
public class aet_aal2pep extends ListResourceBundle {

   /**
    * Return the extended subclasses of the given MO Type
    * 
    * @param moType Given MO type
    * @return String MO Type extensions
    */
   public static String getExtendedMoType(String moType) {
      // Matches any prefix of the full type, so "Aal2Path" or even "" returns the full type.
      if ("Aal2PathVccTp:aal2pep".startsWith(moType)) {
         return "Aal2PathVccTp:aal2pep";
      }

      // Any type that is not such a prefix is rejected with an unchecked exception.
      throw new RuntimeException("Proxy aet_aal2pep does not support mo type=" + moType);
   }

   /**
    * Counter names map to index strings and attributes start at 10000, so the two ranges stay
    * apart.
    */
   static final Object[][] CONTENTS = {
      /*
       * The following is the service name to register.
       */
      { "serviceName", "AET_AAL2PEP_PM_SERVICE" },
      { "pvFirstWanted", "R1A" },
      { "pvSecondWanted", "R1A" },
      { "pvThirdWanted", "R1A" },
      { "froType", "10201" },
      { "moType", "Aal2PathVccTp:aal2pep" }, 
      { "pmEgressCpsPackets", "0" },
      { "pmIngressCpsPackets", "1" },
      { "pmDiscardedEgressCpsPackets", "2" },
      { "userLabel", "10000" }
   };
   
   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
