package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Aet VCCEP
 * 
 * Virtual Channel Connection Endpoint.
 */
public class aet_vccep extends ListResourceBundle {

   /**
    * Return the extended subclasses of the given MO Type
    * 
    * @param moType Given MO type
    * @return String MO Type extensions
    */
   public static String getExtendedMoType(String moType) {
      // Each check accepts any prefix of its type, so checks run in order and the first match
      // wins; a short prefix such as "Aal" returns "Aal0TpVccTp".
      if ("Aal0TpVccTp".startsWith(moType)) {
         return "Aal0TpVccTp";
      }
      
      if ("Aal2PathVccTp:vccep".startsWith(moType)) {
         return "Aal2PathVccTp:vccep";
      }

      if ("Aal1TpVccTp".startsWith(moType)) {
         return "Aal1TpVccTp";
      }

      if ("Aal5TpVccTp".startsWith(moType)) {
         return "Aal5TpVccTp";
      }

      // Any type that is not a prefix of one of the four is rejected with an unchecked exception.
      throw new RuntimeException("Proxy aet_vccep does not support mo type=" + moType);
   }
   
   /**
    * The moType entry lists the same four types, comma-separated, as getExtendedMoType accepts.
    */
   static final Object[][] CONTENTS = {
      /*
       * The following is the service name to register.
       */
		   { "serviceName", "AET_VCCEP_PM_SERVICE" },
		   { "pvFirstWanted", "R1A" },
         { "pvSecondWanted", "R1A" },
         { "pvThirdWanted", "R1A" },
         { "froType", "10200" },
         { "moType", "Aal0TpVccTp,Aal2PathVccTp:vccep,Aal1TpVccTp,Aal5TpVccTp" },
         { "pmBwErrBlocks", "0" },
         { "pmBwLostCells", "1" },
         { "pmBwMissinsCells", "2" },
         { "pmFwErrBlocks", "3" },
         { "pmFwLostCells", "4" },
         { "pmFwMissinsCells", "5" },
         { "pmLostBrCells", "6" },
         { "pmLostFpmCells", "7" },
		   { "userLabel", "10000" }
   };

   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
