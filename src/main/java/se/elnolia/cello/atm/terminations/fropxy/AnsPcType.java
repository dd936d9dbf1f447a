/*
 * Fixed set of named ANS PC types; the private constructor allows no others. getName supplies the
 * string written into create requests.
 */
package se.elnolia.cello.atm.terminations.fropxy;

public class AnsPcType {
	
	public static final AnsPcType aal0Type = new AnsPcType("AAL0_CONN"); 
	public static AnsPcType aal2Type = new AnsPcType("AAL2_CONN");
	public static final AnsPcType aal5Type = new AnsPcType("AAL5_CONN");
	
	private String typeName;
	
	public String getName(){
		return typeName;
	}
	
	private AnsPcType(String name){
		typeName = name;
		
	}

}
