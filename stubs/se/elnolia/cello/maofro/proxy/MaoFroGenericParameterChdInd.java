/*
 * Stand-in for the generic FRO protocol's parameter changed indication: the FRO id and pairs of
 * attribute code and new value (all U32), read by the names of a tag dictionary.
 */
package se.elnolia.cello.maofro.proxy;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;

public class MaoFroGenericParameterChdInd extends UnlinkedSignal {

    public static final int SIGNO = 0x6E0010;

    private final Map<String, Integer> values = new LinkedHashMap<>();

    public MaoFroGenericParameterChdInd() {
        super(SIGNO);
    }

    /** The changed parameters, each under the name the dictionary gives its code. */
    public Map<String, Parameter> getParameters(TagNameDictionary dictionary) throws MoAccessException {
        Map<String, Parameter> parameters = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> value : values.entrySet()) {
            String name = dictionary.lookupTag(value.getKey());
            if (name == null) {
                throw new NoSuchAttributeException(value.getKey(), "FRO");
            }
            parameters.put(name, new SignedIntParameter(name, value.getValue()));
        }
        return parameters;
    }

    @Override
    public void initSend() {
    }

    @Override
    public void initReceive() {
        SignalInputStream is = getSignalInputStream();
        try {
            is.readU32(); // the FRO id
            for (long code = is.readU32(); code != 0; code = is.readU32()) {
                values.put(String.valueOf(code), (int) is.readU32());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
