/*
 * Stand-in for the managed-object framework's base exception: a working replacement. An
 * exception has an error name and named variable values, and its message shows them all.
 */
package se.elnolia.cello.moframework;

import java.util.ArrayList;
import java.util.List;

public class MoAccessException extends Exception {

    private final List<String> variables = new ArrayList<>();

    public MoAccessException(String errorName) {
        super(errorName);
    }

    public void addVariableValue(String name, Object value) {
        variables.add(name.trim().isEmpty() ? String.valueOf(value) : name.trim() + " " + value);
    }

    @Override
    public String getMessage() {
        return variables.isEmpty() ? super.getMessage() : super.getMessage() + ": " + String.join(", ", variables);
    }
}
