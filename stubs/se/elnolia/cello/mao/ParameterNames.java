/*
 * Stand-in for the MAO list of the attribute names a get request asks for.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ParameterNames {

    private final List<String> names;

    public ParameterNames(String[] names) {
        this.names = new ArrayList<>(Arrays.asList(names));
    }

    @Override
    public String toString() {
        return names.toString();
    }
}
