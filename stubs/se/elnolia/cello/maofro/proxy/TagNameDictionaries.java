/*
 * Stand-in for the registry of tag dictionaries: one dictionary per instrumentation bundle.
 */
package se.elnolia.cello.maofro.proxy;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class TagNameDictionaries {

    private static final Map<ResourceBundle, TagNameDictionary> dictionaries = new HashMap<>();

    private TagNameDictionaries() {
    }

    public static synchronized TagNameDictionary get(ResourceBundle bundle) {
        return dictionaries.computeIfAbsent(bundle, TagNameDictionary::new);
    }
}
