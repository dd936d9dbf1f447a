/*
 * A ListResourceBundle that maps property keys to string codes. The codes for the named keys step
 * by ten from 100 to 190. The protected String constants spell the key names used in the table.
 * The protected int constants are three separate codes, 1 to 3, that do not appear in the table.
 */
package se.elnolia.cello.atm.aal2;

import java.util.ListResourceBundle;

/**
 * Ans A2PDUMI
 *
 */
public class ans_a2pdumi extends ListResourceBundle {

   /**
    * These keys are used as entries in CONTENTS, so renaming a constant's value changes the key
    * that callers must look up.
    */
   protected static final String  PDU_FROID            =  "pduFroId";  
   protected static final String  AAL2APFROID         =  "aal2ApFroId";  
   protected static final String  AAL2PATHLISTDATA_ARRAY =  "aal2PathListDataArray";  
   protected static final String  AAL2PATHLISTDATA     =  "aal2PathListData";  
   protected static final String  AAL2PATHEPFROID      =  "aal2PathEpFroId";  
   protected static final String  AAL2_PATH_ID          =  "aal2PathId";  
   protected static final String  AAL2_PATH_OWNER       =  "aal2PathOwner";  
   protected static final String  AAL2PATHEPFROID_ARRAY =  "aal2PathEpFroIdArray";  
   protected static final String  LIST_OF_PDUS_RESERVING_RPU = "listOfPdusReservingRpu";  
   
   /**
    * Plain int codes kept outside the bundle. Their values 1, 2 and 3 are distinct, and
    * getContents() never returns them.
    */
   protected static final int ADD_PATH               =1;
   protected static final int REMOVE_PATH         =2;
   protected static final int AAL2PDU_RESERVING_RPU=3;
   
   /* The following are the FRO info PV fields */
   static final Object[][] CONTENTS = { 
   /*
    * The following is the service name to register.
    */
           { "serviceName", "ANS_A2PDUMI_SERVICE_NAME" },
           { "pvFirstWanted", "R1A" }, { "pvSecondWanted", "R1A" }, {
                  "pvThirdWanted", "R1A" }, 
                  { "froType", "303" },
                  /* PDU FroId */
                  { PDU_FROID, "100" },
                  /* AAL2AP FroId */
                  { AAL2APFROID, "110" },
                  { AAL2PATHLISTDATA_ARRAY, "120" },
                  /* AAL2Path List */
                  { AAL2PATHLISTDATA, "130" },
                  /* AAL2Path EP FroId*/
                  { AAL2PATHEPFROID , "140" },
                  /* PathId, AAL2Path Id*/
                  { AAL2_PATH_ID , "150" },
                  /* AAL2Path Owner */
                  { AAL2_PATH_OWNER , "160" },
                  /* AAL2Path EP list*/
                  { AAL2PATHEPFROID_ARRAY , "170" },
                  { "rpuId", "180" },
                  { LIST_OF_PDUS_RESERVING_RPU, "190"},                   
   };
   
   /**
    * Returns the shared static array without copying it. Each key should appear only once, because
    * a repeated key would replace the earlier entry.
    */
   @Override
   public Object[][] getContents() {
      return CONTENTS;
   }
}
