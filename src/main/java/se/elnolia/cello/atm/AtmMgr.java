/*
 * Acts as the top-level Mopplet for the ATM area: init creates and initialises the terminations,
 * AAL2 and ATM package managers, then registers the alarm definitions and the mappings that use
 * them. start writes the revision and starts the three managers in the same order as init.
 */
package se.elnolia.cello.atm;

import se.elnolia.cello.atm.aal2.Aal2PackageMgr;
import se.elnolia.cello.atm.atm.AtmPackageMgr;
import se.elnolia.cello.atm.terminations.TerminationsPackageMgr;
import se.elnolia.cello.faultmanagement.AlarmManager;
import se.elnolia.cello.mao.MaRevisionWriter;
import se.elnolia.cello.moframework.Mopplet;

public class AtmMgr implements Mopplet {
    
        private TerminationsPackageMgr terminationsPackageMgr = null;
        private Aal2PackageMgr aal2PackageMgr = null;
        private AtmPackageMgr atmPackageMgr = null;

        public void init() {
            terminationsPackageMgr = new TerminationsPackageMgr();
            aal2PackageMgr = new Aal2PackageMgr();
            atmPackageMgr = new AtmPackageMgr();

            terminationsPackageMgr.init();
            aal2PackageMgr.init();
            atmPackageMgr.init();
            
            GeneratedAlarmDefinitions.init(AlarmManager.getDefinitionRepository());
            FroAlarmMappings.initiate();
        }

        /**
         * This depends on init having run first, because the three manager fields stay null until
         * then and calling start earlier would throw NullPointerException.
         */
        public void start() {
            MaRevisionWriter.writeRevision(this);
            terminationsPackageMgr.start();
            aal2PackageMgr.start();
            atmPackageMgr.start();
        }
    }
