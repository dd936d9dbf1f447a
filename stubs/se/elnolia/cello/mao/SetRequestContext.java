/*
 * Stand-in for the MAO set request context of generated MO code: the attributes a create or set
 * request gives.
 */
package se.elnolia.cello.mao;

public interface SetRequestContext {

    /** The value the request gives the attribute, or null. */
    Object getAttributeFromRequest(String name);
}
