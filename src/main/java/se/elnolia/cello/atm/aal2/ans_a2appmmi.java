/*
 * A ListResourceBundle of string codes, plus a lookup that resolves a partial MO type name to
 * "Aal2Ap". The pm counter keys take consecutive codes 0 through 28. userLabel and the three
 * path-count keys take 10000 through 10003.
 */
package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Ans A2APPMMI
 * 
 * Proxy implementation class for Aal2Ap MO.
 */

public class ans_a2appmmi extends ListResourceBundle {

   /**
    * Return the extended subclasses of the given MO Type
    * 
    * @param moType Given MO type
    * @return String MO Type extensions
    */
   public static String getExtendedMoType(String moType) {
      // The match tests whether the argument is a prefix of "Aal2Ap", not the other way round. So
      // "Aal", "Aal2" and "Aal2Ap" all return "Aal2Ap", while "Aal2ApX" or "Aal2ap" reach the
      // throw. A null argument makes startsWith throw NullPointerException.
      if ("Aal2Ap".startsWith(moType)) {
         return "Aal2Ap";
      }
      
      // Unchecked, so callers are not forced to handle an unsupported type, and a failure travels
      // up the stack.
      throw new RuntimeException("Proxy ans_a2appmmi does not support mo type=" + moType);
   }
   
   /**
    * Adding a counter means picking a code not already in the table. Two keys given the same code
    * would both resolve to it, with nothing to detect the clash.
    */
   static final Object[][] CONTENTS = {
      /*
       * The following is the service name to register.
       */
         { "serviceName", "ANS_A2APPMMI_PM_SERVICE" },
         { "pvFirstWanted", "R1A" },
         { "pvSecondWanted", "R1A" },
         { "pvThirdWanted", "R1A" },
         { "froType", "10300" }, 
         { "moType", "Aal2Ap"}, 
         { "pmExisOrigConns", "0" }, 
         { "pmExisTermConns", "1" },
         { "pmExisTransConns", "2" },
         { "pmUnRecMessages", "3" },
         { "pmUnRecParams", "4" },
         { "pmSuccInConnsRemoteQosClassA", "5" },
         { "pmSuccInConnsRemoteQosClassB", "6" }, 
         { "pmSuccInConnsRemoteQosClassC", "7" },
         { "pmSuccInConnsRemoteQosClassD", "8" },
         { "pmSuccOutConnsRemoteQosClassA", "9" },
         { "pmSuccOutConnsRemoteQosClassB", "10" },
         { "pmSuccOutConnsRemoteQosClassC", "11" },
         { "pmSuccOutConnsRemoteQosClassD", "12" },
         { "pmUnSuccInConnsLocalQosClassA", "13" },
         { "pmUnSuccInConnsLocalQosClassB", "14" },
         { "pmUnSuccInConnsLocalQosClassC", "15" },
         { "pmUnSuccInConnsLocalQosClassD", "16" },
         { "pmUnSuccInConnsRemoteQosClassA", "17" },
         { "pmUnSuccInConnsRemoteQosClassB", "18" },
         { "pmUnSuccInConnsRemoteQosClassC", "19" },
         { "pmUnSuccInConnsRemoteQosClassD", "20" },
         { "pmUnSuccOutConnsLocalQosClassA", "21" },
         { "pmUnSuccOutConnsLocalQosClassB", "22" }, 
         { "pmUnSuccOutConnsLocalQosClassC", "23" },
         { "pmUnSuccOutConnsLocalQosClassD", "24" },
         { "pmUnSuccOutConnsRemoteQosClassA", "25" },
         { "pmUnSuccOutConnsRemoteQosClassB", "26" },
         { "pmUnSuccOutConnsRemoteQosClassC", "27" },
         { "pmUnSuccOutConnsRemoteQosClassD", "28" },
         { "userLabel", "10000" },
         { "nrOfRemotelyBlockedAal2Paths", "10001" },
         { "nrOfConfiguredAal2Paths", "10002" },
         { "nrOfUnavailableAal2Paths", "10003" }
   };

   /**
    * ListResourceBundle builds its key lookup from this array on first use.
    */
   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
