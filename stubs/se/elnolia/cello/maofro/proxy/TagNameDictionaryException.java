/*
 * Stand-in for the failure to find a tag in an instrumentation bundle.
 */
package se.elnolia.cello.maofro.proxy;

public class TagNameDictionaryException extends Exception {

    public TagNameDictionaryException(String message) {
        super(message);
    }
}
