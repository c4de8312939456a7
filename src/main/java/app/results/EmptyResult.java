/*
 * One shared immutable empty map; PermissionResultContract returns this exact instance when it has
 * no usable result.
 */
package app.results;

import java.util.Collections;
import java.util.Map;

public final class EmptyResult {
    public static final Map INSTANCE = Collections.emptyMap();
}
