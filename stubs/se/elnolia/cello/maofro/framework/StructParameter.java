/*
 * Stand-in for the generic FRO protocol's struct parameter: named member parameters.
 */
package se.elnolia.cello.maofro.framework;

import java.util.LinkedHashMap;
import java.util.Map;

public class StructParameter extends Parameter {

    private final Map<String, Parameter> members = new LinkedHashMap<>();

    public StructParameter(String name) {
        super(name);
    }

    public void add(Parameter member) {
        members.put(member.getName(), member);
    }

    /** The first member, which names the struct in an array; null if there is none. */
    public Parameter first() {
        return members.isEmpty() ? null : members.values().iterator().next();
    }

    /** The member of the name, or null. */
    public Parameter get(String name) {
        return members.get(name);
    }

    @Override
    public Parameter rename(String newName) {
        StructParameter copy = new StructParameter(newName);
        copy.members.putAll(members);
        return copy;
    }

    @Override
    public String toString() {
        return members.toString();
    }
}
