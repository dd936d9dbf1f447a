/*
 * Defines twenty-two ATM alarm numbers as constants and registers each one with a definition
 * repository, along with a display text and three further string fields. AtmMgr.init calls init
 * before FroAlarmMappings.initiate maps these same constants, so every alarm is defined before it
 * is mapped.
 */
package se.elnolia.cello.atm;

import se.elnolia.cello.faultmanagement.AlarmManager;

/**
 * The twenty-two constants are all distinct, each equals the number at the end of its name, and
 * they are listed in the same order that init registers them. Adding an alarm takes a constant
 * here, a registerAlarmDef call in init and, if it is to be mapped, an entry in FroAlarmMappings.
 */
public class GeneratedAlarmDefinitions {
	// Alarms

	public static final int ALARM_VC_ETE_ALARM_INDICATION_SIGNAL_138 = 138;
	public static final int ALARM_VC_ETE_REMOTE_DEFECT_INDICATION_140 = 140;
	public static final int ALARM_VC_ETE_LOSS_OF_CONNECTIVITY_139 = 139;
	public static final int ALARM_LOSS_OF_CELL_DELINEATION_47 = 47;
	public static final int ALARM_IMA_GROUP_START_UP_AT_FAR_END_36 = 36;
	public static final int ALARM_IMA_GROUP_CONFIGURATION_ABORTED_33 = 33;
	public static final int ALARM_IMA_CONFIG_ABORTED_AT_FAR_END_31 = 31;
	public static final int ALARM_IMA_GROUP_INSUFFICIENT_LINKS_34 = 34;
	public static final int ALARM_IMA_GROUP_INSUFFICIENT_LINKS_AT_FAR_END_35 = 35;
	public static final int ALARM_IMA_GROUP_BLOCKED_AT_FAR_END_32 = 32;
	public static final int ALARM_IMA_GROUP_TIMING_MISMATCH_37 = 37;
	public static final int ALARM_LOSS_OF_CELL_DELINEATION_ON_IMA_LINK_48 = 48;
	public static final int ALARM_LOSS_OF_IMA_FRAME_50 = 50;
	public static final int ALARM_IMA_LINK_OUT_OF_DELAY_SYNCHRONIZATION_38 = 38;
	public static final int ALARM_REMOTE_DEFECT_INDICATION_ON_IMA_LINK_97 = 97;
	public static final int ALARM_IMA_LINK_TRANSMISSION_MISCONNECTED_41 = 41;
	public static final int ALARM_IMA_LINK_RECEPTION_MISCONNECTED_39 = 39;
	public static final int ALARM_IMA_LINK_TRANSMIT_UNUSABLE_AT_FAR_END_42 = 42;
	public static final int ALARM_IMA_LINK_RECEPTION_UNUSABLE_AT_FAR_END_40 = 40;
	public static final int ALARM_VP_ETE_ALARM_INDICATION_SIGNAL_162 = 162;
	public static final int ALARM_VP_ETE_REMOTE_DEFECT_INDICATION_164 = 164;
	public static final int ALARM_VP_ETE_LOSS_OF_CONNECTIVITY_163 = 163;
	
	/**
	 * Makes one call per constant, twenty-two in all, against the repository passed in, which
	 * AtmMgr obtains from AlarmManager.getDefinitionRepository. Each call passes the alarm number,
	 * its display text, the fixed string "x1" and two numeric strings. Those pairs repeat across
	 * related alarms, for example "327","3" for several IMA link and group faults and "1","5" for
	 * both alarm indication signal alarms.
	 */
	public static void init(AlarmManager.DefinitionRepository compositeDefinitionRepository) {
		
		// Alarms to register

		compositeDefinitionRepository.registerAlarmDef(ALARM_VC_ETE_ALARM_INDICATION_SIGNAL_138 ,"VC ete Alarm Indication Signal", "x1", "1", "5");
		compositeDefinitionRepository.registerAlarmDef(ALARM_VC_ETE_REMOTE_DEFECT_INDICATION_140 ,"VC ete Remote Defect Indication", "x1", "4", "5");
		compositeDefinitionRepository.registerAlarmDef(ALARM_VC_ETE_LOSS_OF_CONNECTIVITY_139 ,"VC ete Loss of Connectivity", "x1", "67", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_LOSS_OF_CELL_DELINEATION_47 ,"Loss of Cell Delineation", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_GROUP_START_UP_AT_FAR_END_36 ,"IMA Group Start-Up at Far End", "x1", "342", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_GROUP_CONFIGURATION_ABORTED_33 ,"IMA Group Configuration Aborted", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_CONFIG_ABORTED_AT_FAR_END_31 ,"IMA Config Aborted at Far End", "x1", "342", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_GROUP_INSUFFICIENT_LINKS_34 ,"IMA Group Insufficient Links", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_GROUP_INSUFFICIENT_LINKS_AT_FAR_END_35 ,"IMA Group Insufficient Links at Far End", "x1", "342", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_GROUP_BLOCKED_AT_FAR_END_32 ,"IMA Group Blocked at Far End", "x1", "342", "3");
		// Timing mismatch is the only alarm here whose last field is "4"; all the others use "3"
		// or "5".
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_GROUP_TIMING_MISMATCH_37 ,"IMA Group Timing Mismatch", "x1", "342", "4");
		compositeDefinitionRepository.registerAlarmDef(ALARM_LOSS_OF_CELL_DELINEATION_ON_IMA_LINK_48 ,"Loss of Cell Delineation on IMA Link", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_LOSS_OF_IMA_FRAME_50 ,"Loss of IMA Frame", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_LINK_OUT_OF_DELAY_SYNCHRONIZATION_38 ,"IMA Link Out of Delay Synchronization", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_REMOTE_DEFECT_INDICATION_ON_IMA_LINK_97 ,"Remote Defect Indication on IMA Link", "x1", "342", "5");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_LINK_TRANSMISSION_MISCONNECTED_41 ,"IMA Link Transmission Misconnected", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_LINK_RECEPTION_MISCONNECTED_39 ,"IMA Link Reception Misconnected", "x1", "327", "3");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_LINK_TRANSMIT_UNUSABLE_AT_FAR_END_42 ,"IMA Link Transmit Unusable at Far End", "x1", "342", "5");
		compositeDefinitionRepository.registerAlarmDef(ALARM_IMA_LINK_RECEPTION_UNUSABLE_AT_FAR_END_40 ,"IMA Link Reception Unusable at Far End", "x1", "342", "5");
		compositeDefinitionRepository.registerAlarmDef(ALARM_VP_ETE_ALARM_INDICATION_SIGNAL_162 ,"VP ete Alarm Indication Signal", "x1", "1", "5");
		compositeDefinitionRepository.registerAlarmDef(ALARM_VP_ETE_REMOTE_DEFECT_INDICATION_164 ,"VP ete Remote Defect Indication", "x1", "4", "5");
		// VP loss of connectivity uses "10" where its VC counterpart uses "67". The other VP and
		// VC pairs share identical values.
		compositeDefinitionRepository.registerAlarmDef(ALARM_VP_ETE_LOSS_OF_CONNECTIVITY_163 ,"VP ete Loss of Connectivity", "x1", "10", "3");
	}
}
