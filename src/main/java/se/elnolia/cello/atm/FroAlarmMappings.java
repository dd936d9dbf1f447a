/*
 * Registers how each ATM alarm number from GeneratedAlarmDefinitions is mapped in AlarmHandler:
 * four are generic mappings and eighteen are grouped by the classes ImaGroup, ImaLink and VpcTp.
 * All members are static and the constructor is private, so the class is never instantiated;
 * initiate runs the generic set first and the non-generic set second.
 */
package se.elnolia.cello.atm;

import se.elnolia.cello.mao.AlarmHandler;

class FroAlarmMappings {

	private FroAlarmMappings(){
		
	}
	
	/**
	 * AtmMgr.init calls this after GeneratedAlarmDefinitions.init, so each alarm number mapped
	 * here has already been handed to the definition repository.
	 */
	static void initiate(){
		initGenericAlarms();
		initNonGenericAlarms();
	}

	/**
	 * The second argument counts from 1 within each class: ImaGroup runs 1 to 7, ImaLink 1 to 8
	 * and VpcTp 1 to 3. The two numbers that follow are the same for every entry of a class, and
	 * the last argument is the class name.
	 */
	private static void initNonGenericAlarms() {
		// ImaGroup
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_GROUP_START_UP_AT_FAR_END_36, 1, 720426, 720427, "ImaGroup");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_GROUP_CONFIGURATION_ABORTED_33, 2, 720426, 720427, "ImaGroup");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_CONFIG_ABORTED_AT_FAR_END_31, 3, 720426, 720427, "ImaGroup");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_GROUP_INSUFFICIENT_LINKS_34, 4, 720426, 720427, "ImaGroup");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_GROUP_INSUFFICIENT_LINKS_AT_FAR_END_35, 5, 720426, 720427, "ImaGroup");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_GROUP_BLOCKED_AT_FAR_END_32, 6, 720426, 720427, "ImaGroup");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_GROUP_TIMING_MISMATCH_37, 7, 720426, 720427, "ImaGroup");
		// ImaLink
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_LOSS_OF_CELL_DELINEATION_ON_IMA_LINK_48, 1, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_LOSS_OF_IMA_FRAME_50, 2, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_LINK_OUT_OF_DELAY_SYNCHRONIZATION_38, 3, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_REMOTE_DEFECT_INDICATION_ON_IMA_LINK_97, 4, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_LINK_TRANSMISSION_MISCONNECTED_41, 5, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_LINK_RECEPTION_MISCONNECTED_39, 6, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_LINK_TRANSMIT_UNUSABLE_AT_FAR_END_42, 7, 720392, 720393, "ImaLink");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_IMA_LINK_RECEPTION_UNUSABLE_AT_FAR_END_40, 8, 720392, 720393, "ImaLink");
		// VpcTp
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_VP_ETE_ALARM_INDICATION_SIGNAL_162, 1, 718090, 718091, "VpcTp");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_VP_ETE_REMOTE_DEFECT_INDICATION_164, 2, 718090, 718091, "VpcTp");
		AlarmHandler.registerAlarmMapping(GeneratedAlarmDefinitions.ALARM_VP_ETE_LOSS_OF_CONNECTIVITY_163, 3, 718090, 718091, "VpcTp");
	}

	/**
	 * Generic mappings take only the alarm number, a sequence number and one further number. The
	 * three VC end-to-end alarms share 515 with sequence 1 to 3, while loss of cell delineation
	 * alone uses 517 with sequence 1.
	 */
	private static void initGenericAlarms() {
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_VC_ETE_ALARM_INDICATION_SIGNAL_138, 1, 515);
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_VC_ETE_REMOTE_DEFECT_INDICATION_140, 2, 515);
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_VC_ETE_LOSS_OF_CONNECTIVITY_139, 3, 515);
		AlarmHandler.registerGenericAlarmMapping(GeneratedAlarmDefinitions.ALARM_LOSS_OF_CELL_DELINEATION_47, 1, 517);
	}
	
}
