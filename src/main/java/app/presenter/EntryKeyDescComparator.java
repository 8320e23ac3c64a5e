package app.presenter;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

// Orders map entries by their integer keys, largest first.
public final class EntryKeyDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped to give descending order. compareValues ranks null lowest, so null
        // keys sort last, and non-Integer keys throw ClassCastException.
        return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj2).getKey(), (Integer) ((Map.Entry) obj).getKey());
    }
}
