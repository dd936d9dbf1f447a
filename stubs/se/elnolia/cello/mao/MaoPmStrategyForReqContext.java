/*
 * Stand-in for the MAO PM handler of an MO: a working replacement. A counter is read from the FRO
 * side's PM data of the FRO that holds it: the PM bundles of the MO's type (as the PM application
 * started them) name the counters and their service, and the MO tells the FRO id (getPmFroId of a
 * GenericPmInterface for the PM group of its type, else its FRO id). The current PM register is the list of counters collected
 * for the MO: those of its PM bundles while the MO's own counterActivation is true, else none.
 */
package se.elnolia.cello.mao;

import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import se.elnolia.cello.maofro.framework.ArrayParameter;
import se.elnolia.cello.maofro.framework.FroProxy;
import se.elnolia.cello.maofro.framework.Parameter;
import se.elnolia.cello.maofro.framework.PmData;
import se.elnolia.cello.maofro.framework.SignedIntParameter;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.NoSuchAttributeException;
import se.elnolia.cello.pmapp.GenericPmInterface;
import se.elnolia.cello.pmapp.PmAppPortal;
import se.elnolia.cello.pmapp.PmAppPortalImpl;
import se.elnolia.cello.transaction.Coordinator;

public class MaoPmStrategyForReqContext {

    private final CelloMao mo;

    public MaoPmStrategyForReqContext(CelloMao mo, PmAppPortal portal) {
        this.mo = mo;
    }

    private List<ResourceBundle> bundles() {
        List<ResourceBundle> bundles = new ArrayList<>();
        for (String name : PmAppPortalImpl.create().getPmBundles(mo.getType())) {
            bundles.add(ResourceBundle.getBundle(name));
        }
        return bundles;
    }

    /** The PM data of the FRO that holds the counter, and the counter's entry in its bundle. */
    private Object[] counter(String counter, Coordinator coordinator) throws MoAccessException {
        for (ResourceBundle bundle : bundles()) {
            if (bundle.containsKey(counter)) {
                PmData data = new FroProxy(bundle, mo.getType()).getPmAttributes(coordinator, froId(bundle, coordinator));
                return new Object[] { data, bundle.getString(counter) };
            }
        }
        throw new NoSuchAttributeException(counter, mo.getType());
    }

    /** The FRO that holds the MO's counters of the bundle. */
    private int froId(ResourceBundle bundle, Coordinator coordinator) throws MoAccessException {
        if (mo instanceof GenericPmInterface) {
            return ((GenericPmInterface) mo).getPmFroId(extendedMoType(bundle), coordinator);
        }
        return mo.getFroId(coordinator);
    }

    /** The PM group of the MO's type as the bundle names it (getExtendedMoType of the bundle). */
    private String extendedMoType(ResourceBundle bundle) {
        try {
            return (String) bundle.getClass().getMethod("getExtendedMoType", String.class).invoke(null, mo.getType());
        } catch (ReflectiveOperationException e) {
            return mo.getType();
        }
    }

    public int getPmAttribute(String counter, Coordinator coordinator) throws MoAccessException {
        return ((PmData) counter(counter, coordinator)[0]).getValue(counter);
    }

    /** A counter array: the bundle gives its entry as "index:first,last". */
    public int[] getPmIntArrayAttribute(String counter, Coordinator coordinator) throws MoAccessException {
        Object[] found = counter(counter, coordinator);
        String[] range = ((String) found[1]).replaceFirst("^\\d+:", "").split(",");
        int[] values = new int[Integer.parseInt(range[1]) - Integer.parseInt(range[0]) + 1];
        Parameter array = ((PmData) found[0]).get(counter);
        for (int i = 0; array instanceof ArrayParameter && i < values.length && i < ((ArrayParameter) array).size(); i++) {
            values[i] = ((SignedIntParameter) ((ArrayParameter) array).get(i)).getValue();
        }
        return values;
    }

    public String[] getCurrentPmRegister(Coordinator coordinator) throws MoAccessException {
        List<String> counters = new ArrayList<>();
        boolean hasActivation = mo.hasPdfActivationAttribute()
                || mo instanceof GenericPmInterface && ((GenericPmInterface) mo).hasCounterActivationAttribute();
        if (hasActivation && (Boolean) mo.getAttribute("counterActivation", coordinator)) {
            for (ResourceBundle bundle : bundles()) {
                for (String key : bundle.keySet()) {
                    if (key.startsWith("pm")) {
                        counters.add(key);
                    }
                }
            }
        }
        return counters.toArray(new String[0]);
    }

    /**
     * Activates or deactivates the MO's counters: each PM service of its type is told, by the
     * generic protocol's action 1 (activate) or 0 (deactivate) on the FRO that holds them.
     */
    public void setInstanceCounterActivation(boolean active, Coordinator coordinator) throws MoAccessException {
        for (ResourceBundle bundle : bundles()) {
            new FroProxy(bundle, mo.getType()).actionWithCfm(coordinator, froId(bundle, coordinator), active ? 1 : 0,
                    null);
        }
    }
}
