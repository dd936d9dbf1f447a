/*
 * Signals that an AAL2 path id is already in use, recording the issuing MO name and the duplicated
 * path id as variable values.
 */
package se.elnolia.cello.atm.aal2;

import se.elnolia.cello.moframework.MoAccessException;

public class Aal2PathIdNotUniqueException extends MoAccessException {

	public Aal2PathIdNotUniqueException(String moName,int pathId) {
            super("Aal2PathIdNotUnique");
            this.addVariableValue("MO issueing the exception : ",moName);
            this.addVariableValue("not unique pathId : ",new Integer(pathId));
	}

}
