/*
 * Stand-in for the tag dictionary of an instrumentation bundle: the value of each tag, and the
 * tag of each value (an attribute's name of its code).
 */
package se.elnolia.cello.maofro.proxy;

import java.util.ResourceBundle;

public class TagNameDictionary {

    private final ResourceBundle bundle;

    TagNameDictionary(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    public String lookupValue(String tag) throws TagNameDictionaryException {
        if (!bundle.containsKey(tag)) {
            throw new TagNameDictionaryException("no tag " + tag + " in " + bundle.getBaseBundleName());
        }
        return bundle.getString(tag);
    }

    /** The tag whose value is given, or null. */
    public String lookupTag(String value) {
        for (String tag : bundle.keySet()) {
            if (bundle.getString(tag).equals(value)) {
                return tag;
            }
        }
        return null;
    }
}
