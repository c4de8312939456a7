/*
 * Turns a list of pairs into an insertion-ordered map, so callers see keys in list order. A null
 * list throws NullPointerException at pairs.size().
 */
package app.results;

import app.tuples.Pair;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ResultWrapper {
    /**
     * Maps each pair's first to its second, in the pairs' order; a later pair with the same first
     * replaces the earlier value.
     */
    public final static Map fromPairs(List<Pair> pairs) {
        Map map = new LinkedHashMap(pairs.size());
        for (Pair pair : pairs) map.put(pair.first, pair.second);
        return map;
    }
}
